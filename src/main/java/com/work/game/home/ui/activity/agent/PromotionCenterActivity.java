/*
 * A hub for an agent's promotion earnings that only reads local settings and opens other screens.
 * onCreate fills the nickname and ID once. onResume rereads the commission coin and red-envelope
 * balances each time the screen comes to the front, so values saved elsewhere show on return. Each
 * bound button starts one activity, and the withdrawal and record screens receive a tag that picks
 * the money type.
 */
package com.work.game.home.ui.activity.agent;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.work.game.home.ui.activity.InviteRecordActivity;
import com.work.game.home.ui.activity.InviteUserActivity;
import com.work.game.home.ui.activity.RewardRecordActivity;
import com.work.game.home.ui.activity.WithdrawalActivity;
import com.work.game.home.ui.enums.MoneyTypeEnum;
import com.work.game.volley.BaseActivity;
import com.galririo.jysdingh.R;

public class PromotionCenterActivity extends BaseActivity {

    public TextView nicknameText;
    public TextView idText;
    public TextView coinText;
    public TextView extensionText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_promotion_center);
        // The layout goes in before super.onCreate; nicknameText and idText are assigned in
        // initView and must be bound by the time super.onCreate returns.
        super.onCreate(savedInstanceState);
        titleView.setText("推广中心");
        // Reads the "nickname" key, not the "ksNickname" key that XcxTaskActivity saves.
        nicknameText.setText(getStringSetting("nickname"));
        idText.setText("ID:" + getStringSetting("id"));
    }

    @Override
    public void initView() {
        super.initView();
        nicknameText = findViewById(R.id.tv_nickname);
        idText = findViewById(R.id.tv_id);
        coinText = findViewById(R.id.tv_moneyGoldCoin);
        extensionText = findViewById(R.id.tv_extension);
    }

    @Override
    public void bindBackButton() {
        super.bindBackButton();
        findViewById(R.id.tv_jb_fy).setOnClickListener(this);
        findViewById(R.id.tv_jb_fy_record).setOnClickListener(this);
        findViewById(R.id.tv_tg_hb).setOnClickListener(this);
        findViewById(R.id.tv_tg_hb_record).setOnClickListener(this);

        findViewById(R.id.ll_qrcode).setOnClickListener(this);
        findViewById(R.id.ll_invite_record).setOnClickListener(this);
        findViewById(R.id.ll_data).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_jb_fy: // 金币提现
                // Withdrawal screens receive the money type's value as text, and the matching
                // record screens get tags 3 and 5.
                startNewTaskActivityWithTag(this, WithdrawalActivity.class, String.valueOf(MoneyTypeEnum.MONEY_COMMISSION_GOLD_COINS.getValue()));
                break;
            case R.id.tv_jb_fy_record: // 金币提现记录
                startNewTaskActivityWithTag(this, RewardRecordActivity.class, String.valueOf(3));
                break;
            case R.id.tv_tg_hb: // 推广红包
                startNewTaskActivityWithTag(this, WithdrawalActivity.class, String.valueOf(MoneyTypeEnum.MONEY_EXTENSION_RED_ENVELOPE.getValue()));
                break;
            case R.id.tv_tg_hb_record: // 推广红包记录
                startNewTaskActivityWithTag(this, RewardRecordActivity.class, String.valueOf(5));
                break;
            case R.id.ll_qrcode: // 二维码
                startNewTaskActivity(this, InviteUserActivity.class);
                break;
            case R.id.ll_invite_record: // 邀请记录
                startNewTaskActivity(this, InviteRecordActivity.class);
                break;
            case R.id.ll_data: // 数据中心
                startNewTaskActivity(this, DataCenterActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The settings keys come from the same MoneyTypeEnum entries whose values are passed to
        // the withdrawal screens.
        coinText.setText(this.getStringSetting(MoneyTypeEnum.MONEY_COMMISSION_GOLD_COINS.getKey()));
        extensionText.setText(this.getStringSetting(MoneyTypeEnum.MONEY_EXTENSION_RED_ENVELOPE.getKey()));
    }
}
