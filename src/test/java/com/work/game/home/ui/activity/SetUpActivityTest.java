/*
 * Checks SetUpActivity's version and about texts and the two ways out of the account reached from
 * it. One is refusing the agreements through two dialogs. The other is DeleteUserActivity, which
 * needs its checkbox ticked before it asks for confirmation. Both end with the stored deviceId set
 * to an empty string and the screen finishing, and deletion also marks the store user loggedOut.
 */
package com.work.game.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import com.galririo.jysdingh.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.ApiStandIn;
import testing.Idle;

/** Settings and the account deletion it opens. */
@RunWith(RobolectricTestRunner.class)
public class SetUpActivityTest {
    private ApiStandIn api;
    private SharedPreferences settings;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
        settings = RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE);
        settings.edit().putString("deviceId", "t1").commit();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void showsVersionAndNameAndRefusingTheAgreementsLogsOutAndCloses() {
        SetUpActivity screen = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        assertEquals("版本V1.0.0", screen.versionText.getText().toString());
        assertEquals("关于Jysdingh", screen.aboutText.getText().toString());

        screen.findViewById(R.id.ll_withdraw).performClick();
        // Confirming the first dialog opens sureDialog, and answering no there is what clears the
        // login and closes the screen.
        screen.withdrawDialog.findViewById(R.id.tv_ok).performClick();
        screen.sureDialog.findViewById(R.id.tv_no).performClick();
        // deviceId is emptied rather than removed, since the null default is not returned.
        assertEquals("", settings.getString("deviceId", null));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void deleteNeedsTheBoxTickedThenLogsOut() {
        DeleteUserActivity screen = Robolectric.buildActivity(DeleteUserActivity.class).setup().get();
        // With cb_ok unticked, the button only shows a toast and confirmDialog stays unset.
        screen.withdrawButton.performClick();
        assertEquals("请先阅读并同意勾选《重要提示》", ShadowToast.getTextOfLatestToast());
        assertNull(screen.confirmDialog);

        ((CheckBox) screen.findViewById(R.id.cb_ok)).setChecked(true);
        screen.withdrawButton.performClick();
        screen.confirmDialog.findViewById(R.id.tv_ok).performClick();
        // Finishing here waits for the deletion reply, whereas the path in the first test is
        // finishing with no wait at all.
        assertTrue(Idle.until(screen::isFinishing));
        assertTrue(api.store.user.loggedOut);
        assertEquals("", settings.getString("deviceId", null));
        assertEquals("注销申请已提交", ShadowToast.getTextOfLatestToast());
    }
}
