package scribe;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The input method manager and the view that the stylus handwriting calls act on.
 */
public final class Reply {
    public final InputMethodManager inputMethodManager;
    public final View view;

    public Reply(InputMethodManager inputMethodManager, View view) {
        this.inputMethodManager = inputMethodManager;
        this.view = view;
    }
}
