/*
 * Adds no methods to IModel, so it serves only as a type.
 */
package com.renlalio.ocrtextrecognition.contract;

import com.jess.arms.mvp.IModel;

public interface IAgreementModel extends IModel {
}
