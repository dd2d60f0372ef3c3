/*
 * Withdrawal screen for the money type given in the "tag" extra. onCreate shows the locally stored
 * balance, then requests the selectable amounts and the server balance. The grid adapter reports a
 * choice through onSelect, and the withdraw button posts that choice. Each reply reaches onResult
 * with its request tag, and balance replies overwrite the stored balance under balanceKey.
 */
package com.work.game.home.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.Request;
import com.work.game.home.ui.enums.MoneyTypeEnum;
import com.work.game.home.ui.model.WithdrawalConfig;
import com.work.game.home.ui.model.vo.BaseVo;
import com.work.game.home.ui.model.vo.WithdrawalRecordVo;
import com.work.game.volley.BaseActivity;
import com.galririo.jysdingh.R;

import java.util.List;

import listener.WithdrawalSelectListener;
import ui.adapter.WithdrawalAdapter;

/**
 * 提现：tag 为 MoneyTypeEnum 的值，显示该余额和可选金额，提交后更新保存的余额
 */
public class WithdrawalActivity extends BaseActivity implements WithdrawalSelectListener {

    /**
     * These request tags let onResult tell the three replies apart, so they must stay distinct.
     */
    private static final int CONFIG_SUCCESS = 1; // 获取提现金额成功
    private static final int WITHDRAWAL_SUCCESS = 2; // 提现申请成功
    private static final int BALANCE_SUCCESS = 3; // 获取当前余额成功

    public TextView balanceText;
    public GridView moneyGrid;
    public String type;
    public WithdrawalConfig selected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_withdrawal);
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("tag");
        titleView.setText("提现");
        // The last saved balance is shown until the server balance arrives.
        balanceText.setText(getStringSetting(balanceKey()));

        // One loading indicator covers both requests; the first reply dismisses it, so it can
        // vanish before the second reply lands.
        showLoading();
        BaseVo vo = new BaseVo();
        vo.setToken(getStringSetting("deviceId"));
        httpClient.request(this, WithdrawalConfig.class, CONFIG_SUCCESS, Request.Method.POST, "https://api.example/user_reward/withdrawal_config", jsonSerializer.toParams(vo), true);
        WithdrawalRecordVo balanceVo = new WithdrawalRecordVo();
        balanceVo.setToken(getStringSetting("deviceId"));
        balanceVo.setType(type);
        // No result class is given; onResult acts on this reply only when it is a String, which it
        // takes as the balance.
        httpClient.request(this, null, BALANCE_SUCCESS, Request.Method.POST, "https://api.example/user_reward/balance", jsonSerializer.toParams(balanceVo), true);
    }

    @Override
    public void initView() {
        super.initView();
        balanceText = findViewById(R.id.tv_current_money);
        moneyGrid = findViewById(R.id.gv_money);
    }

    @Override
    public void bindBackButton() {
        super.bindBackButton();
        findViewById(R.id.tv_withdrawal).setOnClickListener(this);
    }

    /**
     * The stored balance of this type: gold coins and red packets under the login's names, the
     * others under their MoneyTypeEnum key.
     */
    public String balanceKey() {
        // Gold coins and red packets are checked first because their stored names differ from
        // their enum keys; for example, a type equal to the gold value yields "moneyGoldCoin". Any
        // unmatched type gives "".
        if (String.valueOf(MoneyTypeEnum.MONEY_GOLD_COINS.getValue()).equals(type)) {
            return "moneyGoldCoin";
        }
        if (String.valueOf(MoneyTypeEnum.MONEY_RED_ENVELOPE.getValue()).equals(type)) {
            return "moneyRedPacket";
        }
        for (MoneyTypeEnum moneyType : MoneyTypeEnum.getAllMoneyTypes()) {
            if (String.valueOf(moneyType.getValue()).equals(type)) {
                return moneyType.getKey();
            }
        }
        return "";
    }

    @Override
    public void onSelect(WithdrawalConfig config) {
        selected = config;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_withdrawal) {
            // Nothing is sent until the grid has reported a choice, and selected keeps the most
            // recent one.
            if (selected == null) {
                showToast("请选择提现金额");
                return;
            }
            showLoading();
            WithdrawalRecordVo vo = new WithdrawalRecordVo();
            vo.setToken(getStringSetting("deviceId"));
            vo.setId(getStringSetting("id"));
            vo.setWcMoney(selected.getWcMoney());
            vo.setType(type);
            httpClient.request(this, null, WITHDRAWAL_SUCCESS, Request.Method.POST, "https://api.example/user_reward/withdrawal", jsonSerializer.toParams(vo), true);
        }
    }

    @Override
    public void onResult(int tag, Object obj) {
        super.onResult(tag, obj);
        dismissLoading();
        // Replies are matched by both tag and runtime type; a reply of any other type only
        // dismisses the loading indicator.
        if (tag == CONFIG_SUCCESS && obj instanceof List) {
            moneyGrid.setAdapter(new WithdrawalAdapter(this, (List<WithdrawalConfig>) obj, this));
        }
        if (tag == BALANCE_SUCCESS && obj instanceof String) {
            saveString(balanceKey(), (String) obj);
            balanceText.setText((String) obj);
        }
        // The withdrawal reply is taken as the remaining balance, so it is saved and shown the
        // same way as the balance reply.
        if (tag == WITHDRAWAL_SUCCESS && obj instanceof String) {
            saveString(balanceKey(), (String) obj);
            balanceText.setText((String) obj);
            showToast("提现申请已提交");
        }
    }
}
