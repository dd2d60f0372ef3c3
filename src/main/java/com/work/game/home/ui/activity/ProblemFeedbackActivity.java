/*
 * Collects feedback text and an optional contact and posts them with the stored device token. A
 * text listener keeps a character counter for the content field. The submit click checks the
 * minimum length before sending, and both the success and failure replies end by hiding the
 * loading indicator.
 */
package com.work.game.home.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.work.game.home.ui.model.User;
import com.work.game.home.ui.model.vo.FeedbackVo;
import com.work.game.volley.BaseActivity;
import com.galririo.jysdingh.R;

public class ProblemFeedbackActivity extends BaseActivity {
    public TextView wordCount;
    public EditText contentEdit;
    public EditText contactEdit;

    public ProblemFeedbackActivity() {
    }

    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_problem_feedback);
        super.onCreate(savedInstanceState);
        this.titleView.setText("意见反馈");
    }

    public void bindBackButton() {
        super.bindBackButton();
        // The activity itself is the text watcher, so every edit of the content field reaches
        // `onTextChanged` below.
        this.contentEdit.addTextChangedListener(this);
        this.findViewById(R.id.tv_user_feedback).setOnClickListener(this);

    }

    public void initView() {
        super.initView();
        this.contentEdit = (EditText)this.findViewById(R.id.et_content);
        this.contactEdit = (EditText)this.findViewById(R.id.et_contact);
        this.wordCount = (TextView)this.findViewById(R.id.tv_number);
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        // The counter shows the current length over 200. For example, 37 typed characters show
        // "37/200".
        this.wordCount.setText(this.contentEdit.getText().length() + "/200");
    }

    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_user_feedback) {
            // Content shorter than 6 characters is rejected with a toast. A 5-character entry is
            // refused, while a 6-character entry is sent.
            if (this.contentEdit.getText().toString().length() < 6) {
                this.showToast("最少输入5个字以上");
            } else {
                // The success toast is shown before the request is sent, and `onResult` shows it
                // again when the reply arrives.
                this.showToast("提交成功");
                this.submitFeedback();
            }
        }
    }

    public final void submitFeedback() {
        FeedbackVo vo = new FeedbackVo();
        vo.setToken(getStringSetting("deviceId"));
        vo.setContent(this.contentEdit.getText().toString());
        vo.setContact(this.contactEdit.getText().toString());
        // The reply is parsed as `User` under request code 1 and then handled by `onFailure` or
        // `onResult`.
        this.httpClient.request(this, User.class, 1, Request.Method.POST, "https://api.example/user/user_feedback", this.jsonSerializer.toParams(vo), true);
        this.showLoading();
    }

    public void onFailure(int what, Object object) {
        super.onFailure(what, object);
        // The failure object's text is shown to the user as it is.
        this.showToast(object.toString());
        this.dismissLoading();
    }

    public void onResult(int what, Object object) {
        super.onResult(what, object);
        this.showToast("提交成功");
        this.dismissLoading();
    }
}
