/*
 * An empty IModel extension that serves purely as a type.
 */
package com.renlalio.ocrtextrecognition.contract;

import com.jess.arms.mvp.IModel;

public interface IHistoryRecordModel extends IModel {
}
