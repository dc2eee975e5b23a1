// Stand-in for the Evvitra ad SDK: the listener an ad source answers its bid and display events on.
package cn.evvitra.ad.inland.base.bid;

import android.view.View;

public interface EvvitraBiddingListener {

    void onAdBiddingSuccess(double price);

    void onAdBiddingFailure(int errorCode, String errorMessage);

    void onAdRenderFailure(int errorCode, String errorMessage);

    void onAdRenderSuccess(View view);

    void onAdSkip();

    void onAdShowFailure(int errorCode, String errorMessage);

    void onAdExposure();

    void onAdClick();

    void onAdClose();
}
