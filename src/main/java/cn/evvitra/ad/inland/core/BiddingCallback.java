/*
 * Receives one ad source's bidding and display callbacks within an AdSession and turns them into
 * request state, event reports and listener calls. Bidding results are taken only while the owner
 * session is not finished. Each success or failure updates the shared AdRequest, and either
 * AdSession.shouldFinish or the owner's handleSourceFailure decides when to finish the session and
 * notify the listener. Render, show, exposure, click and close events are acted on only once the
 * session is finished. They are reported to EvvitraADEventManager before being forwarded to the
 * listener, which may be null.
 */
package cn.evvitra.ad.inland.core;

import android.view.View;

import cn.evvitra.ad.inland.base.bid.EvvitraBiddingListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraServiceConfig;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.event.EvvitraADEventManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;

/**
 * Handles per-source bidding and lifecycle callbacks.
 */
public final class BiddingCallback implements EvvitraBiddingListener {

    public final AdSession owner;
    public final String placementId;
    public final EvvitraServiceConfig.DataBean.AdBean.PlacementBean.SourcesBean source;
    public final AdRequest adRequest;
    public final EvvitraAdapterADConfig adConfig;
    public final AdEventListener listener;

    public BiddingCallback(
            AdSession owner,
            String placementId,
            EvvitraServiceConfig.DataBean.AdBean.PlacementBean.SourcesBean source,
            AdRequest adRequest,
            EvvitraAdapterADConfig adConfig,
            AdEventListener listener) {
        this.owner = owner;
        this.placementId = placementId;
        this.source = source;
        this.adRequest = adRequest;
        this.adConfig = adConfig;
        this.listener = listener;
    }

    /**
     * The log shows the price scaled by the request's price ratio, but the raw price is what gets
     * stored. For example, a ratio of 0.9 and a price of 200 logs 180.0 and stores 200. Callbacks
     * that arrive after the session has finished are logged and otherwise dropped.
     */
    @Override
    public void onAdBiddingSuccess(double price) {
        LogEvvitra.e(SessionLogFormat.appendSession(owner, new StringBuilder(), " ").append(placementId).append("   onAdBiddingSuccess Platform:=")
                .append(source.getPlatformName()).append("isNotFinished()=").append(owner.isNotFinished()).append(" price=")
                .append(adRequest.getPriceRatio() * price).toString());
        if (owner.isNotFinished()) {
            adRequest.setLoadStatus(AdRequest.STATUS_LOADED);
            adRequest.setPrice(price);
            EvvitraADEventManager.submitFillSuccess(adConfig, adRequest.getReportInfo());
            // The status and price are set before the request is added, so the owner receives it
            // already filled in.
            owner.addLoadedRequest(adRequest);
            if (AdSession.shouldFinish(owner)) {
                // AdSession.finish runs before notifyResult, so the listener is called after the
                // session has been finished.
                AdSession.finish(owner);
                AdSession.notifyResult(owner, listener);
            }
        }
    }

    /**
     * Mirrors the success path: the failure is reported and stored on the request. Only a true
     * return from handleSourceFailure ends the session and notifies the listener; false leaves the
     * session open.
     */
    @Override
    public void onAdBiddingFailure(int errorCode, String errorMessage) {
        LogEvvitra.e(SessionLogFormat.appendSession(owner, new StringBuilder(), " ").append(placementId).append(" code=").append(errorCode).append(" desc=").append(errorMessage)
                .append("   onAdBiddingFailure  isNotFinished()=").append(owner.isNotFinished()).toString());
        if (owner.isNotFinished()) {
            EvvitraADEventManager.submitFillFail(adConfig, String.valueOf(errorCode));
            adRequest.setLoadStatus(AdRequest.STATUS_FAILED);
            adRequest.setErrorCode(errorCode);
            adRequest.setErrorMessage(errorMessage);
            if (owner.handleSourceFailure(adRequest, errorCode, errorMessage)) {
                AdSession.finish(owner);
                AdSession.notifyResult(owner, listener);
            }
        }
    }

    // ===== 展示相关 =====
    @Override
    public void onAdRenderFailure(int errorCode, String errorMessage) {
        StringBuilder builder = SessionLogFormat.appendSession(owner, new StringBuilder(), " ").append(placementId).append(" code=").append(errorCode).append(" desc=").append(errorMessage)
                .append("   onAdRenderFailure   isFinished()");
        AdLogger.log(owner, builder);
        if (owner.isFinished()) {
            EvvitraADEventManager.submitRenderFail(adConfig);
            if (null != listener) {
                // Wraps the source's code and message inside the SDK's AD_RENDER_ERROR, keeping
                // the source code as a string.
                listener.onAdRenderFailure(new EvvitraAdError(EvvitraAdBaseError.AD_RENDER_ERROR.getErrorCode(), EvvitraAdBaseError.AD_RENDER_ERROR.getErrorMessage(), String.valueOf(errorCode), errorMessage));
            }
        }
    }

    @Override
    public void onAdRenderSuccess(View view) {
        StringBuilder builder = SessionLogFormat.appendSession(owner, new StringBuilder(), " ").append(placementId).append("   onAdRenderSuccess  (null == view)=")
                .append(null == view).append(" isFinished()");
        AdLogger.log(owner, builder);
        if (owner.isFinished()) {
            EvvitraADEventManager.submitRenderSuccess(adConfig);
            if (null != listener) {
                listener.onAdRenderSuccess(view);
            }
        }
    }

    @Override
    public void onAdSkip() {
        // Skip events are not forwarded.
    }

    @Override
    public void onAdShowFailure(int errorCode, String errorMessage) {
        StringBuilder builder = SessionLogFormat.appendSession(owner, new StringBuilder(), " ").append(placementId).append(" code=").append(errorCode).append(" desc=").append(errorMessage)
                .append("   onAdShowFailure   isFinished()");
        AdLogger.log(owner, builder);
        if (owner.isFinished()) {
            if (null != listener) {
                // Unlike render failure, the outer code here is the literal 10025, while the
                // message still comes from AD_RENDER_ERROR.
                listener.onAdShowFailure(new EvvitraAdError(10025, EvvitraAdBaseError.AD_RENDER_ERROR.getErrorMessage(), String.valueOf(errorCode), errorMessage));
            }
        }
    }

    @Override
    public void onAdExposure() {
        StringBuilder builder = SessionLogFormat.appendSession(owner, new StringBuilder(), " ").append(placementId).append("   onAdExposure   isFinished()");
        AdLogger.log(owner, builder);
        // Exposure reports a trigger event and then an impression carrying the request's bid price
        // and report info, before the listener hears of it.
        if (owner.isFinished()) {
            EvvitraADEventManager.submitTrigger(adConfig);
            EvvitraADEventManager.submitImp(adConfig, adRequest.getBidPrice(), adRequest.getReportInfo());
            if (null != listener) {
                listener.onAdExposure();
            }
        }
    }

    @Override
    public void onAdClick() {
        StringBuilder builder = SessionLogFormat.appendSession(owner, new StringBuilder(), " ").append(placementId).append("   onAdClick   isFinished()");
        AdLogger.log(owner, builder);
        if (owner.isFinished()) {
            // The click report includes the click type read from the adapter config.
            EvvitraADEventManager.submitClick(adConfig, adConfig.getEvvitraADClickType());
            if (null != listener) {
                listener.onAdClick();
            }
        }
    }

    @Override
    public void onAdClose() {
        StringBuilder builder = SessionLogFormat.appendSession(owner, new StringBuilder(), " ").append(placementId).append("   onAdClose   isFinished()");
        AdLogger.log(owner, builder);
        if (owner.isFinished()) {
            EvvitraADEventManager.submitClose(adConfig);
            if (null != listener) {
                listener.onAdClose();
            }
        }
    }
}
