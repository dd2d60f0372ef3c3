/*
 * Shows the reward centre: stored red-packet and gold-coin amounts, a QQ group row and a
 * customer-service QR code, with buttons that open the withdrawal screen or the QQ group. onCreate
 * reads every value from settings and hides the QQ group row or the service section when its
 * setting is empty. It then decides whether to pop a non-cancelable service dialog. The dialog's
 * confirm button stores the current time under showService, which onCreate reads on later launches
 * so the dialog returns only after a day has passed.
 */
package com.work.game.home.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.work.game.home.ui.enums.RedisEnum;
import com.work.game.volley.BaseActivity;
import com.galririo.jysdingh.R;

import app.util.QrCodeUtils;

import util.StringUtil;

public class RewardActivity extends BaseActivity {

    public TextView goldCoinText;
    public TextView redPacketText;
    public TextView qqGroupContentText;
    public ImageView qrCodeImage;
    /**
     * Kept in a field so the confirm listener, created before the dialog exists, can dismiss it.
     */
    public AlertDialog qqGroupDialog;
    /**
     * Filled in onCreate from settings and passed to openQq when the group row is tapped.
     */
    public String qqGroupNumber;

    /**
     * 启动至qq群界面
     */
    public void openQq(String key) {
        // The key is appended unencoded to the end of a fixed QQ scheme URI, so an empty key still
        // yields a URI.
        Intent intent = new Intent();
        intent.setData(Uri
                .parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D"
                        + key));
        // startActivity throws when no installed app handles that scheme; the catch turns that
        // into a toast instead of a crash.
        try {
            startActivity(intent);
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            showToast("您还没有安装QQ，请先安装软件");
        }
    }

    private void showQqGroupDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_qq_qun, null);
        builder.setView(view);
        // 初始化按钮控件
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qqGroupDialog.dismiss();
                // This button is the only way to close the non-cancelable dialog, and the time
                // stored here is what onCreate compares against to hold the dialog back for a day.
                RewardActivity.this.saveLong("showService", System.currentTimeMillis());
            }
        });
        qqGroupDialog = builder.create();
        // 设置圆角背景
        qqGroupDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        qqGroupDialog.setCancelable(false);
        qqGroupDialog.show();
    }

    @Override
    public void bindBackButton() {
        super.bindBackButton();
        // tv_qq_hao is registered too but has no case in onClick, so its clicks reach only
        // super.onClick.
        findViewById(R.id.tv_click_jb).setOnClickListener(this);
        findViewById(R.id.tv_click_hb).setOnClickListener(this);
        findViewById(R.id.tv_qq_qun).setOnClickListener(this);
        findViewById(R.id.tv_qq_hao).setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        goldCoinText = findViewById(R.id.income_mgc);
        redPacketText = findViewById(R.id.tv_hongbao);
        qrCodeImage = findViewById(R.id.iv_qr_code);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_click_hb://去提现
                // The two withdrawal launches differ only in their tag: 2 for this red-packet
                // button, 1 for the gold-coin button.
                startNewTaskActivityWithTag(RewardActivity.this, WithdrawalActivity.class, String.valueOf(2));
                break;
            case R.id.tv_click_jb://去提现
                startNewTaskActivityWithTag(RewardActivity.this, WithdrawalActivity.class, String.valueOf(1));
                break;
            case R.id.tv_qq_qun://qq群 跳转
                openQq(qqGroupNumber);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and the text views used below are assigned only
        // in initView, so this code relies on super.onCreate having found them.
        setContentView(R.layout.activity_reward);
        super.onCreate(savedInstanceState);
        titleView.setText("奖励中心");
        redPacketText.setText(getStringSetting("moneyRedPacket"));
        goldCoinText.setText(getStringSetting("moneyGoldCoin"));
        qqGroupContentText = findViewById(R.id.tv_qq_qun_content);
        // The stored QQ group is the key the group link carries and the text its row shows.
        qqGroupNumber = getStringSetting(RedisEnum.APP_QQ_COMMUNICATION_GROUP.getKey());
        qqGroupContentText.setText(qqGroupNumber);
        View ll_service = findViewById(R.id.ll_service);
        if (StringUtil.isEmpty(getStringSetting(RedisEnum.APP_QQ_COMMUNICATION_GROUP.getKey()))) {
            findViewById(R.id.ll_qq_qun).setVisibility(View.GONE);
        }
        String customerServiceContent = getStringSetting(RedisEnum.APP_QQ_CUSTOMER_SERVICE.getKey());
        if (StringUtil.isEmpty(customerServiceContent)) {
            ll_service.setVisibility(View.GONE);
        }
        // The QR code encodes the customer-service setting at 400 by 400 pixels.
        Bitmap bitmap = QrCodeUtils.createQrBitmap(customerServiceContent, 400, 400);
        qrCodeImage.setImageBitmap(bitmap);
        long showTime = getLongSetting("showService");
        //初始化显示，显示时机，或者超过1天
        if ((showTime == 0 || ((System.currentTimeMillis() - showTime) > (1000 * 60 * 60 * 24))) && StringUtil.isNotEmpty(customerServiceContent)) {
            showQqGroupDialog();
        }
    }
}
