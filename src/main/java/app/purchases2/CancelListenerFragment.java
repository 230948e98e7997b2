/*
 * Overrides onCancel with an empty body, so cancelling the dialog runs nothing here.
 */
package app.purchases2;

import android.content.DialogInterface;

import dialogs.DialogFragmentBase;

public class CancelListenerFragment extends DialogFragmentBase {
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
    }
}
