package app.worker;

import app.misc.WrapperAdapter;

/**
 * Runs one player session at a time; adapter reaches the session's presenter.
 */
public final class PlayerHost {
    public Object activeSession;
    public WrapperAdapter adapter;
}
