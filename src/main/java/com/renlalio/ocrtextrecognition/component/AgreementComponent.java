package com.renlalio.ocrtextrecognition.component;

import com.jess.arms.di.component.AppComponent;
import com.renlalio.ocrtextrecognition.contract.AgreementView;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.AgreementActivity;

/**
 * Injects the agreement screen. Its builder takes a dialog view and the app component.
 */
public interface AgreementComponent {
    void inject(AgreementActivity activity);

    interface Builder {
        Builder view(AgreementView view);

        Builder appComponent(AppComponent appComponent);

        AgreementComponent build();
    }
}
