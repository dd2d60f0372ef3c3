/*
 * Started service that runs the separation detector on the app's package name and the stored "id",
 * then uploads the detector's result. onStartCommand starts detection with this service as the
 * callback. onResult splits the returned text on commas and posts the second part, with the stored
 * device id, to the separation endpoint. START_STICKY asks the system to recreate the service
 * after it is killed, which starts detection again.
 */
package com.work.game.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.work.game.home.ui.model.vo.BaseVo;

import device.Callback;
import device.DeviceInfo;
import device.SeparationDetector;

import util.StringUtil;

import service.AppManager;
import service.HttpClientHolder;

import network.ResponseCallback;

public class RiskService extends Service implements Callback, ResponseCallback {
	public SharedPreferences preferences;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}


	// 检测结果以逗号分隔，上报第二段内容
	@Override
	public void onResult(String s) {
		if (StringUtil.isEmpty(s)) {
			return;
		}

		// For example, "ok,abc,x" sends "abc", and any later parts are dropped.
		String[] split = s.split(",");

		BaseVo uploadVo = new BaseVo();
		uploadVo.setInfo(split[1]);
		// The token is the "deviceId" entry from the same preferences file, or "" if it was never
		// stored.
		uploadVo.setToken(getStringPref("deviceId"));

		// The response comes back to this service's callbacks tagged with request code 2, and
		// every one of them ignores it.
		HttpClientHolder.getInstance().request(this, null, 2, Request.Method.POST, "https://api.example/user/separation", AppManager.getInstance().toJson(uploadVo), true);

	}


	public String getStringPref(String key) {
		// Reopens the "setting" file on every call. Missing keys return "".
		preferences = getSharedPreferences("setting", Context.MODE_PRIVATE);
		return preferences.getString(key, "");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		SeparationDetector.getInstance().detect(DeviceInfo.getInstance().getPackageName(this), getStringPref("id"), this);
		return START_STICKY;
	}

	@Override
	public void onResult(int code, Object result) {

	}

	@Override
	public void onFailure(int code, Object result) {

	}

	public void onProgress(int code, Object result) {

	}

	public void onCancel(Object result) {

	}

	@Override
	public void onVolleyError(int code, VolleyError error) {

	}

	@Override
	public void onSuccess(Object result) {

	}

	@Override
	public void onError(int code, Object result) {

	}
}
