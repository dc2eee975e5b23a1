// Stand-in for the Evvitra ad SDK: the listener a native ad source answers its load, bid and display events on.
package cn.evvitra.ad.inland.base.natives;

public interface EvvitraNativeADSourceLoadListener {

    void notifyWinPrice();

    void notifyWinPriceFailure(double winPrice);

    void onAdLoadFailure(int errorCode, String errorMessage);

    void onAdLoadSuccess(EvvitraNativeAdvert nativeAdvert);

    void onAdRenderSuccess();

    void onExposure();

    void onClick();

    void onClose();
}
