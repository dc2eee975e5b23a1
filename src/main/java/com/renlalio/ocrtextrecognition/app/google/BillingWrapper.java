/*
 * Wraps the Play Billing client for one-time ("inapp") products behind a single lazily created
 * instance, and InitBilling must run first because it creates the client and stores the host
 * activity. getProductList and buyStoreItem either act at once or, when the client is not
 * connected, record a pending action in state and connect; onBillingSetupFinished then runs that
 * action. A completed purchase goes through onPurchasesUpdated to backService, which posts a
 * signed report to the backend. Only if the backend reports success is the purchase consumed, and
 * onConsumeResponse then calls the ResultListen.
 */
package com.renlalio.ocrtextrecognition.app.google;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.app.utils.CommonUtils2;
import com.renlalio.ocrtextrecognition.app.utils.SystemUtils;
import com.renlalio.ocrtextrecognition.app.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BillingWrapper implements BillingClientStateListener, PurchasesUpdatedListener, ConsumeResponseListener {
    /**
     * These values record which action onBillingSetupFinished should run once a connection is
     * ready; STATE_NULL means nothing is waiting.
     */
    private static final int STATE_BUY = 2;
    private static final int STATE_NULL = 0;
    private static final int STATE_QUERY = 1;
    private static BillingWrapper _instance;
    /**
     * Assigned only in InitBilling, so every path that calls into it depends on InitBilling having
     * run.
     */
    private BillingClient billingClient;
    private BillingPriceListener billingPriceListener;
    private boolean isBillingClientConnection;
    private ResultListen listen;
    /**
     * Assigned only by buyStoreItem(ProductDetails); backService reads its product id for the
     * backend report, whichever overload started the purchase.
     */
    private ProductDetails productDetails;
    private static final String LOG_TAG = "BillingWrapper";
    /**
     * Holds only one pending action, so a later buy or query issued before setup finishes
     * overwrites an earlier one.
     */
    private int state = STATE_NULL;
    /**
     * Replaced only by a successful, non-empty product query; launchBillingFlow searches it by id,
     * so a buy by id before any query has finished does nothing.
     */
    private List<ProductDetails> skuDetailsList = null;
    /**
     * Product id for buyStoreItem(String); launchBillingFlow treats an empty id as nothing to buy.
     */
    private String toPurchaseSkuId = "";
    /**
     * Rebuilt on every getProductList call from its comma-separated argument.
     */
    private List<String> skuList = new ArrayList<>();
    /**
     * Activity from InitBilling, used as the host for the billing flow and for the loading dialog.
     */
    private Activity mActivity = null;

    // Reports the purchase to the backend and consumes it once the backend accepts it
    private void backService(Purchase purchase) {
        // The dialog stays up until onNext or onError dismisses it; onComplete alone leaves it
        // showing.
        final Dialog loadingDialog = CommonUtils2.createLoadingDialog(mActivity);
        loadingDialog.show();
        final Purchase curPurchase = purchase;
        Map<String, String> map = new HashMap<>();
        // These fields are signed by MapToResponseUtils.getRequestBody, which adds the "sign"
        // field before the form is sent.
        map.put("purchase_token", purchase.getPurchaseToken());
        map.put("product_id", productDetails.getProductId());
        map.put("appname", SystemUtils.getAppName());
        map.put("account", AppCache.getUserBean().getAccount());
        map.put("commodity", "开通VIP");
        map.put("phone_type", "Android");
        map.put("client_id", AppCache.getUserBean().getId());
        // The upstream subscribeOn(io) decides where the request runs, and observeOn(mainThread)
        // delivers the result on the UI thread, where the dialog is dismissed and consumption
        // starts.
        NetUtils.GoogleApiService.products(NetUtils.mapToResponseUtils.getRequestBody(map)).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {

        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {

        }).subscribe(new Observer<GoogleBean<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GoogleBean<Object> googleBean) {
               loadingDialog.dismiss();
                // Consumption happens only when the backend reports success; otherwise the dialog
                // closes and nothing else is done with the purchase here.
                if (googleBean.isIssucc()) {
                    log(new Gson().toJson(googleBean));
                    consumeAsync(curPurchase);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On a network error only the dialog is dismissed, and the purchase is not
                // consumed.
                loadingDialog.dismiss();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Consuming lets the same one-time product be bought again; the outcome arrives in
     * onConsumeResponse because this object is passed as the listener.
     */
    private void consumeAsync(Purchase purchase) {
        ConsumeParams.Builder paramsBuilder = ConsumeParams.newBuilder();
        paramsBuilder.setPurchaseToken(purchase.getPurchaseToken());
        ConsumeParams build = paramsBuilder.build();
        this.billingClient.consumeAsync(build, this);
    }

    /**
     * The single instance outlives activities, so each InitBilling call replaces the client and
     * the activity it holds.
     */
    public static BillingWrapper getInstance() {
        if (_instance == null) {
            _instance = new BillingWrapper();
        }
        return _instance;
    }

    /**
     * Finds the ProductDetails whose id matches toPurchaseSkuId by a linear search, and returns
     * silently if the id is empty, no query result is cached or nothing matches.
     */
    private void launchBillingFlow() {
        ProductDetails skuDetails = null;
        log("billingClient.buyStoreItem" + toPurchaseSkuId);
        if (toPurchaseSkuId.isEmpty()) {
            return;
        }
        List<ProductDetails> list = skuDetailsList;
        if (list != null) {
            Iterator<ProductDetails> iterator = list.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    ProductDetails next = iterator.next();
                    if (next.getProductId().equals(toPurchaseSkuId)) {
                        skuDetails = next;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        if (skuDetails == null) {
            return;
        }
        log("billingClient.buyStoreItem" + skuDetails.toString());
        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
        paramsBuilder.setProductDetails(skuDetails);
        BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
        flowBuilder.setProductDetailsParamsList(ImmutableList.of(paramsBuilder.build()));
        BillingFlowParams build = flowBuilder.build();
        log("try buy: " + skuDetails.toString());
        BillingResult billingResult = this.billingClient.launchBillingFlow(mActivity, build);
        // Response code 0 is BillingResponseCode.OK and only means the flow opened; the purchase
        // result itself comes later through onPurchasesUpdated.
        if (billingResult.getResponseCode() == 0) {
            log("launchBillingFlow successful.");
            return;
        }
        log("launchBillingFlow failed. " + billingResult.getDebugMessage());

    }

    private void log(String str) {
        Log.d(LOG_TAG, str);
    }


    /**
     * Builds one "inapp" product entry per id in skuList and does nothing when the list is empty.
     */
    private void querySkuDetailsAsync() {
        Log.d("TAG", "querySkuDetailsAsync: 1111");
        List<QueryProductDetailsParams.Product> arrayList = new ArrayList<>();
        if (skuList.isEmpty()) {
            return;
        }
        for (String next : skuList) {
            Log.d("TAG", "querySkuDetailsAsync: " + next);
            QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
            productBuilder.setProductId(next);
            productBuilder.setProductType("inapp");
            arrayList.add(productBuilder.build());
        }
        QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
        paramsBuilder.setProductList(arrayList);
        QueryProductDetailsParams build = paramsBuilder.build();
        // On OK with a non-empty list, the price listener receives the list before it is cached;
        // an empty list leaves the earlier cache in place and the listener is not called.
        this.billingClient.queryProductDetailsAsync(build, (billingResult, list) -> {
            int responseCode = billingResult.getResponseCode();
            if (responseCode == 0) {
                log("Google billingClient.querySkuDetailsAsync succeed.");
                log("Google billingClient.querySkuDetailsAsync succeed." + new Gson().toJson(list));
                if (list.isEmpty()) {
                    return;
                }
                if (billingPriceListener != null) {
                    billingPriceListener.price(list);
                }
                skuDetailsList = list;
                return;
            }
            log("Google billingClient.querySkuDetailsAsync failed. responseCode = " + responseCode);
        });
    }


    private void startConnection() {
        this.billingClient.startConnection(this);
    }

    /**
     * Registers this object as the purchase listener, clears any pending action left from an
     * earlier client, and connects.
     */
    public void InitBilling(@NonNull Activity fragmentActivity) {
        mActivity = fragmentActivity;
        BillingClient.Builder clientBuilder = BillingClient.newBuilder(fragmentActivity);
        clientBuilder.setListener(this);
        clientBuilder.enablePendingPurchases();
        this.billingClient = clientBuilder.build();
        this.state = STATE_NULL;
        startConnection();
    }

    /**
     * When not connected, records STATE_BUY and connects, so launchBillingFlow runs from
     * onBillingSetupFinished; otherwise it launches at once.
     */
    public void buyStoreItem(String str) {
        toPurchaseSkuId = str;
        if (!isBillingClientConnection) {
            state = STATE_BUY;
            startConnection();
        } else {
            launchBillingFlow();
        }
        log("billingClient.buyStoreItem");
    }


    /**
     * Clears the flag before ending, so the next buy or query reconnects first.
     */
    public void endConnection() {
        BillingClient client = this.billingClient;
        if (client != null && this.isBillingClientConnection) {
            this.isBillingClientConnection = false;
            client.endConnection();
        }
    }

    /**
     * Splits on commas without trimming, e.g. "a,b" gives ["a","b"] but "a, b" keeps " b" with its
     * space; each Arrays.asList(s) adds just one element.
     */
    public void getProductList(String skuId, BillingPriceListener priceListener) {
        log(skuId);
        this.billingPriceListener = priceListener;
        skuList.clear();
        for (String s : skuId.split(",")) {
            this.skuList.addAll(Arrays.asList(s));
        }
        if (!isBillingClientConnection) {
            state = STATE_QUERY;
            startConnection();
        } else {
            querySkuDetailsAsync();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // After a disconnect the next buy or query calls startConnection again.
        isBillingClientConnection = false;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // On OK the pending action runs and is then cleared; on failure the flag is set false and
        // state is left as it was.
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0) {
            this.isBillingClientConnection = true;
            log("The BillingClient is ready.");
            // Run the action that was waiting for the connection
            int i = this.state;
            if (i == STATE_QUERY) {
                querySkuDetailsAsync();
            } else if (i == STATE_BUY) {
                launchBillingFlow();
            }
            state = STATE_NULL;
            return;
        }
        isBillingClientConnection = false;
        log(billingResult.getDebugMessage() + " responseCode = " + responseCode);
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String str) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0) {
            log("onConsumeResponse successful. ");
            if (listen != null) {
                listen.success();
                return;
            }
            return;
        }
        ToastUtils.showToast(billingResult.getDebugMessage());
        log("onConsumeResponse failed. responseCode = " + responseCode + " " + billingResult.getDebugMessage());
    }


    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() == 0) {
            log("onPurchasesUpdated successful.");
            if (list != null && !list.isEmpty()) {
                Purchase purchase = list.get(0);
                log("onPurchasesUpdated successful." + new Gson().toJson(purchase));
                log("onPurchasesUpdated successful." + purchase.getPurchaseToken());
                backService(purchase);
            }
        } else if (billingResult.getResponseCode() == 1) {
            ToastUtils.showToast(R.string.pay_cancel);
        } else {
            log("onPurchasesUpdated failed. " + billingResult.getDebugMessage());
        }
    }

    public void setListen(ResultListen resultListen) {
        this.listen = resultListen;
    }

    /**
     * Launches the flow straight from the given details without checking the connection, and
     * stores them for backService; a null argument is stored and the method then returns.
     */
    public void buyStoreItem(ProductDetails iSkuDetails) {
        productDetails = iSkuDetails;
        log("billingClient.buyStoreItem11111");
        if (iSkuDetails == null) {
            return;
        }
        BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
        paramsBuilder.setProductDetails(iSkuDetails);
        BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
        flowBuilder.setProductDetailsParamsList(ImmutableList.of(paramsBuilder.build()));
        BillingFlowParams build = flowBuilder.build();
        log("try buy: " + iSkuDetails.toString());
        BillingResult billingResult = this.billingClient.launchBillingFlow(mActivity, build);
        if (billingResult.getResponseCode() == 0) {
            log("launchBillingFlow successful.");
            return;
        }
        log("launchBillingFlow failed. " + billingResult.getDebugMessage());
    }

    /**
     * Receives the product details from a successful, non-empty query.
     */
    public interface BillingPriceListener {
        void price(List<ProductDetails> list);
    }

    /**
     * Called after the purchase has been consumed successfully.
     */
    public interface ResultListen {
        void success();
    }
    private BillingWrapper() {
    }
}
