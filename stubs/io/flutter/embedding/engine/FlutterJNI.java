// Stands in for the Flutter engine's JNI bridge: a(message) logs the message; prefetchDefaultFontManager notes the prefetch; the engine draws without SurfaceControl.
package io.flutter.embedding.engine;

public final class FlutterJNI {
    public boolean fontManagerPrefetched;

    public static void a(String message) {
        android.util.Log.i("flutter", message);
    }

    public void prefetchDefaultFontManager() {
        fontManagerPrefetched = true;
    }

    public boolean IsSurfaceControlEnabled() {
        return false;
    }
}
