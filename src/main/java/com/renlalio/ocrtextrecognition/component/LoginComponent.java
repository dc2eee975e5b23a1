package com.renlalio.ocrtextrecognition.component;

import com.jess.arms.di.component.AppComponent;
import com.renlalio.ocrtextrecognition.contract.LoginView;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.LoginActivity;

/**
 * Injects the login screen. Its builder takes the login view and the app component.
 */
public interface LoginComponent {
    void inject(LoginActivity activity);

    interface Builder {
        Builder view(LoginView view);

        Builder appComponent(AppComponent appComponent);

        LoginComponent build();
    }
}
