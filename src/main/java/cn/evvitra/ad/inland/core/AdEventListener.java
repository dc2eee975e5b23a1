package cn.evvitra.ad.inland.core;

import android.view.View;

import cn.evvitra.ad.inland.base.natives.EvvitraNativeAdvert;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;

/**
 * What the app hears of one ad load: its result, then the display events of the ad shown.
 * Every method does nothing unless overridden.
 */
public interface AdEventListener {

    /** A bidding session's result: the loaded request with the highest bid price. */
    default void onAdLoaded(AdRequest winner) {
    }

    /** A native session's result: the advert of the loaded request with the highest bid price. */
    default void onNativeAdLoaded(EvvitraNativeAdvert nativeAdvert) {
    }

    /** No source loaded; the error carries the last source's code and message. */
    default void onAdLoadFailure(EvvitraAdError error) {
    }

    default void onAdRenderFailure(EvvitraAdError error) {
    }

    default void onAdRenderSuccess(View view) {
    }

    default void onAdShowFailure(EvvitraAdError error) {
    }

    default void onAdExposure() {
    }

    default void onAdClick() {
    }

    default void onAdClose() {
    }
}
