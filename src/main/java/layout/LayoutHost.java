package layout;

import android.view.View;
import android.view.ViewGroup;

/**
 * Lays out the children of a view group; width is the group's width at the last layout.
 */
public class LayoutHost {
    public final ViewGroup group;
    public int width;

    public LayoutHost(ViewGroup group) {
        this.group = group;
        this.width = group.getWidth();
    }

    public int getPaddingLeft() {
        return group.getPaddingLeft();
    }

    public int getPaddingRight() {
        return group.getPaddingRight();
    }

    public View getChildAt(int index) {
        return group.getChildAt(index);
    }
}
