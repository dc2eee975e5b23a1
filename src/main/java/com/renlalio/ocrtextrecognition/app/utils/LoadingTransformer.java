package com.renlalio.ocrtextrecognition.app.utils;

import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.ObservableTransformer;

/**
 * Shows the screen's loading indicator while a request runs, hides it when the request ends either
 * way, and ends the request when the screen is destroyed.
 */
public class LoadingTransformer {
    public static <T> ObservableTransformer<T, T> bind(IView view) {
        return upstream -> upstream
                .doOnSubscribe(disposable -> view.showLoading())
                .doFinally(view::hideLoading)
                .compose(RxLifecycleUtils.<T>bindToLifecycle(view));
    }

    /** Same as bind. */
    public static <T> ObservableTransformer<T, T> create(IView view) {
        return bind(view);
    }
}
