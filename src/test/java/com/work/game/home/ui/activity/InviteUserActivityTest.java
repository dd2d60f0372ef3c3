/*
 * Checks that InviteUserActivity shows an invite link built from the stored "code" preference as a
 * QR image, and that the save button writes the poster as a JPEG to the app's pictures folder.
 * Storage permissions are granted to the shadow application first, because saving writes to
 * external storage.
 */
package com.work.game.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.galririo.jysdingh.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import testing.Idle;
import testing.Qr;

@RunWith(RobolectricTestRunner.class)
public class InviteUserActivityTest {

    @Test
    public void showsTheInviteLinkAsAQrCodeAndSavesThePoster() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE).edit()
                .putString("deviceId", "t1").putString("code", "A7K2").commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        InviteUserActivity screen = Robolectric.buildActivity(InviteUserActivity.class).setup().get();

        // The link carries the stored code as pid, together with channel, app name and version
        // values; Qr.read decodes the image view back into text.
        assertEquals("https://api.example/page?pid=A7K2&channel=1000&appName=Jysdingh&verName=1.0.0",
                Qr.read(screen.qrCodeImage));

        screen.findViewById(R.id.tv_save).performClick();
        assertTrue(Idle.until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));
        File saved = new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "save.jpg");
        // Matching the saved file's width to saveLayout's width shows the whole layout was drawn
        // into the image.
        assertEquals(screen.saveLayout.getWidth(), BitmapFactory.decodeFile(saved.getPath()).getWidth());
    }
}
