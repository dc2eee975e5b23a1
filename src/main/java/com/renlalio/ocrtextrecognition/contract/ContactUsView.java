/*
 * Declares nothing beyond IView, so any IView implementation satisfies it.
 */
package com.renlalio.ocrtextrecognition.contract;

import com.jess.arms.mvp.IView;

public interface ContactUsView extends IView {
}
