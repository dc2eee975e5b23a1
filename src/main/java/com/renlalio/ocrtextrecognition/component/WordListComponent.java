package com.renlalio.ocrtextrecognition.component;

import com.jess.arms.di.component.AppComponent;
import com.renlalio.ocrtextrecognition.contract.WordListView;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.WordListActivity;

/**
 * The builder takes view and appComponent before build(). Injection goes through
 * injectWordListActivity.
 * Injects the word-list screen. Create it through Builder with a view and the app component.
 */
public interface WordListComponent {

    interface Builder {
        Builder view(WordListView view);

        Builder appComponent(AppComponent appComponent);

        WordListComponent build();
    }

    void injectWordListActivity(WordListActivity activity);

}
