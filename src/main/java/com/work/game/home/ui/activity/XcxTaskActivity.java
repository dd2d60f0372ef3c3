/*
 * Shows a paged list of tasks that award gold coins, along with the user's coin balance, ID and a
 * nickname that must be set before tasks are used. onStart and the pull and scroll callbacks fill
 * the shared page object and post it. onResult routes each reply by its flag: 1 fills the list, 2
 * confirms a nickname change and 4 credits a finished task. Tapping a task opens a timed dialog
 * whose OK button reports completion, and taskTag carries that task's id and reward from the tap
 * to the credit in onResult. Balance and nickname are kept in local settings, so the screen can
 * show them before any reply arrives.
 */
package com.work.game.home.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.work.game.home.ui.adapter.XcxTaskAdapter;
import com.work.game.home.ui.enums.MoneyTypeEnum;
import com.work.game.home.ui.model.AdXcxGoods;
import com.work.game.home.ui.model.TrandsName;
import com.work.game.home.ui.model.vo.BaseVo;
import com.work.game.home.ui.model.vo.UsersVo;
import com.work.game.refresh.LoadingFooter;
import com.work.game.refresh.xRecyclerView;
import com.work.game.volley.BaseActivity;
import com.galririo.jysdingh.R;

import listener.TaskClickListener;

import java.util.ArrayList;
import java.util.List;

import util.StringUtil;
import util.AdValidator;

public class XcxTaskActivity extends BaseActivity implements TaskClickListener {

    public xRecyclerView recyclerView;
    public TextView tvMoneyGoldCoin;
    public TextView tvCode;
    public TextView tvNickname;
    public EditText etNickname;
    /**
     * When true, the next list reply is added as a further page; when false, it replaces the list.
     * onStart and onRefresh clear it, and onLoadMore sets it.
     */
    public boolean isLoadingMore = true;
    /**
     * Backing list shared with the adapter; it changes only in onResult, each time followed by
     * notifyDataSetChanged.
     */
    public List<AdXcxGoods> adServices = new ArrayList<>();
    public XcxTaskAdapter adapter;
    public AlertDialog nicknamePop;
    public AlertDialog taskPop;
    /**
     * Parts of the last tapped task's tag: index 0 is the id sent on completion, and index 1 is
     * the reward shown and later added to the balance.
     */
    public String[] taskTag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate. tvNickname, recyclerView and the other views
        // used below are assigned in initView, so they must be bound by the time super.onCreate
        // returns.
        setContentView(R.layout.activity_xcx_task);
        super.onCreate(savedInstanceState);
        titleView.setText("更多任务");

        String nickname = getStringSetting("ksNickname");

        // A saved nickname is simply shown; without one, the nickname dialog opens at once with
        // its cancel button hidden.
        if (StringUtil.isNotEmpty(nickname)) {
            tvNickname.setText("快手昵称：" + nickname);
        } else {
            showNicknameDialog();
        }

        adapter = new XcxTaskAdapter(this, adServices, R.layout.item_scx_task);
        adapter.setListener(this);
        recyclerView.setAdapter(this, adapter, new LinearLayoutManager(this));
        // Pull-to-refresh and load-more events come back to this activity through onRefresh and
        // onLoadMore.
        recyclerView.setOnRefreshListener(this);
    }

    @Override
    public void bindBackButton() {
        super.bindBackButton();
        findViewById(R.id.tv_jb_fy).setOnClickListener(this);
        findViewById(R.id.tv_jb_fy_record).setOnClickListener(this);
        findViewById(R.id.ll_update_nickname).setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView = findViewById(R.id.xrecyclerView);
        tvMoneyGoldCoin = findViewById(R.id.tv_moneyGoldCoin);
        tvCode = findViewById(R.id.tv_code);
        tvNickname = findViewById(R.id.tv_nickname);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every return to the screen, so the header is reread from settings and the list
        // reloaded from page 1 each time.
        tvMoneyGoldCoin.setText(getStringSetting("moneyGoldCoin"));
        tvCode.setText("ID:" + getStringSetting("id"));
        // Cleared so the page-1 reply replaces whatever adServices holds instead of being added to
        // it.
        isLoadingMore = false;
        page.setCurrent("1");
        page.setSize("10");
        requestTasks();
    }

    private void requestTasks() {
        // The device id is sent as the token on every list request, later pages included, because
        // the same page object is reused.
        page.setToken(getStringSetting("deviceId"));
        // The result arrives in onResult under flag 1 and is treated as a List of AdXcxGoods.
        httpClient.request(this, AdXcxGoods.class, 1, Request.Method.POST, "https://api.game.example/xcx/task", jsonSerializer.toParams(page), false);
        showLoading();
    }

    @Override
    public void onRefresh(SwipeRefreshLayout swipeRefreshLayout) {
        isLoadingMore = false;
        onStart();
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        isLoadingMore = true;
        // Moves on from the last requested page, so "3" becomes "4". The size stays 10 so the
        // server's pages line up with the ones onStart asked for.
        int nextPage = Integer.parseInt(page.getCurrent()) + 1;
        page.setCurrent(nextPage + "");
        page.setSize("10");
        requestTasks();
    }

    @Override
    public void onTaskClick(String keyword) {
        showTaskPop(keyword);
    }

    public final void showTaskPop(String tag) {
        // The tag must hold at least two comma-separated parts. For "17,50" the dialog shows
        // "+50金币" and completion reports id "17".
        taskTag = tag.split(",");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_advertisement_task_over, null);
        builder.setView(view);
        TextView tvNumber = view.findViewById(R.id.tv_number);
        tvNumber.setText("+" + taskTag[1] + "金币");
        TextView tvTime = view.findViewById(R.id.tv_time);
        View llVisible = view.findViewById(R.id.ll_visible);
        View llGone = view.findViewById(R.id.ll_gone);

        // Five-second countdown that ticks each second; integer division turns 4,999 ms left into
        // "4s".
        CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setEnabled(false);
                tvTime.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Once the countdown ends, the ll_visible block is hidden and ll_gone is shown in
                // its place.
                llGone.setVisibility(View.VISIBLE);
                llVisible.setVisibility(View.GONE);
            }
        };

        if (AdValidator.isNotNull(countDownTimer)) {
            countDownTimer.start();
        }

        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads taskTag at click time, so the id sent belongs to the most recent
                        // showTaskPop call.
                        BaseVo baseVo = new BaseVo();
                        baseVo.setId(taskTag[0]);
                        baseVo.setToken(XcxTaskActivity.this.getStringSetting("deviceId"));
                        XcxTaskActivity.this.showLoading();
                        // Handled in onResult under flag 4, which closes taskPop and credits
                        // taskTag[1].
                        XcxTaskActivity.this.httpClient.request(XcxTaskActivity.this, TrandsName.class, 4, Request.Method.POST, "https://api.game.example/xcx/task_over", XcxTaskActivity.this.jsonSerializer.toParams(baseVo), true);

                    }
                }
        );

        // While an earlier task dialog is still held, no second one is built or shown, although
        // taskTag and the timer above were already set up for this call.
        if (AdValidator.isNotNull(taskPop)) {
            return;
        } else {
            taskPop = builder.create();
        }

        // A transparent background and zero decor padding let the inflated layout draw its own
        // frame, and the MATCH_PARENT width stretches it across the screen.
        taskPop.getWindow().setBackgroundDrawableResource(R.color.transparent);
        taskPop.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = taskPop.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        taskPop.getWindow().setAttributes(lp);
        // The back key and outside taps do not close it, and this dialog has no cancel handler, so
        // only onResult under flag 4 dismisses it.
        taskPop.setCancelable(false);
        taskPop.show();
    }

    public final void showNicknameDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_update_nickname, null);
        builder.setView(view);
        // Kept in a field because onResult under flag 2 reads the typed text again to save and
        // show it.
        etNickname = view.findViewById(R.id.et_nickname);
        String nickname = getStringSetting("ksNickname");
        // With no saved nickname the cancel button is hidden, so the dialog can only be left by
        // saving a non-empty nickname.
        if (StringUtil.isEmpty(nickname)) {
            view.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
        }
        etNickname.setText(nickname);
        View tvOk = view.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nickname = etNickname.getText().toString();
                // Empty input is refused with a toast; no request is sent and the dialog stays
                // open.
                if (StringUtil.isEmpty(nickname)) {
                    XcxTaskActivity.this.showToast("快手昵称不能为空");
                } else {
                    UsersVo usersVo = new UsersVo();
                    usersVo.setToken(XcxTaskActivity.this.getStringSetting("deviceId"));
                    usersVo.setNickname(nickname);
                    // No result class is given, and onResult under flag 2 expects a String, which
                    // is the server's message shown as a toast.
                    XcxTaskActivity.this.httpClient.request(XcxTaskActivity.this, null, 2, Request.Method.POST, "https://api.game.example/user/update_nickname", XcxTaskActivity.this.jsonSerializer.toParams(usersVo), true);
                }
            }
        });

        View tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdValidator.isNotNull(nicknamePop)) {
                    nicknamePop.dismiss();
                }
                // Cleared so the null check at the next dismissal, here or in onResult, skips a
                // dialog already closed.
                nicknamePop = null;
            }
        });

        // Each call builds a fresh dialog and overwrites nicknamePop.
        nicknamePop = builder.create();
        nicknamePop.getWindow().setBackgroundDrawableResource(R.color.transparent);
        nicknamePop.setCancelable(false);
        nicknamePop.show();
    }

    @Override
    public void onResult(int flag, Object result) {
        switch (flag) {
            case 1:
                // Replies that are not a List are ignored here, though the loading indicator is
                // still dismissed below.
                if (result instanceof List) {
                    List<AdXcxGoods> items = (List<AdXcxGoods>) result;
                    // For a further page, an empty reply sets the footer to NoData and keeps the
                    // current rows, while a non-empty one is added to the end.
                    if (isLoadingMore) {
                        if (items == null || items.size() == 0) {
                            if (items.size() == 0) {
                                recyclerView.setLoadState(LoadingFooter.State.NoData, "");
                            } else {
                                recyclerView.setLoadState(LoadingFooter.State.TheEnd, "");
                            }
                        } else {
                            for (AdXcxGoods vo : items) {
                                adServices.add(vo);
                            }
                            adapter.notifyDataSetChanged();
                            recyclerView.setLoadState(LoadingFooter.State.Normal, "");
                        }
                    } else {
                        // For a first page or a refresh, the rows are replaced, so an empty reply
                        // leaves an empty list.
                        adServices.clear();
                        for (AdXcxGoods vo : items) {
                            adServices.add(vo);
                        }
                        adapter.notifyDataSetChanged();
                        recyclerView.setLoadState(LoadingFooter.State.Normal, "");
                    }
                }
                break;
            case 2:
                if (result instanceof String) {
                    String str = (String) result;
                    // On success, closes the nickname dialog, saves and displays the text still in
                    // etNickname, and shows the server's message.
                    if (AdValidator.isNotNull(nicknamePop)) {
                        nicknamePop.dismiss();
                    }
                    nicknamePop = null;
                    saveString("ksNickname", etNickname.getText().toString());
                    tvNickname.setText("快手昵称：" + etNickname.getText().toString());
                    showToast(str);
                }
                break;
            case 4:
                // The task dialog is closed and released whether or not the reply is a String, so
                // a new task can be opened afterwards.
                if (AdValidator.isNotNull(taskPop)) {
                    taskPop.dismiss();
                }
                taskPop = null;
                if (result instanceof String) {
                    // Adds the reward to the balance on screen. With "120" shown and taskTag from
                    // "17,50", the new balance is 170, which is saved under moneyGoldCoin before
                    // onStart reloads the list.
                    int moneyGoldCoin = Integer.parseInt(tvMoneyGoldCoin.getText().toString()) + Integer.parseInt(taskTag[1]);
                    tvMoneyGoldCoin.setText(String.valueOf(moneyGoldCoin));
                    saveString("moneyGoldCoin", String.valueOf(moneyGoldCoin));
                    onStart();
                }
                break;
            default:
                break;
        }
        // Runs for every flag, matching the showLoading before each request.
        dismissLoading();
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first; only the three ids bound in bindBackButton are
        // handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_jb_fy: // 金币提现
                // Opens withdrawal with the gold-coin money type value as its tag, while the
                // record screen below gets tag "1".
                startNewTaskActivityWithTag(this, WithdrawalActivity.class, String.valueOf(MoneyTypeEnum.MONEY_GOLD_COINS.getValue()));
                break;
            case R.id.tv_jb_fy_record: // 金币提现记录
                startNewTaskActivityWithTag(this, RewardRecordActivity.class, "1");
                break;
            case R.id.ll_update_nickname: // 修改昵称
                showNicknameDialog();
                break;
            default:
                break;
        }
    }
}
