/*
 * Robolectric tests that launch MainActivity against BackendStandIn, which is started once for the
 * class and stopped after it. Each test builds a fresh activity through launch, which idles the
 * main looper so start-up work posted on it has run before anything is checked. The tests cover
 * several behaviours: the two-page ViewPager and its RadioGroup staying in step, the double-Back
 * exit, the recycle-bin purge done during launch, the start-up fetches seen in the backend's
 * request log, and PromoteWebActivity loading the URL it is launched with.
 */
package com.renlalio.ocrtextrecognition;

import static com.renlalio.ocrtextrecognition.ScreenTestSupport.idle;
import static com.renlalio.ocrtextrecognition.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import backend.BackendStandIn;

import com.jess.arms.utils.DataHelper;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.model.WordModel;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.MainActivity;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.PromoteWebActivity;
import com.renlalio.ocrtextrecognition.mvp.ui.adapter.FragmentListAdapter;
import com.renlalio.ocrtextrecognition.mvp.ui.fragment.HomeFragment;
import com.renlalio.ocrtextrecognition.mvp.ui.fragment.PersonalFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The main screen: its two tabs, Back to exit, the recycle-bin purge and the start-up fetches. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS talks to the backend stand-in
public class MainScreenTest {
    /**
     * Milliseconds in one day, 86,400,000. The purge test uses it to date one entry 8 days back
     * and another 1 day back.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStandIn.start();
    }

    @AfterClass
    public static void stopBackend() {
        BackendStandIn.stop();
    }

    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work queued on the main looper, so whatever the activity posts while starting
        // has happened before a test looks.
        idle();
        return activity;
    }

    @Test
    public void showsBothTabsAndSwitchesBetweenThem() {
        MainActivity activity = launch();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        RadioGroup tabs = activity.findViewById(R.id.radioGroup);
        FragmentListAdapter adapter = (FragmentListAdapter) pager.getAdapter();
        assertEquals(2, adapter.getCount());
        assertTrue(adapter.getItem(0) instanceof HomeFragment);
        assertTrue(adapter.getItem(1) instanceof PersonalFragment);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.id.homeRb, tabs.getCheckedRadioButtonId());

        // Clicking the second radio button must move the pager. The other direction is checked
        // below by setting the pager and expecting the radio group to follow.
        activity.findViewById(R.id.personalRb).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(adapter.getItem(1).isAdded());

        pager.setCurrentItem(0);
        idle();
        assertEquals(R.id.homeRb, tabs.getCheckedRadioButtonId());
    }

    @Test
    public void backShowsToastThenExitsWhenPressedAgainWithinTwoSeconds() throws Exception {
        MainActivity activity = launch();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        idle();
        assertEquals("Press Back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // 2.1 seconds is past the two-second window, so the next Back counts as a first press
        // again and only toasts.
        Thread.sleep(2100);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        idle();
        assertFalse(activity.isFinishing());

        // This press comes straight after the last one, well inside the window, so the activity
        // finishes.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recycleBinEntriesOlderThanSevenDaysAreRemovedWithTheirImages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File oldImage = new File(app.getFilesDir(), "old.jpg");
        File newImage = new File(app.getFilesDir(), "new.jpg");
        assertTrue(oldImage.createNewFile() && newImage.createNewFile());
        List<WordModel> bin = new ArrayList<>();
        // At 8 days old this entry is past the seven-day limit, so it and its file should go. The
        // 1-day-old entry and its file stay.
        bin.add(word(System.currentTimeMillis() - 8 * DAY, oldImage));
        bin.add(word(System.currentTimeMillis() - DAY, newImage));
        AppCache.setWordDellList(bin);

        // The purge happens while the activity starts, so the cache and the files are checked
        // straight after launch with no other step.
        launch();

        List<WordModel> left = AppCache.getWordDellList();
        assertEquals(1, left.size());
        assertEquals(newImage.getPath(), left.get(0).getImg_path());
        assertFalse(oldImage.exists());
        assertTrue(newImage.exists());
    }

    @Test
    public void baiduTokenAndAdSwitchAreFetchedAndStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The value starts at -1 before launch, so the wait below can tell when the fetched value
        // has been stored.
        assertEquals(-1, DataHelper.getIntergerSF(app, ""));
        launch();
        // The fetches finish asynchronously, so the test polls until both the token and the
        // DataHelper value have changed.
        waitFor(() -> String.valueOf(AppCache.getBaiduToken()).startsWith("24.") && DataHelper.getIntergerSF(app, "") != -1);
        assertTrue(AppCache.getTokenTime() > 0);
        assertEquals(0, DataHelper.getIntergerSF(app, ""));
        // The whole request log becomes the assertion message, so a failure shows what was
        // actually asked.
        String asked = BackendStandIn.requests().toString();
        assertTrue(asked, asked.contains("/oauth/2.0/token?grant_type=client_credentials"));
        assertTrue(asked, asked.contains("/api/adv/GetAdvControll.aspx"));
    }

    @Test
    public void promoteWebPageOpensTheUrlInItsWebView() {
        String url = "http://admin.example/prompte/appList.html";
        MainActivity main = launch();
        PromoteWebActivity.launch(main, url);
        // PromoteWebActivity.launch only starts an intent. The page is built from that captured
        // intent, so the URL must reach the WebView through it.
        Intent started = shadowOf(main).getNextStartedActivity();
        PromoteWebActivity page = Robolectric.buildActivity(PromoteWebActivity.class, started).setup().get();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    private static WordModel word(long date, File image) {
        WordModel model = new WordModel();
        model.setDate(String.valueOf(date));
        model.setImg_path(image.getPath());
        return model;
    }
}
