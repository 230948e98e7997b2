package app.purchases;

/**
 * The WebView plugin's registrar: the store of instances known to Flutter, the messenger to
 * Flutter and the codec of the callback messages.
 */
public final class PluginHandler {
    public final Object cache;
    public final Object owner;
    private final Object codec;

    public PluginHandler(Object cache, Object owner, Object codec) {
        this.cache = cache;
        this.owner = owner;
        this.codec = codec;
    }

    public Object getInstanceManager() {
        return cache;
    }

    public Object getBinaryMessenger() {
        return owner;
    }

    public Object codec() {
        return codec;
    }
}
