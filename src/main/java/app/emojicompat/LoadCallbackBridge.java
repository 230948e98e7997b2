package app.emojicompat;

import app.purchases4.PurchasesManager;
import app.support.SharedCallbacks;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Hands the loader's outcome on to the caller's callback, then shuts down the executor the load
 * ran on.
 */
public final class LoadCallbackBridge implements SharedCallbacks {
    private final SharedCallbacks callback;
    private final ThreadPoolExecutor executor;

    public LoadCallbackBridge(SharedCallbacks callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(PurchasesManager repo) {
        try {
            callback.onLoaded(repo);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable error) {
        try {
            callback.onFailed(error);
        } finally {
            executor.shutdown();
        }
    }
}
