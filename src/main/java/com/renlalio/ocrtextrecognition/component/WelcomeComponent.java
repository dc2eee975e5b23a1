package com.renlalio.ocrtextrecognition.component;

import com.jess.arms.di.component.AppComponent;
import com.renlalio.ocrtextrecognition.contract.WelcomeView;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.WelcomeActivity;

/**
 * The builder takes welcomeModule and armsComponent before build(). Injection goes through
 * injectWelcomeActivity.
 */
public interface WelcomeComponent {

    interface Builder {
        Builder welcomeModule(WelcomeView module);

        Builder armsComponent(AppComponent appComponent);

        WelcomeComponent build();
    }

    void injectWelcomeActivity(WelcomeActivity activity);

}
