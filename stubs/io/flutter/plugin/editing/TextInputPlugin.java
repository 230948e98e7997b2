// Stand-in for Flutter's text input plugin: holds the fields the project's text-input code drives.
package io.flutter.plugin.editing;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import channels.InputConfiguration;
import compat.InputTarget;

public class TextInputPlugin {
    /** The view taking the input. */
    public final View a;
    public final InputMethodManager b;
    public InputTarget e;
    public InputConfiguration f;
    public e h;
    /** Set while the input must be restarted on the next editing update. */
    public boolean i;
    /** The last client rect, in pixels. */
    public Rect m;
    /** The last editing value the framework sent. */
    public Object o;
    public boolean p;

    public TextInputPlugin(View view) {
        a = view;
        b = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        h = new e(null, view);
    }

    /** Autofill is not run here: leaving the view has nothing to report. */
    public void d() {
    }

    /** Autofill is not run here: a new configuration has nothing to register. */
    public void e(InputConfiguration configuration) {
    }
}
