/*
 * Base class for the app's activities: onCreate locks portrait mode, registers the activity with
 * GameApplication, and fetches the HTTP client, JSON serializer and "setting" preferences. It then
 * styles the status bar and wires the action bar back area to finish. Each activity is its own
 * ResponseCallback, turning failures into toasts and errors into ErrorTips dialogs while closing
 * the one loading dialog held in loadingDialog. onSuccess ends the screen and opens the login
 * screen chosen by AppConfig.loginType. Preference helpers read and write the same "setting" file,
 * and the text watcher, refresh and result callbacks are empty here.
 */
package com.work.game.volley;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.work.game.home.ui.activity.AccountLoginActivity;
import com.work.game.home.ui.enums.AdStatusEnum;
import com.work.game.home.ui.enums.RedisEnum;
import com.work.game.home.ui.model.vo.PageVo;
import com.work.game.refresh.init.GameApplication;
import com.work.game.refresh.xRecyclerView;
import com.work.game.view.LoadingDialog;
import com.galririo.jysdingh.R;
import com.galririo.jysdingh.wxapi.WXEntryActivity;

import tips.ErrorTips;

import config.AppConfig;

import service.AppManager;
import service.HttpClientHolder;

import network.HttpClient;
import network.JsonSerializer;
import network.ResponseCallback;

/**
 * Activity基类
 * */
public class BaseActivity extends AppCompatActivity implements
        View.OnClickListener,ResponseCallback,TextWatcher,
        com.work.game.refresh.RecyclerRefreshListener {
    public HttpClient httpClient;
    public JsonSerializer jsonSerializer;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public TextView titleView;
    public View leftActionView;
    public PageVo page = new PageVo();
    public LoadingDialog loadingDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置竖屏
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Added here and removed in onDestroy, so GameApplication's list gains each created
        // activity and loses it when destroyed.
        GameApplication.addActivity(this);
        // initPresenters runs first so preferences exist for later reads. initView and
        // bindBackButton find action bar views only if the subclass set its content view before
        // calling super.onCreate; otherwise titleView and leftActionView stay null.
        initPresenters();
        initView();
        bindBackButton();
    }


    public void initPresenters() {
        // Every preference helper here uses this one private file, "setting".
        preferences = getSharedPreferences("setting", MODE_PRIVATE);
        httpClient = HttpClientHolder.getInstance();
        jsonSerializer = AppManager.getInstance();
    }

    public void initView() {
        titleView = (TextView) findViewById(R.id.tv_actionbar_title);
        leftActionView = findViewById(R.id.iv_actionbar_left);
        Window window = this.getWindow();
        // This flag is required for setStatusBarColor to apply, and the light-status-bar flag then
        // draws dark icons over the home2 color.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.home2));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

    }

    public void bindBackButton() {
        View backView = findViewById(R.id.lay_actionbar_left);
        // Layouts without the back area simply get no listener.
        if (backView != null) {
            backView.setOnClickListener(this);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Only the back area is handled, so an overriding subclass must call super to keep back
        // navigation.
        switch (v.getId()) {
            case R.id.lay_actionbar_left:
                finish();
                break;
            default:
                break;
        }
    }

    public void startNewTaskActivity(Activity from,
                                        Class<? extends Activity> toClass) {
        Intent intent = new Intent();
        intent.setClass(from, toClass);
        // Only FLAG_ACTIVITY_SINGLE_TOP is set, so the target opens in the current task. If it is
        // already on top, it gets the intent in onNewIntent instead of a second instance.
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







    public Long getLongSetting(String key) {
        // The handle is fetched again on every call, so this works before initPresenters; a
        // missing key gives 0.
        preferences = getSharedPreferences("setting", MODE_PRIVATE);
        return preferences.getLong(key, 0L);
    }

    public String getStringSetting(String key) {
        preferences = getSharedPreferences("setting", MODE_PRIVATE);
        // A missing key gives the empty string rather than null.
        return preferences.getString(key, "");
    }

    public boolean isRiskAdvertisingEnabled(){
        String aDefault = getStringSetting(RedisEnum.RISK_ADVERTISING_COINS_THAN_EQUAL_TWO.getKey());
        // True only when the stored string equals AD_STATUS_YES's value exactly.
        if (AdStatusEnum.AD_STATUS_YES.getValue().equals(aDefault)){
            return true;
        }else{
            return false;
        }
    }
    public void saveLong(String key, Long value) {
        // preferences must already be set by initPresenters or a get call; commit writes
        // synchronously on the calling thread.
        editor = preferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public void saveString(String key, String value) {
        editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * The clipboard and toast use the passed context rather than this activity, and the clip
     * carries no label.
     */
    public void copyToClipboard(Context context, String text) {
        // 获取剪贴板管理器
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // 创建一个剪贴板数据对象
        ClipData clipData = ClipData.newPlainText(null, text);

        // 将数据设置到剪贴板
        clipboardManager.setPrimaryClip(clipData);

        // 提示用户复制成功
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }



    @Override
    public void onFailure(int tag, Object obj) {
        dismissLoading();
        // obj must be non-null, since its toString is shown as a long toast.
        Toast.makeText(this, obj.toString(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onError(int tag, Object obj) {
        dismissLoading();
        // Errors go to ErrorTips, with the group value stored under APP_QQ_COMMUNICATION_GROUP's
        // key, instead of a toast.
        ErrorTips.show(this, obj.toString(),getStringSetting(RedisEnum.APP_QQ_COMMUNICATION_GROUP.getKey()));
    }

    @Override
    public void onResult(int tag, Object obj) {

    }

    @Override
    public void onSuccess(Object result) {
        // This screen finishes first. A loginType of 2 opens AccountLoginActivity; any other value
        // also runs finishAffinity to close the activities beneath it in the task before
        // WXEntryActivity opens.
        finish();
        if (AppConfig.loginType==2){
            startNewTaskActivity(this, AccountLoginActivity.class);
        }else{
            finishAffinity();
            startNewTaskActivity(this, WXEntryActivity.class);
        }

    }

    public void showToast(String msg){
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * An unsafe environment: the message with the stored QQ group to ask; closing it ends the app.
     */
    public void showRiskTip(int type, String msg) {
        dismissLoading();
        AlertDialog dialog = ErrorTips.show(this, msg, getStringSetting(RedisEnum.APP_QQ_COMMUNICATION_GROUP.getKey()));
        // Neither the back key nor outside taps can cancel it.
        dialog.setCancelable(false);
        dialog.setOnDismissListener(d -> GameApplication.finishAllActivities());
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Cleared even when already null, so the next showLoading builds a fresh dialog.
        loadingDialog = null;
    }

    public void showLoading() {
        LoadingDialog.Builder builder = new LoadingDialog.Builder(this)
                .setMessage("加载中...")
                .setCanceledOnTouchOutside(true)
                .setCancelable(true);;
        // A builder is made on every call but built only when loadingDialog is null, so repeated
        // calls reuse one dialog.
        if (loadingDialog == null) {
            loadingDialog = builder.build();
            // This later call replaces the cancelable value the builder applied.
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
        // Registered on every call, replacing the previous listener on the same dialog.
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                // On cancel, every pending request on httpClient is cancelled before the dialog
                // is dropped.
                if (loadingDialog != null) {
                    httpClient.cancelAll();
                    loadingDialog.dismiss();
                }
                loadingDialog = null;
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate.
        GameApplication.activities.remove(this);
    }
    @Override
    public void onLoadMore(RecyclerView view) {

    }

    @Override
    public void onRefresh(SwipeRefreshLayout refreshLayout) {

    }

    /**
     * Every error type closes the loading dialog and shows the same toast; the branches below only
     * log which type it was.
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
}
