// Stand-in for the Evvitra ad SDK: a loaded native ad, holding its ad data.
package cn.evvitra.ad.inland.base.natives;

public class EvvitraNativeAdvert {

    private final EvvitraNativeAdData nativeAdData;

    public EvvitraNativeAdvert(EvvitraNativeAdData nativeAdData) {
        this.nativeAdData = nativeAdData;
    }

    public EvvitraNativeAdData getEvvitraNativeAdData() {
        return nativeAdData;
    }
}
