package webview;

/**
 * A JavaScript channel known to Flutter, whose messages go out through its API.
 */
public final class ChannelInstance {
    public final InstanceRegistry registry;

    public ChannelInstance(InstanceRegistry registry) {
        this.registry = registry;
    }
}
