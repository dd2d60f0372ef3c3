/*
 * Gets an authorization code from the server and broadcasts it to apps that hold this package's
 * AUTH_CODE permission. onCreate sends users with no stored "deviceId" token to WXEntryActivity.
 * Otherwise the confirm button calls initData, which posts the token. onResult broadcasts any
 * String reply and then finishes every activity through GameApplication.
 */
package com.work.game.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.volley.Request;
import com.work.game.home.ui.model.vo.BaseVo;
import com.work.game.refresh.init.GameApplication;
import com.work.game.volley.BaseActivity;
import com.galririo.jysdingh.R;
import com.galririo.jysdingh.wxapi.WXEntryActivity;

import util.StringUtil;

/**
 * 授权登录界面
 */
public class AuthorizedLoginActivity extends BaseActivity {

    //生成授权码成功
    private static final int CODE_SUCCESS = 1;

    private void initData() {
        showLoading();
        BaseVo baseVo = new BaseVo();
        baseVo.setToken(getStringSetting("deviceId"));
        // No model class is given, and onResult acts only when the reply is a String.
        httpClient.request(this, null,CODE_SUCCESS, Request.Method.POST, "https://api.service.example/app_info/code", jsonSerializer.toParams(baseVo), true);
    }

    @Override
    public void onResult(int method, Object obj) {
        super.onResult(method, obj);
        if (obj instanceof String) {
            String code = (String) obj;
            //发送授权码，只给持有签名级权限的应用
            Intent intent = new Intent();
            intent.setAction("kx.com.kx.b.sign");
            intent.putExtra("token", code);
            // The broadcast is delivered only to receivers that hold the permission named after
            // this package.
            AuthorizedLoginActivity.this.sendBroadcast(intent, getPackageName() + ".permission.AUTH_CODE");
           
        	// After the code is sent, the whole app closes rather than only this screen.
        	GameApplication.finishAllActivities();
            //进行垃圾回收
            System.runFinalization();
            Runtime.getRuntime().gc();
            System.gc();
        }
        dismissLoading();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.bt_confirm_login:
                initData();
                break;
            default:
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_authorized_login);
        super.onCreate(savedInstanceState);
        // With no stored token there is nothing to authorize, so the user is sent to
        // WXEntryActivity and this screen finishes.
        if(StringUtil.isEmpty(getStringSetting("deviceId"))){
        	startNewTaskActivity(this, WXEntryActivity.class);
        	finish();
        }
    }

    @Override
    public void bindBackButton() {
        super.bindBackButton();
        findViewById(R.id.bt_confirm_login).setOnClickListener(this);
    }
}
