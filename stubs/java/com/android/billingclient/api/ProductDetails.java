// Stand-in for Google Play Billing (com.android.billingclient.api): a product as the store describes it. The
// stand-in has no catalogue: the name is the product id and the price is unknown (empty).
package com.android.billingclient.api;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails = new OneTimePurchaseOfferDetails();

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return productId;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return "inapp".equals(productType) ? oneTimePurchaseOfferDetails : null;
    }

    @Override
    public String toString() {
        return "ProductDetails{productId=" + productId + ", productType=" + productType + "}";
    }

    public static final class OneTimePurchaseOfferDetails {
        public String getFormattedPrice() {
            return "";
        }
    }
}
