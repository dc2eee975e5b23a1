// Stand-in for MVPArms (com.jess.arms): ends a request's stream when the screen that asked for it is destroyed.
package com.jess.arms.utils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.jess.arms.mvp.IView;

import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.CompletableSubject;

public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    public static <T> ObservableTransformer<T, T> bindToLifecycle(IView view) {
        // A view that is not a LifecycleOwner gets its stream unchanged here; MVPArms throws
        // IllegalArgumentException instead.
        if (!(view instanceof LifecycleOwner)) return upstream -> upstream;
        CompletableSubject destroyed = CompletableSubject.create();
        ((LifecycleOwner) view).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) destroyed.onComplete();
        });
        return upstream -> upstream.takeUntil(destroyed.toObservable());
    }
}
