package com.renlalio.ocrtextrecognition.component;

import com.jess.arms.di.component.AppComponent;
import com.renlalio.ocrtextrecognition.contract.PersonalView;
import com.renlalio.ocrtextrecognition.mvp.ui.fragment.PersonalFragment;

/**
 * Injects the Personal tab. Its builder takes the tab as the view and the app component.
 */
public interface PersonalComponent {
    void injectPersonalFragment(PersonalFragment fragment);

    interface Builder {
        Builder view(PersonalView view);

        Builder appComponent(AppComponent appComponent);

        PersonalComponent build();
    }
}
