/*
 * Robolectric tests of PayActivity, opened before each test with a price of 18 and 30 VIP days for
 * a logged-in user, talking to BackendStandIn. The seen mark holds how many backend requests
 * existed when a step began. The requested helper searches only the requests after that mark,
 * case-insensitively, so a check sees just what the test's own taps caused. payAndConfirm ticks
 * the agreement, taps pay and confirms, then expects the unpaid toast. The VIP days change only
 * after a MessageEvent is posted on EventBus.
 */
package com.renlalio.ocrtextrecognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import backend.BackendStandIn;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.mvp.model.entity.MessageEvent;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.PayActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The pay screen: agreement tick, WeChat/Alipay, orders that stay unpaid, days only on a paid event. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS talks to the backend stand-in
public class PayTest {
    private ActivityController<PayActivity> controller;
    private PayActivity pay;
    /** Backend requests before this one were made by earlier steps. */
    private int seen;

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStandIn.start();
    }

    @AfterClass
    public static void stopBackend() {
        BackendStandIn.stop();
    }

    @Before
    public void open() {
        VipCenterTest.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("price", "18").putExtra("vipDay", "30");
        controller = Robolectric.buildActivity(PayActivity.class, intent).setup();
        pay = controller.get();
        // The mark is set after setup, so requests made while the screen opened are not taken as
        // coming from a test's taps.
        seen = BackendStandIn.requests().size();
    }

    @After
    public void close() {
        // The paid-event test leaves the activity finishing. This guard keeps a screen that is
        // already destroyed from being driven through the lifecycle again.
        if (!pay.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    private void click(int id) {
        pay.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Ticks the agreement, taps pay and confirms, then waits for the order's answer. */
    private void payAndConfirm() throws InterruptedException {
        ((CheckBox) pay.findViewById(R.id.checkbox)).setChecked(true);
        click(R.id.payTv);
        // The toast count is taken before the confirm, so the wait below needs a toast newer than
        // any earlier one, such as the one from a previous payAndConfirm in the same test.
        int toasts = ShadowToast.shownToastCount();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        ScreenTestSupport.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        // The order is created but stays unpaid, and the screen reports that with this toast.
        assertEquals(pay.getString(R.string.pay_not_paid), ShadowToast.getTextOfLatestToast());
    }

    private boolean requested(String path) {
        List<String> requests = BackendStandIn.requests();
        // Both the logged request and the path are lower-cased, so a path such as
        // /Order/updatestate matches whatever casing the request used.
        return requests.subList(seen, requests.size()).stream().anyMatch(r -> r.toLowerCase().contains(path.toLowerCase()));
    }

    @Test
    public void payNeedsTheAgreementTick() {
        click(R.id.payTv);
        assertEquals("请先同意并阅读会员协议", ShadowToast.getTextOfLatestToast());
        // Without the tick only the toast appears, and no SweetAlertDialog confirmation is opened.
        assertFalse(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
    }

    @Test
    public void weChatAndAlipayCreateTheirOwnOrders() throws Exception {
        click(R.id.weChatPayLl);
        payAndConfirm();
        assertTrue(requested("/api/apiAndroidOCR/PreOrder2"));
        assertFalse(requested("/api/apiAndroidAlipay/CreateOrder"));

        // Moving the mark past the WeChat order's requests means the Alipay check cannot be
        // satisfied by them.
        seen = BackendStandIn.requests().size();
        click(R.id.aliPayLl);
        payAndConfirm();
        assertTrue(requested("/api/apiAndroidAlipay/CreateOrder"));
    }

    @Test
    public void onlyThePaidEventAddsTheDays() throws Exception {
        payAndConfirm();
        assertTrue(requested("/Order/updatestate"));
        // The order-state request has been made, yet no days are added and the screen stays open
        // while the order is unpaid.
        assertEquals(0, AppCache.getUserBean().getDay());
        assertFalse(pay.isFinishing());

        EventBus.getDefault().post(new MessageEvent(1));
        ShadowLooper.idleMainLooper();
        // 30 comes from the "30" vipDay extra put on the intent in open. After the event, the
        // result code is set and the activity finishes.
        assertEquals(30, AppCache.getUserBean().getDay());
        assertEquals(101, shadowOf(pay).getResultCode());
        assertTrue(pay.isFinishing());
    }
}
