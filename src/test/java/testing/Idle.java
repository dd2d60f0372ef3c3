package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the main looper while replies come from the backend stand-in on Volley's threads.
 */
public final class Idle {

    private Idle() {
    }

    /**
     * Idles the main looper until done holds (at most 10 s); false when it never did.
     */
    public static boolean until(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /**
     * Lets millis pass on the main looper's clock and the wall clock, for delayed posts and
     * replies that may or may not come.
     */
    public static void settle(long millis) {
        for (long passed = 0; passed < millis; passed += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
