package com.renlalio.ocrtextrecognition.component;

import com.jess.arms.di.component.AppComponent;
import com.renlalio.ocrtextrecognition.contract.WelcomeView;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.WelcomeActivity;

/**
 * The builder takes view and appComponent before build(). Injection goes through
 * injectWelcomeActivity.
 */
public interface WelcomeComponent {

    interface Builder {
        Builder view(WelcomeView view);

        Builder appComponent(AppComponent appComponent);

        WelcomeComponent build();
    }

    void injectWelcomeActivity(WelcomeActivity activity);

}
