package util;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Random numbers for the screens' sample figures.
 */
public final class RandomUtils {

    private RandomUtils() {
    }

    /**
     * A number from start (inclusive) to endExclusive.
     */
    public static int nextInt(int start, int endExclusive) {
        return start == endExclusive ? start : ThreadLocalRandom.current().nextInt(start, endExclusive);
    }

    public static double randomBetween(double min, double max) {
        return min == max ? min : ThreadLocalRandom.current().nextDouble(min, max);
    }
}
