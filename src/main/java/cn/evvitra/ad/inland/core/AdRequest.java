package cn.evvitra.ad.inland.core;

import cn.evvitra.ad.inland.base.natives.EvvitraNativeAdvert;

/**
 * One source's request within a session, and what the source answered.
 */
public final class AdRequest {

    /** Not answered yet. */
    static final int STATUS_WAITING = 0;
    static final int STATUS_LOADED = 1;
    static final int STATUS_FAILED = 2;

    final String platformName;
    final double priceRatio;
    final String reportInfo;
    int loadStatus = STATUS_WAITING;
    /** The source's unscaled price. */
    double price;
    int errorCode;
    String errorMessage;
    EvvitraNativeAdvert nativeAdvert;

    public AdRequest(String platformName, double priceRatio, String reportInfo) {
        this.platformName = platformName;
        this.priceRatio = priceRatio;
        this.reportInfo = reportInfo;
    }

    double getPriceRatio() {
        return priceRatio;
    }

    /** The price this request bids with: the source's price scaled by the price ratio. */
    double getBidPrice() {
        return priceRatio * price;
    }

    String getReportInfo() {
        return reportInfo;
    }

    void setLoadStatus(int loadStatus) {
        this.loadStatus = loadStatus;
    }

    void setPrice(double price) {
        this.price = price;
    }

    void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    void setNativeAdvert(EvvitraNativeAdvert nativeAdvert) {
        this.nativeAdvert = nativeAdvert;
    }
}
