package com.renlalio.ocrtextrecognition.component;

import com.jess.arms.di.component.AppComponent;
import com.renlalio.ocrtextrecognition.contract.ProgressView;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.CollectionActivity;

/**
 * Injects the collection screen. Its builder takes the screen's ProgressView and the app component.
 */
public interface CollectionComponent {
    void inject(CollectionActivity activity);

    interface Builder {
        Builder view(ProgressView view);

        Builder appComponent(AppComponent appComponent);

        CollectionComponent build();
    }
}
