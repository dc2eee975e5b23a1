/*
 * Drives the VIP center and pay screens in Robolectric against BackendStandIn, which runs once for
 * the whole class. Its request log and accounts therefore carry over between tests, and a test
 * that checks new requests compares against a saved count. Each test opens the center through
 * openWithPrices, which waits for the backend's four prices and lays out the grid. Every
 * controller is destroyed after its test. The Google Play tests log a user in, wait for
 * BillingWrapper's log line that product details arrived, then press buy; BillingClient's test
 * flag decides whether the purchase is paid.
 */
package com.renlalio.ocrtextrecognition;

import static com.renlalio.ocrtextrecognition.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;


import com.android.billingclient.api.BillingClient;
import com.renlalio.ocrtextrecognition.app.google.BillingWrapper;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.mvp.model.entity.UserBean;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.PayActivity;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.VipCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The VIP center: prices from the backend stand-in, a tapped price to the pay screen, Google Play purchases. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS talks to the backend stand-in
public class VipCenterTest {
    /**
     * Every controller a test builds, so close() can pause, stop and destroy each one after the
     * test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStandIn.start();
    }

    @AfterClass
    public static void stopBackend() {
        BackendStandIn.stop();
    }

    @Before
    public void prepareRouter() {
        ScreenTestSupport.prepareRouter();
    }

    @After
    public void close() {
        // Reset after each test, so a test that made purchases paid does not pass that flag on to
        // the next.
        BillingClient.setTestPurchasesPaid(false);
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Puts a user with id 7 into AppCache; the Google Play tests call this before opening the
     * center.
     */
    static void logIn() {
        UserBean user = new UserBean();
        user.setId("7");
        user.setAccount("13800138000");
        AppCache.setUserBean(user);
    }

    private VipCenterActivity openWithPrices() throws InterruptedException {
        ActivityController<VipCenterActivity> controller = Robolectric.buildActivity(VipCenterActivity.class).setup();
        opened.add(controller);
        VipCenterActivity activity = controller.get();
        RecyclerView grid = activity.findViewById(R.id.vipRv);
        // BackendStandIn answers the price request with four entries, and waitFor polls until the
        // adapter holds all of them.
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        // Exact 1080 by 1920 specs make the grid lay out its cells, so getChildAt finds them.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return activity;
    }

    private void waitForStoreProducts() throws InterruptedException {
        // Passes once a BillingWrapper log line says the product details query succeeded, which
        // happens after the store answers.
        waitFor(() -> ShadowLog.getLogsForTag("BillingWrapper").stream()
                .anyMatch(log -> log.msg.startsWith("Google billingClient.querySkuDetailsAsync succeed")));
    }

    @Test
    public void loadsThePricesIntoTheGrid() throws Exception {
        VipCenterActivity activity = openWithPrices();
        // Cell 0 holds the first price BackendStandIn sends: 18 for 30 days, shown as one month.
        View first = ((RecyclerView) activity.findViewById(R.id.vipRv)).getChildAt(0);
        assertEquals("一个月", ((TextView) first.findViewById(R.id.vipDurationTv)).getText().toString());
        assertEquals("￥18", ((TextView) first.findViewById(R.id.vipPriceTv)).getText().toString());
        assertEquals("会员期30天", ((TextView) first.findViewById(R.id.vipDaysTv)).getText().toString());
        assertTrue(BackendStandIn.requests().stream().anyMatch(r -> r.contains("/VIPPrice/GetVIpPrice")));
    }

    @Test
    public void tappingAPriceOpensThePayScreenWithPriceAndDays() throws Exception {
        VipCenterActivity activity = openWithPrices();
        ((RecyclerView) activity.findViewById(R.id.vipRv)).getChildAt(1).performClick();
        // Cell 1 is 48 for 90 days. The tap starts PayActivity and finishes the VIP center.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // PayActivity is built from the recorded intent, so it receives the price and days the
        // center put into it.
        ActivityController<PayActivity> payController = Robolectric.buildActivity(PayActivity.class, intent).setup();
        opened.add(payController);
        PayActivity pay = payController.get();
        assertEquals("¥48", ((TextView) pay.findViewById(R.id.priceTv)).getText().toString());
        assertEquals("90" + pay.getString(R.string.pay_day), ((TextView) pay.findViewById(R.id.durationTv)).getText().toString());
    }

    @Test
    public void googlePlayPurchaseEndsUnpaid() throws Exception {
        logIn();
        VipCenterActivity activity = openWithPrices();
        waitForStoreProducts();
        // The log also holds earlier tests' requests, so only requests made after this count are
        // checked.
        int before = BackendStandIn.requests().size();
        activity.onBuyClicked();
        ShadowLooper.idleMainLooper();
        // An unpaid purchase ends with the pay-cancel toast and sends no google.products report.
        assertEquals(activity.getString(R.string.pay_cancel), ShadowToast.getTextOfLatestToast());
        List<String> after = BackendStandIn.requests();
        assertTrue(after.subList(before, after.size()).stream().noneMatch(r -> r.contains("google.products")));
    }

    @Test
    public void aPaidGooglePlayPurchaseIsReportedAndConsumed() throws Exception {
        logIn();
        BillingClient.setTestPurchasesPaid(true);
        // A one-element array lets the lambda set the flag. The listener given to setListen flips
        // it, and the test waits for that.
        boolean[] consumed = {false};
        BillingWrapper.getInstance().setListen(() -> consumed[0] = true);
        VipCenterActivity activity = openWithPrices();
        waitForStoreProducts();
        activity.onBuyClicked();
        waitFor(() -> consumed[0]);
        // The paid purchase was reported to the backend before the listener fired.
        assertTrue(BackendStandIn.requests().stream().anyMatch(r -> r.contains("/app/google.products")));
    }
}
