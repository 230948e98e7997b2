/*
 * Keeps objects in a synchronized set keyed by reference identity, so two equal but distinct
 * objects count as separate entries. containsInstance simply forwards to contains.
 */
package webview;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * The native instances known to the Flutter side, by identity.
 */
public final class InstanceStore {
    private final Set<Object> instances = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

    public void add(Object instance) {
        instances.add(instance);
    }

    public boolean contains(Object instance) {
        return instances.contains(instance);
    }

    public boolean containsInstance(Object instance) {
        return contains(instance);
    }
}
