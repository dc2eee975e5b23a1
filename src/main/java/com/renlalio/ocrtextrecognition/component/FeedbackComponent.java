/*
 * Declares the feedback screen's injector, which is built from a FeedbackView plus the app-wide
 * AppComponent and then injects a FeedbackActivity.
 */
package com.renlalio.ocrtextrecognition.component;

import com.jess.arms.di.component.AppComponent;
import com.renlalio.ocrtextrecognition.contract.FeedbackView;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.FeedbackActivity;

public interface FeedbackComponent {
    void inject(FeedbackActivity activity);

    interface Builder {
        Builder view(FeedbackView view);

        Builder appComponent(AppComponent appComponent);

        FeedbackComponent build();
    }
}
