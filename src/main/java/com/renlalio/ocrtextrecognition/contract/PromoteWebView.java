/*
 * Declares nothing beyond IView, so it serves only as a type.
 */
package com.renlalio.ocrtextrecognition.contract;

import com.jess.arms.mvp.IView;

public interface PromoteWebView extends IView {
}
