package app.collections;

import java.util.Collections;
import java.util.Map;

public final class EmptyMap {
    /** The one shared empty, unmodifiable map. */
    public static final Map INSTANCE = Collections.emptyMap();
}
