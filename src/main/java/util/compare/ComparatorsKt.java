/*
 * Static entry points that forward value comparison and the ready-made ascending and descending
 * comparators to ComparisonUtils without adding logic.
 */
package util.compare;

import java.util.Comparator;

public abstract class ComparatorsKt extends ComparatorsBase {
    public ComparatorsKt() {
        super();
    }

    public static int compareValues(Comparable a, Comparable b)
    {
        return ComparisonUtils.compareValues(a, b);
    }

    public static Comparator ascending()
    {
        return ComparisonUtils.ascending();
    }

    public static Comparator descending()
    {
        return ComparisonUtils.descending();
    }
}
