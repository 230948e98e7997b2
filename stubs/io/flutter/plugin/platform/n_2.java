// Stands in for Flutter's PlatformViewsController: view factories by type (a.b), context (c), engine (e), views by id (i).
package io.flutter.plugin.platform;

import android.content.Context;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.HashMap;

public final class n_2 {
    public final Registry a = new Registry();
    public final Context c;
    public FlutterJNI e;
    public final HashMap<Integer, PlatformView> i = new HashMap<>();

    public n_2(Context context) {
        this.c = context;
    }

    /** Stands in for Flutter's PlatformViewRegistry: factories by view type. */
    public static final class Registry {
        public final HashMap<String, w5.b_2> b = new HashMap<>();
    }
}
