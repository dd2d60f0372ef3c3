/*
 * Decides at launch whether the app may go on. A first launch without a stored deviceId must pass
 * the privacy dialog before any network work, while later launches go straight to initData.
 * initData posts the ANDROID_ID to the config endpoint as request 1. onResult then starts the
 * ATSDK or WindMill SDK according to the isOpen value, stores the ad, reward and contact settings
 * that later screens read, and runs the environment checks that the config switches on. The first
 * failing check shows a risk tip and stops there. Otherwise a pending logout time opens the logout
 * dialog, or navigation runs after a short delay. Navigation goes to the login screen chosen by
 * AppConfig.loginType when no deviceId is stored, or to SplashGmActivity when one is, and finishes
 * this activity either way.
 */
package com.work.game.home.ui.activity;

import sdk.InitCallback;
import sdk.AppSdk;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.multidex.MultiDex;

import com.android.volley.Request;
import com.anythink.core.api.ATSDK;
import com.windmill.sdk.WindMillAd;
import com.work.game.home.ui.enums.RedisEnum;
import com.work.game.home.ui.enums.RiskEnum;
import com.work.game.home.ui.model.ConfigInfo;
import com.work.game.home.ui.model.vo.BaseVo;
import com.work.game.volley.BaseActivity;
import com.galririo.jysdingh.R;
import com.galririo.jysdingh.wxapi.WXEntryActivity;

import config.AppConfig;

import device.BasebandInfo;
import device.DeviceInfo;
import device.SeparationDetector;

import util.StringUtil;

/**
 * 启动页Activity
 *
 * 启动页面流程：
 * 1. 没有设备ID时显示隐私协议，用户同意后继续，拒绝则退出
 * 2. 初始化SDK并调用API获取应用配置信息
 * 3. 根据配置初始化广告SDK并保存配置
 * 4. 进行运行环境风险检测（多开、模拟器、调试模式、root、无障碍、代理）
 * 5. 检查是否需要显示注销申请弹窗
 * 6. 根据设备ID和登录方式跳转到相应页面
 */
public class SplashActivity extends BaseActivity {

    /**
     * The detectors are assigned in onCreate before initData can run, so the risk checks in
     * onResult can call them.
     */
    private SeparationDetector dualAppDetector;
    private DeviceInfo riskDetector;
    private BasebandInfo emulatorDetector;
    /**
     * The dialogs are kept in fields so their button listeners can dismiss them; each field is
     * assigned just before its dialog is shown.
     */
    private AlertDialog logoutDialog;
    private AlertDialog privacyDialog;

    /**
     * 获取ANDROID_ID
     *
     * @return ANDROID_ID
     */
    private String getAndroidId() {
        // This value is sent as the info field of the config request.
        return Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 初始化数据
     *
     * 初始化SDK并请求配置信息
     */
    private void initData() {
        // 初始化MultiDex
        MultiDex.install(this);
        // The callback body is empty, so neither the result nor any exception passed to it changes
        // the flow below.
        AppSdk.init(getApplication(), false, new InitCallback() {
            @Override
            public void onResult(String s, Exception e) {

            }
        });
        // The loading indicator is hidden by the dismissLoading call at the end of onResult.
        showLoading();
        BaseVo baseVo = new BaseVo();
        baseVo.setInfo(getAndroidId());
        String jsonString = jsonSerializer.toJson(baseVo);
        // onResult looks for request id 1 with a ConfigInfo result before it handles the config.
        httpClient.request(this, ConfigInfo.class, 1, Request.Method.POST, "https://api.example/config/info", jsonString, true);

    }

    /**
     * 初始化WindMill广告SDK
     *
     */
    public final void initWindMillAd(String appId, String appKey) {
        // Called from onResult only when isOpen equals RiskEnum.RISK_YES's value.
        WindMillAd.sharedAds().setAdult(true);
        WindMillAd.sharedAds().setPersonalizedAdvertisingOn(true);
        WindMillAd.sharedAds().setDebugEnable(false);

        // 启动WindMill广告SDK
        WindMillAd.sharedAds().startWithAppId(this, appId);

    }

    /**
     * 导航到下一页面
     *
     * 根据设备ID和登录方式跳转到对应页面
     */
    public final void navigateToNextPage() {

        // The same routing is repeated inline in the logout dialog's confirm button, so any change
        // to these rules must be made in both places. A loginType of 2 goes to
        // AccountLoginActivity, and any other value goes to WXEntryActivity.
        boolean deviceIdEmpty = StringUtil.isMissing(getStringSetting("deviceId"));
        if (deviceIdEmpty) {
            if (AppConfig.loginType == 2) {
                startNewTaskActivity(this, AccountLoginActivity.class);
            } else {
                startNewTaskActivity(this, WXEntryActivity.class);
            }
        } else {
            startNewTaskActivity(this, SplashGmActivity.class);
        }
        // Closes the splash after the next screen has been started.
        finish();
    }

    /**
     * 显示隐私协议对话框
     *
     * 这个弹窗用于提示用户阅读和同意隐私协议
     * 用户必须同意才能继续使用应用
     */
    public final void showPrivacyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.pop_privacy_protection, null);
        builder.setView(dialogView);

        TextView contentText = dialogView.findViewById(R.id.tv_content);
        SpannableString spannableString = new SpannableString("请您在使用我们的服务前仔细阅读《用户协议》及《隐私政策》请您知悉，您同意隐私政策伐代表您已了解应用提供的功能，以及功能运行所需的必要个人信息，并不代表您已同意我们可以收集非必要个人信息，非必要个人信息会根据您使用过程中的授权情况单独征求您的同意。");
        // The span ranges index into the text above: 15 to 21 covers 《用户协议》 and 22 to 28 covers
        // 《隐私政策》, brackets included. Editing the text before or inside them means both ranges must
        // move.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 打开用户协议页面
                startNewTaskActivityWithTag(SplashActivity.this, WebViewActivity.class, "用户协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.home)); // 设置文字颜色
                ds.setUnderlineText(true); // 设置下划线
            }
        }, 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 打开隐私政策页面
                startNewTaskActivityWithTag(SplashActivity.this, WebViewActivity.class, "隐私政策");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.home)); // 设置文字颜色
                ds.setUnderlineText(true); // 设置下划线
            }
        }, 22, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentText.setMovementMethod(LinkMovementMethod.getInstance()); // 使可点击部分生效
        contentText.setText(spannableString);
        // 设置确认按钮点击事件
        dialogView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On a first launch, agreeing is the only way into initData, since onCreate skips
                // initData when no deviceId is stored.
                privacyDialog.dismiss();
                // 同意后初始化数据
                initData();
            }
        });

        // 设置取消按钮点击事件
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privacyDialog.dismiss();
                // 直接退出应用
                finish();
            }
        });

        privacyDialog = builder.create();
        // 设置背景为透明，让自定义布局的背景生效
        privacyDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Not cancelable, so the user has to choose agree or cancel.
        privacyDialog.setCancelable(false);
        privacyDialog.show();
    }

    /**
     * Shown instead of navigation when the config carries a logout time, and that time is placed
     * into the dialog text exactly as received.
     */
    public final void showLogoutDialog(String logoutTime) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.pop_logout_time, null);
        builder.setView(dialogView);
        TextView commentText = dialogView.findViewById(R.id.tv_web);
        commentText.setText("您已于" + logoutTime + "申请注销账户15天内可以申请");
        dialogView.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats navigateToNextPage's routing inline, then dismisses the dialog before
                // finishing.
                if (StringUtil.isMissing(getStringSetting("deviceId"))) {
                    if (AppConfig.loginType == 2) {
                        startNewTaskActivity(SplashActivity.this, AccountLoginActivity.class);
                    } else {
                        startNewTaskActivity(SplashActivity.this, WXEntryActivity.class);
                    }
                } else {
                    startNewTaskActivity(SplashActivity.this, SplashGmActivity.class);
                }

                logoutDialog.dismiss();
                finish();
            }
        });
        dialogView.findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutDialog.dismiss();
                // 直接退出应用
                finish();
            }
        });

        logoutDialog = builder.create();
        // 设置背景为透明，让自定义布局的背景生效
        logoutDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        logoutDialog.setCancelable(false);
        logoutDialog.show();
    }

    @Override
    public void onResult(int reqId, Object result) {
        // Only request 1 with a ConfigInfo result is handled; anything else goes straight to
        // dismissLoading.
        if (reqId == 1 && result instanceof ConfigInfo ) {
            ConfigInfo message = (ConfigInfo) result;

            // isOpen chooses the ad SDK. RISK_NO's value initialises ATSDK, RISK_YES's value
            // starts WindMill, and any other value starts neither. Whichever SDK is chosen gets
            // the same app_id and app_key fields.
            String ta_ku = message.getIsOpen();
            // 判断广告商
            if (RiskEnum.RISK_NO.getValue().equals(ta_ku)) {
                String appid = message.getApp_id();
                String access_key = message.getApp_key();
                ATSDK.init(getApplicationContext(), appid, access_key);
                ATSDK.start();

            }

            // 初始化WindMill广告SDK
            if (RiskEnum.RISK_YES.getValue().equals(ta_ku)) {
                String wm_app_id = message.getApp_id();
                String wm_app_key = message.getApp_key();
                initWindMillAd(wm_app_id, wm_app_key);
            }

            // The raw isOpen value is stored under TA_KU so later screens make the same choice;
            // SignInActivity's native ad check reads it, for example.
            saveString(RedisEnum.TA_KU.getKey(), ta_ku);
            // 发放金币兑换比例
            String allocationMoneyGoldCoin = message.getAllocation_money_gold_coin();
            saveString(RedisEnum.ALLOCATION_MONEY_GOLD_COIN.getKey(), allocationMoneyGoldCoin);
            String banner = message.getBanner();
            saveString(RedisEnum.BANNER.getKey(), banner);
            // 激励视频回调设置
            String incentiveVideoCallback = message.getIncentive_video_callback();
            saveString(RedisEnum.INCENTIVE_VIDEO_CALLBACK.getKey(), incentiveVideoCallback);
            String spreadItsTail = message.getSpread_its_tail();
            saveString(RedisEnum.SPREAD_ITS_TAIL.getKey(), spreadItsTail);
            // 广告插入半屏设置
            String adInsertHalfScreen = message.getAd_insert_half_screen();
            saveString(RedisEnum.AD_INSERT_HALF_SCREEN.getKey(), adInsertHalfScreen);
            // 信息流广告设置
            String adInfo = message.getAd_information_flow();
            saveString(RedisEnum.AD_INFORMATION_FLOW.getKey(), adInfo);

            String dailyTaskFrequency = message.getDaily_task_frequency();
            saveString(RedisEnum.DAILY_TASK_FREQUENCY.getKey(), dailyTaskFrequency);

            String timeInterval = message.getTime_interval();
            saveString(RedisEnum.TIME_INTERVAL.getKey(), timeInterval);

            // The eight sign-in amounts are stored in this order, and SignInActivity reads them
            // back for its eight slots in the same order.
            String signInOne = message.getSign_in_one();
            saveString(RedisEnum.SIGN_IN_ONE.getKey(), signInOne);
            String signInTwo = message.getSign_in_two();
            saveString(RedisEnum.SIGN_IN_TWO.getKey(), signInTwo);
            String signInThree = message.getSign_in_three();
            saveString(RedisEnum.SIGN_IN_THREE.getKey(), signInThree);
            String signInFour = message.getSign_in_four();
            saveString(RedisEnum.SIGN_IN_FOUR.getKey(), signInFour);
            String signInFive = message.getSign_in_five();
            saveString(RedisEnum.SIGN_IN_FIVE.getKey(), signInFive);
            String signInSix = message.getSign_in_six();
            saveString(RedisEnum.SIGN_IN_SIX.getKey(), signInSix);
            String signInSeven = message.getSign_in_seven();
            saveString(RedisEnum.SIGN_IN_SEVEN.getKey(), signInSeven);
            String signInEight = message.getSign_in_eight();
            saveString(RedisEnum.SIGN_IN_EIGHT.getKey(), signInEight);
            String playletFreeSet = message.getPlaylet_free_set();
            saveString(RedisEnum.PLAYLET_FREE_SET.getKey(), playletFreeSet);
            String appQqCommunicationGroup = message.getApp_qq_communication_group();
            saveString(RedisEnum.APP_QQ_COMMUNICATION_GROUP.getKey(), appQqCommunicationGroup);
            String appQqCustomerService = message.getApp_qq_customer_service();
            saveString(RedisEnum.APP_QQ_CUSTOMER_SERVICE.getKey(), appQqCustomerService);

            // gm是否显示视频
            String gmVideo = message.getGm_video();
            saveString(RedisEnum.GM_VIDEO.getKey(), gmVideo);
            // 是否显示短视频
            String gmShortPlay = message.getGm_short_play();
            saveString(RedisEnum.GM_SHORT_PLAY.getKey(), gmShortPlay);

            String timeIntervalAnswer = message.getTime_interval_answer();
            saveString(RedisEnum.TIME_INTERVAL_ANSWER.getKey(), timeIntervalAnswer);

            String wxLoginAppId = message.getWx_login_app_id();
            saveString(RedisEnum.WX_LOGIN_APP_ID.getKey(), wxLoginAppId);

            String wxLoginAppSecret = message.getWx_login_app_secret();
            saveString(RedisEnum.WX_LOGIN_APP_SECRET.getKey(), wxLoginAppSecret);

            String proxyPushReward = message.getProxy_push_reward();
            saveString(RedisEnum.PROXY_PUSH_REWARD.getKey(), proxyPushReward);

            String appNotice = message.getApp_notice();
            saveString(RedisEnum.APP_NOTICE.getKey(), appNotice);

            // Each check runs only when its config flag equals RISK_YES's value and the device
            // check reports true. The first match shows a tip with code 1 and returns, so later
            // checks, the logout dialog, navigation and the final dismissLoading call are all
            // skipped. All settings above are already stored by then.
            String riskDoubleOpenApp = message.getRisk_double_open_app();
            if (RiskEnum.RISK_YES.getValue().equals(riskDoubleOpenApp) && dualAppDetector.isDualApp(riskDetector.getAppDataDir(this))) {
                showRiskTip(1, "运行环境异常【双开】，如有疑问请添加：");
                return;
            }

            String riskEmulatorApp = message.getRisk_simulator_app();
            if (RiskEnum.RISK_YES.getValue().equals(riskEmulatorApp) && emulatorDetector.checkBasebandInvalid(this)) {
                showRiskTip(1, "运行环境异常【模拟器】，如有疑问请添加：");
                return;
            }
            String riskDeveloperApp = message.getRisk_developer_mode_app();
            if (RiskEnum.RISK_YES.getValue().equals(riskDeveloperApp) && riskDetector.isDevelopmentSettingsEnabled(this)) {
                showRiskTip(1, "运行环境异常【调试模式】，如有疑问添加：");
                return;
            }
            String riskDebugApp = message.getRisk_debug_mode_app();
            if (RiskEnum.RISK_YES.getValue().equals(riskDebugApp) && riskDetector.isAdbEnabled(this)) {
                showRiskTip(1, "运行环境异常【USB调试模式】，如有疑问请添加：");
                return;
            }
            String riskRootApp = message.getRisk_root_app();
            if (RiskEnum.RISK_YES.getValue().equals(riskRootApp) && riskDetector.isRooted(this)) {
                showRiskTip(1, "运行环境异常【root】，如有疑问请添加：");
                return;
            }
            String riskAccessibilityApp = message.getRisk_accessibility_app();
            if (RiskEnum.RISK_YES.getValue().equals(riskAccessibilityApp) && riskDetector.isAccessibilityEnabled(this)) {
                showRiskTip(1, "运行环境异常【无障碍模式】，如有疑问请添加：");
                return;
            }
            String riskProxyApp = message.getRisk_id_proxy_app();
            if (RiskEnum.RISK_YES.getValue().equals(riskProxyApp) && riskDetector.isProxySet()) {
                showRiskTip(1, "运行环境异常【代理模式】，如有疑问请添加：");
                return;
            }
            // 检查是否需要显示注销申请弹窗
            String logoutTime = message.getLogoutTime();
            // A non-empty logoutTime holds back navigation until the user answers the dialog.
            // Otherwise navigation is posted with a 100 ms delay on a Handler bound to the calling
            // thread's looper.
            if (StringUtil.hasValue(logoutTime)) {
                showLogoutDialog(logoutTime);
                // 显示弹窗，阻止后续操作
            } else {
                // 跳转下一个页面
                new Handler().postDelayed(this::navigateToNextPage, 100L);
            }
        }
        dismissLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // 【检查环境】
        dualAppDetector = SeparationDetector.getInstance();
        // These singletons, together with dualAppDetector above, must be set before the initData
        // response arrives, because the risk checks in onResult call them.
        riskDetector = DeviceInfo.getInstance();
        emulatorDetector = BasebandInfo.getInstance();
        Window window = this.getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.home5)); // 设置状态栏颜色
        // 初始化数据
        boolean deviceIdEmpty = StringUtil.isMissing(getStringSetting("deviceId"));
        // With no stored deviceId, initData waits for the privacy dialog's agree button; with one,
        // config loading starts right away.
        if (deviceIdEmpty) {
            // 显示隐私协议
            showPrivacyDialog();

            // 不调用initData()
        } else {
            initData();

        }
    }


}
