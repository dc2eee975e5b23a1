/*
 * Drives the translation activity in Robolectric, with every HTTP call answered by BackendStandIn,
 * and checks what the screen shows and sends. Each test routes to the screen with a WordModel,
 * then waits on the main looper until the translation is in. setUp starts the backend before the
 * lazily loaded application exists, then seeds AppCache with a logged-in user, three free uses, a
 * Baidu token and translation settings. tearDown stops the backend, which also empties its request
 * log. Assertions read view text, toasts, dialogs, the clipboard, the TextToSpeech shadow, and the
 * request log filtered by requests().
 */
package com.renlalio.ocrtextrecognition;

import static com.renlalio.ocrtextrecognition.ScreenTestSupport.loading;
import static com.renlalio.ocrtextrecognition.ScreenTestSupport.picture;
import static com.renlalio.ocrtextrecognition.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.model.WordModel;
import com.renlalio.ocrtextrecognition.mvp.model.entity.TextTranslationBean;
import com.renlalio.ocrtextrecognition.mvp.model.entity.UserBean;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.TranslationActivity;
import com.renlalio.ocrtextrecognition.mvp.ui.widget.ExportDialog;

import backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The translation screen, opened by its route with a WordModel, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TranslationScreenTest {

    /** The application is made lazily, after the backend: its HTTP client then trusts the backend's certificate. */
    @Before
    public void setUp() throws Exception {
        BackendStandIn.start();
        // Asking for the application here creates it now, after start() has set the proxy and
        // trust-store system properties, so the app's HTTP client sends its calls to
        // BackendStandIn.
        RuntimeEnvironment.getApplication();
        ScreenTestSupport.prepareRouter();
        UserBean user = new UserBean();
        user.setAccount("13800000000");
        AppCache.setUserBean(user);
        // Three free uses; textIsTranslatedSignedWithMd5AndCountsOneFreeUse expects a single
        // translation to leave two.
        AppCache.setFreeCount(3);
        AppCache.setBaiduToken("token");
        TextTranslationBean bean = new TextTranslationBean();
        bean.setGsl_type("zh");
        bean.setBaidu_img("CHN_ENG");
        AppCache.setTextTranslationBean(bean);
    }

    @After
    public void tearDown() {
        // stop() also clears the request log and the accounts, so each test's requests() sees only
        // the calls made during that test.
        BackendStandIn.stop();
    }

    /**
     * A null content, as in the first test, makes the screen read the picture at path before it
     * translates. With content set, the path is "none.png" and only the text is translated.
     */
    static WordModel word(String path, String content, String type) {
        WordModel model = new WordModel();
        model.setImg_path(path);
        model.setContent(content);
        model.setType(type);
        return model;
    }

    /**
     * In Robolectric, ARouter's navigation only records the start. The intent is therefore taken
     * from the shadow application and its target class checked. The activity is then built and set
     * up with that same intent, so the wordBean extra reaches it.
     */
    private TranslationActivity open(WordModel model) {
        ARouter.getInstance().build("/ocr/translation").withSerializable("wordBean", model).navigation();
        // Runs the work pending on the main looper, so the started intent is recorded before it is
        // read.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TranslationActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(TranslationActivity.class, intent).setup().get();
    }

    private static String text(TranslationActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(TranslationActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click lets whatever the click posted run before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /**
     * A plain substring test on each "METHOD url" entry, kept in request order. A fragment can
     * therefore also match inside a query string. An empty list means the app made no such call.
     */
    static List<String> requests(String path) {
        List<String> list = new ArrayList<>();
        for (String request : BackendStandIn.requests()) {
            if (request.contains(path)) list.add(request);
        }
        return list;
    }

    @Test
    public void pictureWithoutTextIsReadThenTranslatedFromAuto() throws Exception {
        List<WordModel> history = new ArrayList<>();
        // Ten entries fill the history, so adding one more must drop the oldest.
        for (int i = 0; i < 10; i++) history.add(word("old" + i, "old " + i, "zh"));
        AppCache.setHistoryList(history);

        // picture() gives a path whose image, as the assertions below show, reads as HELLO WORLD.
        // With content null, this text can only come from OCR.
        TranslationActivity activity = open(word(picture("HELLO WORLD"), null, "zh"));
        // The "[en]" mark appears only once the translate answer is in, because BackendStandIn
        // prefixes each line with the target language.
        waitFor(() -> text(activity, R.id.translationEt).contains("[en]"));

        assertTrue(text(activity, R.id.originalEt).contains("HELLO WORLD"));
        assertEquals("[en] HELLO WORLD\n", text(activity, R.id.translationEt));
        assertEquals(activity.getString(R.string.language_english), text(activity, R.id.targetBtn));
        // For a source of type zh the app asks from=auto, and the target becomes English, as the
        // button shows.
        assertTrue(requests("/api/trans/vip/translate").get(0).contains("from=auto&to=en"));
        List<WordModel> kept = AppCache.getHistoryList();
        // History is newest first and capped at ten: [HELLO WORLD, old 0 … old 8], so old 9 fell
        // off the end.
        assertEquals(10, kept.size());
        assertTrue(kept.get(0).getContent().contains("HELLO WORLD"));
        assertEquals("old 8", kept.get(9).getContent());
        // The latest dialog, shown while the work ran, is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void textIsTranslatedSignedWithMd5AndCountsOneFreeUse() throws Exception {
        TranslationActivity activity = open(word("none.png", "hello", "en"));
        // Waits for the use-count report and for loading to end; both follow the translation
        // itself.
        waitFor(() -> !requests("/app/fanyi.addtranslate").isEmpty() && !loading());

        assertEquals("[zh] hello\n", text(activity, R.id.translationEt));
        assertEquals(activity.getString(R.string.language_chinese), text(activity, R.id.targetBtn));
        // The one translation used one of the three free uses set in setUp.
        assertEquals(2, AppCache.getFreeCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Each requests entry is "METHOD url", so element 1 after splitting on spaces is the full
        // URL with its query.
        android.net.Uri uri = android.net.Uri.parse(requests("/api/trans/vip/translate").get(0).split(" ")[1]);
        assertEquals("en", uri.getQueryParameter("from"));
        assertEquals("zh", uri.getQueryParameter("to"));
        // The sign is recomputed as MD5 over appid, q, salt and the app's secret, concatenated in
        // that order, and must equal what the app sent.
        String signed = uri.getQueryParameter("appid") + "hello" + uri.getQueryParameter("salt") + "YOUR_BAIDU_APP_SECRET";
        byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8));
        // BigInteger(1, …) reads the digest as positive, and %032x pads it to 32 lowercase hex
        // digits, keeping leading zeros. A digest whose first byte is 0x0a gives "0a…", not "a…".
        assertEquals(String.format("%032x", new BigInteger(1, md5)), uri.getQueryParameter("sign"));
    }

    @Test
    public void aLanguagePickedInThePopupTranslatesAgain() throws Exception {
        TranslationActivity activity = open(word("none.png", "hello", "en"));
        // Waits for the first translation, to zh, before the target is changed.
        waitFor(() -> text(activity, R.id.translationEt).startsWith("[zh]"));

        click(activity, R.id.targetBtn);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView list = popup.getContentView().findViewById(R.id.popupLanguageRv);
        // The list has to be measured and laid out, here 400 by 2000 pixels. Otherwise
        // findViewHolderForAdapterPosition has no holder for position 3 and returns null.
        list.measure(0, 0);
        list.layout(0, 0, 400, 2000);
        // Position 3 of the language list is French, as the next line checks. The "[fra]" mark
        // afterwards shows the language code the app sent.
        TextView french = (TextView) list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals(activity.getString(R.string.language_french), french.getText().toString());
        french.performClick();
        waitFor(() -> text(activity, R.id.translationEt).startsWith("[fra]"));

        assertEquals("[fra] hello\n", text(activity, R.id.translationEt));
        assertEquals(activity.getString(R.string.language_french), text(activity, R.id.targetBtn));
        // Picking a language also closes the popup.
        assertFalse(popup.isShowing());
    }

    @Test
    public void copyExportFontSizeAndReadAloud() throws Exception {
        // Marks US English as available in the TextToSpeech shadow before the activity creates its
        // engine.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        TranslationActivity activity = open(word("none.png", "hello", "en"));
        waitFor(() -> text(activity, R.id.translationEt).startsWith("[zh]"));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

        // copyLl copies the source text and copyLl2 the translation; the success toast is checked
        // after the second.
        click(activity, R.id.copyLl);
        assertEquals("hello", clipboard.getText().toString());
        click(activity, R.id.copyLl2);
        assertEquals("[zh] hello\n", clipboard.getText().toString());
        assertEquals(activity.getString(R.string.text_translation_copy_success), ShadowToast.getTextOfLatestToast());

        // The export button on the translation side opens an ExportDialog, which is dismissed
        // before the next steps.
        click(activity, R.id.exportLl2);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExportDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        EditText source = activity.findViewById(R.id.originalEt);
        EditText target = activity.findViewById(R.id.translationEt);
        // Each tap changes both boxes by 6 from the starting size. Three adds give +18; one reduce
        // then brings it to +12. The 0.5 tolerance absorbs float rounding.
        float size = source.getTextSize();
        for (int i = 0; i < 3; i++) click(activity, R.id.tv_font_add);
        assertEquals(size + 18, source.getTextSize(), 0.5f);
        assertEquals(size + 18, target.getTextSize(), 0.5f);
        click(activity, R.id.tv_reduce);
        assertEquals(size + 12, source.getTextSize(), 0.5f);
        assertEquals(size + 12, target.getTextSize(), 0.5f);

        click(activity, R.id.recitationLl);
        // The engine the activity created on this click is the last TextToSpeech instance.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The synthesis result is set before onInit is fired by hand. The synthesizeToFile the
        // activity runs after init then reports SUCCESS.
        tts.simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Passes once the source text "hello" has gone to synthesis and loading has ended.
        waitFor(() -> "hello".equals(tts.getLastSynthesizeToFileText())
                && !loading());
    }

    @Test
    public void emptyTextAndAFailedAnswerOnlyShowATip() throws Exception {
        TranslationActivity activity = open(word("none.png", "hello", "en"));
        waitFor(() -> text(activity, R.id.translationEt).startsWith("[zh]"));

        ((EditText) activity.findViewById(R.id.originalEt)).setText("");
        // With the source box emptied, reading aloud only shows the empty-text tip.
        click(activity, R.id.recitationLl);
        assertEquals(activity.getString(R.string.text_content_empty), ShadowToast.getTextOfLatestToast());

        // The stand-in answers an empty text with Baidu's error 54000 and no result list.
        click(activity, R.id.targetBtn);
        // Same measure and layout as in the popup test, so position 1 has a holder to click.
        RecyclerView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.popupLanguageRv);
        list.measure(0, 0);
        list.layout(0, 0, 400, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The answer's error message is what the toast shows.
        waitFor(() -> "PARAM_FROM_TO_OR_Q_EMPTY".equals(ShadowToast.getTextOfLatestToast()));
        // The earlier translation stays on screen. The count report was sent only for the first,
        // successful translation.
        assertEquals("[zh] hello\n", text(activity, R.id.translationEt));
        assertEquals(1, requests("/app/fanyi.addtranslate").size());
    }
}
