/*
 * Loads apprentice counts, income totals and three ranking lists in a single request and writes
 * them into the views. The reply reaches onResult under type 1 as a raw JSON string. Scalar fields
 * are copied straight into text views, and the three list fields are parsed into RankingList
 * lists, each given its own IncomeAdapter. The three total rows open the ranking screen with tags
 * 1, 2 and 3 for total, monthly and daily income.
 */
package com.work.game.home.ui.activity.agent;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import ui.adapter.IncomeAdapter;
import com.android.volley.Request;
import com.work.game.home.ui.model.statistics.RankingList;
import com.work.game.home.ui.model.vo.BaseVo;
import com.work.game.volley.BaseActivity;
import com.galririo.jysdingh.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import service.AppManager;

import network.JsonSerializer;

public class DataCenterActivity extends BaseActivity {

    public TextView incomeText;
    public TextView incomeMrpText;
    public TextView incomeMonthText;
    public TextView incomeTodayText;
    public TextView apprenticeCountText;
    public TextView apprenticeInsertText;
    public TextView apprenticeActiveText;
    public ListView incomeListView;
    public ListView monthListView;
    public ListView todayListView;
    /**
     * Parser used only to turn the three ranking list strings into RankingList objects; requests
     * are still serialized with the base class's jsonSerializer.
     */
    public JsonSerializer converter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_data_center);
        super.onCreate(savedInstanceState);
        titleView.setText("数据中心");
        converter = AppManager.getInstance();

        // Called once from onCreate, so the figures are not refreshed when the user comes back to
        // this screen.
        initData();
    }

    @Override
    public void bindBackButton() {
        super.bindBackButton();
        findViewById(R.id.ll_count).setOnClickListener(this);
        findViewById(R.id.ll_month).setOnClickListener(this);
        findViewById(R.id.ll_day).setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        incomeText = findViewById(R.id.income);
        incomeMrpText = findViewById(R.id.income_mrp);
        incomeMonthText = findViewById(R.id.income_month_mrp);
        incomeTodayText = findViewById(R.id.income_today_mgc);

        apprenticeCountText = findViewById(R.id.apprentice_count);
        apprenticeInsertText = findViewById(R.id.apprentice_count_insert);
        apprenticeActiveText = findViewById(R.id.apprentice_count_active);

        incomeListView = findViewById(R.id.lv_income_list);
        monthListView = findViewById(R.id.lv_month_list);
        todayListView = findViewById(R.id.lv_today_list);
    }

    private void initData() {
        showLoading();
        BaseVo baseVo = new BaseVo();
        baseVo.setToken(getStringSetting("deviceId"));
        // No result class is given, so the response reaches onResult type 1 as a raw JSON
        // string.
        httpClient.request(this, null, 1, Request.Method.POST, "https://api.game.example/user/data_center", jsonSerializer.toParams(baseVo), true);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_count: // 总收入
                // TheChartsActivity reads this tag as its period, uses it to pick its heading and
                // sends it as the page status of its request.
                startNewTaskActivityWithTag(this, TheChartsActivity.class, String.valueOf(1));
                break;
            case R.id.ll_month: // 月收入
                startNewTaskActivityWithTag(this, TheChartsActivity.class, String.valueOf(2));
                break;
            case R.id.ll_day: // 日收入
                startNewTaskActivityWithTag(this, TheChartsActivity.class, String.valueOf(3));
                break;
            default:
                break;
        }
    }

    @Override
    public void onResult(int type, Object data) {
        // Other types are ignored and do not dismiss the loading indicator.
        if (type == 1) {
            dismissLoading();
            try {
                // getString throws JSONException for a missing key, so fields are filled in order
                // up to the first missing one and the rest keep their old text. The catch then
                // shows the exception message.
                JSONObject object = new JSONObject((String) data);
                String apprenticeCount = object.getString("apprenticeCount");
                apprenticeCountText.setText(apprenticeCount);
                String apprenticeCountInsert = object.getString("apprenticeCountInsert");
                apprenticeInsertText.setText(apprenticeCountInsert);
                String apprenticeCountActive = object.getString("apprenticeCountActive");
                apprenticeActiveText.setText(apprenticeCountActive);

                String income = object.getString("income");
                incomeText.setText(income);
                String incomeMonth = object.getString("incomeMonth");
                incomeMonthText.setText(incomeMonth);
                String incomeToDay = object.getString("incomeToDay");
                incomeTodayText.setText(incomeToDay);

                // getString returns each list value as JSON text, which parseList then turns into
                // RankingList rows; the same rankings variable is reused for all three lists.
                String incomeList = object.getString("incomeList");
                String monthList = object.getString("monthList");
                String todayList = object.getString("todayList");

                List<RankingList> rankings = converter.parseList(RankingList.class, incomeList);
                IncomeAdapter incomeAdapter = new IncomeAdapter(this, rankings);
                incomeListView.setAdapter(incomeAdapter);

                rankings = converter.parseList(RankingList.class, monthList);
                incomeAdapter = new IncomeAdapter(this, rankings);
                monthListView.setAdapter(incomeAdapter);

                rankings = converter.parseList(RankingList.class, todayList);
                incomeAdapter = new IncomeAdapter(this, rankings);
                todayListView.setAdapter(incomeAdapter);

            } catch (JSONException e) {
                e.printStackTrace();
                showToast(e.getMessage());
            }
        }
    }
}
