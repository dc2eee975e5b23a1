/*
 * Tests LoginActivity opened through the "/ocr/login" route with request code 300 from a plain
 * host activity, built from the exact intent the route produced. The tests cover phone and code, a
 * number that needs no code, one-tap SIM login, WeChat and QQ through ShareSDK, Google sign-in,
 * the agreement tick that every way requires, and input validation. The static nextUser and
 * nextAccount fields are cleared before each test, so a third-party sign-in only yields an account
 * when a test sets one. assertLoggedInAs polls because backend calls finish off the main thread,
 * then checks the result code and the stored user and token.
 */
package com.renlalio.ocrtextrecognition;

import static com.renlalio.ocrtextrecognition.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.widget.CheckBox;
import android.widget.EditText;

import backend.BackendStandIn;

import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.mvp.model.entity.UserBean;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.AgreementActivity;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.LoginActivity;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The login screen, opened by its route as Home/History/Feedback open it: every way in and its result. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS talks to the backend stand-in
public class LoginTest {
    private ActivityController<LoginActivity> controller;
    private LoginActivity login;

    @BeforeClass
    public static void startBackend() throws Exception {
        // BackendStandIn is started once for the class and serves every backend call in these
        // tests.
        BackendStandIn.start();
    }

    @AfterClass
    public static void stopBackend() {
        BackendStandIn.stop();
    }

    @Before
    public void open() {
        ShareSDK.nextUser = null;
        GoogleSignIn.nextAccount = null;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build("/ocr/login").navigation(host, 300);
        // The intent that the route started from the host is taken and used to build
        // LoginActivity, so the screen sees the same extras a real caller would send.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        controller = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        login = controller.get();
    }

    @After
    public void close() {
        // The activity is torn down only if it has not already been destroyed, so a screen that
        // finished and was destroyed is not destroyed a second time.
        if (!login.isDestroyed()) controller.pause().stop().destroy();
    }

    private void click(int id) {
        login.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void tick() {
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
    }

    private void type(String phone, String code) {
        ((EditText) login.findViewById(R.id.phoneEt)).setText(phone);
        ((EditText) login.findViewById(R.id.codeEt)).setText(code);
    }

    /** Waits for the screen to close, then checks its result and the stored user. */
    private void assertLoggedInAs(String account) throws InterruptedException {
        // Polls up to 200 times 50 ms, about 10 s, idling the main looper each time so the posted
        // login result can finish the screen.
        for (int i = 0; i < 200 && !login.isFinishing(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(login.isFinishing());
        // A successful login sets result code 300 and stores both the account and a non-empty
        // token.
        assertEquals(300, shadowOf(login).getResultCode());
        UserBean user = AppCache.getUserBean();
        assertEquals(account, user.getAccount());
        assertFalse(AppCache.getToken().isEmpty());
    }

    private void assertToastAndStays(int text) {
        ShadowLooper.idleMainLooper();
        assertEquals(login.getString(text), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void phoneAndCodeLogInThroughTheBackendAndStoreUserTokenAndVipDays() throws Exception {
        tick();
        type("13800138000", "123456");
        click(R.id.loginBtn);
        assertLoggedInAs("13800138000");
        // After success the loading indicator is gone and the user has 0 VIP days. The request log
        // must show both the UserExist call and the GetVIpInfo call.
        assertFalse(ScreenTestSupport.loading());
        assertEquals(0, AppCache.getUserBean().getDay());
        String asked = BackendStandIn.requests().toString();
        assertTrue(asked, asked.contains("https://app.vendor-one.example/User/UserExist")
                && asked.contains("https://app.vendor-one.example/SVIP/GetVIpInfo"));
    }

    @Test
    public void theTestNumberRegistersDirectly() throws Exception {
        tick();
        // This number logs in with no code typed, and the format-error toast is never shown.
        type("10000000000", "");
        click(R.id.loginBtn);
        assertLoggedInAs("10000000000");
        assertFalse(ShadowToast.showedToast(login.getString(R.string.login_phone_incorrect_format)));
    }

    @Test
    public void oneTapLoginAsksForThePhoneStateThenRegistersTheSimNumber() throws Exception {
        TelephonyManager telephony = (TelephonyManager) login.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM reports "+8613900139000", and the account that ends up logged in is 13900139000.
        shadowOf(telephony).setLine1Number("+8613900139000");
        tick();
        click(R.id.directLoginTv);
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(login).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The grant is delivered under request code 5, the code under which the permission was
        // requested here.
        login.onRequestPermissionsResult(5, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The grant itself goes on with nothing: the next tap logs in.
        click(R.id.directLoginTv);
        assertLoggedInAs("13900139000");
    }

    @Test
    public void weChatSignsInThroughShareSdkAndQqCancelStays() throws Exception {
        tick();
        // With no ShareSDK user set, QQ yields no account, so the screen shows login_failed and
        // stays open.
        click(R.id.qqIv);
        assertToastAndStays(R.string.login_failed);
        // An account the backend can't register: it answers with no user.
        ShareSDK.nextUser = new PlatformDb("", "Nobody", null);
        click(R.id.wechatIv);
        // This account gets an answer with no user, so the screen shows login_error_tip2 and stays
        // open.
        waitFor(() -> ShadowToast.showedToast(login.getString(R.string.login_error_tip2)));
        assertFalse(login.isFinishing());
        // With an open id set, WeChat logs in and that id becomes the stored account.
        ShareSDK.nextUser = new PlatformDb("wx-openid-1", "Wei", "http://cdn.example/wei.png");
        click(R.id.wechatIv);
        assertLoggedInAs("wx-openid-1");
    }

    @Test
    public void googleSignsInThroughTheSignInClient() throws Exception {
        GoogleSignIn.nextAccount = new GoogleSignInAccount("g-42", "Gina", "gina@example.com", Uri.parse("http://cdn.example/g.png"));
        ((CheckBox) login.findViewById(R.id.checkBox_google)).setChecked(true);
        click(R.id.loginGoogle);
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        // Returning RESULT_OK from the sign-in screen lets the client hand over nextAccount, whose
        // id g-42 becomes the account.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        assertLoggedInAs("g-42");
    }

    @Test
    public void everyWayNeedsTheTickAndTheLinksOpenTheAgreements() {
        type("13800138000", "123456");
        // None of the five ways goes anywhere without the tick. Each one only shows
        // login_read_protocol, and no sign-in screen is started.
        int[] ways = {R.id.loginBtn, R.id.wechatIv, R.id.qqIv, R.id.directLoginTv, R.id.loginGoogle};
        for (int way : ways) {
            ShadowToast.reset();
            click(way);
            assertToastAndStays(R.string.login_read_protocol);
        }
        assertNull(shadowOf(login).getNextStartedActivityForResult());
        click(R.id.userAgreementTv);
        Intent agreement = shadowOf(login).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), agreement.getComponent().getClassName());
        // The user-agreement link opens AgreementActivity with type 0, and the Google privacy link
        // opens it with type 1.
        assertEquals(0, agreement.getIntExtra(AgreementActivity.EXTRA_TYPE, -1));
        click(R.id.privacyPolicy_google);
        assertEquals(1, shadowOf(login).getNextStartedActivity().getIntExtra(AgreementActivity.EXTRA_TYPE, -1));
    }

    @Test
    public void aWrongPhoneOrCodeToastsAndStays() {
        tick();
        // A 7-digit number fails the length check. The 11-digit "12345678901" fails the format
        // check. A valid number with code 654321 fails the code check, although 123456 passes in
        // the first test.
        type("1380013", "123456");
        click(R.id.loginBtn);
        assertToastAndStays(R.string.login_phone_length);
        type("12345678901", "123456");
        click(R.id.loginBtn);
        assertToastAndStays(R.string.login_phone_incorrect_format);
        type("13800138000", "654321");
        click(R.id.loginBtn);
        assertToastAndStays(R.string.login_code_six);
    }

    @Test
    public void oneTapLoginKeepsTheLastElevenDigitsOfASimNumberWithATwoDigitPrefix() throws Exception {
        TelephonyManager telephony = (TelephonyManager) login.getSystemService(Context.TELEPHONY_SERVICE);
        // "8613900139000" has 13 digits and keeps its last 11, 13900139000. The permission is
        // granted beforehand, so the first tap logs in straight away.
        shadowOf(telephony).setLine1Number("8613900139000");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        tick();
        click(R.id.directLoginTv);
        assertLoggedInAs("13900139000");
    }
}
