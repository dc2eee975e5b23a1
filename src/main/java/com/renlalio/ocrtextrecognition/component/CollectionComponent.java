package com.renlalio.ocrtextrecognition.component;

import com.jess.arms.di.component.AppComponent;
import com.renlalio.ocrtextrecognition.contract.CollectionView;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.CollectionActivity;

/**
 * Injects the collection screen. Its builder takes the screen's CollectionView and the app component.
 */
public interface CollectionComponent {
    void inject(CollectionActivity activity);

    interface Builder {
        Builder view(CollectionView view);

        Builder appComponent(AppComponent appComponent);

        CollectionComponent build();
    }
}
