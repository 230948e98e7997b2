package messaging;

import calls.CallHolder;

import platformcalls.CallResult;

/**
 * Handles the method calls that arrive on a channel.
 */
public interface MethodHandler {
    void onMethodCall(CallHolder call, CallResult result);
}
