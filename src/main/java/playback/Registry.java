package playback;

import java.util.HashMap;
import java.util.Map;

import streams.Stream;

/**
 * Streams by key. A registry made without a parent keeps its own streams; one made under
 * another looks them up in that parent.
 */
public final class Registry {
    public final Registry parent;
    public final Map<Object, Stream> bundles = new HashMap<>();

    public Registry(Registry parent) {
        this.parent = parent != null ? parent : this;
    }
}
