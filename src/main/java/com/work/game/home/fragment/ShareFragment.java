/*
 * Shows the invitation tab's earnings and apprentice counts. Every resume posts the device token
 * to the data-center endpoint under request code 1, and onResult parses the JSON string reply into
 * five of the text views. Clicks on the share, ranking, reward-record, invite-record and business
 * controls go through one onClick switch, either to activities or to a business image dialog
 * tracked in the dialog field.
 */
package com.work.game.home.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.work.game.home.ui.activity.InviteRecordActivity;
import com.work.game.home.ui.activity.InviteUserActivity;
import com.work.game.home.ui.activity.RankActivity;
import com.work.game.home.ui.activity.RewardRecordActivity;
import com.work.game.home.ui.model.vo.BaseVo;
import com.work.game.volley.BaseFragment;
import com.galririo.jysdingh.R;

import com.bumptech.glide.request.RequestOptions;

import util.AdValidator;

import org.json.JSONException;
import org.json.JSONObject;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class ShareFragment extends BaseFragment {

    public TextView noticeView;
    public TextView incomeView;
    public TextView todayIncomeView;
    public TextView apprenticeInsertView;
    public TextView apprenticeActiveView;
    public TextView apprenticeCountView;
    public View rootView;
    /**
     * Holds the business dialog while it is open; its close button clears the reference.
     */
    public AlertDialog dialog;

    /**
     * Binds the six text fields from rootView, which onCreateView inflates before the superclass
     * call.
     */
    @Override
    public void initPreferences() {
        super.initPreferences();
        noticeView = (TextView) rootView.findViewById(R.id.tv_notice);
        incomeView = (TextView) rootView.findViewById(R.id.tv_income);
        todayIncomeView = (TextView) rootView.findViewById(R.id.tv_today);
        apprenticeInsertView = (TextView) rootView.findViewById(R.id.tv_apprenticeCountInsert);
        apprenticeActiveView = (TextView) rootView.findViewById(R.id.tv_apprenticeCountActive);
        apprenticeCountView = (TextView) rootView.findViewById(R.id.tv_apprenticeCount);


    }

    @Override
    public void initData() {
        super.initData();

        rootView.findViewById(R.id.tv_share).setOnClickListener(this);
        rootView.findViewById(R.id.ll_ht).setOnClickListener(this);
        rootView.findViewById(R.id.ll_mx).setOnClickListener(this);
        rootView.findViewById(R.id.ll_invite_record).setOnClickListener(this);
        rootView.findViewById(R.id.ll_add_shangwu).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_share:
                startNewTaskActivity(getActivity(), InviteUserActivity.class);
                break;
            case R.id.ll_ht:
                startNewTaskActivity(getActivity(), RankActivity.class);
                break;
            case R.id.ll_mx:
                startNewTaskActivityWithTag(getActivity(), RewardRecordActivity.class, "1");
                break;
            case R.id.ll_invite_record:
                startNewTaskActivity(getActivity(), InviteRecordActivity.class);
                break;
            case R.id.ll_add_shangwu:
                showBusinessDialog();
                break;
        }
    }

    /**
     * Reuses the stored rootView when AdValidator.exists accepts it, so the view is inflated only
     * once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (AdValidator.exists(rootView)) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.view_page_share, container, false);
        super.onCreateView(inflater, container, savedInstanceState);

        // A TextView must be selected for a marquee ellipsize to scroll, which applies if the
        // layout gives tv_notice one.
        noticeView.setSelected(true);
        return rootView;
    }

    /**
     * Loading in onResume rather than onStart refreshes the figures every time the tab returns to
     * the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadDataCenter();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only code 1 is handled; the loading indicator is dismissed first, so it closes even when
     * parsing fails.
     */
    @Override
    public void onResult(int code, Object result) {
        switch (code) {
            case 1:
                dismissLoading();
                try {
                    // loadDataCenter passes no model class, so the result is treated as a raw JSON
                    // string. A missing key makes getString throw JSONException, which is toasted
                    // and leaves the later fields unchanged.
                    JSONObject jsonObject = new JSONObject((String) result);
                    String apprenticeCount = jsonObject.getString("apprenticeCount");
                    apprenticeCountView.setText(apprenticeCount);
                    String apprenticeCountInsert = jsonObject.getString("apprenticeCountInsert");
                    apprenticeInsertView.setText(apprenticeCountInsert);
                    String apprenticeCountActive = jsonObject.getString("apprenticeCountActive");
                    apprenticeActiveView.setText(apprenticeCountActive);
                    // Income values arrive in units of 1/10000
                    String income = jsonObject.getString("income");
                    // For example, income "123456" becomes 123456 / 10000.00 = 12.3456, shown as
                    // "12.35". A non-integer string throws NumberFormatException, which the
                    // JSONException handler does not catch.
                    incomeView.setText(String.format("%.2f", (Integer.parseInt(income) / 10000.00)));
                    String incomeToday = jsonObject.getString("incomeToday");
                    todayIncomeView.setText(String.format("%.2f", (Integer.parseInt(incomeToday) / 10000.00)));

                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast(e.getMessage());
                }
                break;
        }
    }

    /**
     * Sends the stored device token; the reply arrives in onResult under code 1.
     */
    private void loadDataCenter() {
        showLoading();
        BaseVo baseVo = new BaseVo();
        baseVo.setToken(getStringSetting("deviceId"));
        httpClient.request(this, null, 1, Request.Method.POST, "https://api.example/user/data_center", jsonSerializer.toJson(baseVo), true);

    }

    /**
     * Loads the remote business image with 30-pixel rounded corners; with cancelling disabled,
     * iv_click is the only way to close the dialog.
     */
    private void showBusinessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.pop_vip_shangwu, null);
        ImageView ivShangwu = (ImageView) layout.findViewById(R.id.iv_shangwu);
        View tv_click_bind = layout.findViewById(R.id.iv_click);
        Glide.with(this)
                .load("https://cdn.example/apk/app/%E5%95%86%E5%8A%A1%E5%90%88%E4%BD%9C.jpg")
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                .into(ivShangwu);

        tv_click_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }

            }
        });
        builder.setView(layout);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(com.galririo.jysdingh.R.color.transparent);
        dialog.setCancelable(false);
        dialog.show();
    }

}
