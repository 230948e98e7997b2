// Stand-in for the Flutter engine's renderer (FlutterRenderer): only keeps its UI-displayed listeners.
package io.flutter.embedding.engine.renderer;

import java.util.ArrayList;
import java.util.List;

public class j_2 {
    public final List<Runnable> displayListeners = new ArrayList<>();

    /** Adds a listener run once the renderer shows Flutter UI. */
    public void a(Runnable listener) {
        displayListeners.add(listener);
    }

    public void g(Runnable listener) {
        displayListeners.remove(listener);
    }
}
