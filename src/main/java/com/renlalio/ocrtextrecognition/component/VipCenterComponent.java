/*
 * Declares injection for the VIP center screen: inject fills a VipCenterActivity, and the nested
 * builder accepts an AppComponent and a VipCenterView through chainable setters before build
 * returns the component.
 */
package com.renlalio.ocrtextrecognition.component;

import com.jess.arms.di.component.AppComponent;
import com.renlalio.ocrtextrecognition.contract.VipCenterView;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.VipCenterActivity;

public interface VipCenterComponent {
    void inject(VipCenterActivity activity);
    interface VipCenterComponentBuilder{
        VipCenterComponent.VipCenterComponentBuilder appComponent(AppComponent appComponent);
        VipCenterComponent.VipCenterComponentBuilder view(VipCenterView view);
        VipCenterComponent build();
    }
}
