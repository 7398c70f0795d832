/* Stand-in for the billing library's product details. The stand-in client knows no product. */
package com.android.billingclient.api;

public abstract class SkuDetails {
    public abstract String getPrice();
}
