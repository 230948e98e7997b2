// Stands in for the Flutter engine's JNI bridge: a(message) logs the message; the engine draws without SurfaceControl.
package io.flutter.embedding.engine;

public final class FlutterJNI {
    public static void a(String message) {
        android.util.Log.i("flutter", message);
    }

    public boolean IsSurfaceControlEnabled() {
        return false;
    }
}
