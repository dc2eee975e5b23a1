/*
 * Robolectric tests that drive FeedbackActivity: its header reflects the login, VIP-day and
 * free-count state held in AppCache, a valid submission is posted to BackendStandIn before the
 * screen closes, and blank fields only raise toasts. The header is read when the screen is built,
 * so each test sets AppCache first and then calls open(). The helpers open, text and send each end
 * with idle(), so posted main-thread work has run before any assertion. Network-driven outcomes
 * such as the screen closing, a rename or an avatar upload are polled with waitFor instead.
 */
package com.renlalio.ocrtextrecognition;

import static com.renlalio.ocrtextrecognition.PersonalTestSupport.allowPicker;
import static com.renlalio.ocrtextrecognition.PersonalTestSupport.logIn;
import static com.renlalio.ocrtextrecognition.PersonalTestSupport.logOut;
import static com.renlalio.ocrtextrecognition.PersonalTestSupport.pickImage;
import static com.renlalio.ocrtextrecognition.PersonalTestSupport.requested;
import static com.renlalio.ocrtextrecognition.ScreenTestSupport.idle;
import static com.renlalio.ocrtextrecognition.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendStandIn;

import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.mvp.model.entity.UserBean;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.FeedbackActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The feedback screen opened from the Personal tab. Conscrypt is off: the JDK's TLS serves the stand-in's https. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class FeedbackScreenTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStandIn.start();
    }

    @AfterClass
    public static void stopBackend() {
        BackendStandIn.stop();
    }

    @Before
    public void setUp() throws Exception {
        // Every test starts logged out with no free uses, so the header defaults and the
        // free-count text cannot carry over from an earlier test.
        ScreenTestSupport.prepareRouter();
        logOut();
        AppCache.setFreeCount(0);
    }

    private static FeedbackActivity open() {
        // setup() takes the activity through create, start and resume, and idle() then runs the
        // posted work that fills the header.
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void send(FeedbackActivity activity, String contact, String content) {
        ((EditText) activity.findViewById(R.id.phoneEt)).setText(contact);
        ((EditText) activity.findViewById(R.id.feedbackEt)).setText(content);
        // The title bar's action view is the send button. The idle() call lets the validation
        // toast appear or the upload begin before the caller checks anything.
        activity.findViewById(R.id.titleExportTv).performClick();
        idle();
    }

    @Test
    public void headerShowsTheUserOrTheDefaults() {
        FeedbackActivity loggedOut = open();
        assertEquals("Tap to log in", text(loggedOut, R.id.userNameTv));
        assertEquals("Not a VIP member yet", text(loggedOut, R.id.vipTimeTv));

        // logIn returns the stored user. Its VIP days are changed and the user is stored again so
        // that a newly opened screen reads 5 days. The screen already open keeps its old header.
        UserBean user = logIn("13900000001");
        user.setDay(5);
        AppCache.setUserBean(user);
        FeedbackActivity vip = open();
        assertEquals("13900000001", text(vip, R.id.userNameTv));
        assertEquals("VIP: 5 days left", text(vip, R.id.vipTimeTv));

        // With 0 VIP days and 2 free uses, the label changes from the VIP text to the free-count
        // text, which ends in the count 2.
        user.setDay(0);
        AppCache.setUserBean(user);
        AppCache.setFreeCount(2);
        assertEquals("免费使用次数：2", text(open(), R.id.vipTimeTv));
    }

    @Test
    public void validFeedbackGoesToTheBackendThenTheScreenCloses() throws Exception {
        FeedbackActivity activity = open();
        send(activity, "qq 12345", "Recognition is great");
        // The screen finishes only after the backend answers, so the test polls isFinishing
        // instead of relying on a single idle().
        waitFor(activity::isFinishing);
        assertEquals("Thank you, your feedback was sent", ShadowToast.getTextOfLatestToast());
        // BackendStandIn keeps every posted feedback form. The first one must carry the contact in
        // UserPhone and the text in Contents.
        java.util.Map<String, String> kept = backend.BackendStandIn.feedback().get(0);
        assertEquals("qq 12345", kept.get("UserPhone"));
        assertEquals("Recognition is great", kept.get("Contents"));
    }

    @Test
    public void loggedOutAvatarOpensLoginAndTheHeaderRefreshesAfter() {
        FeedbackActivity activity = open();
        activity.findViewById(R.id.avatarIv).performClick();
        idle();
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        // 300 is the request code used to open login here and on the Home screen. A result must
        // come back for the header to refresh.
        assertEquals(300, login.requestCode);
        assertTrue(login.intent.getComponent().getClassName().endsWith(".LoginActivity"));

        // The user is stored before the result is delivered, so the refresh triggered by the
        // result finds the logged-in account.
        logIn("13900000002");
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals("13900000002", text(activity, R.id.userNameTv));
    }

    @Test
    public void loggedInNameAndAvatarAreChanged() throws Exception {
        logIn("13900000003");
        FeedbackActivity activity = open();
        activity.findViewById(R.id.userNameTv).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_incentivefund)).setText("Writer");
        // Confirming the dialog starts an asynchronous rename. The test waits for the header to
        // change, then checks that the cached user carries the same nickname.
        dialog.findViewById(R.id.dialog_confirm).performClick();
        waitFor(() -> text(activity, R.id.userNameTv).equals("Writer"));
        assertEquals("Writer", AppCache.getUserBean().getNickName());

        // The picker is allowed before the avatar tap so that it opens. The test then waits until
        // the cached avatar URL points at the host that the upload answer returns, and checks the
        // UpdateAvatar call for this account.
        allowPicker();
        activity.findViewById(R.id.avatarIv).performClick();
        pickImage(activity);
        waitFor(() -> String.valueOf(AppCache.getUserBean().getUser_Img()).startsWith("http://media.vendor-three.example/"));
        assertTrue(requested("/user/UpdateAvatar?Account=13900000003"));
    }

    @Test
    public void emptyContactOrContentIsOnlyToasted() {
        FeedbackActivity activity = open();
        // A contact of a single space counts as empty, so the check trims the input. An empty
        // content gives its own toast. Neither case closes the screen or reaches FeedBack/Insert.
        send(activity, " ", "Recognition is great");
        assertEquals("Please leave a way to contact you", ShadowToast.getTextOfLatestToast());
        send(activity, "qq 12345", "");
        assertEquals("Please write your feedback", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(requested("/FeedBack/Insert"));
    }
}
