// Stands in for AndroidX's RecyclerView: a view group whose child views are removed one at a time.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {

    public RecyclerView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    /** Tells the child it is being detached; this list has no adapter to pass that on to. */
    public static void F(View child) {
    }
}
