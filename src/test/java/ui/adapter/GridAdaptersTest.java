/*
 * Robolectric tests of WithdrawalAdapter and IncomeAdapter shown in a GridView. show attaches an
 * adapter and lays out the grid, and text and textColor read a TextView of the child at a
 * position. The first test clicks two amounts and checks that only the last stays highlighted and
 * that both clicks reach the listener. The second checks that ranking rows show their fields and
 * that only odd rows are shaded.
 */
package ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.galririo.jysdingh.R;
import com.work.game.home.ui.model.WithdrawalConfig;
import com.work.game.home.ui.model.statistics.RankingList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The grid and list adapters of the withdrawal and data-centre screens. */
@RunWith(RobolectricTestRunner.class)
public class GridAdaptersTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own activity and grid.
     */
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    GridView grid = new GridView(activity);

    /**
     * Setting the grid as content view attaches it, and idling the main looper lets layout create
     * the child views the helpers read.
     */
    void show(BaseAdapter adapter, int columns) {
        grid.setNumColumns(columns);
        grid.setAdapter(adapter);
        activity.setContentView(grid);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A child's index equals its adapter position only while every item fits on screen, which
     * holds for the three amounts and two rows used here.
     */
    String text(int position, int id) {
        return ((TextView) grid.getChildAt(position).findViewById(id)).getText().toString();
    }

    int textColor(int position, int id) {
        return ((TextView) grid.getChildAt(position).findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void tappingAnAmountSelectsItAloneAndReportsIt() {
        List<WithdrawalConfig> amounts = new ArrayList<>();
        for (String money : new String[]{"1", "5", "10"}) {
            WithdrawalConfig c = new WithdrawalConfig();
            c.setWcMoney(money);
            amounts.add(c);
        }
        List<WithdrawalConfig> selected = new ArrayList<>();
        // selected::add collects each amount the adapter reports as selected.
        show(new WithdrawalAdapter(activity, amounts, selected::add), 3);
        // The amount is shown with 元 appended, so 5 becomes 5元, and each item carries the same
        // fixed note.
        assertEquals("5元", text(1, R.id.tv_money));
        assertEquals("每日提现一次", text(1, R.id.tv_make));

        // The first amount is clicked, then the third; the second click must clear the first
        // selection.
        grid.getChildAt(0).findViewById(R.id.ll_click).performClick();
        grid.getChildAt(2).findViewById(R.id.ll_click).performClick();
        // Idling lets the grid rebind its children after the adapter's change.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, selected.size());
        assertEquals("10", selected.get(1).getWcMoney());
        int orange = activity.getResources().getColor(R.color.orange);
        int black = activity.getResources().getColor(R.color.black);
        // Only the last clicked amount stays orange; the others, including the earlier choice, are
        // black again.
        assertEquals(black, textColor(0, R.id.tv_money));
        assertEquals(black, textColor(1, R.id.tv_money));
        assertEquals(orange, textColor(2, R.id.tv_money));
        // Deselection is stored in the model: the first amount's position is back to -1.
        assertEquals(-1, amounts.get(0).getPosition());
        // The selected item uses radius_orange_kong_2, and a deselected one uses
        // radius_huise_kong_2.
        assertEquals(R.drawable.radius_orange_kong_2,
                shadowOf(grid.getChildAt(2).findViewById(R.id.ll_click).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.radius_huise_kong_2,
                shadowOf(grid.getChildAt(0).findViewById(R.id.ll_click).getBackground()).getCreatedFromResId());
    }

    @Test
    public void incomeRowsShowTheRankingWithOddRowsShaded() {
        List<RankingList> ranks = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            RankingList r = new RankingList();
            // The rows get index 1 and 2, ids user1 and user2, and money 100 and 200.
            r.setIndex("" + i);
            r.setId("user" + i);
            r.setMoney(i * 100 + "");
            ranks.add(r);
        }
        // One column makes each child a row.
        show(new IncomeAdapter(activity, ranks), 1);
        assertEquals("1", text(0, R.id.tv_id));
        assertEquals("user2", text(1, R.id.tv_user_name));
        assertEquals("200", text(1, R.id.tv_time));
        // The row at position 0 has no background, while the row at position 1 is shaded with
        // transparent_home.
        assertNull(grid.getChildAt(0).findViewById(R.id.ll_invite_record).getBackground());
        assertEquals(activity.getResources().getColor(R.color.transparent_home),
                ((ColorDrawable) grid.getChildAt(1).findViewById(R.id.ll_invite_record).getBackground()).getColor());
    }
}
