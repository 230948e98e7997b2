/*
 * Keeps the FlutterJNI bridge that the loader uses to reach the Flutter engine's native side.
 */
package app.loader;

import io.flutter.embedding.engine.FlutterJNI;

public final class FlutterLoaderState {
    public final FlutterJNI flutterJni;

    public FlutterLoaderState(FlutterJNI flutterJni) {
        this.flutterJni = flutterJni;
    }
}
