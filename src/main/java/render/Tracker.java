package render;

import io.flutter.embedding.engine.renderer.j_2;

/** A surface that a renderer draws into. */
public interface Tracker {
    void setRenderSurface(j_2 renderer);

    void onAttachSurface();

    void detachSurface();
}
