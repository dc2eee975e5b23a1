/*
 * A view contract that adds no methods to IView.
 */
package com.renlalio.ocrtextrecognition.contract;

import com.jess.arms.mvp.IView;

public interface AgreementView extends IView {
}
