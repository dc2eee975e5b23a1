/*
 * Tests NativeSourceLoadCallback, which records a native source's load result on its AdRequest,
 * finishes the AdSession and reports to the static event log. Here the listener is given to the
 * session, so the advert or the no-fill error reaches it through the session. The advert helper
 * builds an advert with a chosen price. This lets the tests check how prices are scaled by the
 * request's second constructor argument in what is shown and reported, while the request keeps the
 * raw price.
 */
package cn.evvitra.ad.inland.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraServiceConfig;
import cn.evvitra.ad.inland.base.natives.EvvitraNativeAdData;
import cn.evvitra.ad.inland.base.natives.EvvitraNativeAdvert;
import cn.evvitra.ad.inland.base.util.event.EvvitraADEventManager;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;

public class NativeSourceLoadCallbackTest {

    /**
     * This list collects, in order, the adverts and errors that the session hands to the listener.
     */
    private final List<Object> heard = new ArrayList<>();
    private final AdEventListener listener = new AdEventListener() {
        @Override public void onNativeAdLoaded(EvvitraNativeAdvert nativeAdvert) { heard.add(nativeAdvert); }
        @Override public void onAdLoadFailure(EvvitraAdError error) { heard.add(error); }
    };

    /**
     * The submitted-event list is static, so it is emptied before each test.
     */
    @Before
    public void clearEvents() {
        EvvitraADEventManager.getSubmittedEvents().clear();
    }

    private NativeSourceLoadCallback callback(AdSession session, AdRequest request) {
        EvvitraServiceConfig.DataBean.AdBean.PlacementBean.SourcesBean source = new EvvitraServiceConfig.DataBean.AdBean.PlacementBean.SourcesBean();
        source.setPlatformName(request.platformName);
        // Unlike BiddingCallback, this constructor takes the request before the placement id and
        // takes no listener.
        return new NativeSourceLoadCallback(session, request, "p1", source, new EvvitraAdapterADConfig());
    }

    private static EvvitraNativeAdvert advert(double price) {
        EvvitraNativeAdData data = new EvvitraNativeAdData();
        data.setPrice(price);
        return new EvvitraNativeAdvert(data);
    }

    @Test
    public void aLoadedAdvertIsRecordedShownAtItsScaledPriceAndHandedOn() {
        // This session needs one answer and delivers its result to the listener.
        AdSession session = new AdSession(1, listener);
        AdRequest request = new AdRequest("a", 0.8, "ra");
        EvvitraNativeAdvert advert = advert(125.5);
        callback(session, request).onAdLoadSuccess(advert);

        assertEquals(AdRequest.STATUS_LOADED, request.loadStatus);
        assertSame(advert, request.nativeAdvert);
        // The request keeps the raw price of 125.5.
        assertEquals(125.5, request.price, 0);
        // The advert's own data is rewritten to the scaled price: 125.5 × 0.8 = 100.4, and the
        // test expects the whole number 100.
        assertEquals(100, advert.getEvvitraNativeAdData().getPrice(), 0);
        assertTrue(session.isFinished());
        assertEquals(Arrays.asList(advert), heard);
        assertEquals(Arrays.asList("fillSuccess ra"), EvvitraADEventManager.getSubmittedEvents());
    }

    @Test
    public void loadFailuresAreRecordedAndEndTheSessionOnceNoSourceIsLeft() {
        // With two sources, the first failure leaves the session open.
        AdSession session = new AdSession(2, listener);
        AdRequest first = new AdRequest("a", 1.0, "ra");
        AdRequest second = new AdRequest("b", 1.0, "rb");
        callback(session, first).onAdLoadFailure(1, "no fill");
        assertEquals(AdRequest.STATUS_FAILED, first.loadStatus);
        assertFalse(session.isFinished());

        callback(session, second).onAdLoadFailure(2, "timeout");
        assertEquals(2, second.errorCode);
        assertTrue(session.isFinished());
        // The single error heard carries the last source's code and message.
        EvvitraAdError error = (EvvitraAdError) heard.get(0);
        assertEquals("2", error.sourceErrorCode);
        assertEquals("timeout", error.sourceErrorMessage);
        // Every failure logs its own fillFail event with its source code.
        assertEquals(Arrays.asList("fillFail 1", "fillFail 2"), EvvitraADEventManager.getSubmittedEvents());

        // A success that arrives after the session has finished is not delivered.
        callback(session, new AdRequest("c", 1.0, "rc")).onAdLoadSuccess(advert(9));
        assertEquals(1, heard.size());
    }

    @Test
    public void displayAndBidEventsAreReported() {
        AdSession session = new AdSession(1, listener);
        AdRequest request = new AdRequest("a", 0.5, "ra");
        NativeSourceLoadCallback callback = callback(session, request);
        callback.onAdRenderSuccess();
        callback.notifyWinPrice();
        // Before a load succeeds, render and win-price calls submit nothing.
        assertTrue(EvvitraADEventManager.getSubmittedEvents().isEmpty());

        callback.onAdLoadSuccess(advert(20));
        EvvitraADEventManager.getSubmittedEvents().clear();
        callback.notifyWinPrice();
        callback.notifyWinPriceFailure(30);
        callback.onAdRenderSuccess();
        callback.onExposure();
        callback.onClick();
        callback.onClose();

        // For a 20 advert at 0.5, a win reports 20 × 0.5 = 10.0, and so does the impression. A
        // lost bid reports the given 30 unscaled as 30.0.
        assertEquals(Arrays.asList("bidSuccess 10.0 ra", "bidFail 30.0 ra", "renderSuccess", "trigger", "imp 10.0 ra", "click 0", "close"),
                EvvitraADEventManager.getSubmittedEvents());
    }
}
