/* Stand-in for the billing library's purchase. The stand-in client never makes one. */
package com.android.billingclient.api;

import java.util.List;

public abstract class Purchase {
    public abstract int getPurchaseState();

    public abstract boolean isAcknowledged();

    public abstract String getPurchaseToken();

    /**
     * Only PURCHASED is defined; the real interface also has UNSPECIFIED_STATE and PENDING.
     */
    public interface PurchaseState {
        int PURCHASED = 1;
    }

    public static final class PurchasesResult {
        private final List<Purchase> purchases;

        PurchasesResult(List<Purchase> purchases) {
            this.purchases = purchases;
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }
}
