/*
 * Uses the same selector comparison as the ascending variant but passes the extracted values in
 * swapped order, which reverses the result into descending order.
 */
package util.compare;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

public final class SelectorDescComparator implements Comparator {
    public final Function1 selector;

    public SelectorDescComparator(Function1 selector)
    {
        this.selector = selector;
    }

    @Override
    public final int compare(Object v1, Object v2)
    {
        return ComparatorsKt.compareValues((Comparable)this.selector.invoke(v2), (Comparable)this.selector.invoke(v1));
    }
}
