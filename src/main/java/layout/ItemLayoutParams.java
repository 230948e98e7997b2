package layout;

import android.graphics.Rect;
import android.view.ViewGroup;

/**
 * Layout parameters of a list item: its margins and the insets its decorations add.
 */
public class ItemLayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect insets = new Rect();

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
