/*
 * Drives the user profile tab. It binds views from rootView and shows the cached nickname, IDs,
 * avatar and level from stored settings. On each start it posts the device token to a statistics
 * endpoint, and the User reply fills in balances, VIP state and account-type extras. Clicks go
 * through one onClick switch to activities or dialogs, and every network reply comes back through
 * onResult keyed by its request code (1 statistics, 2 password reset, 6 VIP opening). All dialogs
 * share the single dialog field, so opening one replaces the reference to any earlier one.
 */
package com.work.game.home.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.hutool.core.date.DateUtil;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.work.game.home.ui.activity.ProblemFeedbackActivity;
import com.work.game.home.ui.activity.RankActivity;
import com.work.game.home.ui.activity.RewardRecordActivity;
import com.work.game.home.ui.activity.SetUpActivity;
import com.work.game.home.ui.activity.WebViewActivity;
import com.work.game.home.ui.activity.WithdrawalActivity;
import com.work.game.home.ui.activity.WithdrawalRecordActivity;
import com.work.game.home.ui.enums.RedisEnum;
import com.work.game.home.ui.enums.RiskEnum;
import com.work.game.home.ui.model.User;
import com.work.game.home.ui.model.vo.BaseVo;
import com.work.game.home.ui.model.vo.ZfInfoVo;
import com.work.game.view.NoticesWhiteSwitcher;
import com.work.game.volley.BaseFragment;
import com.galririo.jysdingh.R;

import com.bumptech.glide.request.RequestOptions;

import model.NoticeItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import util.StringUtil;

import util.AdValidator;
import util.RandomUtils;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class MyFragment extends BaseFragment {

    public TextView moneyGoldCoinView;
    public TextView nicknameView;
    public TextView codeView;
    public TextView sjIdView;
    public NoticesWhiteSwitcher noticeSwitcher;
    public ImageView levelImage;
    public TextView todayPromotionView;
    public TextView todayCoinsView;
    public TextView todaySumView;
    public ImageView pictureImage;
    /**
     * Shown while today's VIP status equals RiskEnum.RISK_YES, and holds the open-VIP button;
     * openVipKtLayout is its counterpart, shown otherwise with the expiry date in vipTimeView.
     */
    public View openVipLayout;
    public View openVipKtLayout;
    public TextView openVipView;
    public TextView vipTimeView;
    /**
     * These three views appear only for accounts whose type is "3"; onResult hides them for every
     * other type.
     */
    public TextView termLoginTimeView;
    public View pwdIconView;
    public TextView pwdView;
    public View rootView;
    /**
     * Shared by all four dialogs in this class and by the code-2 reply handler, which closes
     * whatever dialog is current once the password reset answers.
     */
    public AlertDialog dialog;


    /**
     * Offers VIP opening. The bind button closes the dialog and posts the device token to the
     * open-VIP endpoint under request code 6, while iv_click only closes it. Because
     * setCancelable(false) ignores back presses and outside taps, these two buttons are the only
     * way out.
     */
    private void showVipDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.pop_vip, null);
        View tv_click_bind = layout.findViewById(R.id.ll_click_bind);
        tv_click_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
                showLoading();
                BaseVo baseVo = new BaseVo();
                baseVo.setToken(getStringSetting("deviceId"));
                // Code 6 is matched in onResult, which shows the confirmation dialog when the
                // reply is a String; dismissLoading there undoes the showLoading above.
                httpClient.request(MyFragment.this, User.class, 6, Request.Method.POST, "https://api.example/user_reward/open_vip", jsonSerializer.toJson(baseVo), true);
            }
        });
        View iv_click = layout.findViewById(R.id.iv_click);
        iv_click.setOnClickListener(new View.OnClickListener() {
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
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Confirmation shown after a code-6 reply; its single button only closes it.
     */
    private void showVipPaidDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.pop_vip_yes, null);
        View tv_click_bind = layout.findViewById(R.id.ll_click_bind);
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
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Looks up every view field in rootView, so rootView must already be inflated when this runs,
     * as onCreateView arranges.
     */
    @Override
    public void initPreferences() {
        super.initPreferences();
        moneyGoldCoinView = (TextView) rootView.findViewById(R.id.tv_moneyGoldCoin);
        nicknameView = (TextView) rootView.findViewById(R.id.tv_nickname);
        codeView = (TextView) rootView.findViewById(R.id.tv_code);
        sjIdView = (TextView) rootView.findViewById(R.id.tv_sj_id);
        noticeSwitcher = (NoticesWhiteSwitcher) rootView.findViewById(R.id.tv_notice);
        levelImage = (ImageView) rootView.findViewById(R.id.iv_lv);
        todayPromotionView = (TextView) rootView.findViewById(R.id.tv_today_promotion);
        todayCoinsView = (TextView) rootView.findViewById(R.id.tv_today_coins);
        todaySumView = (TextView) rootView.findViewById(R.id.tv_today_sum);
        pictureImage = (ImageView) rootView.findViewById(R.id.iv_picture);

        openVipLayout = rootView.findViewById(R.id.ll_open_vip);
        openVipKtLayout = rootView.findViewById(R.id.ll_open_vip_kt);
        openVipView = (TextView) rootView.findViewById(R.id.tv_open_vip);
        vipTimeView = (TextView) rootView.findViewById(R.id.tv_time);

        termLoginTimeView = (TextView) rootView.findViewById(R.id.tv_term_login_time);
        pwdIconView = rootView.findViewById(R.id.iv_pwd);
        pwdView = (TextView) rootView.findViewById(R.id.tv_pwd);
    }

    /**
     * Registers this fragment as click listener for the fixed controls; tv_open_vip and ll_exit
     * are wired later in onResult, and only when the statistics reply puts the account in a state
     * that uses them.
     */
    @Override
    public void initData() {
        super.initData();
        rootView.findViewById(R.id.tv_save).setOnClickListener(this);
        rootView.findViewById(R.id.ll_mx).setOnClickListener(this);
        rootView.findViewById(R.id.tv_shengji).setOnClickListener(this);
        rootView.findViewById(R.id.ll_jl).setOnClickListener(this);
        rootView.findViewById(R.id.ll_feedback).setOnClickListener(this);
        rootView.findViewById(R.id.ll_setup).setOnClickListener(this);
        rootView.findViewById(R.id.tv_um).setOnClickListener(this);
        rootView.findViewById(R.id.ll_privacy_policy).setOnClickListener(this);
        rootView.findViewById(R.id.ll_user_agreement).setOnClickListener(this);
        rootView.findViewById(R.id.ll_add_shangwu).setOnClickListener(this);
    }

    /**
     * Sample amounts and surnames used only to build ticker messages in onCreateView; the random
     * index bounds there, 5 and 18, match these lengths.
     */
    public int[] amounts = {2, 5, 10, 20, 50};
    public String[] names = {"赵", "钱", "孙", "李", "周", "吴", "郑", "王", "冯", "陈",
            "褚", "卫", "蒋", "沈", "韩", "杨", "朱", "秦"};

    /**
     * Activities open through the BaseFragment helpers, some with a tag string passed to the
     * target activity; tv_um only shows a not-yet-open toast.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_privacy_policy:
                startNewTaskActivityWithTag(getActivity(), WebViewActivity.class, "隐私政策");
                break;
            case R.id.ll_setup:
                startNewTaskActivity(getActivity(), SetUpActivity.class);
                break;
            case R.id.ll_feedback:
                startNewTaskActivity(getActivity(), ProblemFeedbackActivity.class);
                break;
            case R.id.ll_jl:
                startNewTaskActivityWithTag(getActivity(), WithdrawalRecordActivity.class, "1");
                break;
            case R.id.tv_save:
                startNewTaskActivityWithTag(getActivity(), WithdrawalActivity.class, String.valueOf(1));
                break;
            case R.id.ll_mx:
                startNewTaskActivityWithTag(getActivity(), RewardRecordActivity.class, "1");
                break;
            case R.id.tv_um:
                showToast("暂未开放,敬请关注！ ");
                break;
            case R.id.tv_shengji:
                startNewTaskActivity(getActivity(), RankActivity.class);
                break;
            case R.id.ll_user_agreement:
                startNewTaskActivityWithTag(getActivity(), WebViewActivity.class, "用户协议");
                break;
            case R.id.ll_add_shangwu:
                showBusinessDialog();

                break;
            // Reachable only after onResult has set this listener for an account whose VIP status
            // is RISK_YES.
            case R.id.tv_open_vip:
                showVipDialog();
                break;
            // Reachable only while the last statistics reply had type "3"; for other types
            // onResult removes the listener.
            case R.id.ll_exit:
                showResetPwdDialog();
                break;
        }
    }

    /**
     * Builds the view once and reuses it: a later call returns the stored rootView when
     * AdValidator.exists accepts it, so the ticker and profile fields below are not rebuilt.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (AdValidator.exists(rootView)) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.view_page_my, container, false);
        // rootView is assigned before this call, and the fields used from here on, such as
        // noticeSwitcher, are the ones initPreferences looks up in rootView, so they must be bound
        // once this call returns.
        super.onCreateView(inflater, container, savedInstanceState);

        // Fill the notice ticker with randomly generated withdrawal messages
        List<NoticeItem> list = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            // For example, amountIndex 2 and nameIndex 3 give names[3] + "**恭喜提现" + 10 + "元": the
            // fourth surname followed by the amount 10.
            int amountIndex = RandomUtils.nextInt(0, 5);

            int nameIndex = RandomUtils.nextInt(0, 18);
            list.add(new NoticeItem(names[nameIndex] + "**恭喜提现" + amounts[amountIndex] + "元"));
        }
        noticeSwitcher.setItems(list);
        noticeSwitcher.setVisibility(View.VISIBLE);
        noticeSwitcher.setInAnimationResource(R.anim.in_from_top);
        // Items rotate every 2500 ms with the in_from_top animation.
        noticeSwitcher.startSwitching(2500L);

        nicknameView.setText(getStringSetting("nickname"));
        codeView.setText("用户ID：" + getStringSetting("id"));
        sjIdView.setText("师傅ID：" + getStringSetting("usParentId"));

        // An empty stored picture URL falls back to the bundled ic_kyj image; otherwise Glide
        // loads it into pictureImage, cropped and with 200-pixel rounded corners.
        String setting = getStringSetting("picture");
        if (StringUtil.isNotEmpty(setting)) {
            Glide.with(this)
                    .load(setting)
                    .centerCrop()
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(200)))
                    .into(pictureImage);

        } else {
            pictureImage.setImageResource(R.mipmap.ic_kyj);
        }
        // Levels "1" to "3" each pick a badge; any other value leaves levelImage's background as
        // the layout set it.
        String lv = getStringSetting("lv");
        switch (lv) {
            case "1":
                levelImage.setBackgroundResource(R.mipmap.icon_vip1);
                break;
            case "2":
                levelImage.setBackgroundResource(R.mipmap.icon_vip2);
                break;
            case "3":
                levelImage.setBackgroundResource(R.mipmap.icon_vip3);
                break;
        }
        return rootView;
    }

    /**
     * Shows the cached coin balance at once, then refreshes it through the statistics request, so
     * the tab updates on every start.
     */
    @Override
    public void onStart() {
        super.onStart();
        moneyGoldCoinView.setText(getStringSetting("moneyGoldCoin"));

        loadTodayStatistics();
    }

    /**
     * Dispatches replies by the request code passed to httpClient.request. A reply whose object
     * has an unexpected type does nothing for that code, and the final dismissLoading call runs in
     * every case.
     */
    @Override
    public void onResult(int code, Object result) {
        super.onResult(code, result);
        switch (code) {
            // Open-VIP reply: the paid dialog appears only when the result is a String.
            case 6:
                if (result instanceof String) {
                    showVipPaidDialog();
                }
                dismissLoading();
                break;
            // Statistics reply: refreshes the balance and today's figures, and stores the balance
            // and the advertising-coins threshold under their setting keys for later reads. It
            // then toggles the VIP and account-type sections.
            case 1:
                if (result instanceof User) {
                    User userModel = (User) result;
                    moneyGoldCoinView.setText(userModel.getMoneyGoldCoin());
                    saveString("moneyGoldCoin", userModel.getMoneyGoldCoin());

                    todayPromotionView.setText(userModel.getTodayPromotion());
                    todaySumView.setText(userModel.getTodaySum());
                    todayCoinsView.setText(userModel.getTodayCoins());
                    saveString(RedisEnum.RISK_ADVERTISING_COINS_THAN_EQUAL.getKey(), userModel.getRisk_advertising_coins_than_equal());

                    String todayVipStatus = userModel.getTodayVipStatus();
                    if (RiskEnum.RISK_YES.getValue().equals(todayVipStatus)) {
                        openVipLayout.setVisibility(View.VISIBLE);
                        openVipKtLayout.setVisibility(View.GONE);
                        openVipView.setOnClickListener(this);
                    } else {
                        openVipLayout.setVisibility(View.GONE);
                        openVipKtLayout.setVisibility(View.VISIBLE);
                        // vipTime is read as milliseconds since the epoch. Long.parseLong accepts
                        // the added leading plus sign, and a value that is not all digits makes it
                        // throw NumberFormatException.
                        Date vipTimeDate = new Date(Long.parseLong("+" + userModel.getVipTime()));
                        String vipTimeDateStr = DateUtil.format(vipTimeDate, "yyyy-MM-dd");
                        vipTimeView.setText(vipTimeDateStr);
                    }
                    // Type "3" enables ll_exit, which opens the password reset dialog, and shows
                    // the remaining days; for example, termLoginTime "7" gives "剩余7天".
                    if ("3".equals(userModel.getType())) {
                        rootView.findViewById(R.id.ll_exit).setOnClickListener(this);
                        termLoginTimeView.setVisibility(View.VISIBLE);
                        pwdIconView.setVisibility(View.VISIBLE);
                        pwdView.setVisibility(View.VISIBLE);
                        String termLoginTime = userModel.getTermLoginTime();
                        termLoginTimeView.setText("剩余" + termLoginTime + "天");
                    } else {
                        // Removing the listener here keeps ll_exit inert after a later reply moves
                        // the account away from type "3".
                        rootView.findViewById(R.id.ll_exit).setOnClickListener(null);
                        termLoginTimeView.setVisibility(View.GONE);
                        pwdIconView.setVisibility(View.GONE);
                        pwdView.setVisibility(View.GONE);
                    }
                }
                break;
            // Password reset reply: the server's message is toasted and the current dialog closed;
            // a non-String result leaves the dialog open.
            case 2:
                if (result instanceof String) {
                    showToast((String) result);
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                }
                break;
        }
        dismissLoading();
    }

    /**
     * Sends the device token from stored settings to the statistics endpoint under code 1, asking
     * for a User; the reply lands in onResult.
     */
    public final void loadTodayStatistics() {
        BaseVo baseVo = new BaseVo();
        baseVo.setToken(getStringSetting("deviceId"));
        showLoading();
        httpClient.request(this, User.class, 1, Request.Method.POST, "https://api.example/user/statistics_today", jsonSerializer.toJson(baseVo), true);

    }

    /**
     * Posts the new password under code 2 with no model class; ZfInfoVo carries it in its name
     * field, next to the device token.
     */
    public final void resetPassword(String password) {
        showLoading();
        ZfInfoVo baseVo = new ZfInfoVo();
        baseVo.setToken(getStringSetting("deviceId"));
        baseVo.setName(password);
        httpClient.request(this, null, 2, Request.Method.POST, "https://api.example/user/reset_pwd", jsonSerializer.toJson(baseVo), true);
    }

    /**
     * Collects the new password twice, prefilled from the afbName and afbPhone settings, and calls
     * resetPassword only after validation passes. Any failed check shows a toast and keeps the
     * dialog open for correction.
     */
    public final void showResetPwdDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.pop_reset_pwd, null);
        builder.setView(layout);
        EditText et_name = (EditText) layout.findViewById(R.id.et_name);
        EditText et_phone = (EditText) layout.findViewById(R.id.et_phone);
        String afbName = getStringSetting("afbName");
        String afbPhone = getStringSetting("afbPhone");
        et_name.setText(afbName);
        et_phone.setText(afbPhone);
        layout.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String name = et_name.getText().toString();
                // Checks run in this order: empty, shorter than 6 characters, then mismatch. For
                // example, "abc12" fails the length check even when both fields match.
                if (StringUtil.isEmpty(name)) {
                    showToast("密码不能为空");
                    return;
                }
                if (name.length() < 6) {
                    showToast("密码最少6位");
                    return;
                }
                String phone = et_phone.getText().toString();
                if (!phone.equals(name)) {
                    showToast("两次密码输入不一致，请重新输入");
                    return;
                }
                // phone equals name at this point, so either value would send the same password.
                resetPassword(phone);
            }
        });

        layout.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (dialog != null) {
                    dialog = null;
                }
            }
        });
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Shows a remote business image with 30-pixel rounded corners in a non-cancelable dialog that
     * only iv_click closes; ShareFragment builds the same dialog.
     */
    public final void showBusinessDialog() {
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
