package core;

import purchases.Store;

/**
 * The app's version and the store it buys through.
 */
public final class PurchasesConfig {
    public final String appVersion;
    public final Store store;

    public PurchasesConfig(String appVersion, Store store) {
        this.appVersion = appVersion;
        this.store = store;
    }
}
