package com.renlalio.ocrtextrecognition.di.component;

import com.jess.arms.di.component.AppComponent;
import com.renlalio.ocrtextrecognition.contract.PayView;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.PayActivity;

/**
 * Injects the pay screen. Its builder takes the app component and the screen as the PayView.
 */
public interface PayComponent {
    void inject(PayActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(PayView view);

        PayComponent build();
    }
}
