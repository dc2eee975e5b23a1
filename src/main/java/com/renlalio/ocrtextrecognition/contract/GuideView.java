/*
 * Adds no methods to IView; it exists only as a type.
 */
package com.renlalio.ocrtextrecognition.contract;

import com.jess.arms.mvp.IView;

public interface GuideView  extends IView {
}
