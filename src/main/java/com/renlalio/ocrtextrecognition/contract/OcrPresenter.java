package com.renlalio.ocrtextrecognition.contract;

import com.jess.arms.mvp.IModel;

/**
 * Despite its name, this extends IModel, not a presenter type, and adds no methods.
 */
public interface OcrPresenter extends IModel {
}
