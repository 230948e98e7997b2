// Stands in for the Amazon Appstore SDK's PurchasingListener: what registers with the store.
package com.amazon.device.iap;

public interface PurchasingListener {
}
