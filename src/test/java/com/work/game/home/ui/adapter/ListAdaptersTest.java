/*
 * Binds each list adapter's rows through show(), which puts the adapter into a fresh xRecyclerView
 * as the activity's content and idles the main looper so the rows get laid out. row, text and
 * textColor then read views from those bound holders by adapter position. Each test builds model
 * objects with setters, shows them, and checks the texts, text colours, background colours and
 * click results the adapter gives per row. Expected timestamps come from time(), which formats the
 * same milliseconds the rows are expected to show.
 */
package com.work.game.home.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galririo.jysdingh.R;
import com.work.game.home.ui.model.AdXcxGoods;
import com.work.game.home.ui.model.InviteRecord;
import com.work.game.home.ui.model.RewardRecord;
import com.work.game.home.ui.model.WithdrawalRecord;
import com.work.game.home.ui.model.statistics.RankingList;
import com.work.game.refresh.xRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** The list adapters' rows, bound in an xRecyclerView as their screens show them. */
@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {

    /**
     * One activity per test instance; each show() replaces its content view, so rows only reaches
     * the last list shown.
     */
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    RecyclerView rows;

    void show(RecyclerView.Adapter adapter) {
        xRecyclerView list = new xRecyclerView(activity, null);
        activity.setContentView(list);
        list.setAdapter(activity, adapter, new LinearLayoutManager(activity));
        // Without this idle no layout pass has run, findViewHolderForAdapterPosition finds no
        // holder, and row() fails on a null holder.
        shadowOf(Looper.getMainLooper()).idle();
        rows = list.recyclerView;
    }

    /**
     * Only positions laid out on screen have a holder; an off-screen position gives null and this
     * throws, so the tests keep to their first few rows.
     */
    View row(int position) {
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    int textColor(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getCurrentTextColor();
    }

    /**
     * Resolves the colour from the activity's resources, so expected values follow whatever the
     * colour resources define.
     */
    int color(int id) {
        return activity.getResources().getColor(id);
    }

    /**
     * Formats in the JVM's default time zone; building the expected string here, rather than
     * writing it out, keeps the assertions true in any zone.
     */
    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    @Test
    public void inviteAndRewardRecordsShowTheirTexts() {
        List<InviteRecord> invites = new ArrayList<>();
        for (String id : new String[]{"7", "8"}) {
            InviteRecord r = new InviteRecord();
            r.setId(id);
            // createTime holds epoch milliseconds as a string; row 1 is expected to show it
            // formatted as time() does.
            r.setCreateTime("1700000000000");
            invites.add(r);
        }
        show(new InviteRecordAdapter(activity, invites, R.layout.item_invite_record));
        assertEquals("会员ID：7", text(0, R.id.tv_id));
        assertEquals("会员ID：8", text(1, R.id.tv_id));
        assertEquals(time(1700000000000L), text(1, R.id.tv_time));

        RewardRecord spent = reward("4", "50"), earned = reward("1", "30");
        show(new RewardRecordAdapter(activity, Arrays.asList(spent, earned), R.layout.item_reward_record));
        // Source type 4 is shown with a minus before the money and type 1 without; these are the
        // only two types checked.
        assertEquals("-50", text(0, R.id.tv_content));
        assertEquals("30", text(1, R.id.tv_content));
        assertEquals("用户ID：u1", text(1, R.id.tv_us_id));
        // The createTime "1000" set by reward() is one second past the epoch, formatted in the
        // default zone.
        assertEquals(time(1000L), text(0, R.id.tv_time));
    }

    static RewardRecord reward(String type, String money) {
        RewardRecord r = new RewardRecord();
        r.setRrSourceType(type);
        r.setRrMoney(money);
        r.setUsId("u1");
        r.setCreateTime("1000");
        return r;
    }

    @Test
    public void chartRowsAlternateTheirColours() {
        List<RankingList> ranks = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            RankingList r = new RankingList();
            r.setIndex("" + i);
            r.setId("user" + i);
            r.setMoney(i * 100 + "");
            ranks.add(r);
        }
        show(new TheChartsAdapter(activity, ranks, R.layout.item_income));
        // Backgrounds alternate by position: rows 0 and 2 get white_hui and row 1
        // transparent_home. The background is cast to ColorDrawable, so any other kind of
        // background would throw.
        int[] expected = {color(R.color.white_hui), color(R.color.transparent_home), color(R.color.white_hui)};
        for (int i = 0; i < 3; i++) {
            assertEquals(expected[i], ((ColorDrawable) row(i).findViewById(R.id.ll_invite_record).getBackground()).getColor());
        }
        assertEquals("user2", text(1, R.id.tv_user_name));
        // tv_time is expected to show the money, 200 for i = 2, not a time.
        assertEquals("200", text(1, R.id.tv_time));
    }

    /**
     * axgCount is the target count, count the number done, and state 1 marks a claimed task, as
     * rows 0 to 2 below show.
     */
    static AdXcxGoods task(String id, String done, String state) {
        AdXcxGoods g = new AdXcxGoods();
        g.setId(id);
        g.setAxgName("task " + id);
        g.setAxgCount("5");
        g.setCount(done);
        g.setState(state);
        g.setAxgMoney("20");
        g.setAxgShareUrl("https://share.example/" + id);
        return g;
    }

    @Test
    public void tasksOpenTheirUrlClaimTheirRewardOrRestWhenClaimed() {
        XcxTaskAdapter adapter = new XcxTaskAdapter(activity,
                Arrays.asList(task("1", "2", "0"), task("2", "7", "0"), task("3", "5", "1")), R.layout.item_scx_task);
        List<String> claims = new ArrayList<>();
        // The listener receives the claim string; collecting it lets the test check what one tap
        // sends.
        adapter.setListener(claims::add);
        show(adapter);

        // 2 of 5 done with state 0 shows the progress and a first button text; tapping it starts
        // an ACTION_VIEW intent for the task's share URL.
        assertEquals("观看5个视频（2/5）", text(0, R.id.tv_count_sum));
        assertEquals("去完成", text(0, R.id.tv_task));
        row(0).findViewById(R.id.tv_task).performClick();
        // getNextStartedActivity removes the intent it returns, so the null at the end only sees
        // activities started after this one.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://share.example/1", opened.getDataString());

        // 7 of 5 done: shown capped, and the reward is claimed as "id,money"
        assertEquals("观看5个视频（5/5）", text(1, R.id.tv_count_sum));
        assertEquals("领取奖励", text(1, R.id.tv_task));
        row(1).findViewById(R.id.tv_task).performClick();
        assertEquals(Arrays.asList("2,20"), claims);

        assertEquals("已完成", text(2, R.id.tv_task));
        // A claimed task keeps no click listener. Neither the claim tap on row 1 nor this row
        // started an activity, so nothing is queued.
        assertFalse(row(2).findViewById(R.id.tv_task).hasOnClickListeners());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    static WithdrawalRecord withdrawal(String status) {
        WithdrawalRecord r = new WithdrawalRecord();
        r.setWrStatus(status);
        r.setWrMoney("12345");
        r.setWrOrderId("order" + status);
        r.setWrMark("未实名");
        r.setCreateTime("1000");
        return r;
    }

    @Test
    public void withdrawalRecordsShowStatusAndMoney() {
        show(new WithdrawalRecordAdapter(activity,
                Arrays.asList(withdrawal("0"), withdrawal("1"), withdrawal("2")), R.layout.item_withdrawal_record));
        // Status 0, 1 and 2 each get a title and a colour shared by title and content; only status
        // 2 appends wrMark to its title.
        String[] titles = {"审核中", "通过", "拒绝（请联系客服）未实名"};
        int[] colours = {color(R.color.home), color(R.color.teal_700), color(R.color.orange)};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], text(i, R.id.tv_title));
            assertEquals(colours[i], textColor(i, R.id.tv_title));
            assertEquals(colours[i], textColor(i, R.id.tv_content));
            // 12345 is expected as 1.2345, the money divided by 10000, with the unit appended.
            assertEquals("1.2345元", text(i, R.id.tv_content));
        }
        assertEquals("order2", text(2, R.id.tv_order_id));
        assertEquals(time(1000L), text(2, R.id.tv_time));
    }
}
