// Stand-in for Google Play Billing (com.android.billingclient.api): a purchase, known by its token.
package com.android.billingclient.api;

public class Purchase {
    private final String purchaseToken;
    private final String productId;

    Purchase(String purchaseToken, String productId) {
        this.purchaseToken = purchaseToken;
        this.productId = productId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    @Override
    public String toString() {
        return "Purchase{productId=" + productId + ", purchaseToken=" + purchaseToken + "}";
    }
}
