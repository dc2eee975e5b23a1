/*
 * Exposes the input EditText for the presenter to read, and showResult to display its output.
 */
package com.renlalio.ocrtextrecognition.contract;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IView;

public interface TextContentView extends IView {
    FragmentActivity getActivity();
    EditText getInputEditText();
    void showResult(String result);
}
