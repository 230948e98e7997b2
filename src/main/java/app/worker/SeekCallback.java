/*
 * Handles a result by asking the presenter to move to positionUs, but only when the result's
 * session is still the host's active session.
 */
package app.worker;

import android.os.Handler;

import events.ViewHost;
import app.misc.WrapperAdapter;
import functions.ResultCallback;

public final class SeekCallback implements ResultCallback {
    public final long positionUs;

    public SeekCallback(long positionUs) {
        this.positionUs = positionUs;
    }

    @Override
    public final void invoke(Object value) {
        PlayerSession session = (PlayerSession) value;
        PlayerHost host = session.host;
        // A callback for a replaced session does nothing; seekPending is set even when no handler
        // is there to post the position task.
        if (session.equals(host.activeSession)) {
            WrapperAdapter adapter = host.adapter;
            if (adapter != null) {
                Presenter presenter = (Presenter) adapter.target;
                presenter.seekPending = true;

                ViewHost viewHost = presenter.viewHost;
                Handler handler = viewHost.handler;
                if (handler != null) {
                    handler.post(new PositionTask(viewHost, this.positionUs));
                }
            }
        }
    }
}
