/*
 * Contract for the component that injects TextContentActivity, obtained through the nested fluent
 * Builder whose setters return the builder for chaining.
 */
package com.renlalio.ocrtextrecognition.component;

import com.jess.arms.di.component.AppComponent;
import com.renlalio.ocrtextrecognition.contract.TextContentView;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.TextContentActivity;

/**
 * Injection entry point for TextContentActivity.
 */
public interface TextContentComponent {
    /**
     * Called on an already built component with the activity whose fields it fills.
     */
    void inject(TextContentActivity activity);

    interface Builder {
        TextContentComponent.Builder view(TextContentView view);

        TextContentComponent.Builder appComponent(AppComponent appComponent);

        TextContentComponent build();
    }
}
