package com.renlalio.ocrtextrecognition.component;

import com.renlalio.ocrtextrecognition.contract.HistoryView;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.WordListActivity;

/**
 * The builder takes wordListModule and armsComponent before build(). Injection goes through
 * injectWordListActivity.
 */
public interface WordListComponent {

    interface Builder {
        Builder wordListModule(HistoryView module);

        Builder armsComponent(com.jess.arms.a.a.a appComponent);

        WordListComponent build();
    }

    void injectWordListActivity(WordListActivity activity);

}
