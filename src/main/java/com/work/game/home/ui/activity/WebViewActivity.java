/*
 * Shows the agreement page named by the "tag" extra, which serves as both the title and the page
 * name.
 */
package com.work.game.home.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.work.game.volley.BaseActivity;
import com.galririo.jysdingh.R;

import network.HttpClient;

/**
 * 协议页面：tag 为 "用户协议" 或 "隐私政策"，显示同名页面
 */
public class WebViewActivity extends BaseActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web_view);
        super.onCreate(savedInstanceState);
        String tag = getIntent().getStringExtra("tag");
        titleView.setText(tag);
        // The tag becomes the page's file name; a missing extra gives "null.html", because string
        // concatenation writes null as "null".
        webView.loadUrl(HttpClient.resolve("http://api.example//setup/" + tag + ".html"));
    }

    @Override
    public void initView() {
        super.initView();
        webView = findViewById(R.id.wv_web);
    }
}
