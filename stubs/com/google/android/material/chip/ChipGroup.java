// Stand-in for Material's ChipGroup: checkable children (chips) whose checked ids it tracks.
package com.google.android.material.chip;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import app.vpn.ui.CheckChangeHandler;

import java.util.ArrayList;
import java.util.List;

public class ChipGroup extends LinearLayout {
    /** Set while the group itself changes a chip, so the change is not tracked again. */
    public boolean l;
    /** Selection required: the last checked chip can't be unchecked. */
    public boolean h;
    /** Single selection. */
    public boolean g;
    /** The tracked checked chip id, -1 for none. */
    public int k = -1;

    public ChipGroup(Context context) {
        super(context);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof CompoundButton) {
            ((CompoundButton) child).setOnCheckedChangeListener(new CheckChangeHandler(this, 1));
        }
    }

    public void c(int id, boolean checked) {
        View chip = findViewById(id);
        if (chip instanceof CompoundButton) {
            l = true;
            ((CompoundButton) chip).setChecked(checked);
            l = false;
        }
    }

    public static void a(ChipGroup group, int id) {
        group.k = id;
    }

    public List<Integer> getCheckedChipIds() {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View chip = getChildAt(i);
            if (chip instanceof CompoundButton && ((CompoundButton) chip).isChecked()) {
                ids.add(chip.getId());
            }
        }
        return ids;
    }
}
