// Stand-in for Google Play Billing (com.android.billingclient.api): the client. No store and no payment stand
// behind it: it connects, describes every queried product, and every purchase ends unpaid (USER_CANCELED).
// Only a test's own call to setTestPurchasesPaid(true) makes a purchase succeed.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class BillingClient {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int SERVICE_DISCONNECTED = -1;
    private static final int ITEM_NOT_OWNED = 8;
    private static boolean testPurchasesPaid;

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<String> unconsumed = new HashSet<>();
    private boolean connected;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** For tests only: whether purchases launched from now on are paid. Nothing else sets it. */
    public static void setTestPurchasesPaid(boolean paid) {
        testPurchasesPaid = paid;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * This always succeeds and never calls onBillingServiceDisconnected. The real client binds to
     * the Play Store service and can fail or lose that link.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        connected = true;
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(OK, "")));
    }

    public void endConnection() {
        connected = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        if (!connected) {
            main.post(() -> responseListener.onProductDetailsResponse(
                    new BillingResult(SERVICE_DISCONNECTED, "not connected"), new ArrayList<>()));
            return;
        }
        List<ProductDetails> list = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            list.add(new ProductDetails(product.productId, product.productType));
        }
        main.post(() -> responseListener.onProductDetailsResponse(new BillingResult(OK, ""), list));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) {
            return new BillingResult(SERVICE_DISCONNECTED, "not connected");
        }
        if (!testPurchasesPaid) {
            main.post(() -> listener.onPurchasesUpdated(
                    new BillingResult(USER_CANCELED, "stand-in: no payment is made"), null));
            return new BillingResult(OK, "");
        }
        ProductDetails details = params.productDetailsParamsList.get(0).productDetails;
        Purchase purchase = new Purchase(UUID.randomUUID().toString(), details.getProductId());
        unconsumed.add(purchase.getPurchaseToken());
        main.post(() -> listener.onPurchasesUpdated(new BillingResult(OK, ""), Collections.singletonList(purchase)));
        return new BillingResult(OK, "");
    }

    /**
     * Unlike the real client, this does not check the connection; it only checks whether this
     * client itself handed out the token.
     */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        String token = params.purchaseToken;
        BillingResult result = unconsumed.remove(token)
                ? new BillingResult(OK, "") : new BillingResult(ITEM_NOT_OWNED, "item not owned");
        main.post(() -> consumeListener.onConsumeResponse(result, token));
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * The real Builder refuses to build unless enablePendingPurchases was called; here that
         * call does nothing and is not needed.
         */
        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }
}
