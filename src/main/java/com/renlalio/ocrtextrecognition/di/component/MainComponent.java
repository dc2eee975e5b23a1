package com.renlalio.ocrtextrecognition.di.component;

import com.jess.arms.di.component.AppComponent;
import com.renlalio.ocrtextrecognition.contract.MainView;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.MainActivity;

/**
 * Injects the main screen. Its builder takes the app component and the screen as the MainView.
 */
public interface MainComponent {
    void inject(MainActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(MainView view);

        MainComponent build();
    }
}
