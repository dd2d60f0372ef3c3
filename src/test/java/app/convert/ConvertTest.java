/*
 * Checks that CollectionConverter builds a List<Integer> from an array or from a comma-separated
 * string, and that InstantUtils returns an Instant unchanged but throws DateTimeException for a
 * LocalDateTime.
 */
package app.convert;

import static org.junit.Assert.assertEquals;

import cn.hutool.core.lang.TypeReference;

import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ConvertTest {

    @Test
    public void collectionConverterTurnsAnArrayAndACommaStringIntoAListOfIntegers() {
        // The anonymous TypeReference subclass keeps the generic List<Integer> type, which a plain
        // List.class would lose.
        CollectionConverter converter = new CollectionConverter(new TypeReference<List<Integer>>() {}.getType());

        assertEquals(Arrays.asList(1, 2, 3), converter.convert(new String[]{"1", "2", "3"}, null));
        assertEquals(Arrays.asList(4, 5), converter.convert("4,5", null));
    }

    @Test
    public void instantUtilsTakesAnInstantAndRefusesALocalDateTime() {
        Instant now = Instant.now();
        assertEquals(now, InstantUtils.toInstant(now));
        try {
            InstantUtils.toInstant(LocalDateTime.now());
            // Reached only if no exception was thrown.
            throw new AssertionError("a LocalDateTime has no instant");
        } catch (DateTimeException expected) {
        }
    }
}
