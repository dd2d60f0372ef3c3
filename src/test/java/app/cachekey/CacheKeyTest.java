/*
 * Checks ObjectKey equality and hashing, that its disk cache key is the digest of the object's
 * text, and that EmptySignature leaves a digest unchanged.
 */
package app.cachekey;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;

public class CacheKeyTest {

    @Test
    public void objectKeysOfEqualObjectsAreEqualAndDigestTheObjectText() throws Exception {
        assertEquals(new ObjectKey("a/b.png"), new ObjectKey("a/b.png"));
        assertEquals(new ObjectKey("a/b.png").hashCode(), new ObjectKey("a/b.png").hashCode());
        assertNotEquals(new ObjectKey("a/b.png"), new ObjectKey("a/c.png"));

        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        new ObjectKey(42).updateDiskCacheKey(digest);
        // For 42 the key feeds the UTF-8 bytes of "42", so both digests match.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("42".getBytes(StandardCharsets.UTF_8)), digest.digest());
    }

    @Test
    public void emptySignatureAddsNothingToTheDigest() throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        EmptySignature.getInstance().updateDiskCacheKey(digest);
        // digest() with no input gives the SHA-256 of empty input, which is the expected value
        // after an update that adds nothing.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(), digest.digest());
    }
}
