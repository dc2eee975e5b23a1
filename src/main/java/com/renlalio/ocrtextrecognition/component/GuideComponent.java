/*
 * Declares the guide screen's injector, whose builder takes a GuideView and an AppComponent and
 * whose inject fills a GuideActivity.
 */
package com.renlalio.ocrtextrecognition.component;

import com.jess.arms.di.component.AppComponent;
import com.renlalio.ocrtextrecognition.contract.GuideView;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.GuideActivity;

public interface GuideComponent {
    void inject(GuideActivity activity);

    interface Builder {
        Builder view(GuideView view);

        Builder appComponent(AppComponent appComponent);

        GuideComponent build();
    }
}
