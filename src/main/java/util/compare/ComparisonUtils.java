/*
 * Orders Comparable values with null first, and shares that order as ascending and descending
 * Comparator constants built on compareValues.
 */
package util.compare;

import java.util.Collections;
import java.util.Comparator;

/**
 * Comparisons of Comparable values in which null comes before every other value.
 */
public final class ComparisonUtils {

    private static final Comparator ASCENDING = new Comparator() {
        @Override
        public int compare(Object a, Object b) {
            return compareValues((Comparable) a, (Comparable) b);
        }
    };

    /**
     * Reversing ASCENDING also moves null to the end.
     */
    private static final Comparator DESCENDING = Collections.reverseOrder(ASCENDING);

    private ComparisonUtils() {
    }

    /**
     * The same reference, including two nulls, gives 0 before any null check; compareValues(null,
     * 5) is -1 and compareValues(5, null) is 1.
     */
    public static int compareValues(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    public static Comparator ascending() {
        return ASCENDING;
    }

    public static Comparator descending() {
        return DESCENDING;
    }
}
