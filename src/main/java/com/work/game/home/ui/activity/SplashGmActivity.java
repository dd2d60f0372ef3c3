/*
 * Hosts the home screen, whose page view and two fragments share one content area, and starts the
 * risk check service when a deviceId is stored. Clicks on the three tabs choose which of the page
 * or the fragments is visible through showTab; the other five ids open their activities through
 * the base class. The fragments are added once in onCreate, so showTab only toggles visibility and
 * never adds them.
 */
package com.work.game.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.work.game.home.fragment.MyFragment;
import com.work.game.home.fragment.ShareFragment;
import com.work.game.home.ui.activity.agent.PromotionCenterActivity;
import com.work.game.service.RiskService;
import com.work.game.volley.BaseActivity;
import com.galririo.jysdingh.R;

import util.StringUtil;

/**
 * 主页：首页（签到、任务、奖励中心、收藏、推广中心入口）、分享、我的三个标签；登录后启动风控检测
 */
public class SplashGmActivity extends BaseActivity {

    public View homePage;
    public ShareFragment shareFragment = new ShareFragment();
    public MyFragment myFragment = new MyFragment();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash_gm);
        super.onCreate(savedInstanceState);
        // The service starts only when the saved deviceId is non-empty, so a user without one gets
        // no risk check from here.
        if (StringUtil.isNotEmpty(getStringSetting("deviceId"))) {
            startService(new Intent(this, RiskService.class));
        }
        // Both fragments start hidden, which leaves the home page view as the visible tab.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content_top, shareFragment).hide(shareFragment)
                .add(R.id.fl_content_top, myFragment).hide(myFragment)
                .commit();
    }

    @Override
    public void initView() {
        super.initView();
        homePage = findViewById(R.id.ll_show);
    }

    @Override
    public void bindBackButton() {
        super.bindBackButton();
        // Every id here must exist in activity_splash_gm; otherwise findViewById returns null and
        // the setOnClickListener call fails.
        for (int id : new int[]{R.id.tab_home, R.id.tab_share, R.id.tab_my, R.id.tv_click_sign,
                R.id.tv_task, R.id.tv_reward, R.id.goods, R.id.tv_tuiguang}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * Shows the home page or one of the two fragments.
     */
    public void showTab(Fragment page) {
        // A null page means the home tab: the home view shows and both fragments hide. Otherwise
        // the home view hides and only the matching fragment shows. homePage is set in initView,
        // which must have run first.
        homePage.setVisibility(page == null ? View.VISIBLE : View.GONE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : new Fragment[]{shareFragment, myFragment}) {
            if (fragment == page) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tab_home:
                showTab(null);
                break;
            case R.id.tab_share:
                showTab(shareFragment);
                break;
            case R.id.tab_my:
                showTab(myFragment);
                break;
            case R.id.tv_click_sign:
                startNewTaskActivity(this, SignInActivity.class);
                break;
            case R.id.tv_task:
                startNewTaskActivity(this, XcxTaskActivity.class);
                break;
            case R.id.tv_reward:
                startNewTaskActivity(this, RewardActivity.class);
                break;
            case R.id.goods:
                startNewTaskActivity(this, CollectActivity.class);
                break;
            case R.id.tv_tuiguang:
                startNewTaskActivity(this, PromotionCenterActivity.class);
                break;
            default:
                break;
        }
    }
}
