/*
 * Declares the data-restore screen's injector: Builder must receive a DataRestoreView and an
 * AppComponent before build() returns one whose inject fills a DataRestoreActivity.
 */
package com.renlalio.ocrtextrecognition.component;

import com.jess.arms.di.component.AppComponent;
import com.renlalio.ocrtextrecognition.contract.DataRestoreView;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.DataRestoreActivity;

public interface DataRestoreComponent {
    void inject(DataRestoreActivity activity);

    interface Builder {
        Builder view(DataRestoreView view);

        Builder appComponent(AppComponent appComponent);

        DataRestoreComponent build();
    }
}
