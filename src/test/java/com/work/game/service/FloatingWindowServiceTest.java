/*
 * Starts FloatingWindowService through Robolectric and reads the views its windowManager holds via
 * ShadowWindowManagerImpl. After onCreate exactly one label has been added, with the flags and
 * type of a non-focusable overlay. After destroy no view is left.
 */
package com.work.game.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FloatingWindowServiceTest {

    @Test
    public void showsTheJoinGroupLabelWhileRunning() {
        // create() runs onCreate only, and that is enough for the label to be added.
        ServiceController<FloatingWindowService> controller = Robolectric.buildService(FloatingWindowService.class).create();
        ShadowWindowManagerImpl windows = Shadow.extract(controller.get().windowManager);
        List<View> shown = windows.getViews();
        assertEquals(1, shown.size());
        assertEquals("加群", ((TextView) shown.get(0)).getText().toString());
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) shown.get(0).getLayoutParams();
        // FLAG_NOT_FOCUSABLE leaves key input with whatever is underneath;
        // TYPE_APPLICATION_OVERLAY is the window type for drawing over other apps.
        assertTrue((params.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0);
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params.type);

        controller.destroy();
        // The view list is read again here, after onDestroy has run.
        assertTrue(windows.getViews().isEmpty());
    }
}
