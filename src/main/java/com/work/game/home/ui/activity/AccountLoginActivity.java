/*
 * Signs a user in with an account name and password and stores the returned profile in local
 * settings. attemptLogin checks both fields and fills a RegisterVo with the credentials, some
 * DeviceInfo values, the Android ID and an optional "pid" read from JSON on the clipboard. It then
 * posts the RegisterVo, and the reply comes back to onResult under request code VSUCCESS. On a
 * User reply each profile field is saved through saveString, two counters are given "0" if they
 * are unset, and SplashGmActivity is started as a new task. bindBackButton attaches the login
 * button listener to the field that initView assigns.
 */
package com.work.game.home.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.work.game.home.ui.model.User;
import com.work.game.home.ui.model.vo.RegisterVo;
import com.work.game.volley.BaseActivity;
import com.galririo.jysdingh.R;

import device.DeviceInfo;

import util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountLoginActivity extends BaseActivity {

    // UI references.
    public EditText  mEmailView;
    public EditText  mPasswordView;
    public TextView  mEmailSignInButton;

    /**
     * Request code passed to httpClient.request and matched in onResult, so only the login reply
     * is handled as a profile.
     */
    private static final int    VSUCCESS                        = 1; // 一般成功

    /**
     * The Android ID read here is sent as the deviceId field of the login request.
     */
    public final String getAndroidId() {
    	return Settings.Secure.getString(getContentResolver(),
			Settings.Secure.ANDROID_ID);
    }

    public final void attemptLogin() {
        RegisterVo vo = new RegisterVo();
        // 账号
        String account = mEmailView.getText().toString();
        // An empty account ends the attempt with a toast before any device data is read or any
        // request is made. The password check below works the same way.
        if (StringUtil.isEmpty(account)) {
            showToast("请输入账号");
            return;
        }
        vo.setAccount(account);
        // 密码
        String password = mPasswordView.getText().toString();
        if (StringUtil.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        vo.setPassword(password);
        // Concatenating with an empty string turns the sim status into text for this field.
        vo.setUdaSimStatus(DeviceInfo.getInstance().getSimStatus(this) + "");
        vo.setOaid(DeviceInfo.getInstance().getChannel(this));
        vo.setUdaBrand(DeviceInfo.getInstance().getBrand());
        vo.setDeviceId(getAndroidId());
        // This is null when the clipboard has no text or its text is not JSON with a "pid" key,
        // and the null goes into the request unchanged.
        vo.setCode(getClipboardPid());
        // The install time that DeviceInfo reports for the named package is sent as a string.
        vo.setFirstInstallTime(String.valueOf(DeviceInfo.getInstance().getInstallTime(this, "com.tencent.mm")));
        showLoading();
        // The last argument is true, as in the other screens' requests that show a loading state,
        // and the reply is delivered to onResult with VSUCCESS.
        httpClient.request(this, User.class, VSUCCESS, Request.Method.POST, "https://api.service.example/user/account_login", jsonSerializer.toParams(vo), true);
    }

    @Override
    public void onResult(int method, Object obj) {
    	dismissLoading();
        super.onResult(method, obj);
        switch (method) {
        case VSUCCESS:
        	dismissLoading();
            
            if (obj instanceof User) {
                User vo = (User) obj;
                // The "deviceId" setting stores the openid and device id joined together. The
                // other screens send this stored value as their request token.
                saveString("deviceId", vo.getOpenid()+vo.getDeviceId());
                saveString("loginTime", vo.getLoginTime());
                saveString("usParentId", vo.getUsParentId());
                saveString("id", vo.getId());
                saveString("signInNumber", vo.getSignInNumber());
                saveString("signIdDayNumber", vo.getSignIdDayNumber());
                saveString("afbPhone", vo.getAfbPhone());
                saveString("afbName", vo.getAfbName());
                saveString("code", vo.getCode());
                saveString("moneyRedPacket", vo.getMoneyRedPacket());
                saveString("moneyGoldCoin", vo.getMoneyGoldCoin());
                saveString("nickname", vo.getNickname());
                saveString("picture", vo.getPicture());
                saveString("lv", vo.getLv());
                // currentSubject and answerCount are reset to "0" only when they are absent or
                // empty, so values already stored survive a new login.
                String currentSubject = getStringSetting("currentSubject");
                saveString("ksNickname", vo.getKsNickname());
                if(!StringUtil.isNotEmpty(currentSubject)){
                	currentSubject = "0";
                }
                saveString("currentSubject",currentSubject );
                String answerCount = getStringSetting("answerCount");
                if(!StringUtil.isNotEmpty(answerCount)){
                	answerCount = "0";
                }
                saveString("answerCount",answerCount );
				// This screen finishes after starting SplashGmActivity as a new task, so back does
				// not return to the login form.
				startNewTaskActivity(this,SplashGmActivity.class);
                finish();
            } else {
                // Any reply that is not a User is shown to the user in its string form.
                showToast(obj.toString());
            }
        default:
            break;
        }
    }

    /**
     * 控件初始化
     */
    @Override
    public void initView() {
        super.initView();
        mEmailView = (EditText) findViewById(R.id.email);
        mPasswordView = (EditText) findViewById(R.id.password);
        mEmailSignInButton = (TextView) findViewById(R.id.tv_login);
    }

    
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.tv_login:
            attemptLogin();
            break;

        default:
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_account_login);
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // A translucent status bar lets the layout draw underneath it.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    public void bindBackButton() {
        super.bindBackButton();
        mEmailSignInButton.setOnClickListener(this);
    }
    
   /**
    * Returns the "pid" value of a JSON object held in the first clipboard item, or null otherwise.
    * For example, the text {"pid":"42"} yields "42", while plain text like abc makes the
    * JSONObject constructor throw and yields null.
    */
   public final String getClipboardPid() {
    	 ClipboardManager clipboardManager = (ClipboardManager) getSystemService(
                 this.CLIPBOARD_SERVICE);
    	 if(clipboardManager.hasPrimaryClip()){
    		 // 获取第一个剪贴板内容
    		 ClipData primaryClip = clipboardManager.getPrimaryClip();
    		 if(primaryClip != null && primaryClip.getItemCount() > 0){
    			 CharSequence charSequence = primaryClip.getItemAt(0).getText();
    			 if (charSequence != null){
    				 String clipboardContent = charSequence.toString();
    				 if (TextUtils.isEmpty(clipboardContent)){
    					return null;
    				 }
    				 try {
						JSONObject jObject = new JSONObject(clipboardContent);
						return jObject.getString("pid");
					} catch (JSONException e) {
						return null;
					} 
    			 }
    		 }
    	 }
		return null;
    }
    
}
