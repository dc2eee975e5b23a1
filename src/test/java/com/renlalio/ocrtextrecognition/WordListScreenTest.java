/*
 * Drives the word list screen in Robolectric. Each test routes to it with picture paths and an
 * isTranslation flag, and BackendStandIn answers one Baidu OCR call per picture. setUp starts the
 * backend before the lazily loaded application exists, then caches a Baidu token and English OCR
 * settings; tearDown stops the backend, which empties its request log. Tests wait until the list
 * holds one entry per readable picture and loading has ended. They then check the entries, the
 * history in AppCache, the intent a tap starts, and the tip shown for a picture OCR cannot read.
 */
package com.renlalio.ocrtextrecognition;

import static com.renlalio.ocrtextrecognition.TranslationScreenTest.requests;
import static com.renlalio.ocrtextrecognition.ScreenTestSupport.loading;
import static com.renlalio.ocrtextrecognition.ScreenTestSupport.picture;
import static com.renlalio.ocrtextrecognition.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.model.WordModel;
import com.renlalio.ocrtextrecognition.mvp.model.entity.TextTranslationBean;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.TextContentActivity;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.TranslationActivity;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.WordListActivity;

import backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The word list, opened by its route as Home opens it for several pictures, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WordListScreenTest {

    /** The application is made lazily, after the backend: its HTTP client then trusts the backend's certificate. */
    @Before
    public void setUp() throws Exception {
        BackendStandIn.start();
        // Creates the lazy application after start(), so its HTTP client uses the backend's proxy
        // and trust store.
        RuntimeEnvironment.getApplication();
        ScreenTestSupport.prepareRouter();
        AppCache.setBaiduToken("token");
        TextTranslationBean bean = new TextTranslationBean();
        bean.setGsl_type("en");
        bean.setBsl_type("en");
        bean.setBaidu_img("ENG");
        AppCache.setTextTranslationBean(bean);
    }

    @After
    public void tearDown() {
        // Stopping also clears the request log, so each test counts only its own OCR calls.
        BackendStandIn.stop();
    }

    /**
     * Routes to /ocr/wordList with the paths as tempPath and with the flag. It then takes the
     * recorded intent, checks its target, and builds the activity from that intent so the extras
     * arrive.
     */
    private WordListActivity open(boolean isTranslation, String... paths) {
        ARouter.getInstance().build("/ocr/wordList").withStringArrayList("tempPath", new ArrayList<>(Arrays.asList(paths)))
                .withBoolean("isTranslation", isTranslation).navigation();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WordListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WordListActivity.class, intent).setup().get();
    }

    /**
     * Measures (exactly 480 by 1600) and lays out the list on every call, so holders exist for
     * items added since the last call. waitFor calls this again on each poll.
     */
    private static RecyclerView list(WordListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.wordListRv);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    @Test
    public void eachPictureIsReadInTurnAndJoinsTheListAndTheHistory() throws Exception {
        List<WordModel> history = new ArrayList<>();
        // Nine old entries: two new pictures make eleven, so the cap of ten drops one.
        for (int i = 0; i < 9; i++) history.add(ScreenTestSupport.word("1", "old " + i, "old"));
        AppCache.setHistoryList(history);

        WordListActivity activity = open(true, picture("HELLO"), picture("WORLD"));
        // Loading shows right after setup, while the pictures are being read.
        assertTrue(loading());
        waitFor(() -> list(activity).getAdapter().getItemCount() == 2 && !loading());

        // One OCR request per picture.
        assertEquals(2, requests("/rest/2.0/ocr/v1/general_basic").size());
        RecyclerView list = list(activity);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.wordListNameTv);
        TextView second = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.wordListNameTv);
        // The list keeps the order of the paths, HELLO then WORLD, and each entry's text ends with
        // a newline.
        assertEquals("HELLO\n", first.getText().toString());
        assertEquals("WORLD\n", second.getText().toString());
        TextView date = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.wordListDateTv);
        assertTrue(date.getText().length() > 0);
        // History is newest first: WORLD, read second, comes before HELLO, then old 0 … old 7. Old
        // 8 fell off, leaving ten.
        List<WordModel> kept = AppCache.getHistoryList();
        assertEquals(10, kept.size());
        assertEquals("WORLD\n", kept.get(0).getContent());
        assertEquals("HELLO\n", kept.get(1).getContent());
        assertEquals("old 7", kept.get(9).getContent());
    }

    @Test
    public void tappingAnEntryOpensTheTranslationOrTheTextScreen() throws Exception {
        WordListActivity translation = open(true, picture("HELLO"), picture("WORLD"));
        waitFor(() -> list(translation).getAdapter().getItemCount() == 2 && !loading());
        // In translation mode, tapping entry 1 starts TranslationActivity with that entry as
        // wordBean.
        list(translation).findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TranslationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("WORLD\n", ((WordModel) intent.getSerializableExtra("wordBean")).getContent());

        // A second screen, opened in text mode. open() has already taken its own route intent, so
        // the next started intent is the one the tap makes.
        WordListActivity text = open(false, picture("HELLO"), picture("WORLD"));
        waitFor(() -> list(text).getAdapter().getItemCount() == 2 && !loading());
        list(text).findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TextContentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("HELLO\n", ((WordModel) intent.getSerializableExtra("wordBean")).getContent());
    }

    @Test
    public void aPictureOcrCannotReadShowsATipAndClosesTheLoading() throws Exception {
        // A temp file holding text rather than image bytes, so OCR cannot read it.
        File broken = File.createTempFile("broken", ".jpg");
        Files.write(broken.toPath(), "not a picture".getBytes());

        WordListActivity activity = open(true, broken.getPath());
        // Waits until the OCR request has been made and loading has ended.
        waitFor(() -> !requests("/rest/2.0/ocr/v1/general_basic").isEmpty() && !loading());

        // The failed read shows this tip and adds nothing to either the list or the history.
        assertEquals(activity.getString(R.string.work_list_network_error1), ShadowToast.getTextOfLatestToast());
        assertEquals(0, list(activity).getAdapter().getItemCount());
        assertTrue(AppCache.getHistoryList().isEmpty());
    }
}
