package dates;

import java.time.format.DateTimeFormatter;
import java.util.Date;

public final class DateFormats {

    /** ISO 8601 text in UTC, such as "2024-05-01T10:15:30Z". */
    public static String format(Date date) {
        return DateTimeFormatter.ISO_INSTANT.format(date.toInstant());
    }
}
