/*
 * Declares nothing beyond IModel; it only names a model type.
 */
package com.renlalio.ocrtextrecognition.contract;

import com.jess.arms.mvp.IModel;

public interface IGuideModel  extends IModel {
}
