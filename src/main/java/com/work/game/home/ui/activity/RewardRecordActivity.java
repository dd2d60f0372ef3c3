/*
 * Lists reward records page by page with pull-to-refresh, load-more and six filter tabs, plus four
 * summary figures from a separate statistics call. onStart resets to page 1 of size 10 and calls
 * loadData, which posts the same page object to a record endpoint (result id 1) and a statistics
 * endpoint (id 2). onResult then updates either the list or the summary texts. The loadingMore
 * flag, set by onLoadMore and cleared by onStart, tells onResult whether results replace the list
 * or are appended. Tab clicks restyle the tabs and set page's query value before reloading through
 * onStart.
 */
package com.work.game.home.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.work.game.home.ui.adapter.RewardRecordAdapter;
import com.work.game.home.ui.model.RewardRecord;
import com.work.game.refresh.LoadingFooter;
import com.work.game.refresh.xRecyclerView;
import com.work.game.volley.BaseActivity;
import com.galririo.jysdingh.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardRecordActivity extends BaseActivity {

    public xRecyclerView recordList;
    /**
     * True means the next id-1 result is appended to records; false means it replaces them.
     */
    public boolean loadingMore = true;
    /**
     * The same list instance is handed to the adapter in onCreate, so it must be changed in place
     * with clear and add rather than reassigned, or the list view would not see the changes.
     */
    public List records = new ArrayList();
    public RewardRecordAdapter adapter;
    public TextView allTab;
    public TextView goldTab;
    public TextView commissionTab;
    public TextView lossTab;
    public TextView redEnvelopeText;
    public TextView todayCoinsText;
    public TextView todayPromotionText;
    public TextView todaySumText;
    public TextView consumeTab;
    public TextView taskTab;

    private void loadData() {
        // The stored deviceId goes into the page as its token, so both requests carry it along
        // with the current page number, size and query value.
        page.setToken(getStringSetting("deviceId"));
        // Id 1 asks the client to parse the response as RewardRecord items; id 2 passes no class
        // and is handled in onResult as a raw String.
        httpClient.request(this, RewardRecord.class, 1, Request.Method.POST, "https://api.example/user_reward/record", jsonSerializer.toParams(page), false);
        httpClient.request(this, null, 2, Request.Method.POST, "https://api.example/user_reward/statistics", jsonSerializer.toParams(page), true);
        // One loading indicator covers both requests, and onResult dismisses it on each response.
        showLoading();
    }

    /**
     * 加载下一页
     */
    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        loadingMore = true;
        // page keeps the page number as a string, so it is parsed, incremented and written back;
        // e.g. "1" becomes "2". It must already hold a number, which onStart ensures by setting
        // "1".
        int current = Integer.parseInt(page.getCurrent()) + 1;
        page.setCurrent(current + "");
        page.setSize("10");
        loadData();
    }

    /**
     * 请求结果
     */
    @Override
    public void onResult(int id, Object response) {
        switch (id) {
            case 1:
                // Responses of any other type are ignored here, though the loading indicator is
                // still dismissed below.
                if (response instanceof List) {
                    List items = (List) response;
                    if (loadingMore) {
                        // When appending, an empty page ends paging with the NoData footer and
                        // leaves the records already shown in place.
                        if (items == null || items.size() == 0) {
                            if (items.size() == 0) {
                                recordList.setLoadState(LoadingFooter.State.NoData, "");
                            } else {
                                recordList.setLoadState(LoadingFooter.State.TheEnd, "");
                            }
                        } else {
                            // Elements are cast to RewardRecord while being copied into the shared
                            // list, and the adapter is notified once after the loop.
                            for (RewardRecord item : (List<RewardRecord>) items) {
                                records.add(item);
                            }
                            adapter.notifyDataSetChanged();
                            recordList.setLoadState(LoadingFooter.State.Normal, "");
                        }
                    } else {
                        // A non-append result replaces the whole list: page 1 after onStart, a
                        // refresh or a tab change.
                        records.clear();
                        for (RewardRecord item : (List<RewardRecord>) items) {
                            records.add(item);
                        }
                        adapter.notifyDataSetChanged();
                        recordList.setLoadState(LoadingFooter.State.Normal, "");
                    }
                }
                break;
            case 2:
                if (response instanceof String) {
                    String str = (String) response;
                    try {
                        // getString throws JSONException when a key is missing; texts set before
                        // that key keep their new values and the exception message is toasted.
                        JSONObject jsonObject = new JSONObject(str);
                        // The keys redEnvelope, coldCoin, countSum and todayMoney feed the
                        // red-envelope, today-coins, today-sum and today-promotion texts, in that
                        // order.
                        redEnvelopeText.setText(jsonObject.getString("redEnvelope"));
                        todayCoinsText.setText(jsonObject.getString("coldCoin"));
                        todaySumText.setText(jsonObject.getString("countSum"));
                        todayPromotionText.setText(jsonObject.getString("todayMoney"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(e.getMessage());
                    }
                }
                break;
        }
        // Runs for every result id, including responses skipped above, so the indicator shown in
        // loadData is dismissed on each response.
        dismissLoading();
    }

    /**
     * 刷新处理
     */
    @Override
    public void onRefresh(final SwipeRefreshLayout refreshLayout) {
        // onStart resets to page 1 and reloads both requests, keeping whatever query value the
        // current tab set.
        loadingMore = false;
        onStart();
    }

    @Override
    public void initView() {
        super.initView();
        recordList = findViewById(R.id.xrecyclerView);

        allTab = findViewById(R.id.tv_all);
        goldTab = findViewById(R.id.tv_jinbi);
        commissionTab = findViewById(R.id.tv_yongjin);
        lossTab = findViewById(R.id.tv_diebao);

        todayCoinsText = findViewById(R.id.tv_today_coins);
        redEnvelopeText = findViewById(R.id.tv_red_envelope);
        todayPromotionText = findViewById(R.id.tv_today_promotion);
        todaySumText = findViewById(R.id.tv_today_sum);
        consumeTab = findViewById(R.id.tv_consume);
        taskTab = findViewById(R.id.tv_task);
    }

    @Override
    public void bindBackButton() {
        super.bindBackButton();
        // These listeners use the tab views found in initView, so initView must have run before
        // bindBackButton or the fields are still null.
        allTab.setOnClickListener(this);
        goldTab.setOnClickListener(this);
        commissionTab.setOnClickListener(this);
        lossTab.setOnClickListener(this);
        consumeTab.setOnClickListener(this);
        taskTab.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Each tab case highlights its own tab (radius_white_select, white text), resets the
            // other five to radius_white and font_color_2, sets a query value and reloads page 1
            // through onStart. The values are: all null, tv_jinbi "2", tv_yongjin "3", tv_diebao
            // "1", tv_consume "4", tv_task "5".
            case R.id.tv_all:
                allTab.setBackgroundResource(R.drawable.radius_white_select);
                allTab.setTextColor(getResources().getColor(com.kwad.sdk.R.color.white, null));

                goldTab.setBackgroundResource(R.drawable.radius_white);
                goldTab.setTextColor(getResources().getColor(R.color.font_color_2, null));

                commissionTab.setBackgroundResource(R.drawable.radius_white);
                commissionTab.setTextColor(getResources().getColor(R.color.font_color_2, null));

                lossTab.setBackgroundResource(R.drawable.radius_white);
                lossTab.setTextColor(getResources().getColor(R.color.font_color_2, null));

                consumeTab.setBackgroundResource(R.drawable.radius_white);
                consumeTab.setTextColor(getResources().getColor(R.color.font_color_2, null));

                taskTab.setBackgroundResource(R.drawable.radius_white);
                taskTab.setTextColor(getResources().getColor(R.color.font_color_2, null));

                // A null query value removes the filter; onStart clears loadingMore as well, which
                // is why the other tabs leave this step out.
                loadingMore = false;
                page.setQueryValue(null);
                onStart();
                break;
            case R.id.tv_jinbi:
                goldTab.setBackgroundResource(R.drawable.radius_white_select);
                goldTab.setTextColor(getResources().getColor(com.kwad.sdk.R.color.white, null));

                allTab.setBackgroundResource(R.drawable.radius_white);
                allTab.setTextColor(getResources().getColor(R.color.font_color_2, null));


                commissionTab.setBackgroundResource(R.drawable.radius_white);
                commissionTab.setTextColor(getResources().getColor(R.color.font_color_2, null));

                lossTab.setBackgroundResource(R.drawable.radius_white);
                lossTab.setTextColor(getResources().getColor(R.color.font_color_2, null));

                consumeTab.setBackgroundResource(R.drawable.radius_white);
                consumeTab.setTextColor(getResources().getColor(R.color.font_color_2, null));

                taskTab.setBackgroundResource(R.drawable.radius_white);
                taskTab.setTextColor(getResources().getColor(R.color.font_color_2, null));

                // The query value stays in page, so later load-more and refresh requests keep this
                // filter until another tab changes it.
                page.setQueryValue("2");
                onStart();
                break;
            case R.id.tv_yongjin:
                commissionTab.setBackgroundResource(R.drawable.radius_white_select);
                commissionTab.setTextColor(getResources().getColor(com.kwad.sdk.R.color.white, null));

                allTab.setBackgroundResource(R.drawable.radius_white);
                allTab.setTextColor(getResources().getColor(R.color.font_color_2, null));

                goldTab.setBackgroundResource(R.drawable.radius_white);
                goldTab.setTextColor(getResources().getColor(R.color.font_color_2, null));

                lossTab.setBackgroundResource(R.drawable.radius_white);
                lossTab.setTextColor(getResources().getColor(R.color.font_color_2, null));

                consumeTab.setBackgroundResource(R.drawable.radius_white);
                consumeTab.setTextColor(getResources().getColor(R.color.font_color_2, null));

                taskTab.setBackgroundResource(R.drawable.radius_white);
                taskTab.setTextColor(getResources().getColor(R.color.font_color_2, null));


                page.setQueryValue("3");
                onStart();
                break;
            case R.id.tv_diebao:
                lossTab.setBackgroundResource(R.drawable.radius_white_select);
                lossTab.setTextColor(getResources().getColor(com.kwad.sdk.R.color.white, null));

                allTab.setBackgroundResource(R.drawable.radius_white);
                allTab.setTextColor(getResources().getColor(R.color.font_color_2, null));

                goldTab.setBackgroundResource(R.drawable.radius_white);
                goldTab.setTextColor(getResources().getColor(R.color.font_color_2, null));

                commissionTab.setBackgroundResource(R.drawable.radius_white);
                commissionTab.setTextColor(getResources().getColor(R.color.font_color_2, null));

                consumeTab.setBackgroundResource(R.drawable.radius_white);
                consumeTab.setTextColor(getResources().getColor(R.color.font_color_2, null));

                taskTab.setBackgroundResource(R.drawable.radius_white);
                taskTab.setTextColor(getResources().getColor(R.color.font_color_2, null));

                page.setQueryValue("1");
                onStart();
                break;
            case R.id.tv_consume:
                consumeTab.setBackgroundResource(R.drawable.radius_white_select);
                consumeTab.setTextColor(getResources().getColor(com.kwad.sdk.R.color.white, null));

                taskTab.setBackgroundResource(R.drawable.radius_white);
                taskTab.setTextColor(getResources().getColor(R.color.font_color_2, null));

                lossTab.setBackgroundResource(R.drawable.radius_white);
                lossTab.setTextColor(getResources().getColor(R.color.font_color_2, null));

                allTab.setBackgroundResource(R.drawable.radius_white);
                allTab.setTextColor(getResources().getColor(R.color.font_color_2, null));

                goldTab.setBackgroundResource(R.drawable.radius_white);
                goldTab.setTextColor(getResources().getColor(R.color.font_color_2, null));

                commissionTab.setBackgroundResource(R.drawable.radius_white);
                commissionTab.setTextColor(getResources().getColor(R.color.font_color_2, null));

                page.setQueryValue("4");
                onStart();
                break;
            case R.id.tv_task:
                consumeTab.setBackgroundResource(R.drawable.radius_white);
                consumeTab.setTextColor(getResources().getColor(R.color.font_color_2, null));

                taskTab.setBackgroundResource(R.drawable.radius_white_select);
                taskTab.setTextColor(getResources().getColor(com.kwad.sdk.R.color.white, null));

                lossTab.setBackgroundResource(R.drawable.radius_white);
                lossTab.setTextColor(getResources().getColor(R.color.font_color_2, null));

                allTab.setBackgroundResource(R.drawable.radius_white);
                allTab.setTextColor(getResources().getColor(R.color.font_color_2, null));

                goldTab.setBackgroundResource(R.drawable.radius_white);
                goldTab.setTextColor(getResources().getColor(R.color.font_color_2, null));

                commissionTab.setBackgroundResource(R.drawable.radius_white);
                commissionTab.setTextColor(getResources().getColor(R.color.font_color_2, null));

                page.setQueryValue("5");
                onStart();
                break;

        }
    }

    /**
     * 创建
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reward_record);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // The caller must pass a numeric string extra named tag; a missing or non-numeric
            // value makes Integer.valueOf throw NumberFormatException. Tags 1 to 5 only choose the
            // title; any other number leaves it unchanged, and the tag is not used for filtering.
            int tag = Integer.valueOf(intent.getStringExtra("tag"));
            switch (tag) {
                case 1:
                    titleView.setText("金币记录");
                    break;
                case 2:
                    titleView.setText("红包记录");
                    break;
                case 3:
                    titleView.setText("金币佣金");
                    break;
                case 4:
                    titleView.setText("红包佣金");
                    break;
                case 5:
                    titleView.setText("推广佣金");
                    break;
            }
        }
        // records is shared with the adapter. recordList is assigned in initView, so
        // super.onCreate must have run it before this line.
        this.adapter = new RewardRecordAdapter(this, records, R.layout.item_reward_record);
        recordList.setAdapter(this, adapter, new LinearLayoutManager(this));
        // Pull-to-refresh calls back into onRefresh.
        recordList.setOnRefreshListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every start, including a return from another screen, reloads page 1 with the current
        // filter and replaces the list.
        loadingMore = false;
        page.setCurrent("1");
        page.setSize("10");
        loadData();
    }
}
