package app.tracing;

import android.view.View;

/**
 * A test applied to a view.
 */
public interface ViewFilter {
    /**
     * Returns whether the given view matches this filter.
     */
    boolean matches(View view);
}
