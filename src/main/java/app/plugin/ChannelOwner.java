package app.plugin;

import channelwrap.ChannelProxy;

/**
 * A plugin with its method channel to Flutter, which is null while the plugin is detached.
 */
public final class ChannelOwner {
    public ChannelProxy channel;

    public ChannelOwner(ChannelProxy channel) {
        this.channel = channel;
    }
}
