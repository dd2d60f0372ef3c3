/*
 * Checks QrCodeUtils.createQrBitmap under Robolectric. Non-empty text must give a bitmap of the
 * requested size made only of opaque black and opaque white pixels, and empty or null text must
 * give null.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QrCodeUtilsTest {

    @Test
    public void makesABitmapOfDarkAndLightModulesForText() {
        Bitmap bitmap = QrCodeUtils.createQrBitmap("https://invite.example/?code=42", 120, 120);
        assertEquals(120, bitmap.getWidth());
        int[] pixels = new int[120 * 120];
        bitmap.getPixels(pixels, 0, 120, 0, 0, 120, 120);
        int dark = 0;
        int light = 0;
        for (int pixel : pixels) {
            if (pixel == 0xff000000) {
                dark++;
            } else if (pixel == 0xffffffff) {
                light++;
            }
        }
        // Every one of the 14400 pixels must be one of the two colours, so no grey or transparent
        // pixel may appear. Each colour must also cover more than 1000 of them.
        assertEquals(pixels.length, dark + light);
        assertTrue(dark > 1000 && light > 1000);
        // A dark corner pixel would mean the code runs to the bitmap's edge with no light margin
        // around it.
        assertEquals(0xffffffff, bitmap.getPixel(0, 0));
    }

    @Test
    public void givesNullForEmptyText() {
        assertNull(QrCodeUtils.createQrBitmap("", 120, 120));
        assertNull(QrCodeUtils.createQrBitmap(null, 120, 120));
    }
}
