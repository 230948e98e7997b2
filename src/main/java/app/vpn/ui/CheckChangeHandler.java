package app.vpn.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.google.android.material.chip.ChipGroup;

public final class CheckChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final View view;

    public CheckChangeHandler(View view, int n) {
        this.mode = n;
        this.view = view;
    }

    /**
     * Mode 0 toggles password visibility. Any other mode keeps the ChipGroup's tracked selection k
     * in step with its chips.
     */
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean bl) {
        switch (this.mode) {
            case 0: {
                if (bl) {
                    ((EditText)this.view.findViewById(2131296633)).setInputType(145);
                    return;
                }
                ((EditText)this.view.findViewById(2131296633)).setInputType(129);
                return;
            }
            default: {
                ChipGroup chipGroup = (ChipGroup)this.view;
                // When l is set, the change is ignored entirely.
                if (chipGroup.l) {
                    return;
                }
                // If h is set and nothing is left checked, the unchecked chip is checked again, so
                // the group is never empty.
                if (chipGroup.getCheckedChipIds().isEmpty() && chipGroup.h) {
                    chipGroup.c(compoundButton.getId(), true);
                    chipGroup.k = compoundButton.getId();
                    return;
                }
                int n = compoundButton.getId();
                if (bl) {
                    int n2 = chipGroup.k;
                    // With g set, checking a different chip unchecks the previous one first.
                    if (n2 != -1 && n2 != n && chipGroup.g) {
                        chipGroup.c(n2, false);
                    }
                    ChipGroup.a(chipGroup, n);
                    return;
                }
                // Clear k only if the chip being unchecked is the tracked one.
                if (chipGroup.k == n) {
                    ChipGroup.a(chipGroup, -1);
                }
            }
        }
    }
}
