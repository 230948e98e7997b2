package events;

import android.os.Handler;

import consumers.ValueConsumer;

/** Posts events to a listener on the listener's handler; without a handler, events are dropped. */
public final class ViewHost {
    public final Handler handler;
    public final ValueConsumer listener;

    public ViewHost(Handler handler, ValueConsumer listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
