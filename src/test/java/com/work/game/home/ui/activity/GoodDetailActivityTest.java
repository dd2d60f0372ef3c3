/*
 * Drives GoodDetailActivity under Robolectric against an ApiStandIn started for each test. setUp
 * seeds the "setting" preferences with a device id, the store user's id and a balance of 3600 gold
 * coins, then fetches config. Each test opens the screen through open, which passes the good id as
 * the "id" extra and waits until the activity's good field is filled. text and icon read a view's
 * shown text or the resource its drawable was made from, and tap clicks a view and waits for a
 * counter to reach a given value. The tests cover the shown fields, collect and like toggling on
 * screen and in the store, and buying or copying the contact.
 */
package com.work.game.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galririo.jysdingh.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.nativead.NativeAdManager;
import backend.ApiStandIn;
import testing.AppSteps;
import testing.Idle;

/** A good's detail: its texts, image and ads, collect and like, and buying its contact for coins. */
@RunWith(RobolectricTestRunner.class)
public class GoodDetailActivityTest {
    ApiStandIn api;
    GoodDetailActivity activity;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
        // Resets the static NativeAdManager.instance so an ad manager left by an earlier test is
        // not reused here.
        NativeAdManager.instance = null;
        RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0).edit().putString("deviceId", "t1")
                .putString("id", api.store.user.id).putString("moneyGoldCoin", "3600")
                .commit();
        AppSteps.fetchConfig();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    void open(String id) {
        activity = Robolectric.buildActivity(GoodDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity.class).putExtra("id", id)).setup().get();
        // The good loads asynchronously, so views are read only after this wait; Idle.until
        // reports whether the condition came true, and the assert fails the test if it did not.
        assertTrue(Idle.until(() -> activity.good != null));
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    int icon(int id) {
        // getCreatedFromResId gives the resource id the ImageView's drawable came from, so on/off
        // states are compared by resource rather than by pixels.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    void tap(int id, int countId, String count) {
        activity.findViewById(id).performClick();
        // Waiting on the counter text rather than on the click makes each toggle finish its round
        // trip before the next step starts.
        assertTrue(Idle.until(() -> count.equals(text(countId))));
    }

    @Test
    public void showsTheGoodAndTogglesCollectAndLike() {
        open("1");
        assertEquals("象棋残局合集", text(R.id.name));
        assertEquals("经典残局 120 关，附解法。", text(R.id.tv_describe).trim());
        // Good "1" starts with 1 collector and 2 likes; the taps below move collect 1 → 2 → 1 and
        // like 2 → 3 → 2.
        assertEquals("1", text(R.id.tv_count));
        assertEquals("2", text(R.id.tv_click));
        View image = ((ViewGroup) activity.findViewById(R.id.pic)).getChildAt(0);
        // Glide keeps this tag on a view it loads into, so its presence on the first child of pic
        // shows an image load was requested without needing real pixels.
        assertTrue(image instanceof ImageView && image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) != null);
        assertTrue(((ViewGroup) activity.findViewById(R.id.fl_banner)).getChildCount() > 0);

        tap(R.id.save, R.id.tv_count, "2");
        assertEquals(R.mipmap.collected_on, icon(R.id.save));
        // api.last returns the parameters of the most recent request to a path; the collect
        // request carries the good id as pgId.
        assertEquals("1", api.last("/pro_user/collect").get("pgId"));
        assertTrue(api.store.goods.get(0).collectors.contains(api.store.user.id));
        tap(R.id.save, R.id.tv_count, "1");
        assertEquals(R.mipmap.collected_off, icon(R.id.save));
        assertFalse(api.store.goods.get(0).collectors.contains(api.store.user.id));

        tap(R.id.iv_click, R.id.tv_click, "3");
        assertEquals(R.mipmap.liked_on, icon(R.id.iv_click));
        tap(R.id.iv_click, R.id.tv_click, "2");
        assertEquals(R.mipmap.liked_off, icon(R.id.iv_click));
        // There is one like request per tap, two in all, yet likers ends at its starting size of 2
        // because the second tap undoes the first.
        assertEquals(2, api.count("/pro_user/like"));
        assertEquals(2, api.store.goods.get(0).likers.size());
    }

    @Test
    public void buyingTheContactShowsItAndTakesTheCoins() {
        open("1");
        assertEquals("100金币获取联系方式", text(R.id.tv_title));
        // Clicking the price title only opens a confirm dialog; nothing is bought until its OK is
        // pressed.
        activity.findViewById(R.id.tv_title).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("是否消费100金币获取网盘地址", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());

        dialog.findViewById(R.id.tv_ok).performClick();
        // Once the purchase reply is handled, the title switches from the price prompt to the
        // contact itself.
        assertTrue(Idle.until(() -> "xq-10086".equals(text(R.id.tv_title))));
        assertEquals("复制", text(R.id.tv_actionbar_right));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_actionbar_right).getVisibility());
        // The 100-coin price comes off both the local setting and the store user: 3600 − 100 =
        // 3500.
        assertEquals("3500", activity.getStringSetting("moneyGoldCoin"));
        assertEquals(3500, api.store.user.moneyGoldCoin);
    }

    @Test
    public void aBoughtGoodShowsItsContactToCopy() {
        // Listing the user among the second good's orderers before opening makes it count as
        // already bought, so the contact shows at once with no dialog.
        api.store.goods.get(1).orderers.add(api.store.user.id);
        open("2");
        assertEquals("xc-10010", text(R.id.tv_title));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_actionbar_right).getVisibility());
        // Good "2" opens already marked as collected, without any tap.
        assertEquals(R.mipmap.collected_on, icon(R.id.save));
        activity.findViewById(R.id.tv_actionbar_right).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy action puts the contact text in the first item of the clipboard's primary clip.
        assertEquals("xc-10010", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
