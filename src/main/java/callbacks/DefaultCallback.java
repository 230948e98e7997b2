package callbacks;

import calls.CallHolder;

import messaging.MethodHandler;

import platformcalls.CallResult;

/**
 * Kind 7 is the navigation channel's handler: every call succeeds with no result.
 */
public final class DefaultCallback implements MethodHandler {
    public final int kind;

    public DefaultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onMethodCall(CallHolder call, CallResult result) {
        result.success(null);
    }
}
