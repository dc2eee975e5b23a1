// Stand-in for MVPArms (com.jess.arms): a presenter holds its model and its view until the screen is destroyed,
// and observes the screen's lifecycle (its @OnLifecycleEvent methods run).
package com.jess.arms.mvp;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class BasePresenter<M extends IModel, V extends IView> implements IPresenter, LifecycleObserver {
    protected final String TAG = this.getClass().getSimpleName();
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
        observe(rootView);
    }

    public BasePresenter(V rootView) {
        this.mRootView = rootView;
        observe(rootView);
    }

    private void observe(V rootView) {
        if (rootView instanceof LifecycleOwner) ((LifecycleOwner) rootView).getLifecycle().addObserver(this);
    }

    @Override
    public void onDestroy() {
        if (mModel != null) mModel.onDestroy();
        mModel = null;
        mRootView = null;
    }
}
