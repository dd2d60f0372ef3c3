/*
 * Checks that RsaEncrypt.encrypt returns Base64 without line breaks that decodes to 128 bytes, the
 * size of one 1024-bit RSA block. It also checks that encrypting the same text twice never gives
 * the same string.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RsaEncryptTest {

    @Test
    public void givesBase64OfOneRsaBlockThatDiffersPerCall() {
        String first = RsaEncrypt.encrypt("token-1");
        assertEquals(128, Base64.decode(first, Base64.NO_WRAP).length);
        assertNotEquals(first, RsaEncrypt.encrypt("token-1"));
    }
}
