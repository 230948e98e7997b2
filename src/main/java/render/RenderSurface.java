package render;

import android.view.View;

import io.flutter.embedding.engine.renderer.j_2;

/** A view that a renderer draws into; it is shown once the renderer reports Flutter UI. */
public final class RenderSurface {
    public final View view;
    public j_2 renderer;
    public final Runnable token;

    public RenderSurface(View view) {
        this.view = view;
        this.token = () -> view.setAlpha(1.0f);
    }
}
