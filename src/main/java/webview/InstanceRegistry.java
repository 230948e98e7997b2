package webview;

import app.purchases.PluginHandler;

/**
 * A proxy API of the WebView plugin: the registrar its instances send their callbacks through.
 */
public final class InstanceRegistry {
    public final PluginHandler pluginHandler;

    public InstanceRegistry(PluginHandler pluginHandler) {
        this.pluginHandler = pluginHandler;
    }

    public PluginHandler getRegistrar() {
        return pluginHandler;
    }
}
