package app.webview;

import webview.InstanceRegistry;

/**
 * A WebViewClient known to Flutter, whose callbacks go out through its API.
 */
public final class WebViewClientInstance {
    public final InstanceRegistry api;

    public WebViewClientInstance(InstanceRegistry api) {
        this.api = api;
    }
}
