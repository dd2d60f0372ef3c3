/*
 * Shows the invited-user list for the current user, with three filter tabs and friend counts. One
 * shared `page` request object carries the token, status filter, page number and page size into
 * every request. `onStart`, pull-to-refresh and the tabs reload from page 1, while `onLoadMore`
 * moves to the next page. Replies come back through `onResult`, keyed by request code. Code 1
 * holds record pages, which either replace or extend `records`, and code 2 holds the counts shown
 * in the two header texts.
 */
package com.work.game.home.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.work.game.home.ui.adapter.InviteRecordAdapter;
import com.work.game.home.ui.enums.UserEffectiveStatusEnum;
import com.work.game.home.ui.model.CountFriend;
import com.work.game.home.ui.model.InviteRecord;
import com.work.game.refresh.LoadingFooter;
import com.work.game.refresh.xRecyclerView;
import com.work.game.volley.BaseActivity;
import com.galririo.jysdingh.R;

import java.util.ArrayList;
import java.util.List;

import util.StringUtil;

public class InviteRecordActivity extends BaseActivity {

    public xRecyclerView refreshList;

    public TextView yesTab;
    public TextView noTab;
    public TextView allTab;
    public TextView coinsText;

    public TextView promotionText;

    //邀请
    public InviteRecordAdapter recordAdapter;
    //邀请
    public List records = new ArrayList();
    //是否加载更多
    public boolean isLoadingMore = true;

    @Override
    public void initView() {
        super.initView();
        refreshList = findViewById(R.id.xrecyclerView);

        yesTab = findViewById(R.id.tv_yes);
        noTab = findViewById(R.id.tv_no);
        allTab = findViewById(R.id.tv_all);
        coinsText = findViewById(R.id.tv_today_coins);
        promotionText = findViewById(R.id.tv_today_promotion);
    }

    @Override
    public void bindBackButton() {
        super.bindBackButton();

        // The three tab views and the promote button all route their clicks to `onClick` below.
        yesTab.setOnClickListener(this);
        noTab.setOnClickListener(this);
        allTab.setOnClickListener(this);

        // This view opens `InviteUserActivity`, the QR-code invite screen.
        findViewById(R.id.tv_tuiguang).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each tab highlights itself, resets the other two to the plain style and stores a status
        // filter in `page`. It then calls `onStart` so the list reloads from page 1 with that
        // filter. The yes tab uses the NORMAL enum value, the no tab uses the VIOLATION value, and
        // the all tab uses "0".
        switch (v.getId()) {
            case R.id.tv_yes:
                yesTab.setBackground(getResources().getDrawable(R.drawable.radius_white_select, null));
                yesTab.setTextColor(getResources().getColor(com.kwad.sdk.R.color.white, null));
                noTab.setBackground(getResources().getDrawable(R.drawable.radius_white, null));
                noTab.setTextColor(getResources().getColor(R.color.font_color_2));
                allTab.setBackground(getResources().getDrawable(R.drawable.radius_white, null));
                allTab.setTextColor(getResources().getColor(R.color.font_color_2));

                page.setStatus(UserEffectiveStatusEnum.USER_EFFECTIVE_STATUS_NORMAL.getValue());
                onStart();

                break;
            case R.id.tv_no:
                noTab.setBackground(getResources().getDrawable(R.drawable.radius_white_select, null));
                noTab.setTextColor(getResources().getColor(com.kwad.sdk.R.color.white, null));
                yesTab.setBackground(getResources().getDrawable(R.drawable.radius_white, null));
                yesTab.setTextColor(getResources().getColor(R.color.font_color_2));
                allTab.setBackground(getResources().getDrawable(R.drawable.radius_white, null));
                allTab.setTextColor(getResources().getColor(R.color.font_color_2));

                page.setStatus(UserEffectiveStatusEnum.USER_EFFECTIVE_STATUS_VIOLATION.getValue());
                onStart();
                break;
            case R.id.tv_all:
                allTab.setBackground(getResources().getDrawable(R.drawable.radius_white_select, null));
                allTab.setTextColor(getResources().getColor(com.kwad.sdk.R.color.white, null));
                yesTab.setBackground(getResources().getDrawable(R.drawable.radius_white, null));
                yesTab.setTextColor(getResources().getColor(R.color.font_color_2));
                noTab.setBackground(getResources().getDrawable(R.drawable.radius_white, null));
                noTab.setTextColor(getResources().getColor(R.color.font_color_2));

                // "0" is the same status that `onCreate` sets before the first count request, so
                // it means no status filter here.
                page.setStatus("0");
                onStart();
                break;
            case R.id.tv_tuiguang:
                startNewTaskActivity(InviteRecordActivity.this, InviteUserActivity.class);
                break;
        }
    }

    /**
     * The framework runs this after `onCreate` and each time the screen returns to the foreground,
     * so the list always reloads from the first page. The tabs and `onRefresh` also call it to
     * reuse the same reset-and-load steps.
     */
    public void onStart() {
        super.onStart();

        page.setToken(getStringSetting("deviceId"));

        // False makes `onResult` replace the whole list instead of appending the new page to the
        // old one.
        isLoadingMore = false;

        //分页参数
        page.setCurrent("1");
        // Page numbers and sizes are kept as strings in `page`, and `onLoadMore` parses `current`
        // back to an int to advance it.
        page.setSize("20");

        loadRecords();
    }

    @Override
    public void onRefresh(SwipeRefreshLayout refreshLayout) {
        // `onStart` resets `isLoadingMore` to false again, so the refreshed page replaces the
        // list.
        isLoadingMore = false;
        onStart();
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        // For example, if the last reset set current to "1", this sends current "2" with size 20.
        // The status and token stay as they were, and `onResult` appends the rows.
        isLoadingMore = true;

        //分页参数
        page.setCurrent((Integer.parseInt(page.getCurrent()) + 1) + "");
        page.setSize("20");

        loadRecords();
    }

    /**
     * 获取邀请记录
     */
    public final void loadRecords() {
        // The page object is serialized at call time, so the request carries whatever status,
        // token, current and size were last set. Request code 1 routes the reply to the records
        // branch of `onResult`, which hides the loading indicator shown just after.
        httpClient.request(this, InviteRecord.class, 1, Request.Method.POST, "https://api.example/user/user_friend",
                jsonSerializer.toParams(page), false);
        showLoading();
    }

    public final void loadCount() {
        // Request code 2 routes the reply to the counts branch of `onResult`. It is only called
        // from `onCreate`, so the counts are not refreshed by tab changes or reloads.
        httpClient.request(this, CountFriend.class, 2, Request.Method.POST, "https://api.example/user/count_friend",
                jsonSerializer.toParams(page), true);
    }

    @Override
    public void onResult(int what, Object message) {
        // The reply is matched on the request code passed to `httpClient.request`: 1 from
        // `loadRecords`, 2 from `loadCount`.
        switch (what) {
            case 1://记录
                if (message instanceof List) {
                    List<InviteRecord> recordList = (List<InviteRecord>) message;
                    // On a load-more page, an empty reply sets the footer to NoData and leaves the
                    // list unchanged. A non-empty reply is appended to `records` and the footer
                    // goes back to Normal.
                    if (isLoadingMore) {
                        if (recordList == null || recordList.size() == 0) {
                            if (recordList.size() == 0) {
                                refreshList.setLoadState(LoadingFooter.State.NoData, "");
                            } else {
                                refreshList.setLoadState(LoadingFooter.State.TheEnd, "");
                            }
                        } else {
                            for (InviteRecord record : recordList) {
                                records.add(record);
                            }
                            recordAdapter.notifyDataSetChanged();
                            refreshList.setLoadState(LoadingFooter.State.Normal, "");
                        }
                    } else {
                        // On a reload, the list is cleared first so that rows from the previous
                        // filter or page set are dropped.
                        records.clear();
                        for (InviteRecord record : recordList) {
                            records.add(record);
                        }
                        recordAdapter.notifyDataSetChanged();
                        refreshList.setLoadState(LoadingFooter.State.Normal, "");
                    }
                }
                break;
            case 2://统计
                if (message instanceof CountFriend) {
                    CountFriend countFriend = (CountFriend) message;
                    // An empty total count returns early, before `dismissLoading` at the end is
                    // reached.
                    if (StringUtil.isEmpty(countFriend.getCount())) return;
                    // The yes count goes into the coins text, and the no count goes into the
                    // promotion text.
                    coinsText.setText(countFriend.getYesCount());
                    promotionText.setText(countFriend.getNoCount());
                }
                break;
        }
        // The loading indicator is hidden after any reply that gets here, whatever its request
        // code.
        dismissLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before `super.onCreate`. The views used after that call are the ones
        // that `initView` looks up from this layout.
        setContentView(R.layout.activity_invite_record);
        super.onCreate(savedInstanceState);

        // The token and the all-filter status must be in `page` before `loadCount` serializes it.
        page.setToken(getStringSetting("deviceId"));
        page.setStatus("0");
        loadCount();

        titleView.setText("我的徒弟");
        // The adapter is built over the same `records` instance that `onResult` clears and fills.
        // Replacing the list object would disconnect it from the adapter.
        recordAdapter = new InviteRecordAdapter(this, records, R.layout.item_invite_record);
        refreshList.setAdapter(this, recordAdapter, new LinearLayoutManager(this));
        refreshList.setOnRefreshListener(this);
    }

}
