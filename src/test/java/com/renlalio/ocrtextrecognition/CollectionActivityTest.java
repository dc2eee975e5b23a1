/*
 * Drives CollectionActivity under Robolectric with two entries stored in AppCache before each
 * test. The tests check the list and its placeholder, deletion into the recycle bin, and opening
 * an entry on the text screen. Rows are read and tapped through the ScreenTestSupport helpers, and
 * deletions take effect only after confirm().
 */
package com.renlalio.ocrtextrecognition;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.model.WordModel;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.CollectionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static com.renlalio.ocrtextrecognition.ScreenTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {
    private CollectionActivity activity;
    private RecyclerView list;

    @Before
    public void storeCollection() {
        // The recycle bin starts empty, so get(0) later returns the entry that the test moved.
        AppCache.setWordDellList(new ArrayList<>());
        AppCache.setWordModelList(words(word("1700000000000", "first text", "/none/a.jpg"),
                word("1700000100000", "second text", "/none/b.jpg")));
    }

    /**
     * The activity is created fresh each time, so a test can change AppCache and open it again.
     */
    private void open() {
        activity = Robolectric.setupActivity(CollectionActivity.class);
        list = activity.findViewById(R.id.collectionRv);
    }

    @Test
    public void listsTheCollectedEntriesOrThePlaceholder() {
        open();
        assertEquals(2, list.getAdapter().getItemCount());
        // The expected name is "secondtext", the stored content without its space.
        assertEquals("secondtext", ((TextView) row(list, 1, R.id.collectionNameTv)).getText().toString());
        // With entries present the placeholder is hidden; with an empty list it stays visible, as
        // the next check shows.
        assertEquals(View.GONE, activity.findViewById(R.id.placeholderLl).getVisibility());

        AppCache.setWordModelList(new ArrayList<>());
        open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.placeholderLl).getVisibility());
    }

    @Test
    public void deletingAnEntryAsksThenMovesItToTheRecycleBin() {
        open();
        click(row(list, 0, R.id.collectionBtn));
        // Tapping delete alone changes nothing; the entry moves only after confirm.
        assertEquals(2, AppCache.getWordModelList().size());
        confirm();
        assertEquals(1, AppCache.getWordModelList().size());
        // The moved entry keeps its date in the recycle bin.
        assertEquals("1700000000000", AppCache.getWordDellList().get(0).getDate());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void deletingAnEntryWithNoDateMovesItToTheRecycleBin() {
        // An entry whose date is null must still be found and moved; the test identifies it by its
        // content.
        AppCache.setWordModelList(words(word(null, "undated text", "/none/c.jpg"), word("1700000100000", "second text", "/none/b.jpg")));
        open();
        click(row(list, 0, R.id.collectionBtn));
        confirm();
        assertEquals("undated text", AppCache.getWordDellList().get(0).getContent());
        assertEquals(1, AppCache.getWordModelList().size());
    }

    @Test
    public void tappingAnEntryOpensTheTextScreenAsACollectionEntry() {
        // The router and a stored user are set up before the tap, so the entry opens the next
        // screen.
        prepareRouter();
        AppCache.setUserBean(user(1));
        open();
        click(row(list, 1, R.id.collectionItemRl));
        Intent text = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("1700000100000", ((WordModel) text.getSerializableExtra("wordBean")).getDate());
        // The entry travels as the serializable "wordBean" extra together with the "isCollection"
        // flag set to true.
        assertTrue(text.getBooleanExtra("isCollection", false));
    }
}
