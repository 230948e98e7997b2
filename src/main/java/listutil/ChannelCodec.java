package listutil;

import java.util.Arrays;
import java.util.List;

/**
 * Builds the argument lists of channel messages.
 */
public final class ChannelCodec {

    public static List<Object> listOf(Object... values) {
        return Arrays.asList(values);
    }

    public static List<Object> listOfValues(Object... values) {
        return listOf(values);
    }
}
