/*
 * Runs the WeChat sign-in screen: it shows a random amount, requires the agreement box, sends a
 * SendAuth request through the WeChat SDK and receives the SDK callbacks. initPresenters creates
 * wxApi only when a stored app id and secret both exist, and onNewIntent forwards later intents to
 * it. A successful response's code goes to loginWithWxCode, which posts device data and a
 * clipboard pid to the server. onResult then saves the returned User fields in settings and
 * restarts the app at SplashGmActivity.
 */
package com.galririo.jysdingh.wxapi;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.volley.Request;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.work.game.home.ui.activity.AccountLoginActivity;
import com.work.game.home.ui.activity.SplashGmActivity;
import com.work.game.home.ui.activity.WebViewActivity;
import com.work.game.home.ui.enums.RedisEnum;
import com.work.game.home.ui.model.User;
import com.work.game.home.ui.model.vo.RegisterVo;
import com.work.game.refresh.init.GameApplication;
import com.work.game.volley.BaseActivity;
import com.galririo.jysdingh.R;

import device.DeviceInfo;

import util.StringUtil;

import util.RandomUtils;

import org.json.JSONException;
import org.json.JSONObject;

import logging.WxLogUtil;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    public IWXAPI wxApi;
    public static String TAG = "MainActivity";

    public CheckBox agreeCheckBox;
    public TextView numberText;

    private String getAndroidId() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_main);
        super.onCreate(savedInstanceState);
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // numberText is assigned only in initView, so that must have run by this point. For
        // example, 437.126 becomes "437.13元".
        double randomDouble = RandomUtils.randomBetween(300.0, 600.0);
        String formatted =  String.format("%.2f", randomDouble);

        numberText.setText(formatted + "元");
    }

    /**
     * Returns null when the clipboard is empty, its first item has no text, the text is not JSON,
     * or it has no "pid" key, because org.json getString throws on a missing key. The text
     * {"pid":"42"} gives "42".
     */
    private String getClipboardPid() {
        String pid = null;
        ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (mClipboardManager.hasPrimaryClip()) {//判断是否有内容
            ClipData clipData = mClipboardManager.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() > 0) {//检查内容是否存在
                ClipData.Item item = clipData.getItemAt(0);
                CharSequence addedText = item.getText();
                if (addedText != null) {
                    String addedTextString = String.valueOf(addedText);
                    if (!TextUtils.isEmpty(addedTextString)) {
                        try {
                            JSONObject jsonObject = new JSONObject(addedTextString);
                            pid = jsonObject.getString("pid");
                        } catch (JSONException e) {
                            return null;
                        }
                    }
                }
            }
        }
        return pid;
    }

    public final void loginWithWxCode(String code) {
        RegisterVo registerVo = new RegisterVo();
        String channel = DeviceInfo.getInstance().getChannel(this);
        registerVo.setOaid(channel);
        registerVo.setWxCode(code);
        registerVo.setDeviceId(getAndroidId());
        registerVo.setUdaSimStatus(String.valueOf(DeviceInfo.getInstance().getSimStatus(this)));
        registerVo.setCode(getClipboardPid());
        // The install time asked for is that of the WeChat package name.
        registerVo.setFirstInstallTime(String.valueOf(DeviceInfo.getInstance().getInstallTime(this, "com.tencent.mm")));

        String url;
        // This compares the auth code with the enum's key name, not with the stored app id. Only
        // an exact match selects the first endpoint, and every other code uses the 2.0 endpoint.
        if (code.equals(RedisEnum.WX_LOGIN_APP_ID.getKey())) {
            url = "https://api.example/user/registerOrLogin";
        } else {
            url = "https://api.example/user/registerOrLogin2.0";
        }
        // Request id 1 routes the reply to the requestCode 1 branch of onResult.
        httpClient.request(this, User.class, 1, Request.Method.POST, url, jsonSerializer.toJson(registerVo), true);
        // The spinner shown here is hidden in onResult once request 1 answers.
        showLoading();
    }


    /**
     * 通用接口回调
     */
    @Override
    public void onResult(int requestCode, Object object) {
        super.onResult(requestCode, object);
        if (requestCode == 1) {
            dismissLoading();
            // A reply that is not a User, such as an error object, is shown as its string and
            // nothing is stored.
            if (!(object instanceof User)) {
                showToast(object.toString());
                return;
            }
            User user = (User) object;

            // The stored deviceId is the openid and the server deviceId joined with no separator.
            saveString("deviceId", user.getOpenid() + user.getDeviceId());
            saveString("loginTime", user.getLoginTime());
            saveString("usParentId", user.getUsParentId());
            saveString("id", user.getId());
            saveString("signInNumber", user.getSignInNumber());
            saveString("signIdDayNumber", user.getSignIdDayNumber());
            saveString("afbPhone", user.getAfbPhone());
            saveString("afbName", user.getAfbName());
            saveString("code", user.getCode());
            saveString("ksNickname", user.getKsNickname());

            saveString("moneyRedPacket", user.getMoneyRedPacket());
            saveString("moneyGoldCoin", user.getMoneyGoldCoin());
            saveString("nickname", user.getNickname());
            saveString("picture", user.getPicture());
            saveString("lv", user.getLv());

            // An existing quiz position is kept, and only a missing or empty one is reset to "0".
            // answerCount below follows the same rule.
            String currentSubject = getStringSetting("currentSubject");
            if (!StringUtil.isNotEmpty(currentSubject)) {
                currentSubject = "0";
            }
            saveString("currentSubject", currentSubject);

            String answerCount = getStringSetting("answerCount");
            if (!StringUtil.isNotEmpty(answerCount)) {
                answerCount = "0";
            }
            saveString("answerCount", answerCount);

            // Starting the splash screen first and then finishing every tracked activity leaves
            // the splash screen as the only screen in the logged-in session.
            startNewTaskActivity(this, SplashGmActivity.class);
            GameApplication.finishAllActivities();
        }
    }


    @Override
    public void bindBackButton() {
        //用户协议
        findViewById(R.id.tv_user_agreement).setOnClickListener(this);
        findViewById(R.id.tv_privacy_policy).setOnClickListener(this);
        findViewById(R.id.but_login).setOnClickListener(this);
        findViewById(R.id.tv_account_login).setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        agreeCheckBox = findViewById(R.id.cb_ok);
        numberText = findViewById(R.id.tv_number);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void initPresenters() {
        super.initPresenters();

        String appid = getStringSetting(RedisEnum.WX_LOGIN_APP_ID.getKey());
        String secret = getStringSetting(RedisEnum.WX_LOGIN_APP_SECRET.getKey());

        // With either value empty, wxApi stays null; onNewIntent checks for that, and the login
        // button checks the same settings before it uses wxApi.
        if (!StringUtil.isNotEmpty(appid) || !StringUtil.isNotEmpty(secret)) {
            return;
        }

        wxApi = WXAPIFactory.createWXAPI(this, appid, false);
        wxApi.registerApp(appid);
        // handleIntent hands any WeChat payload in the launch intent to onReq or onResp.
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent, not the launch one.
        setIntent(intent);
        if(wxApi != null) {
            wxApi.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        String describe=WxLogUtil.describe(baseReq);
        System.out.println("Code值=" + describe);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        String describe=WxLogUtil.describe(baseResp);
        Log.i(TAG,"Code值=" + describe);
        // Cancelled or denied authorisations only reach the log above.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK){
            // The code is read from the JSON that WxLogUtil.describe produces for the response and
            // is not taken from a SendAuth.Resp field.
            String code= WxLogUtil.parseJson(WxLogUtil.describe(baseResp)).getStr("code");
            loginWithWxCode(code);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_user_agreement: {
                startNewTaskActivityWithTag(this, WebViewActivity.class, "用户协议");
            }
            break;
            case R.id.tv_privacy_policy: {
                startNewTaskActivityWithTag(this, WebViewActivity.class, "隐私政策");
            }
            break;
            case R.id.but_login: {
                boolean isChecked = agreeCheckBox.isChecked();
                if (!isChecked) {
                    showToast("请已读并同意《用户协议》和《隐私政策》");
                    return;
                }

                String appid = getStringSetting(RedisEnum.WX_LOGIN_APP_ID.getKey());
                String secret = getStringSetting(RedisEnum.WX_LOGIN_APP_SECRET.getKey());
                if (!StringUtil.isNotEmpty(appid) || !StringUtil.isNotEmpty(secret)) {
                    showToast("请重启动APP");
                    return;
                }

                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // The state sent is the app id, and WeChat returns it unchanged in the response.
                req.state = appid;
                wxApi.sendReq(req);
            }
            break;
            case R.id.tv_account_login: {
               startNewTaskActivity(this, AccountLoginActivity.class);
            }
            break;
        }
    }
}
