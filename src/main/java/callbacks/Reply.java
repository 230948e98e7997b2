package callbacks;

import java.util.List;

import o5.c;

import webview.ResultHolder;

/**
 * Takes Flutter's reply to a WebView plugin callback into the holder: an empty list is success, a
 * list of code, message and details an error, and no list a lost connection. The kind tells the
 * callback: 8 JavaScriptChannel.postMessage, 28 WebViewClient.onReceivedClientCertRequest, 29
 * WebViewClient.requestLoading.
 */
public final class Reply implements c {
    public final int kind;
    public final ResultHolder holder;

    public Reply(int kind, ResultHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void a(Object reply) {
        if (!(reply instanceof List)) {
            holder.error = new IllegalStateException("channel-error: Unable to establish connection on channel.");
        } else if (((List<?>) reply).size() > 1) {
            List<?> error = (List<?>) reply;
            holder.error = new IllegalStateException(error.get(0) + ": " + error.get(1));
        } else {
            holder.result = reply;
        }
    }
}
