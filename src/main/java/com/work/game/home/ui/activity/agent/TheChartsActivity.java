/*
 * Shows one period's ranking list along with the row count and their money total. The period comes
 * from the "tag" extra (1 total, 2 this month, 3 today), which sets the heading and is sent as the
 * page status. onStart asks for up to 10000 rows as one page, so load-more never sends a request.
 * Each reply replaces the rows, and then the count and total are recomputed over all rows.
 */
package com.work.game.home.ui.activity.agent;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.work.game.home.ui.adapter.TheChartsAdapter;
import com.work.game.home.ui.model.statistics.RankingList;
import com.work.game.refresh.LoadingFooter;
import com.work.game.refresh.xRecyclerView;
import com.work.game.volley.BaseActivity;
import com.galririo.jysdingh.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class TheChartsActivity extends BaseActivity {

    public xRecyclerView recyclerView;
    public List<RankingList> rows = new ArrayList<>();
    public TheChartsAdapter adapter;
    /**
     * Only onStart and onRefresh write it, both to false, so every reply takes the replace branch
     * in onResult.
     */
    public boolean isLoadingMore = true;
    public TextView countText; // 数量
    public TextView moneyText; // 总金额
    public TextView nicknameText; // 昵称
    public TextView codeText; // 用户ID
    public TextView contentText; // 描述内容

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_the_charts);
        super.onCreate(savedInstanceState);
        titleView.setText("排行榜");
        codeText.setText("ID：" + this.getStringSetting("id"));
        nicknameText.setText(this.getStringSetting("nickname"));

        adapter = new TheChartsAdapter(this, rows, R.layout.item_income);
        recyclerView.setAdapter(this, adapter, new LinearLayoutManager(this));
        recyclerView.setOnRefreshListener(this);

        String tag = getIntent().getStringExtra("tag");
        // The activity must be started with a numeric "tag" extra, since parseInt throws on null
        // or non-digits. Values other than 1 to 3 leave the heading as the layout sets it but are
        // still sent as the status.
        switch (Integer.parseInt(tag)) {
            case 1: // 总收入
                contentText.setText("总收入");
                break;
            case 2: // 月收入
                contentText.setText("本月收入");
                break;
            case 3: // 日收入
                contentText.setText("今日收入");
                break;
            default:
                break;
        }
        page.setStatus(tag);
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView = findViewById(R.id.xrecyclerView);
        countText = findViewById(com.meishu.sdk.R.id.tv_count);
        contentText = findViewById(R.id.tv_content);
        moneyText = findViewById(R.id.tv_money);
        nicknameText = findViewById(R.id.tv_nickname);
        codeText = findViewById(R.id.tv_code);
    }

    @Override
    public void onStart() {
        // The token is set before super.onStart, and the page fields are reset on every start, so
        // returning to the screen reloads the whole list.
        page.setToken(this.getStringSetting("deviceId"));
        super.onStart();
        isLoadingMore = false;
        page.setCurrent("1");
        // A size of 10000 fetches the whole ranking in one request, which is why onLoadMore only
        // marks the end.
        page.setSize("10000");
        requestCharts();
    }

    private void requestCharts() {
        httpClient.request(this, RankingList.class, 1, Request.Method.POST, "https://api.game.example/user/the_charts", jsonSerializer.toParams(page), false);
        showLoading();
    }

    @Override
    public void onRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        isLoadingMore = false;
        onStart();
    }

    @Override
    public void onLoadMore(RecyclerView mRecyclerView) {
        // Shows the end footer without sending a request.
        recyclerView.setLoadState(LoadingFooter.State.TheEnd, "");
    }

    @Override
    public void onResult(int flag, Object o) {
        switch (flag) {
            case 1:
                if (o instanceof List) {
                    List<RankingList> items = (List<RankingList>) o;
                    if (isLoadingMore) {
                        if (items == null || items.size() == 0) {
                            if (items.size() == 0) {
                                recyclerView.setLoadState(LoadingFooter.State.NoData, "");
                            } else {
                                recyclerView.setLoadState(LoadingFooter.State.TheEnd, "");
                            }
                        } else {
                            for (RankingList vo : items) {
                                rows.add(vo);
                            }
                            adapter.notifyDataSetChanged();
                            recyclerView.setLoadState(LoadingFooter.State.Normal, "");
                        }
                    } else {
                        rows.clear();
                        for (RankingList vo : items) {
                            rows.add(vo);
                        }
                        adapter.notifyDataSetChanged();
                        recyclerView.setLoadState(LoadingFooter.State.Normal, "");
                    }

                    // Each money value must be an integer string. The sum is divided by 10000 and
                    // kept to two decimals rounded down, so rows of 12345 and 6789 sum to 19134
                    // and show "1.91".
                    int sum = 0;
                    countText.setText(String.valueOf(rows.size()));
                    for (RankingList row : rows) {
                        sum += Integer.parseInt(row.getMoney());
                    }
                    BigDecimal b1 = BigDecimal.valueOf(sum);
                    BigDecimal b2 = BigDecimal.valueOf(10000);
                    BigDecimal num = b1.divide(b2, 2, RoundingMode.DOWN);
                    moneyText.setText(String.valueOf(num));
                }
                break;
        }
        // Dismissed for every flag, including replies that are not a List.
        dismissLoading();
    }
}
