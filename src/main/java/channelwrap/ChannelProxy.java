package channelwrap;

import app.purchases4.PurchasesManager;

import bridge.MessageBridge;

import calls.CallHolder;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import messaging.MethodHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import platformcalls.CallResult;

/**
 * A method channel over a message channel. A call arrives as the list [method, arguments] in the
 * channel's codec. The reply is [result] on success, [code, message, details] on error and null
 * when the method is not implemented.
 */
public final class ChannelProxy implements o5.b_2 {
    public final PurchasesManager channel;
    public final int kind;
    public MethodHandler handler;

    public ChannelProxy(MessageBridge messenger, String name, o5.l_2 codec, int kind) {
        this.channel = new PurchasesManager(messenger, name, codec, null, 17);
        this.kind = kind;
    }

    /** Calls on the channel go to handler from now on; null stops taking them. */
    public void setHandler(MethodHandler handler) {
        this.handler = handler;
        channel.setMessageHandler(handler != null ? this : null);
    }

    /** Sends the call [method, arguments] to the other side; reply, when given, gets the answer. */
    public void invokeMethod(String method, Object arguments, o5.c reply) {
        channel.send(Arrays.asList(method, arguments), reply);
    }

    @Override
    public void a(Object message, o5.c reply) {
        handler.onMethodCall(new CallHolder(item(message, 0), item(message, 1)), new CallResult() {
            @Override
            public void success(Object result) {
                reply.a(Collections.singletonList(result));
            }

            @Override
            public void error(String code, String errorMessage, Object details) {
                reply.a(Arrays.asList(code, errorMessage, details));
            }

            @Override
            public void notImplemented() {
                reply.a(null);
            }
        });
    }

    private static Object item(Object call, int index) {
        if (call instanceof JSONArray) {
            Object value = ((JSONArray) call).opt(index);
            return value == JSONObject.NULL ? null : value;
        }
        return ((List) call).get(index);
    }
}
