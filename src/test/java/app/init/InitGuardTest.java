/*
 * Checks that two markInitialized calls, after the static flag is reset, leave the flag true.
 */
package app.init;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InitGuardTest {

    @Test
    public void marksInitialisedOnceAndStaysSo() {
        InitGuard.initialized = false;
        InitGuard.markInitialized();
        InitGuard.markInitialized();
        assertTrue(InitGuard.initialized);
    }
}
