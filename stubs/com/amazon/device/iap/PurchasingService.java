// Stands in for the Amazon Appstore SDK's PurchasingService: a plain store with no purchases that only holds the registered listener.
package com.amazon.device.iap;

import android.content.Context;

public final class PurchasingService {
    public static PurchasingListener listener;

    public static void registerListener(Context context, PurchasingListener purchasingListener) {
        listener = purchasingListener;
    }
}
