/*
 * Shows an eight-slot daily sign-in calendar whose per-slot rewards, running balance and progress
 * index come from stored string settings, and posts a sign-in to the server when the sign button
 * is tapped. onCreate reads those settings, marks every slot before the stored progress index as
 * claimed and fills in each slot's amount. A tap on tv_click_sign goes through onClick to signIn,
 * and the server answer arrives in onResult or onError. A successful answer opens a reward dialog,
 * and only its confirm button adds that slot's reward to the stored balance and marks the slot.
 * The string fields moneyRedPacket, signIdDayNumber and dayRewards are shared by all these steps
 * and must hold integer text, because each one is parsed with Integer parsing where it is used.
 */
package com.work.game.home.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.anythink.nativead.api.ATNativeAdView;
import com.work.game.home.ui.enums.RedisEnum;
import com.work.game.home.ui.enums.RiskEnum;
import com.work.game.home.ui.model.User;
import com.work.game.home.ui.model.vo.SignInVo;
import com.work.game.volley.BaseActivity;
import com.galririo.jysdingh.R;

import app.nativead.NativeAdManager;

public class SignInActivity extends BaseActivity {

    private TextView moneyRedPacketView;
    private TextView signInNumberView;
    /**
     * Raw setting strings: the balance, the day count shown in the header, and the zero-based
     * index of the next slot to claim. The index stays a string and is parsed again each time it
     * is used.
     */
    private String moneyRedPacket, signInNumber, signIdDayNumber;
    /**
     * The three view arrays run in parallel by slot 0 to 7 and are built in initView from eight
     * views each, so any index taken from signIdDayNumber must stay below 8.
     */
    private View[] dayLayouts;
    private TextView[] dayLabels;
    private TextView[] dayMoneyViews;
    private AlertDialog rewardDialog;
    private TextView rewardMoneyView;
    private SignInVo signInVo = new SignInVo();
    /**
     * Reward amounts per slot as integer strings, filled in onCreate in the same slot order as the
     * view arrays; the field is null until then.
     */
    private String[] dayRewards;


    // 按广告配置加载原生广告
    private void initNativeAd() {
        // The ad loads into fl_content only when the stored TA_KU setting equals
        // RiskEnum.RISK_NO's value; any other value, including a missing one, leaves the view
        // untouched. The placement comes from the AD_INFORMATION_FLOW setting that SplashActivity
        // stores from the config response.
        String taKu = getStringSetting(RedisEnum.TA_KU.getKey());
        ATNativeAdView adView = findViewById(R.id.fl_content);
        if (RiskEnum.RISK_NO.getValue().equals(taKu)) {
            NativeAdManager adManager = NativeAdManager.getInstance();
            adManager.setAdView(adView);
            adManager.setPlacementId(getStringSetting(RedisEnum.AD_INFORMATION_FLOW.getKey()));
            adManager.loadAd();
        }

    }


    /**
     * Builds the reward popup, which shows "+" followed by the raw reward string of the current
     * slot, for example "+3000" when signIdDayNumber is "2" and dayRewards[2] is "3000". Because
     * it is not cancelable, back presses and outside touches do not close it, so the confirm
     * button is the only way out.
     */
    public final void showRewardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.pop_advertisement_reward_record, null);
        builder.setView(dialogView);
        rewardMoneyView = dialogView.findViewById(R.id.tv_content_money);
        rewardMoneyView.setText("+" + dayRewards[Integer.valueOf(signIdDayNumber)]);
        dialogView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Credits the reward. With a balance of "10000" and a slot reward of "3000", the
                // stored and shown balance becomes 13000, the header reads "3天" for index 2, and
                // slot 2 gets the same claimed styling that onCreate gives earlier slots.
                int signNumber = Integer.parseInt(signIdDayNumber);
                int money = Integer.parseInt(moneyRedPacket);
                int addMoney = Integer.parseInt(dayRewards[signNumber]);
                int totalMoney = money + addMoney;
                // The stored setting is updated together with the field, so the next onCreate
                // reads the new total.
                saveString("moneyRedPacket", String.valueOf(totalMoney));
                moneyRedPacket = String.valueOf(totalMoney);
                moneyRedPacketView.setText(String.valueOf(totalMoney));
                signInNumberView.setText((Integer.valueOf(signIdDayNumber) + 1) + "天");
                dayLayouts[signNumber].setBackgroundResource(R.drawable.radius_orange_kong_2);
                dayLabels[signNumber].setTextColor(getResources().getColor(R.color.orange));
                dayMoneyViews[signNumber].setTextColor(getResources().getColor(com.kwad.sdk.R.color.white));
                dayMoneyViews[signNumber].setBackgroundResource(R.drawable.radius_orange);
                rewardDialog.dismiss();

            }
        });

        rewardDialog = builder.create();
        // A transparent window background lets the inflated layout's own background show through.
        rewardDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        rewardDialog.setCancelable(false);
        rewardDialog.show();
    }

    /**
     * Sends the current slot's reward together with the given realityMoney and the stored deviceId
     * as token. The POST is tagged with request id 1, and its User response or its error comes
     * back through onResult or onError, both of which hide the loading indicator started here.
     */
    public final void signIn(String realityMoney) {
        showLoading();
        signInVo.setRealityMoney(realityMoney);
        signInVo.setToken(getStringSetting("deviceId"));
        signInVo.setMoney(dayRewards[Integer.parseInt(signIdDayNumber)]);
        String jsonString = jsonSerializer.toJson(signInVo);
        httpClient.request(this, User.class, 1, Request.Method.POST, "https://api.example/user_reward/sign_in", jsonString, true);
    }

    @Override
    public void onError(int reqId, Object result) {
        super.onError(reqId, result);
        // Shows the error text and hides the loading indicator that signIn started.
        showToast(result.toString());
        dismissLoading();
    }

    @Override
    public void onResult(int reqId, Object result) {
        super.onResult(reqId, result);
        // Any result for any request id opens the reward dialog; the balance changes only when
        // that dialog is confirmed.
        showRewardDialog();
        dismissLoading();
    }

    @Override
    public void initView() {
        super.initView();
        moneyRedPacketView = findViewById(R.id.tv_moneyRedPacket);
        signInNumberView = findViewById(R.id.tv_signInNumber);
        // The slot order here defines the index used everywhere else: element 0 is the first slot
        // and element 7 is the eighth.
        dayLayouts = new View[]{
                findViewById(R.id.ll_day), findViewById(R.id.ll_day1), findViewById(R.id.ll_day2),
                findViewById(R.id.ll_day3), findViewById(R.id.ll_day4), findViewById(R.id.ll_day5),
                findViewById(R.id.ll_day6), findViewById(R.id.ll_day7)
        };
        dayLabels = new TextView[]{
                findViewById(R.id.tv_day_label), findViewById(R.id.tv_day_label1), findViewById(R.id.tv_day_label2),
                findViewById(R.id.tv_day_label3), findViewById(R.id.tv_day_label4), findViewById(R.id.tv_day_label5),
                findViewById(R.id.tv_day_label6), findViewById(R.id.tv_day_label7)
        };
        dayMoneyViews = new TextView[]{
                findViewById(R.id.tv_day), findViewById(R.id.tv_day1), findViewById(R.id.tv_day2),
                findViewById(R.id.tv_day3), findViewById(R.id.tv_day4), findViewById(R.id.tv_day5),
                findViewById(R.id.tv_day6), findViewById(R.id.tv_day7)
        };
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the sign button is handled here. It is registered in bindBackButton, and this path
        // always sends realityMoney as "0".
        if (v.getId() == R.id.tv_click_sign) {
            signIn(String.valueOf(0));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sign_in);
        super.onCreate(savedInstanceState);
        titleView.setText("签到");
        moneyRedPacket = getStringSetting("moneyRedPacket");
        signInNumber = getStringSetting("signInNumber");
        signIdDayNumber = getStringSetting("signIdDayNumber");
        moneyRedPacketView.setText(moneyRedPacket);
        signInNumberView.setText(signInNumber + "天");

        // Marks slots 0 to n-1 as already claimed, where n is the stored index. With n = 3, slots
        // 0, 1 and 2 get the orange styling and slot 3 holds the next reward.
        for (int i = 0; i < Integer.parseInt(signIdDayNumber); i++) {
            dayLayouts[i].setBackgroundResource(R.drawable.radius_orange_kong_2);
            dayLabels[i].setTextColor(getResources().getColor(R.color.orange));
            dayMoneyViews[i].setTextColor(getResources().getColor(com.kwad.sdk.R.color.white));
            dayMoneyViews[i].setBackgroundResource(R.drawable.radius_orange);
        }
        String signInOne = getStringSetting(RedisEnum.SIGN_IN_ONE.getKey());
        String signInTwo = getStringSetting(RedisEnum.SIGN_IN_TWO.getKey());
        String signInThree = getStringSetting(RedisEnum.SIGN_IN_THREE.getKey());
        String signInFour = getStringSetting(RedisEnum.SIGN_IN_FOUR.getKey());
        String signInFive = getStringSetting(RedisEnum.SIGN_IN_FIVE.getKey());
        String signInSix = getStringSetting(RedisEnum.SIGN_IN_SIX.getKey());
        String signInSeven = getStringSetting(RedisEnum.SIGN_IN_SEVEN.getKey());
        String signInEight = getStringSetting(RedisEnum.SIGN_IN_EIGHT.getKey());
        // The array order must match the view arrays so that dayRewards[i] is the amount for slot
        // i.
        dayRewards = new String[]{signInOne, signInTwo, signInThree, signInFour, signInFive, signInSix, signInSeven, signInEight};
        // Amounts are stored as integers and shown divided by 10000.0, so "5000" displays as
        // "0.5元" and "12000" as "1.2元".
        double day1 = Integer.parseInt(signInOne) / 10000.0;
        dayMoneyViews[0].setText(day1 + "元");

        double day2 = Integer.parseInt(signInTwo) / 10000.0;
        dayMoneyViews[1].setText(day2 + "元");

        double day3 = Integer.parseInt(signInThree) / 10000.0;
        dayMoneyViews[2].setText(day3 + "元");

        double day4 = Integer.parseInt(signInFour) / 10000.0;
        dayMoneyViews[3].setText(day4 + "元");

        double day5 = Integer.parseInt(signInFive) / 10000.0;
        dayMoneyViews[4].setText(day5 + "元");

        double day6 = Integer.parseInt(signInSix) / 10000.0;
        dayMoneyViews[5].setText(day6 + "元");

        double day7 = Integer.parseInt(signInSeven) / 10000.0;
        dayMoneyViews[6].setText(day7 + "元");

        double day8 = Integer.parseInt(signInEight) / 10000.0;
        dayMoneyViews[7].setText(day8 + "元");

        initNativeAd();
    }

    @Override
    public void bindBackButton() {
        super.bindBackButton();
        findViewById(R.id.tv_click_sign).setOnClickListener(this);
    }
}
