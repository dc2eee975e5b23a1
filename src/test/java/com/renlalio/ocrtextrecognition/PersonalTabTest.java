/*
 * Robolectric tests of PersonalFragment, hosted alone in a bare FragmentActivity, and of
 * AboutUsActivity and ContactUsActivity, against BackendStandIn. setUp logs out and zeroes the
 * free count before adding the fragment, so each test starts from the logged-out header. Tests log
 * a user in through PersonalTestSupport and tap the fragment's views. They then check the header
 * text, AppCache, the clipboard, the started activities and the request log. The requested helper
 * searches every request since the backend started, not only the current test's. Popups are taken
 * from the application shadow and dialogs from ShadowDialog.
 */
package com.renlalio.ocrtextrecognition;

import static com.renlalio.ocrtextrecognition.PersonalTestSupport.allowPicker;
import static com.renlalio.ocrtextrecognition.PersonalTestSupport.clipboard;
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
import android.net.Uri;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import backend.BackendStandIn;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.mvp.model.entity.MessageEvent;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.AboutUsActivity;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.ContactUsActivity;
import com.renlalio.ocrtextrecognition.mvp.ui.fragment.PersonalFragment;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's Personal tab, About us and Contact us. Conscrypt is off: the JDK's TLS serves the stand-in's https. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PersonalTabTest {
    private FragmentActivity activity;
    private PersonalFragment fragment;

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStandIn.start();
    }

    @AfterClass
    public static void stopBackend() {
        BackendStandIn.stop();
    }

    @Before
    public void setUp() {
        logOut();
        AppCache.setFreeCount(0);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new PersonalFragment();
        // commitNow adds the fragment synchronously, so its view can be looked up as soon as setUp
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
    }

    private TextView text(int id) {
        // Views are looked up inside the fragment's own view rather than the activity's.
        return fragment.getView().findViewById(id);
    }

    private void click(int id) {
        fragment.getView().findViewById(id).performClick();
        idle();
    }

    @Test
    public void headerShowsDefaultsThenTheBackendUserOnEachRefresh() throws Exception {
        assertEquals("Tap to log in", text(R.id.userNameTv).getText().toString());
        assertEquals("Not a VIP member yet", text(R.id.vipTimeTv).getText().toString());

        // Each test logs in its own account, so requests left in the log by earlier tests cannot
        // satisfy its checks.
        logIn("13800000001");
        AppCache.setFreeCount(3);
        EventBus.getDefault().post(new MessageEvent(3));
        // The header is filled only after the VIP info request answers, so the test polls until
        // the free-count text shows 3.
        waitFor(() -> text(R.id.vipTimeTv).getText().toString().equals("免费使用次数：3"));
        assertEquals("13800000001", text(R.id.userNameTv).getText().toString());
        assertTrue(requested("/SVIP/GetVIpInfo?UserPhone=13800000001"));

        AppCache.setFreeCount(0);
        EventBus.getDefault().post(new MessageEvent(4));
        // With the free count at 0, the header goes back to the not-a-VIP text straight after the
        // post, without any wait.
        assertEquals("Not a VIP member yet", text(R.id.vipTimeTv).getText().toString());

        AppCache.setFreeCount(5);
        // A MessageEvent(1) refreshes the header too, which shows the count of 5 once its request
        // answers.
        EventBus.getDefault().post(new MessageEvent(1));
        waitFor(() -> text(R.id.vipTimeTv).getText().toString().equals("免费使用次数：5"));
    }

    @Test
    public void nameOpensInputBoxAndTheNewNicknameIsSentAndShown() throws Exception {
        logIn("13800000002");
        click(R.id.userNameTv);
        // Tapping the name opens an input dialog, which is the latest dialog ShadowDialog has
        // seen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_incentivefund)).setText("Reader");
        dialog.findViewById(R.id.dialog_confirm).performClick();
        waitFor(() -> text(R.id.userNameTv).getText().toString().equals("Reader"));
        assertEquals("Reader", AppCache.getUserBean().getNickName());
        // The nickname request carries the user's id from AppCache together with the new name.
        assertTrue(requested("/user/EditNickName?Id=" + AppCache.getUserBean().getId() + "&NickName=Reader"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void avatarIsPickedUploadedAndSaved() throws Exception {
        logIn("13800000003");
        allowPicker();
        click(R.id.avatarIv);
        // pickImage answers the picker that the avatar tap started, returning a small PNG file.
        pickImage(activity);
        // Upload and save happen asynchronously. The stored image URL changes only when the avatar
        // update has been saved.
        waitFor(() -> String.valueOf(AppCache.getUserBean().getUser_Img()).startsWith("http://media.vendor-three.example/"));
        // The log must show both the file upload and the avatar update for this account.
        assertTrue(requested("https://upload.qiniup.com/"));
        assertTrue(requested("/user/UpdateAvatar?Account=13800000003"));
    }

    @Test
    public void aPickedPictureFromAProviderWithoutAFilePathIsLeftOut() {
        // A content Uri from the app's FileProvider for a file that is never written, so the
        // picked media has no file path.
        Uri uri = FileProvider.getUriForFile(activity, "com.renlalio.ocrtextrecognition.fileProvider", new File(activity.getCacheDir(), "a.png"));
        ArrayList<LocalMedia> media = new ArrayList<>();
        media.add(LocalMedia.generateLocalMedia(uri.toString(), "image/png"));
        // The test has no assertion: it passes as long as the fragment handles this result without
        // throwing.
        fragment.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(media));
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        ScreenTestSupport.prepareRouter();
        logIn("13800000004");
        // ids and screens pair up by index, so the i-th entry must start the i-th activity, seven
        // pairs in all.
        int[] ids = {R.id.historyRecordTv, R.id.memberCenterTv, R.id.dataRestoreLl, R.id.feedbackLl,
                R.id.myCollectionTv, R.id.aboutUsLl, R.id.contactUsLl};
        String[] screens = {"HistoryRecordActivity", "VipCenterActivity", "DataRestoreActivity", "FeedbackActivity",
                "CollectionActivity", "AboutUsActivity", "ContactUsActivity"};
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (int i = 0; i < ids.length; i++) {
            click(ids[i]);
            // getNextStartedActivity consumes each started intent, so every click is checked
            // against its own start in turn.
            assertTrue(app.getNextStartedActivity().getComponent().getClassName().endsWith("." + screens[i]));
        }
    }

    @Test
    public void aboutUsCopiesTheAccountAndContactUsEachContact() {
        logIn("13800000005");
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        TextView account = about.findViewById(R.id.accountTv);
        // The account line shows the logged-in account, and a tap copies only the account, without
        // the surrounding words.
        assertEquals("Account: 13800000005 (tap to copy)", account.getText().toString());
        account.performClick();
        idle();
        assertEquals("13800000005", clipboard());

        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        // rows and values pair up by index, so each contact row must copy its own string resource.
        int[] rows = {R.id.qqLl, R.id.afterQqLl, R.id.phoneLl};
        int[] values = {R.string.contact_us_qq, R.string.contact_us_after_qq, R.string.contact_us_phone};
        for (int i = 0; i < rows.length; i++) {
            contact.findViewById(rows[i]).performClick();
            idle();
            assertEquals(contact.getString(values[i]), clipboard());
        }
    }

    @Test
    public void confirmedLogOffSendsLogoffAndSignOutOnlyClearsTheUser() throws Exception {
        logIn("13800000006");
        click(R.id.logoffLl);
        // The log-off tap only opens a popup, and the log-off goes ahead when its confirm button
        // is pressed.
        confirmPopup();
        assertTrue(AppCache.getUserBean().getId() == null);
        assertEquals("Tap to log in", text(R.id.userNameTv).getText().toString());
        // The user is cleared and the header reset at once, but the LogOff request may come later,
        // so it is polled for.
        waitFor(() -> requested("/User/LogOff"));

        logIn("13800000007");
        click(R.id.signOutLl);
        // The VIP days are asked for, and the user signs out before they come.
        EventBus.getDefault().post(new MessageEvent(1));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.dialog_confirm).performClick();
        // The VIP info request has been made. The pause and idle that follow give its answer time
        // to arrive and be handled on the main thread.
        waitFor(() -> requested("/SVIP/GetVIpInfo?UserPhone=13800000007"));
        Thread.sleep(500);
        idle();
        // Handling that late answer must not bring the signed-out user back.
        assertTrue(AppCache.getUserBean().getId() == null);
        // LogOff appears exactly once in the whole log, from the log-off half, so signing out
        // sends none.
        assertEquals(1, BackendStandIn.requests().stream().filter(r -> r.contains("/User/LogOff")).count());
    }

    private void confirmPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A popup must be showing before it is confirmed, so a tap that opened nothing fails here.
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.dialog_confirm).performClick();
        idle();
    }
}
