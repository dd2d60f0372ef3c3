/*
 * Orders two objects by the Comparable values the selector extracts from each, ascending, through
 * ComparatorsKt.compareValues.
 */
package util.compare;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

public final class SelectorAscComparator implements Comparator {
    public final Function1 selector;

    public SelectorAscComparator(Function1 selector)
    {
        this.selector = selector;
    }

    @Override
    public final int compare(Object v1, Object v2)
    {
        return ComparatorsKt.compareValues((Comparable)this.selector.invoke(v1), (Comparable)this.selector.invoke(v2));
    }
}
