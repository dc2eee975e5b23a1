package com.renlalio.ocrtextrecognition.component;

import com.jess.arms.di.component.AppComponent;
import com.renlalio.ocrtextrecognition.contract.AboutUsView;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.AboutUsActivity;

/**
 * Injects the About us screen. Its builder takes the screen as the view and the app component.
 */
public interface AboutUsComponent {
    void inject(AboutUsActivity activity);

    interface Builder {
        Builder view(AboutUsView view);

        Builder appComponent(AppComponent appComponent);

        AboutUsComponent build();
    }
}
