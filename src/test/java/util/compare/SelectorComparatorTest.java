/*
 * Checks SelectorAscComparator and SelectorDescComparator, which order elements by the value a
 * Kotlin selector returns. Ascending puts a null key first, and descending gives the reverse order
 * with null last.
 */
package util.compare;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.junit.Test;

public class SelectorComparatorTest {

    @Test
    public void sortsBySelectorBothWaysWithNullsFirstAscending() {
        // The selector sorts by string length and maps a null element to a null key.
        Function1<Object, Object> length = s -> s == null ? null : ((String) s).length();
        List<String> words = new ArrayList<>(Arrays.asList("ccc", null, "a", "bb"));

        words.sort(new SelectorAscComparator(length));
        assertEquals(Arrays.asList(null, "a", "bb", "ccc"), words);
        words.sort(new SelectorDescComparator(length));
        assertEquals(Arrays.asList("ccc", "bb", "a", null), words);
    }
}
