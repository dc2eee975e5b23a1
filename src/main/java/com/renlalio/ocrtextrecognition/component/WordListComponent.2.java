package com.renlalio.ocrtextrecognition.component;

import com.jess.arms.di.component.AppComponent;

import com.renlalio.ocrtextrecognition.contract.HistoryView;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.WordListActivity;

/**
 * Injects the word-list screen. Create it through Builder with a view and the app component.
 */
public interface WordListComponent {
  void injectWordListActivity(WordListActivity activity);

  interface Builder {
    Builder wordListModule(HistoryView module);

    WordListComponent.Builder armsComponent(AppComponent appComponent);

    WordListComponent build();
  }
}
