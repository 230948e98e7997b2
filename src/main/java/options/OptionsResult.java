package options;

import android.os.Build;

import calls.CallHolder;

import messaging.MethodHandler;

import platformcalls.CallResult;

/**
 * Kind 8 answers the sensitive-content channel of its owner.
 */
public final class OptionsResult implements MethodHandler {
    public final int kind;
    public final Object owner;

    public OptionsResult(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Content sensitivity is a platform feature from API level 35 on. Getting or setting it needs
     * a view, which the owner doesn't hold, so those calls are not implemented.
     */
    @Override
    public void onMethodCall(CallHolder call, CallResult result) {
        if ("SensitiveContent.isSupported".equals(call.name)) {
            result.success(Build.VERSION.SDK_INT >= 35);
        } else {
            result.notImplemented();
        }
    }
}
