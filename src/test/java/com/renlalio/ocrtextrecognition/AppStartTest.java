/*
 * Checks app startup under Robolectric. The manifest's Application must build an app component
 * that supplies a repository manager. Launching WelcomeActivity must show a dialog whose tip is
 * the agreement_dialog string formatted with the app name.
 */
package com.renlalio.ocrtextrecognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.utils.ArmsUtils;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The start: the manifest's Application builds the app and the launcher shows the first-run agreement. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsTheAgreementOnFirstRun() {
        // The cast fails if the manifest names an Application that does not extend
        // BaseApplication.
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        assertNotNull(ArmsUtils.obtainAppComponentFromContext(app).repositoryManager());

        // setup moves the activity through create, start and resume, so a dialog shown during
        // startup is already visible.
        Robolectric.buildActivity(WelcomeActivity.class).setup();

        // getLatestDialog returns the most recently shown dialog, which is expected to be the
        // agreement dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView tip = dialog.findViewById(R.id.tv_agreement_tip);
        // The expected text is built from the same resources, so wording changes in the strings do
        // not break the test.
        assertEquals(app.getString(R.string.agreement_dialog, app.getString(R.string.app_name)), tip.getText().toString());
    }
}
