/*
 * Paged list of withdrawal records of the type given in the "tag" extra. One shared page request
 * carries the token, status and page number. A refresh resets it to page 1 and load-more advances
 * it. Each reply either replaces or extends the records behind the adapter, depending on
 * isLoadingMore.
 */
package com.work.game.home.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.work.game.home.ui.adapter.WithdrawalRecordAdapter;
import com.work.game.home.ui.model.WithdrawalRecord;
import com.work.game.refresh.LoadingFooter;
import com.work.game.refresh.xRecyclerView;
import com.work.game.volley.BaseActivity;
import com.galririo.jysdingh.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录：tag 为提现类型，分页显示
 */
public class WithdrawalRecordActivity extends BaseActivity {

    public xRecyclerView recordList;
    public WithdrawalRecordAdapter recordAdapter;
    public List<WithdrawalRecord> records = new ArrayList<>();
    public boolean isLoadingMore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_withdrawal_record);
        super.onCreate(savedInstanceState);
        titleView.setText("提现记录");
        page.setToken(getStringSetting("deviceId"));
        page.setStatus(getIntent().getStringExtra("tag"));
        recordAdapter = new WithdrawalRecordAdapter(this, records, R.layout.item_withdrawal_record);
        recordList.setAdapter(this, recordAdapter, new LinearLayoutManager(this));
        recordList.setOnRefreshListener(this);
        loadRecords();
    }

    @Override
    public void initView() {
        super.initView();
        recordList = findViewById(R.id.xrecyclerView);
    }

    @Override
    public void onRefresh(SwipeRefreshLayout refreshLayout) {
        isLoadingMore = false;
        page.setCurrent("1");
        loadRecords();
    }

    @Override
    public void onLoadMore(RecyclerView view) {
        isLoadingMore = true;
        // The page number is stored as a string, so it is parsed and written back; for example,
        // "2" becomes "3". A non-numeric value makes parseInt throw.
        page.setCurrent((Integer.parseInt(page.getCurrent()) + 1) + "");
        loadRecords();
    }

    public final void loadRecords() {
        showLoading();
        httpClient.request(this, WithdrawalRecord.class, 1, Request.Method.POST, "https://api.example/user_reward/withdrawal_record", jsonSerializer.toParams(page), false);
    }

    @Override
    public void onResult(int tag, Object obj) {
        super.onResult(tag, obj);
        dismissLoading();
        // A reply that is not a list changes nothing, though the loading indicator has already
        // been dismissed.
        if (!(obj instanceof List)) {
            return;
        }
        List<WithdrawalRecord> list = (List<WithdrawalRecord>) obj;
        // A refresh reply replaces the list; a load-more reply appends to it.
        if (!isLoadingMore) {
            records.clear();
        }
        records.addAll(list);
        recordAdapter.notifyDataSetChanged();
        // Only an empty load-more reply ends the list, for example page 3 returning nothing; an
        // empty refresh still leaves the footer Normal.
        recordList.setLoadState(isLoadingMore && list.isEmpty() ? LoadingFooter.State.TheEnd : LoadingFooter.State.Normal, "");
    }
}
