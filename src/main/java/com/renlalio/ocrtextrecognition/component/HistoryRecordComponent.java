package com.renlalio.ocrtextrecognition.component;

import com.jess.arms.di.component.AppComponent;
import com.renlalio.ocrtextrecognition.contract.HistoryRecordView;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.HistoryRecordActivity;

/**
 * Injects the history screen. Its builder takes the screen's HistoryRecordView and the app component.
 */
public interface HistoryRecordComponent {
    void inject(HistoryRecordActivity activity);

    interface Builder {
        Builder view(HistoryRecordView view);

        Builder appComponent(AppComponent appComponent);

        HistoryRecordComponent build();
    }
}
