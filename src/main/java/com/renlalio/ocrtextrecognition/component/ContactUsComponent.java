package com.renlalio.ocrtextrecognition.component;

import com.jess.arms.di.component.AppComponent;
import com.renlalio.ocrtextrecognition.contract.ContactUsView;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.ContactUsActivity;

/**
 * Injects the Contact us screen. Its builder takes the screen as the view and the app component.
 */
public interface ContactUsComponent {
    void inject(ContactUsActivity activity);

    interface Builder {
        Builder view(ContactUsView view);

        Builder appComponent(AppComponent appComponent);

        ContactUsComponent build();
    }
}
