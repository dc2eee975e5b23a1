/*
 * Receives one native ad source's load, bid-outcome and interaction callbacks within an AdSession,
 * updating the shared AdRequest and reporting events through EvvitraADEventManager. Load results
 * count only while the session is not finished. A success stores the native advert and lets
 * AdSession.shouldFinish end the session, while a failure defers to the owner's
 * handleSourceFailure; AdSession.notifyNativeResult delivers the outcome in both cases. Win-price
 * and render callbacks are reported only after the session has finished, whereas exposure, click
 * and close are reported whatever the session state. No listener is held, so results go out only
 * through the session.
 */
package cn.evvitra.ad.inland.core;

import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraServiceConfig;
import cn.evvitra.ad.inland.base.natives.EvvitraNativeADSourceLoadListener;
import cn.evvitra.ad.inland.base.natives.EvvitraNativeAdvert;
import cn.evvitra.ad.inland.base.util.event.EvvitraADEventManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

/**
 * Handles per-source lifecycle callbacks for the native ad adapter.
 */
public final class NativeSourceLoadCallback implements EvvitraNativeADSourceLoadListener {

    public final AdSession owner;
    public final AdRequest adRequest;
    public final String placementId;
    public final EvvitraServiceConfig.DataBean.AdBean.PlacementBean.SourcesBean source;
    public final EvvitraAdapterADConfig adConfig;

    public NativeSourceLoadCallback(
            AdSession owner,
            AdRequest adRequest,
            String placementId,
            EvvitraServiceConfig.DataBean.AdBean.PlacementBean.SourcesBean source,
            EvvitraAdapterADConfig adConfig) {
        this.owner = owner;
        this.adRequest = adRequest;
        this.placementId = placementId;
        this.source = source;
        this.adConfig = adConfig;
    }

    /**
     * Reports a bid win with the request's bid price only once the session is finished; earlier
     * calls are just logged.
     */
    @Override
    public void notifyWinPrice() {
        StringBuilder builder = SessionLogFormat.appendSession(owner, new StringBuilder(), " ").append(placementId).append(" plat=");
        LogEvvitra.e(RequestLogFormat.appendRequest(adRequest, builder, "  notifyWinPrice isNotFinished=").append(owner.isNotFinished()).toString());
        if (owner.isFinished()) {
            EvvitraADEventManager.submitBidSuccess(adConfig, adRequest.getBidPrice(), adRequest.getReportInfo());
        }
    }

    /**
     * Reports a lost bid with the winning price exactly as passed in; only the log line applies
     * the price ratio.
     */
    @Override
    public void notifyWinPriceFailure(double winPrice) {
        StringBuilder builder = SessionLogFormat.appendSession(owner, new StringBuilder(), " ").append(placementId).append(" plat=");
        LogEvvitra.e(RequestLogFormat.appendRequest(adRequest, builder, "  notifyWinPriceFailure isNotFinished=").append(owner.isNotFinished()).append(" price=")
                .append(adRequest.getPriceRatio() * winPrice).toString());
        if (owner.isFinished()) {
            EvvitraADEventManager.submitBidFail(adConfig, winPrice, adRequest.getReportInfo());
        }
    }

    /**
     * Same handling as a bidding failure: report a fill failure, record the code and message on
     * the request, and finish only if handleSourceFailure returns true.
     */
    @Override
    public void onAdLoadFailure(int errorCode, String errorMessage) {
        LogEvvitra.e(SessionLogFormat.appendSession(owner, new StringBuilder(), " ").append(placementId).append(" code=").append(errorCode).append(" desc=").append(errorMessage)
                .append("   onAdBiddingFailure  isNotFinished()=").append(owner.isNotFinished()).toString());
        if (owner.isNotFinished()) {
            EvvitraADEventManager.submitFillFail(adConfig, String.valueOf(errorCode));
            adRequest.setLoadStatus(AdRequest.STATUS_FAILED);
            adRequest.setErrorCode(errorCode);
            adRequest.setErrorMessage(errorMessage);
            if (owner.handleSourceFailure(adRequest, errorCode, errorMessage)) {
                AdSession.finish(owner);
                AdSession.notifyNativeResult(owner);
            }
        }
    }

    /**
     * The price stays -1 when the advert or its ad data is null, and the request is still marked
     * loaded with that advert.
     */
    @Override
    public void onAdLoadSuccess(EvvitraNativeAdvert nativeAdvert) {
        double price = -1;
        if (null != nativeAdvert && null != nativeAdvert.getEvvitraNativeAdData()) {
            price = nativeAdvert.getEvvitraNativeAdData().getPrice();
            // The ad data's price is overwritten with the ratio-scaled value truncated to an int,
            // while the request keeps the unscaled price. For example, a ratio of 0.75 and a price
            // of 101 stores 101 on the request and sets 75 on the ad data, since 75.75 is
            // truncated.
            int showPrice = (int) (adRequest.getPriceRatio() * price);
            nativeAdvert.getEvvitraNativeAdData().setPrice(showPrice);
        }
        LogEvvitra.e(SessionLogFormat.appendSession(owner, new StringBuilder(), " ").append(placementId).append("   onAdBiddingSuccess Platform:=")
                .append(source.getPlatformName()).append(" isNotFinished()=").append(owner.isNotFinished()).append(" price=")
                .append(adRequest.getPriceRatio() * price).toString());
        if (owner.isNotFinished()) {
            adRequest.setLoadStatus(AdRequest.STATUS_LOADED);
            adRequest.setNativeAdvert(nativeAdvert);
            adRequest.setPrice(price);
            EvvitraADEventManager.submitFillSuccess(adConfig, adRequest.getReportInfo());
            owner.addLoadedRequest(adRequest);
            // Finish happens before notifyNativeResult, as in the failure path.
            if (AdSession.shouldFinish(owner)) {
                AdSession.finish(owner);
                AdSession.notifyNativeResult(owner);
            }
        }
    }

    @Override
    public void onAdRenderSuccess() {
        StringBuilder builder = SessionLogFormat.appendSession(owner, new StringBuilder(), " ").append(placementId).append("  onAdRenderSuccess isFinished()");
        AdLogger.log(owner, builder);
        if (owner.isFinished()) {
            EvvitraADEventManager.submitRenderSuccess(adConfig);
        }
    }

    /**
     * No session-state check guards the trigger and impression reports here, unlike
     * onAdRenderSuccess.
     */
    @Override
    public void onExposure() {
        StringBuilder builder = SessionLogFormat.appendSession(owner, new StringBuilder(), " ").append(placementId).append("  onAdExposure   isFinished()");
        AdLogger.log(owner, builder);
        EvvitraADEventManager.submitTrigger(adConfig);
        EvvitraADEventManager.submitImp(adConfig, adRequest.getBidPrice(), adRequest.getReportInfo());
    }

    @Override
    public void onClick() {
        StringBuilder builder = SessionLogFormat.appendSession(owner, new StringBuilder(), " ").append(placementId).append("  onAdClick   isFinished()");
        AdLogger.log(owner, builder);
        EvvitraADEventManager.submitClick(adConfig, adConfig.getEvvitraADClickType());
    }

    @Override
    public void onClose() {
        StringBuilder builder = SessionLogFormat.appendSession(owner, new StringBuilder(), " ").append(placementId).append("  onClose   isFinished()");
        AdLogger.log(owner, builder);
        EvvitraADEventManager.submitClose(adConfig);
    }
}
