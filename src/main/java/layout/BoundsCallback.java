package layout;

import android.view.View;

/**
 * The bounds of a list's children and of the space they are laid out in.
 */
public interface BoundsCallback {
    int getDecoratedRight(View view);

    int getDecoratedLeft(View view);

    int getFreeSpace();

    View getChildAt(int index);

    int getChildCount();
}
