/*
 * Tests BiddingCallback, which feeds a bidding source's outcome into an AdSession and the static
 * event log in EvvitraADEventManager. Each test creates a session that waits for a given number of
 * answers. It then sends bid success or failure through callbacks made by the helper and checks
 * several results: the request's status, price and error, whether the session finished, what the
 * listener heard, and which events were submitted. In these tests the session gets a null
 * listener, so results reach `heard` through the callback's own listener.
 */
package cn.evvitra.ad.inland.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraServiceConfig;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.event.EvvitraADEventManager;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;

public class BiddingCallbackTest {

    /**
     * This list records in arrival order everything the listener receives: the winning request,
     * errors, or marker strings for display events.
     */
    private final List<Object> heard = new ArrayList<>();
    private final AdEventListener listener = new AdEventListener() {
        @Override public void onAdLoaded(AdRequest winner) { heard.add(winner); }
        @Override public void onAdLoadFailure(EvvitraAdError error) { heard.add(error); }
        @Override public void onAdRenderFailure(EvvitraAdError error) { heard.add(error); }
        @Override public void onAdRenderSuccess(View view) { heard.add("render"); }
        @Override public void onAdExposure() { heard.add("exposure"); }
        @Override public void onAdClick() { heard.add("click"); }
        @Override public void onAdClose() { heard.add("close"); }
    };

    /**
     * The submitted-event list is static and outlives each test, so it is emptied before every
     * test.
     */
    @Before
    public void clearEvents() {
        EvvitraADEventManager.getSubmittedEvents().clear();
    }

    /**
     * The source's platform name is copied from the request; the placement id is "p1" and the
     * adapter config is empty.
     */
    private BiddingCallback callback(AdSession session, AdRequest request) {
        EvvitraServiceConfig.DataBean.AdBean.PlacementBean.SourcesBean source = new EvvitraServiceConfig.DataBean.AdBean.PlacementBean.SourcesBean();
        source.setPlatformName(request.platformName);
        return new BiddingCallback(session, "p1", source, request, new EvvitraAdapterADConfig(), listener);
    }

    @Test
    public void bidResultsFinishTheSessionWithTheHighestBidOnceAllAnswered() {
        // This session finishes only after two answers.
        AdSession session = new AdSession(2, null);
        AdRequest low = new AdRequest("a", 1.0, "ra");
        AdRequest high = new AdRequest("b", 0.5, "rb");
        // A single answer marks its request as loaded but does not finish the session, so nothing
        // is heard yet.
        callback(session, low).onAdBiddingSuccess(30);
        assertEquals(AdRequest.STATUS_LOADED, low.loadStatus);
        assertFalse(session.isFinished());
        assertTrue(heard.isEmpty());

        callback(session, high).onAdBiddingSuccess(80);
        // The request keeps the raw bid of 80. It wins whether bids are compared raw (80 against
        // 30) or scaled by the second constructor argument (80 × 0.5 = 40 against 30 × 1.0 = 30).
        assertEquals(80, high.price, 0);
        assertTrue(session.isFinished());
        // Only the winner is delivered, and only once, after every expected answer has come in.
        assertEquals(Arrays.asList(high), heard);
        // Each fill event carries the request's third constructor argument, listed in the order
        // the answers arrived.
        assertEquals(Arrays.asList("fillSuccess ra", "fillSuccess rb"), EvvitraADEventManager.getSubmittedEvents());

        // An answer that arrives after the session has finished must not reach the listener again.
        callback(session, new AdRequest("c", 1.0, "rc")).onAdBiddingSuccess(99);
        assertEquals(1, heard.size());
    }

    @Test
    public void failedBidsAreRecordedAndTheLastOneEndsTheSessionWithNoFill() {
        AdSession session = new AdSession(1, null);
        AdRequest request = new AdRequest("a", 1.0, "ra");
        // The source's code 40020 is kept as an int on the request and passed to the listener's
        // error as the string "40020".
        callback(session, request).onAdBiddingFailure(40020, "timeout");

        assertEquals(AdRequest.STATUS_FAILED, request.loadStatus);
        assertEquals(40020, request.errorCode);
        assertEquals("timeout", request.errorMessage);
        assertTrue(session.isFinished());
        EvvitraAdError error = (EvvitraAdError) heard.get(0);
        // The error uses the session's no-fill code, while the source's code and message travel
        // with it.
        assertEquals(AdSession.ERROR_NO_FILL, error.errorCode);
        assertEquals("40020", error.sourceErrorCode);
        assertEquals("timeout", error.sourceErrorMessage);
        assertEquals(Arrays.asList("fillFail 40020"), EvvitraADEventManager.getSubmittedEvents());
    }

    @Test
    public void displayEventsAreReportedOnlyAfterTheSessionFinished() {
        AdSession session = new AdSession(1, null);
        AdRequest request = new AdRequest("a", 0.5, "ra");
        BiddingCallback callback = callback(session, request);
        // An exposure before the session finishes submits no event.
        callback.onAdExposure();
        assertTrue(EvvitraADEventManager.getSubmittedEvents().isEmpty());

        callback.onAdBiddingSuccess(10);
        // Events from the bid result are cleared so that only display events are checked.
        heard.clear();
        EvvitraADEventManager.getSubmittedEvents().clear();
        callback.onAdRenderSuccess(null);
        callback.onAdExposure();
        callback.onAdClick();
        callback.onAdClose();
        callback.onAdRenderFailure(7, "no view");

        // An exposure submits "trigger" and then an impression at the scaled price: a bid of 10 ×
        // 0.5 = 5.0.
        assertEquals(Arrays.asList("renderSuccess", "trigger", "imp 5.0 ra", "click 0", "close", "renderFail"),
                EvvitraADEventManager.getSubmittedEvents());
        assertEquals(Arrays.asList("render", "exposure", "click", "close"), heard.subList(0, 4));
        EvvitraAdError error = (EvvitraAdError) heard.get(4);
        // A render failure uses the AD_RENDER_ERROR code and keeps the source's code 7 as the
        // string "7".
        assertEquals(EvvitraAdBaseError.AD_RENDER_ERROR.getErrorCode(), error.errorCode);
        assertEquals("7", error.sourceErrorCode);
    }
}
