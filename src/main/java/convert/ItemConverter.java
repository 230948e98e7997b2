package convert;

import android.os.Bundle;

/**
 * Converts one list item to a Bundle; kind 19 keeps a text item under "text".
 */
public final class ItemConverter {
    public final int kind;

    public ItemConverter(int kind) {
        this.kind = kind;
    }

    public Object apply(Object item) {
        Bundle bundle = new Bundle();
        bundle.putCharSequence("text", (CharSequence) item);
        return bundle;
    }
}
