/*
 * Adds no methods to IView, so it serves purely as a type.
 */
package com.renlalio.ocrtextrecognition.contract;

import com.jess.arms.mvp.IView;

public interface AboutUsView extends IView {
}
