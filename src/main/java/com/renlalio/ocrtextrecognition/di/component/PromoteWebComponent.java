package com.renlalio.ocrtextrecognition.di.component;

import com.jess.arms.di.component.AppComponent;
import com.renlalio.ocrtextrecognition.contract.PromoteWebView;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.PromoteWebActivity;

/**
 * Injects the promote web page. Its builder takes the app component and the screen as the PromoteWebView.
 */
public interface PromoteWebComponent {
    void inject(PromoteWebActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(PromoteWebView view);

        PromoteWebComponent build();
    }
}
