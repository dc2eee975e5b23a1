/*
 * Tests the launch path from WelcomeActivity. On a first run an agreement dialog appears; agreeing
 * requires the check box, grants five free uses and opens the guide, while refusing twice exits.
 * The guide's enter button opens main and marks the guide as seen, so later launches show no
 * dialog and reach main after a delay. launch builds and resumes a new WelcomeActivity, and click
 * taps a dialog view and drains the main looper. nextStarted looks at the activity first and then
 * at the application, because a start can be recorded on either one.
 */
package com.renlalio.ocrtextrecognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jess.arms.utils.DataHelper;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.AgreementActivity;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.GuideActivity;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.MainActivity;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** First run (agreement, guide) and later runs (welcome to main), each from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {

    private Activity launch() {
        // setup() takes the activity to resumed, which is when the first-run dialog is shown.
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        return controller.get();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Falls back to the application's record when the activity logged no start, and returns
        // null when neither holds one.
        if (intent == null) intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void agreeNeedsTheTickThenOpensTheGuideWithFiveFreeUses() {
        Activity welcome = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // Tapping agree without the tick only shows the first_read toast, and the dialog stays
        // open.
        click(dialog, R.id.agreeTv);
        assertEquals(welcome.getString(R.string.first_read), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((CheckBox) dialog.findViewById(R.id.check_bok)).setChecked(true);
        click(dialog, R.id.agreeTv);
        // Once ticked, agreeing grants 5 free uses, starts GuideActivity and finishes the welcome
        // screen.
        assertEquals(5, AppCache.getFreeCount());
        assertEquals(GuideActivity.class.getName(), nextStarted(welcome));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void disagreeTwiceExitsAndAgreeingTheSecondTimeGoesOn() {
        Activity welcome = launch();
        // The first refusal shows a second dialog and does not exit. A refusal in that second
        // dialog finishes the welcome screen.
        click(ShadowDialog.getLatestDialog(), R.id.disAgreeTv);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        click(again, R.id.disAgreeTv);
        assertTrue(welcome.isFinishing());

        Activity second = launch();
        // A new launch refuses once, then agrees from the second dialog, which also leads to the
        // guide.
        click(ShadowDialog.getLatestDialog(), R.id.disAgreeTv);
        again = ShadowDialog.getLatestDialog();
        ((CheckBox) again.findViewById(R.id.check_bok)).setChecked(true);
        click(again, R.id.agreeTv);
        assertEquals(GuideActivity.class.getName(), nextStarted(second));
    }

    @Test
    public void agreementLinksOpenTheAgreementPages() {
        Activity welcome = launch();
        TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.tipTv);
        android.text.style.ClickableSpan[] spans = ((android.text.Spanned) tip.getText())
                .getSpans(0, tip.length(), android.text.style.ClickableSpan.class);
        // The tip text holds two clickable spans. The second one opens AgreementActivity with type
        // 1, and that page shows the privacy-policy title and loads privacy_url followed by the
        // app name.
        assertEquals(2, spans.length);
        spans[1].onClick(tip);
        Intent intent = shadowOf(welcome).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra(AgreementActivity.EXTRA_TYPE, -1));

        AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        assertEquals(welcome.getString(R.string.login_privacy_policy),
                ((TextView) page.findViewById(R.id.titleTv)).getText().toString());
        assertEquals(welcome.getString(R.string.privacy_url) + welcome.getString(R.string.app_name),
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void guideShowsThreePagesAndEnterOpensMainSoTheNextLaunchSkipsTheAgreement() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(3, ((ViewPager) guide.findViewById(R.id.guideVp)).getAdapter().getCount());

        guide.findViewById(R.id.enterBtn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(), nextStarted(guide));
        assertTrue(guide.isFinishing());
        assertTrue(AppCache.isGuide());

        Activity welcome = launch();
        // With the guide marked as seen, no dialog is left showing on this launch.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing));
        // The welcome screen starts main only after a delay, so the main looper is moved forward 2
        // s before the start is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), nextStarted(welcome));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void splashAdBranchRunsOnTheAdStandInAndGoesOnToMain() {
        // Setting the guide flag skips the agreement dialog for this launch.
        AppCache.setGuide(true);
        RuntimeEnvironment.getApplication().getSharedPreferences(DataHelper.SP_NAME, 0).edit().putInt("", 1).commit();
        Activity welcome = launch();
        // On this branch 500 ms of looper time is enough to reach MainActivity.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(MainActivity.class.getName(), nextStarted(welcome));
    }
}
