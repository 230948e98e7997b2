package dialogs;

import android.app.DialogFragment;

/**
 * The base of the app's dialog fragments.
 */
public class DialogFragmentBase extends DialogFragment {
}
