/*
 * Wraps Instant.from, so an accessor without instant fields, such as a LocalDate, throws
 * DateTimeException.
 */
package app.convert;

import java.time.Instant;
import java.time.temporal.TemporalAccessor;

public abstract class InstantUtils {

    public static Instant toInstant(TemporalAccessor temporalAccessor) {
        return Instant.from(temporalAccessor);
    }
}
