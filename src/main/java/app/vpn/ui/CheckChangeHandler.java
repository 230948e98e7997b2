/*
 * Reacts to a compound button being toggled in one of two ways chosen by mode. Mode 0 shows or
 * masks the text of the password field found under view. Other modes treat view as a ChipGroup and
 * update the id the group keeps in k from the toggled chip.
 */
package app.vpn.ui;

import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.google.android.material.chip.ChipGroup;

import world.awei.icevpn.R;

public final class CheckChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final View view;

    public CheckChangeHandler(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.mode) {
            case 0: {
                // Checked switches to the visible-password variation and unchecked switches back
                // to the masked one. Both keep TYPE_CLASS_TEXT, so only the masking changes.
                if (isChecked) {
                    ((EditText)this.view.findViewById(R.id.password)).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    return;
                }
                ((EditText)this.view.findViewById(R.id.password)).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                return;
            }
            default: {
                ChipGroup chipGroup = (ChipGroup)this.view;
                // This check comes first, so none of the chip handling below runs while l is set.
                if (chipGroup.l) {
                    return;
                }
                // If no chip is left checked and h is set, the toggled chip is passed to c with
                // true and its id is stored in k, ending the handler.
                if (chipGroup.getCheckedChipIds().isEmpty() && chipGroup.h) {
                    chipGroup.c(compoundButton.getId(), true);
                    chipGroup.k = compoundButton.getId();
                    return;
                }
                int chipId = compoundButton.getId();
                if (isChecked) {
                    int checkedId = chipGroup.k;
                    // A k of -1 is skipped. A different stored id is passed to c with false only
                    // when g is set, and this happens before a receives the new id.
                    if (checkedId != -1 && checkedId != chipId && chipGroup.g) {
                        chipGroup.c(checkedId, false);
                    }
                    ChipGroup.a(chipGroup, chipId);
                    return;
                }
                // Unchecking a chip passes -1 to a only when that chip is the one recorded in k.
                // Unchecking any other chip leaves k as it is.
                if (chipGroup.k == chipId) {
                    ChipGroup.a(chipGroup, -1);
                }
            }
        }
    }
}
