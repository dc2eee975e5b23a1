/*
 * Declares how the translation screen is injected: inject fills a TranslationActivity, and the
 * nested builder takes an AppComponent and a TranslationView, each setter returning the builder
 * for chaining before build.
 */
package com.renlalio.ocrtextrecognition.component;

import com.jess.arms.di.component.AppComponent;
import com.renlalio.ocrtextrecognition.contract.TranslationView;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.TranslationActivity;

public interface TranslationComponent {
    void inject(TranslationActivity activity);
    interface TranslationComponentBuilder{
        TranslationComponent.TranslationComponentBuilder appComponent(AppComponent appComponent);
        TranslationComponent.TranslationComponentBuilder view(TranslationView view);
        TranslationComponent build();
    }
}
