/*
 * Takes the user from checkout to a confirmed VIP payment. pay first checks that a user is logged
 * in, then creates the order with the backend and, in the same chain, asks for that order's state.
 * The read and string helpers parse each raw response body into a JsonObject. Any failure in the
 * chain ends at the ErrorHandleSubscriber's error path.
 */
package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.app.utils.LoadingTransformer;
import com.renlalio.ocrtextrecognition.app.utils.SystemUtils;
import com.renlalio.ocrtextrecognition.app.utils.ToastUtils;
import com.renlalio.ocrtextrecognition.contract.IPayModel;
import com.renlalio.ocrtextrecognition.contract.PayView;
import com.renlalio.ocrtextrecognition.mvp.model.entity.MessageEvent;
import com.renlalio.ocrtextrecognition.mvp.model.entity.UserBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Pays for a VIP period: creates the order with the backend (payType 1 WeChat, 2 Alipay), then asks for the
 * order's state. Only a paid order posts MessageEvent(1), on which the pay screen adds the days; an unpaid
 * order adds nothing and the user is told so.
 */
public class PayPresenter extends BasePresenter<IPayModel, PayView> {
    /**
     * These are not set by the constructor; they must be assigned before pay() runs, and onDestroy
     * clears them.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public PayPresenter(IPayModel model, PayView rootView) {
        super(model, rootView);
    }

    public void pay(int payType, String price, String duration) {
        UserBean userBean = AppCache.getUserBean();
        // With no user or no user id, no request is sent; the loading state is hidden and the user
        // is asked to log in.
        if (userBean == null || TextUtils.isEmpty(userBean.getId())) {
            mRootView.hideLoading();
            ToastUtils.showToast(R.string.personal_please_login);
            return;
        }
        // The order's description is built from the duration, so a duration of "30" gives
        // "开通VIP30天".
        String commodity = "开通VIP" + duration + "天";
        // Only payType 1 goes to WeChat; every other value, not just 2, creates an Alipay order.
        Observable<ResponseBody> order = payType == 1
                ? mModel.getWxpay(userBean.getAccount(), "Android", price, SystemUtils.getAppName(), String.valueOf(payType), commodity, userBean.getId())
                : mModel.getAlipay(userBean.getAccount(), "Android", price, SystemUtils.getAppName(), String.valueOf(payType), commodity, userBean.getId());
        order.subscribeOn(Schedulers.io())
                .flatMap(body -> {
                    // This runs on the io scheduler, so both parsing and a thrown IOException
                    // happen off the main thread, and the exception reaches onError.
                    JsonObject json = read(body);
                    String orderNo = string(json, "order_no");
                    // An answer with no order_no counts as a failed order: the backend's msg
                    // becomes the exception text, and no state request is made.
                    if (TextUtils.isEmpty(orderNo)) {
                        throw new IllegalStateException(string(json, "msg"));
                    }
                    return mModel.getUpdatestate(orderNo);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LoadingTransformer.create(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResponseBody>(errorHandler) {
                    @Override
                    public void onNext(ResponseBody body) {
                        // An unreadable state body is sent to onError by hand, because onNext
                        // cannot throw a checked exception.
                        JsonObject json;
                        try {
                            json = read(body);
                        } catch (IOException e) {
                            onError(e);
                            return;
                        }
                        // Only status "1" counts as paid; a missing status, which string() reports
                        // as null, gets the not-paid toast.
                        if ("1".equals(string(json, "status"))) {
                            EventBus.getDefault().post(new MessageEvent(1));
                        } else {
                            ToastUtils.showToast(R.string.pay_not_paid);
                        }
                    }
                });
    }

    /** The pay screen got MessageEvent(1): the order is paid. */
    public void onPaySucceeded() {
        // Only shows the toast; the days themselves are added by the pay screen when it handles
        // the event.
        ToastUtils.showToast(R.string.pay_succeeded);
    }

    private static JsonObject read(ResponseBody body) throws IOException {
        // try-with-resources closes the body whether parsing succeeds or fails.
        try (ResponseBody responseBody = body) {
            JsonElement element = JsonParser.parseString(responseBody.string());
            // A body that is valid JSON but not an object, such as an array, becomes an empty
            // object, so every later lookup returns null.
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }
    }

    private static String string(JsonObject json, String key) {
        JsonElement value = json.get(key);
        // A key that is absent and a key set to JSON null both return null, so callers need only
        // one null or empty check.
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These references are cleared after the base cleanup so the presenter holds nothing once
        // the screen is gone.
        this.errorHandler = null;
        this.application = null;
        this.imageLoader = null;
        this.appManager = null;
    }
}
