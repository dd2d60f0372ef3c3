/*
 * Checks IoUtils.closeQuietly with a Closeable whose close always fails. Given a first exception,
 * the close failure is attached to it as suppressed and nothing is thrown; given null, the close
 * failure itself is thrown.
 */
package io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import java.io.Closeable;
import java.io.IOException;

import org.junit.Test;

public class IoUtilsTest {

    @Test
    public void keepsTheFirstExceptionAndAddsTheCloseFailureAsSuppressed() {
        IOException closeFailure = new IOException("close");
        // The lambda throws the same IOException object on every call, so the identity checks
        // below can recognise it.
        Closeable failing = () -> {
            throw closeFailure;
        };
        IllegalStateException first = new IllegalStateException("first");

        IoUtils.closeQuietly(failing, first);
        assertArrayEquals(new Throwable[]{closeFailure}, first.getSuppressed());

        try {
            IoUtils.closeQuietly(failing, null);
            // This AssertionError is also caught below, where assertSame then fails, so a missing
            // throw still fails the test.
            throw new AssertionError("without a first exception the close failure is thrown");
        } catch (Throwable thrown) {
            assertSame(closeFailure, thrown);
        }
    }
}
