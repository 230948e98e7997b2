// Stand-in for Flutter's editing state with listeners (ListenableEditingState).
package io.flutter.plugin.editing;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import channels.EditingValue;

/**
 * Unlike Flutter's editing state, f stores the value without notifying listeners.
 */
public class e {
    public final List<TextInputPlugin> listeners = new ArrayList<>();
    public EditingValue value;

    public e(EditingValue initial, View view) {
        value = initial;
    }

    public void a(TextInputPlugin listener) {
        listeners.add(listener);
    }

    public void e(TextInputPlugin listener) {
        listeners.remove(listener);
    }

    public void f(EditingValue newValue) {
        value = newValue;
    }
}
