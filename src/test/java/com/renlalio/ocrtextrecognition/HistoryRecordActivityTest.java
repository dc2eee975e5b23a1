/*
 * Tests HistoryRecordActivity against two history entries that are stored in AppCache before each
 * test. The tests cover the list or its placeholder, edit mode toggled by the title action or by
 * Back, deletion behind a confirmation alert, and the gate that a tapped entry must pass before
 * the text screen opens. open() rebuilds the activity and must run after any AppCache change,
 * because the screen reads the list when it is created. The helpers click, row, latestAlert,
 * confirm, words, word, user and prepareRouter come from ScreenTestSupport.
 */
package com.renlalio.ocrtextrecognition;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.model.WordModel;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.HistoryRecordActivity;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.renlalio.ocrtextrecognition.ScreenTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoryRecordActivityTest {
    private HistoryRecordActivity activity;
    private RecyclerView list;

    @Before
    public void storeHistory() {
        // The dates are millisecond timestamps stored as strings. The second entry's date shows
        // which entry survived a deletion and which one reached the text screen.
        AppCache.setHistoryList(words(word("1700000000000", "first text", "/none/a.jpg"),
                word("1700000100000", "second text", "/none/b.jpg")));
    }

    private void open() {
        activity = Robolectric.setupActivity(HistoryRecordActivity.class);
        list = activity.findViewById(R.id.historyRv);
    }

    @Test
    public void listsTheHistoryOrThePlaceholder() {
        open();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.placeholderLl).getVisibility());
        // The row shows "firsttext" for the stored "first text", so the displayed name has its
        // spaces removed.
        assertEquals("firsttext", ((TextView) row(list, 0, R.id.collectionNameTv)).getText().toString());

        // With an empty list and a rebuilt screen, the placeholder shows and the whole list
        // container is gone.
        AppCache.setHistoryList(new ArrayList<>());
        open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.placeholderLl).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.historyRl).getVisibility());
    }

    @Test
    public void editButtonAndBackEnterAndLeaveEditMode() {
        open();
        TextView edit = activity.findViewById(R.id.titleExportTv);
        click(edit);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.historyDelBtn).getVisibility());
        assertEquals(View.VISIBLE, row(list, 0, R.id.selectIv).getVisibility());
        click(edit);
        assertEquals(View.GONE, activity.findViewById(R.id.historyDelBtn).getVisibility());

        click(edit);
        // Back while editing only leaves edit mode: the delete button hides, the title goes back
        // to the data_restore_del label, and the activity does not finish.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.GONE, activity.findViewById(R.id.historyDelBtn).getVisibility());
        assertEquals(activity.getString(R.string.data_restore_del), edit.getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void deletingSelectedEntriesAsksFirstThenRemovesAndSaves() {
        open();
        click(activity.findViewById(R.id.titleExportTv));
        // In edit mode a row tap selects the entry instead of opening it.
        click(row(list, 0, R.id.collectionItemRl));
        click(activity.findViewById(R.id.historyDelBtn));
        assertNotNull(latestAlert());
        // The alert only asks for confirmation; nothing is removed or saved until confirm() runs.
        assertEquals(2, AppCache.getHistoryList().size());

        confirm();
        // After confirmation the first entry is gone from both the cache and the adapter, leaving
        // the entry dated 1700000100000.
        assertEquals(1, AppCache.getHistoryList().size());
        assertEquals("1700000100000", AppCache.getHistoryList().get(0).getDate());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void deletingWithNothingSelectedOnlyToasts() {
        open();
        click(activity.findViewById(R.id.titleExportTv));
        // Deleting with nothing selected shows the delete_data_tips toast, opens no alert and
        // keeps both entries.
        click(activity.findViewById(R.id.historyDelBtn));
        assertEquals(activity.getString(R.string.delete_data_tips), ShadowToast.getTextOfLatestToast());
        assertEquals(2, AppCache.getHistoryList().size());
    }

    @Test
    public void tappingAnEntryPassesTheGateToTheTextScreen() {
        prepareRouter();
        open();
        click(row(list, 1, R.id.collectionItemRl));
        // With no user stored, the tap opens LoginActivity instead of the text screen.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // A user with 0 VIP days and 0 free uses gets an alert and no screen is started.
        AppCache.setUserBean(user(0));
        AppCache.setFreeCount(0);
        click(row(list, 1, R.id.collectionItemRl));
        assertNotNull(latestAlert());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        latestAlert().dismiss();
        // Once 3 free uses are available, the tap opens the text screen with the tapped entry's
        // WordModel in the "wordBean" extra.
        AppCache.setFreeCount(3);
        click(row(list, 1, R.id.collectionItemRl));
        Intent text = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("1700000100000", ((WordModel) text.getSerializableExtra("wordBean")).getDate());
    }
}
