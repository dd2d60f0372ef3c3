/*
 * Base fragment for screens that make requests. onCreateView takes the HTTP client and JSON
 * serializer from their holders and the "setting" preferences from the host activity, then calls
 * initData before returning the view. The fragment is its own ResponseCallback, turning failures
 * into toasts and errors into ErrorTips dialogs while closing its single loading dialog. onSuccess
 * ends the host and opens a login screen chosen by AppConfig.loginType. Most helpers go through
 * getActivity(), so they need the fragment to be attached.
 */
package com.work.game.volley;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.work.game.home.ui.activity.AccountLoginActivity;
import com.work.game.home.ui.enums.RedisEnum;
import com.work.game.view.LoadingDialog;
import com.galririo.jysdingh.wxapi.WXEntryActivity;

import java.util.Objects;

import tips.ErrorTips;

import util.AdValidator;

import config.AppConfig;

import network.HttpClient;
import network.JsonSerializer;
import network.ResponseCallback;

import service.AppManager;
import service.HttpClientHolder;

/**
 * Fragment基类
 * */
public class BaseFragment  extends Fragment implements
        View.OnClickListener,ResponseCallback {
    public HttpClient httpClient;
    public JsonSerializer jsonSerializer;
    public LoadingDialog loadingDialog;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    /***
     * 初始fragemnt显示数据
     */
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    public void initPresenters() {
        httpClient = HttpClientHolder.getInstance();
        jsonSerializer = AppManager.getInstance();
    }

    public void initPreferences(){
        // requireNonNull throws a NullPointerException at once if the fragment has no host
        // activity.
        preferences = Objects.requireNonNull(getActivity()).getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    /**
     * Setup runs in this order before any view exists, so an initData override can already use
     * httpClient and preferences. super returns the layout given to the Fragment constructor, or
     * no view if none was given.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        initPresenters();
        initPreferences();
        initData();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void showToast(String msg){
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
    public String getStringSetting(String key) {
        // Replaces the preferences field from the host on each call; a missing key gives the empty
        // string.
        preferences = Objects.requireNonNull(getActivity()).getSharedPreferences("setting", Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }
    public void dismissLoading(){
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Cleared even when already null, so the next showLoading builds a new dialog.
        loadingDialog = null;
    }

    public void showLoading() {
        LoadingDialog.Builder builder = new LoadingDialog.Builder(getActivity())
                .setMessage("加载中...")
                .setCanceledOnTouchOutside(true)
                .setCancelable(true);;
        // Only one dialog exists at a time: a later call keeps the shown one and just sets its
        // cancel listener again.
        if (loadingDialog == null) {
            loadingDialog = builder.build();
            // This overrides the cancelable value of true that the builder applied to the built
            // dialog.
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                if (loadingDialog != null) {
                    // This cancels everything pending on httpClient, not only requests made here,
                    // and the dialog is dismissed before the field is cleared.
                    httpClient.cancelAll();
                    loadingDialog.dismiss();
                }
                loadingDialog = null;
            }
        });
    }

    public void startNewTaskActivity(Activity from,
                                        Class<? extends Activity> toClass) {
        Intent intent = new Intent();
        intent.setClass(from, toClass);
        // Only FLAG_ACTIVITY_SINGLE_TOP is set: the target joins the current task and, if already
        // on top, gets the intent through onNewIntent.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
    public void startNewTaskActivityWithTag(Activity from,
                                               Class<? extends Activity> toClass, String tag) {
        Intent intent = new Intent();
        intent.setClass(from, toClass);
        // The target reads this value from the "tag" extra.
        intent.putExtra("tag", tag);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    public void saveString(String key, String value) {
        // preferences must have been set by initPreferences or getStringSetting, which
        // onCreateView already ensures.
        editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }


    @Override
    public void onSuccess(Object result) {
        // When AdValidator accepts the result, it is shown as a toast, so a valid result must be a
        // String or the cast fails.
        if (AdValidator.isValid(result)){
            showToast((String) result);
        }
        // The host is finished first but still serves as the context for the next start. A
        // loginType of 2 starts AccountLoginActivity; otherwise finishAffinity closes the lower
        // activities of the task and WXEntryActivity opens.
        Objects.requireNonNull(getActivity()).finish();
        if (AppConfig.loginType==2){
            startNewTaskActivity(getActivity(), AccountLoginActivity.class);
        }else{
            getActivity().finishAffinity();
            startNewTaskActivity(getActivity(), WXEntryActivity.class);
        }

    }

    @Override
    public void onFailure(int tag, Object obj) {
        dismissLoading();
        // obj must be non-null; its text is shown as a long toast on the host.
        Toast.makeText(getActivity(), obj.toString(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(int tag, Object obj) {
        dismissLoading();
        // Errors go to ErrorTips with the group stored under APP_QQ_COMMUNICATION_GROUP's key.
        ErrorTips.show(getActivity(), obj.toString(),getStringSetting(RedisEnum.APP_QQ_COMMUNICATION_GROUP.getKey()));
    }

    @Override
    public void onResult(int tag, Object obj) {

    }

    /**
     * The loading dialog closes and the same toast appears for every error; the branches only log
     * the type.
     */
    @Override
    public void onVolleyError(int tag, VolleyError obj) {
        dismissLoading();
        showToast("网络不稳定请重试");
        if (obj instanceof TimeoutError) {
            // 处理超时错误
            Log.d("VolleyError","处理超时错误");
        } else if (obj instanceof NetworkError) {
            // 处理网络错误
            Log.d("VolleyError","处理网络错误");
        } else if (obj instanceof ServerError) {
            // 处理服务器错误
            Log.d("VolleyError","处理服务器错误");
        } else if (obj instanceof ParseError) {
            // 处理解析错误
            Log.d("VolleyError","处理解析错误");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
