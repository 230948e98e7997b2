package multimaps;

import java.util.LinkedHashMap;

/**
 * Names and their value lists, in the order the names were first added.
 */
public final class BuilderMap extends LinkedHashMap<String, ValueBuilder> {

    public static BuilderMap create() {
        return new BuilderMap();
    }
}
