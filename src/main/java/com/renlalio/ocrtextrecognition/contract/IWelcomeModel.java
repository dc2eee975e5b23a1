package com.renlalio.ocrtextrecognition.contract;

import com.jess.arms.mvp.IModel;

/**
 * This extends IModel with no methods of its own.
 */
public interface IWelcomeModel extends IModel {
}
