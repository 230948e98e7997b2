// Stands in for Flutter's PlatformViewFactory: a decodes the creation arguments, a(context, args) makes the view.
package w5;

import android.content.Context;

import io.flutter.plugin.platform.PlatformView;

public abstract class b_2 {
    public final o5.l_2 a;

    protected b_2(o5.l_2 argsCodec) {
        this.a = argsCodec;
    }

    public abstract PlatformView a(Context context, Object args);
}
