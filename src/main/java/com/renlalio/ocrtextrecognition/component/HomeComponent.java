package com.renlalio.ocrtextrecognition.component;

import com.jess.arms.di.component.AppComponent;
import com.renlalio.ocrtextrecognition.contract.HomeView;
import com.renlalio.ocrtextrecognition.mvp.ui.fragment.HomeFragment;

/**
 * The builder takes view and appComponent before build(). Injection goes through
 * inject.
 */
public interface HomeComponent {

    interface Builder {
        Builder view(HomeView view);

        Builder appComponent(AppComponent appComponent);

        HomeComponent build();
    }

    void inject(HomeFragment fragment);

}
