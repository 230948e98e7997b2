package app.logging;

import java.util.Arrays;
import java.util.List;

/**
 * What a log line is about. Each intent carries the prefixes put, joined, in front of its
 * messages. In order they are logged at: debug, error, warn, info, debug, error, info, debug,
 * debug, warn, warn, error, warn, error.
 */
public enum LogIntent {
    DEBUG("[debug]"),
    GOOGLE_ERROR("[store]", "[error]"),
    WARNING("[warning]"),
    INFO("[info]"),
    USER("[user]"),
    AMAZON_ERROR("[amazon]", "[error]"),
    PURCHASE("[purchase]"),
    RECEIPT("[receipt]"),
    CACHE("[cache]"),
    GOOGLE_WARNING("[store]", "[warning]"),
    AMAZON_WARNING("[amazon]", "[warning]"),
    PURCHASE_ERROR("[purchase]", "[error]"),
    NETWORK_WARNING("[network]", "[warning]"),
    NETWORK_ERROR("[network]", "[error]");

    private final List<String> prefixes;

    LogIntent(String... prefixes) {
        this.prefixes = Arrays.asList(prefixes);
    }

    public final List<String> prefixes() {
        return this.prefixes;
    }
}
