/*
 * Settings screen whose rows open account deletion, feedback, the two agreement web pages, the
 * system app-details page, or a two-step flow for withdrawing agreement consent. bindBackButton
 * registers the row clicks and finds the four info texts that onCreate fills after super.onCreate.
 * The withdraw flow stacks two non-cancelable dialogs: the first confirms intent, the second
 * restates the agreements. Keeping consent closes both, while refusing it blanks the stored
 * deviceId and finishes the task's activities of the same affinity.
 */
package com.work.game.home.ui.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.work.game.volley.BaseActivity;
import com.galririo.jysdingh.R;

import app.util.AppUtils;

import richtext.RichTextHelper;

import device.DeviceInfo;

public class SetUpActivity extends BaseActivity {

    public TextView versionText;
    public TextView aboutText;
    public TextView channelText;
    public TextView proxyText;
    /**
     * Held in a field so the second dialog's confirm button can close it as well.
     */
    public AlertDialog withdrawDialog;
    public AlertDialog sureDialog;


    /**
     * 弹框操作
     */
    private void showWithdrawDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_withdraw, null);
        builder.setView(view);
        // 初始化按钮控件
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确定
                showAgreementDialog();
            }
        });
        view.findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                withdrawDialog.dismiss();
            }
        });
        withdrawDialog = builder.create();
        // 设置圆角背景
        withdrawDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Non-cancelable, so the back key or an outside touch cannot dismiss it; the user must
        // choose one of the two buttons.
        withdrawDialog.setCancelable(false);
        withdrawDialog.show();
    }

    /**
     * 弹框操作
     */
    public final void showAgreementDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_withdraw_sure, null);
        builder.setView(view);
        TextView agreement_web = view.findViewById(R.id.tv_web);
        String string = "根据国家规定，需同意协议内容方可进入应用，您可以通过阅读完整版<a href=\"http://api.example//setup/用户协议.html\">《用户协议》</a>和<a href=\"http://api.example//setup/隐私政策.html\">《隐私政策》</a>了解详细信息";
        // RichTextHelper renders the HTML anchors in the agreement text into tv_web.
        RichTextHelper.from(string).into(agreement_web);
        // 初始化按钮控件
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确定
                sureDialog.dismiss();
                // withdrawDialog is dismissed too, which needs it to exist already, as it does
                // when this dialog is opened from showWithdrawDialog.
                withdrawDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消
                saveString("deviceId", "");
                // Refusing blanks the stored deviceId, which RewardRecordActivity sends as its
                // token, then finishAffinity closes this activity and those below it in the task
                // with the same affinity.
                finishAffinity();
            }
        });
        sureDialog = builder.create();
        // 设置圆角背景
        sureDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Non-cancelable, so the user cannot leave this choice with the back key.
        sureDialog.setCancelable(false);
        sureDialog.show();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_delete:
                //注销账号
                startNewTaskActivity(SetUpActivity.this, DeleteUserActivity.class);
                break;
            case R.id.ll_feedback:
                //意见反馈
                startNewTaskActivity(SetUpActivity.this, ProblemFeedbackActivity.class);
                break;
            case R.id.ll_privacy_policy:
                //隐私政策
                startNewTaskActivityWithTag(SetUpActivity.this, WebViewActivity.class, "隐私政策");
                break;
            case R.id.ll_user_agreement:
                //用户协议
                startNewTaskActivityWithTag(SetUpActivity.this, WebViewActivity.class, "用户协议");
                break;
            case R.id.ll_setup:
                //系统设置
                try {
                    // Opens the system details page for this app's package; if no activity handles
                    // that intent, the ActivityNotFoundException becomes a toast.
                    Uri uri = Uri.parse("package:" + DeviceInfo.getInstance().getPackageName(this));
                    startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "无法找到该应用", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_withdraw:
                //撤回协议同意
                showWithdrawDialog();
                break;
        }
    }

    @Override
    public void bindBackButton() {
        super.bindBackButton();
        findViewById(R.id.ll_privacy_policy).setOnClickListener(this);
        findViewById(R.id.ll_user_agreement).setOnClickListener(this);
        findViewById(R.id.ll_setup).setOnClickListener(this);
        findViewById(R.id.ll_withdraw).setOnClickListener(this);
        findViewById(R.id.ll_feedback).setOnClickListener(this);
        findViewById(R.id.ll_delete).setOnClickListener(this);

        // These views are found here rather than in initView. onCreate fills them after
        // super.onCreate, so it relies on this method having run by then.
        versionText = findViewById(R.id.tv_version_name);
        aboutText = findViewById(R.id.tv_name);
        channelText = findViewById(R.id.tv_channel);
        proxyText = findViewById(R.id.tv_proxy);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_up);
        super.onCreate(savedInstanceState);
        titleView.setText("设置");
        versionText.setText("版本V" + AppUtils.getVersionName(this));
        // app_name is read from com.qq.e.R rather than this app's R; the channel and proxy texts
        // below are fixed strings.
        aboutText.setText("关于" + getResources().getString(com.qq.e.R.string.app_name));
        channelText.setText("渠道V1000");
        proxyText.setText("代理V0");
    }
}
