/*
 * Drives DataRestoreActivity, the recycle bin, with two entries whose images are real files under
 * PathConstants.wordDir. One test checks that restoring goes through a login check and then uses a
 * free use. The other selects entries, deletes them with their images, and expects the screen to
 * close once the bin is empty.
 */
package com.renlalio.ocrtextrecognition;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.renlalio.ocrtextrecognition.app.config.PathConstants;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.DataRestoreActivity;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

import static com.renlalio.ocrtextrecognition.ScreenTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DataRestoreActivityTest {
    /**
     * The images are created as real files so that deletion can be checked with exists().
     */
    private final File imageA = new File(PathConstants.wordDir + "a.jpg");
    private final File imageB = new File(PathConstants.wordDir + "b.jpg");
    private DataRestoreActivity activity;
    private RecyclerView list;

    @Before
    public void storeRecycleBin() throws Exception {
        imageA.getParentFile().mkdirs();
        // createNewFile returns false when the file already exists, so the "|| exists" check
        // accepts a file left from an earlier run.
        assertTrue(imageA.createNewFile() || imageA.exists());
        assertTrue(imageB.createNewFile() || imageB.exists());
        // The collection starts empty, so the restored entry is get(0).
        AppCache.setWordModelList(new ArrayList<>());
        AppCache.setWordDellList(words(word("1700000000000", "first text", imageA.getPath()),
                word("1700000100000", "second text", imageB.getPath())));
        activity = Robolectric.setupActivity(DataRestoreActivity.class);
        list = activity.findViewById(R.id.dataRestoreRv);
    }

    @Test
    public void restoringAnEntryPassesTheGateUsesAFreeUseAndMovesItBack() {
        prepareRouter();
        click(row(list, 0, R.id.collectionBtn));
        // The first restore tap is expected to open LoginActivity instead of a dialog.
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        AppCache.setUserBean(user(0));
        AppCache.setFreeCount(2);
        // Once user(0) is stored and the free count is 2, the tap reaches the confirm dialog.
        click(row(list, 0, R.id.collectionBtn));
        confirm();
        // One free use is consumed: 2 goes to 1.
        assertEquals(1, AppCache.getFreeCount());
        assertEquals("1700000000000", AppCache.getWordModelList().get(0).getDate());
        assertEquals(1, AppCache.getWordDellList().size());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void deletingSelectedEntriesRemovesThemAndTheirImagesAndClosesWhenEmpty() {
        // titleExportTv is tapped first; after that a row tap selects the row for restoreDelBtn.
        click(activity.findViewById(R.id.titleExportTv));
        click(row(list, 0, R.id.collectionItemRl));
        click(activity.findViewById(R.id.restoreDelBtn));
        confirm();
        assertFalse(imageA.exists());
        assertTrue(imageB.exists());
        assertEquals(1, AppCache.getWordDellList().size());
        // One entry is still left, so the screen stays open.
        assertFalse(activity.isFinishing());

        click(activity.findViewById(R.id.titleExportTv));
        click(row(list, 0, R.id.collectionItemRl));
        click(activity.findViewById(R.id.restoreDelBtn));
        confirm();
        assertFalse(imageB.exists());
        assertTrue(AppCache.getWordDellList().isEmpty());
        // The last delete empties the recycle bin, and the activity finishes.
        assertTrue(activity.isFinishing());
    }
}
