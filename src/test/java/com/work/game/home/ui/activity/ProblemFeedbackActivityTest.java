/*
 * Sends feedback through ProblemFeedbackActivity and checks the length rule. A text that is too
 * short is refused with a toast and sends nothing. A longer one is posted together with the
 * contact field and lands in the store's feedback list.
 */
package com.work.game.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.galririo.jysdingh.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.ApiStandIn;
import testing.Idle;

@RunWith(RobolectricTestRunner.class)
public class ProblemFeedbackActivityTest {
    private ApiStandIn api;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE)
                .edit().putString("deviceId", "t1").commit();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void sendsSixOrMoreCharactersWithContact() {
        ProblemFeedbackActivity screen = Robolectric.buildActivity(ProblemFeedbackActivity.class).setup().get();
        screen.contentEdit.setText("太短了哦!");
        // The counter shows the characters typed out of 200; this five-character text is below the
        // minimum.
        assertEquals("5/200", screen.wordCount.getText().toString());
        screen.findViewById(R.id.tv_user_feedback).performClick();
        assertEquals("最少输入5个字以上", ShadowToast.getTextOfLatestToast());
        // Settling first gives any stray request time to arrive, so a count of zero means nothing
        // was sent, not merely nothing yet.
        Idle.settle(200);
        assertEquals(0, api.count("/user/user_feedback"));

        screen.contentEdit.setText("签到页打不开了");
        assertEquals("7/200", screen.wordCount.getText().toString());
        screen.contactEdit.setText("qq 10086");
        screen.findViewById(R.id.tv_user_feedback).performClick();
        // loadingDialog going back to null marks the reply as handled, so the store and the toast
        // are read only after that.
        assertTrue(Idle.until(() -> screen.loadingDialog == null));
        Map<String, String> sent = api.store.feedback.get(0);
        assertEquals("签到页打不开了", sent.get("content"));
        assertEquals("qq 10086", sent.get("contact"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}
