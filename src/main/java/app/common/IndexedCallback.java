package app.common;

import app.channels.EventChannel;
import app.functions.Callback;
import app.handlers.ResultHandler;
import app.outcomes.Outcome;
import app.purchases3.BillingAction;
import app.runtime.FunctionBase;

import kotlin.Unit;

/**
 * Sends an outcome on a channel when invoked. Kind 28 sends the outcome it is invoked with, the
 * result a deferred outcome waited for; any other kind sends the outcome it was made with.
 */
public final class IndexedCallback extends FunctionBase implements Callback {
    public final EventChannel channel;
    public final int kind;
    public final Outcome outcome;

    public IndexedCallback(EventChannel channel, int kind, Outcome outcome) {
        super(1);
        this.channel = channel;
        this.kind = kind;
        this.outcome = outcome;
    }

    @Override
    public Object invoke(Object arg) {
        Outcome result = this.kind == 28 ? (Outcome) arg : this.outcome;
        new BillingAction(new ResultHandler(this.channel), 6, result).invoke();
        return Unit.INSTANCE;
    }
}
