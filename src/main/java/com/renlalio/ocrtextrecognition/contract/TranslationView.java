/*
 * Lets the translation presenter read both edit fields and the chosen languages, and push back
 * source text, target text, status and phonetic. Its default methods route IView's hideLoading and
 * killMyself to dismissLoading and closePage, so implementers supply only those two.
 */
package com.renlalio.ocrtextrecognition.contract;

import android.app.Activity;
import android.widget.EditText;

import com.jess.arms.mvp.IView;

public interface TranslationView extends IView {
    Activity getActivity();
    EditText getSourceEditText();
    EditText getTargetEditText();
    String getSourceLang();
    String getTargetLang();
    void showSourceText(String text);
    void showTargetText(String text);
    void showStatus(String status);
    void showPhonetic(String phonetic);
    void closePage();
    /**
     * Must be implemented: the default hideLoading below only forwards here.
     */
    void dismissLoading();

    /** IView's names for the two above: the presenter closes the loading dialog with hideLoading. */
    @Override
    default void hideLoading() {
        dismissLoading();
    }

    @Override
    default void killMyself() {
        // An implementer that overrides killMyself itself replaces this forwarding to closePage.
        closePage();
    }
}
