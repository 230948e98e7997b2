// Stands in for the media library's Cue: keeps the bitmap and its placement.
package d0;

import android.graphics.Bitmap;
import android.text.Layout;

/**
 * Unlike the library's Cue, keeps only the bitmap and placement, dropping the other arguments.
 */
public final class b_2 {
    public final Bitmap d;
    public final float e;
    public final float h;
    public final float l;
    public final float m;

    public b_2(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap,
            float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType,
            float textSize, float size, float bitmapHeight, boolean windowColorSet, int windowColor,
            int verticalType, float shearDegrees, int zIndex) {
        this.d = bitmap;
        this.e = line;
        this.h = position;
        this.l = size;
        this.m = bitmapHeight;
    }
}
