package callbacks;

import java.util.List;

import webview.ResultHolder;

/**
 * Takes Flutter's reply to a callback message into holder: a list with the result, a list of
 * error code, message and details, or nothing when no handler took the message.
 */
public final class Reply implements o5.c {
    public final int kind;
    public final ResultHolder holder;

    public Reply(int kind, ResultHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void a(Object reply) {
        if (!(reply instanceof List<?> list)) {
            holder.error = new IllegalStateException("channel-error: Unable to establish connection on channel.");
        } else if (list.size() > 1) {
            holder.error = new IllegalStateException(list.get(0) + ": " + list.get(1));
        } else {
            holder.result = list.isEmpty() ? null : list.get(0);
        }
    }
}
