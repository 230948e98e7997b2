// Stands in for the platform views channel's handler in Flutter's PlatformViewsController: acts on the views of b.
package io.flutter.plugin.platform;

import android.view.MotionEvent;
import android.view.View;

import platformcalls.TouchEvent;

public final class m_2 {
    public final Object b;

    public m_2(n_2 controller) {
        this.b = controller;
    }

    private View view(int viewId) {
        PlatformView platformView = ((n_2) b).i.get(viewId);
        if (platformView == null) {
            throw new IllegalStateException("No platform view with id " + viewId);
        }
        return platformView.getView();
    }

    /** Passes the touch to the view, with its action, times and meta state. */
    public void i(TouchEvent touch) {
        MotionEvent event = MotionEvent.obtain(touch.downTime.longValue(), touch.eventTime.longValue(), touch.action, 0f, 0f, touch.metaState);
        view(touch.viewId).dispatchTouchEvent(event);
        event.recycle();
    }

    public void c(int viewId) {
        view(viewId).clearFocus();
    }

    public void k(int viewId, int direction) {
        view(viewId).setLayoutDirection(direction);
    }

    public void e(int viewId) {
        view(viewId);
        ((n_2) b).i.remove(viewId);
    }
}
