/*
 * Drives TextContentActivity under Robolectric against BackendStandIn, covering picture
 * recognition, copying, font-size limits, collecting, sharing, translating and reading aloud.
 * Before each test the state the screen expects is put into AppCache: a user, three free uses, an
 * OCR token and the CHN_ENG recognition language. The test registers with EventBus and points
 * ARouter at the current application. open then navigates the route, polls until the started
 * intent appears and builds the activity from it. Assertions read back AppCache, toasts, the
 * clipboard, dialogs and started intents.
 */
package com.renlalio.ocrtextrecognition;

import static com.renlalio.ocrtextrecognition.ScreenTestSupport.loading;
import static com.renlalio.ocrtextrecognition.ScreenTestSupport.picture;
import static com.renlalio.ocrtextrecognition.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.util.TypedValue;
import android.widget.EditText;

import backend.BackendStandIn;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renlalio.ocrtextrecognition.app.config.PathConstants;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.app.utils.FileUtils;
import com.renlalio.ocrtextrecognition.model.WordModel;
import com.renlalio.ocrtextrecognition.mvp.model.entity.MessageEvent;
import com.renlalio.ocrtextrecognition.mvp.model.entity.TextTranslationBean;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.TextContentActivity;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.TranslationActivity;
import com.renlalio.ocrtextrecognition.mvp.ui.widget.ExportDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS talks to the backend stand-in
public class TextContentActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collects the type of every MessageEvent posted while a test runs; the collect test expects
     * exactly two.
     */
    private final List<Integer> events = new ArrayList<>();
    private TextContentActivity activity;
    private EditText content;

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStandIn.start();
    }

    @AfterClass
    public static void stopBackend() {
        BackendStandIn.stop();
    }

    @Before
    public void setUp() throws Exception {
        // What the home screen leaves behind before it opens this screen: a user with free uses,
        // the Baidu token and the chosen recognition language.
        AppCache.setUserBean(ScreenTestSupport.user(0));
        // Three free uses, so a successful read is expected to leave two.
        AppCache.setFreeCount(3);
        AppCache.setBaiduToken("24.stand-in");
        TextTranslationBean bean = new TextTranslationBean();
        bean.setBaidu_img("CHN_ENG");
        AppCache.setTextTranslationBean(bean);
        // Unregistering in tearDown stops earlier test instances from still receiving posts on the
        // shared default bus.
        EventBus.getDefault().register(this);
        // Each test gets a new Application, while ARouter's statics still hold the one from the
        // first start in this JVM.
        ScreenTestSupport.prepareRouter();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessage(MessageEvent event) {
        events.add(event.getType());
    }

    /** Opens the screen as the app does: the route with the entry under "wordBean". */
    private void open(WordModel word) {
        // In this runner navigation only records the intent on the application; nothing is
        // launched until it is read back and built below.
        ARouter.getInstance().build("/ocr/textContent").withSerializable("wordBean", word).navigation();
        Intent[] started = new Intent[1];
        // The array holds the intent because a lambda cannot assign a local variable; waitFor
        // idles the looper between polls.
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        activity = Robolectric.buildActivity(TextContentActivity.class, started[0]).setup().get();
        content = activity.findViewById(R.id.contentEt);
    }

    private static WordModel word(String content, String type, String imgPath) {
        // With null content the date is also null, which gives an unread picture; otherwise a
        // fixed epoch-millisecond date is set.
        WordModel word = ScreenTestSupport.word(content == null ? null : "1700000000000", content, imgPath);
        word.setType(type);
        return word;
    }

    private void click(int id) {
        ScreenTestSupport.click(activity.findViewById(id));
    }

    /**
     * Idling first lets a toast posted to the looper by the click appear before it is read.
     */
    private String toast() {
        ScreenTestSupport.idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void pictureWithoutTextIsReadShownAndJoinsTheHistory() throws Exception {
        List<WordModel> history = new ArrayList<>();
        // Ten older entries fill the history, so the new entry pushes one out.
        for (int i = 0; i < 10; i++) history.add(word("old " + i, "en", "/none/" + i + ".png"));
        AppCache.setHistoryList(history);

        open(word(null, "en", picture("HELLO WORLD")));
        waitFor(() -> content.getText().length() > 0);

        assertEquals("HELLO WORLD\n", content.getText().toString());
        assertFalse(loading());
        List<WordModel> saved = AppCache.getHistoryList();
        // The list stays at ten, the new entry comes first and old 9 drops off, leaving old 8
        // last.
        assertEquals(10, saved.size());
        assertEquals("HELLO WORLD\n", saved.get(0).getContent());
        assertEquals("old 8", saved.get(9).getContent());
        // One free use is spent: 3 becomes 2.
        assertEquals(2, AppCache.getFreeCount());
        // The backend's request log shows the general_basic OCR endpoint was called.
        assertTrue(BackendStandIn.requests().stream().anyMatch(r -> r.contains("/rest/2.0/ocr/v1/general_basic")));
    }

    @Test
    public void ocrThatCannotReadThePictureGivesItsMessage() throws Exception {
        // The bytes are no image, so the OCR's message is toasted, the field stays empty, loading
        // ends and nothing joins the history.
        File notAPicture = new File(app.getCacheDir(), "broken.png");
        Files.write(notAPicture.toPath(), "not a picture".getBytes());
        open(word(null, "en", notAPicture.getPath()));
        waitFor(() -> "image format error".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", content.getText().toString());
        assertFalse(loading());
        assertTrue(AppCache.getHistoryList().isEmpty());
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() {
        open(word("some text", "en", "/none/a.png"));
        click(R.id.tv_copy);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("some text", clipboard.getText().toString());
        assertEquals(app.getString(R.string.text_content_copy_success), toast());

        content.setText("");
        click(R.id.tv_copy);
        assertEquals(app.getString(R.string.text_content_empty), toast());
    }

    @Test
    public void fontButtonsStayWithinBounds() {
        open(word("some text", "en", "/none/a.png"));
        // From 48 px one add step must give 54, so the expected step is 6 px.
        content.setTextSize(TypedValue.COMPLEX_UNIT_PX, 48);
        click(R.id.tv_font_add);
        assertEquals(54f, content.getTextSize(), 0.5f);
        // Twenty more adds must stop at about 106 px at most, with the max toast.
        for (int i = 0; i < 20; i++) click(R.id.tv_font_add);
        assertTrue(content.getTextSize() <= 106.5f);
        assertEquals(app.getString(R.string.text_content_is_max), toast());

        // Thirty reductions must stop between about 24 and 30 px, with the min toast.
        for (int i = 0; i < 30; i++) click(R.id.tv_reduce);
        assertTrue(content.getTextSize() >= 23.5f && content.getTextSize() < 30f);
        assertEquals(app.getString(R.string.text_content_is_min), toast());

        // With empty text, adding is refused with its own message instead of the max one.
        content.setText("");
        click(R.id.tv_font_add);
        assertEquals(app.getString(R.string.text_content_not_add_textsize), toast());
    }

    @Test
    public void collectMovesTheEntryIntoTheCollectionAndBack() throws Exception {
        // A real PNG is needed because collecting copies the image file.
        File image = new File(picture("HELLO"));
        WordModel word = word("some text", "en", image.getPath());
        List<WordModel> history = new ArrayList<>();
        history.add(word);
        AppCache.setHistoryList(history);
        open(word);

        click(R.id.collectionIBtn);
        List<WordModel> collection = AppCache.getWordModelList();
        assertEquals(1, collection.size());
        // The copy is expected at wordDir plus the original file name, and it must not be empty.
        String copied = PathConstants.wordDir + image.getName();
        assertEquals(copied, collection.get(0).getImg_path());
        assertTrue(new File(copied).length() > 0);
        // copyFile reports false when its source does not exist.
        assertFalse(FileUtils.copyFile(image.getPath() + ".gone", copied + ".gone"));
        assertTrue(AppCache.getHistoryList().isEmpty());
        assertEquals(app.getString(R.string.text_content_collection_success), toast());

        click(R.id.collectionIBtn);
        assertTrue(AppCache.getWordModelList().isEmpty());
        assertEquals(1, AppCache.getHistoryList().size());
        assertEquals(app.getString(R.string.text_content_collection_cancel), toast());
        // Collecting and then cancelling each post one event of type 2.
        assertEquals("[2, 2]", events.toString());
    }

    @Test
    public void exportSharesTextAndPictureWithEachTarget() throws Exception {
        // Each package is installed so the share code finds its target app; packages[i] pairs with
        // targets[i].
        String[] packages = {"com.tencent.mobileqq", "com.qzone", "com.tencent.mm", "com.sina.weibo"};
        int[] targets = {R.id.dialog_share_qq, R.id.dialog_share_kong, R.id.dialog_share_wx, R.id.dialog_share_sinal};
        for (String name : packages) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        File image = new File(picture("HELLO"));
        open(word("some text", "en", image.getPath()));
        content.setText("edited text");

        for (int i = 0; i < targets.length; i++) {
            click(R.id.titleExportTv);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof ExportDialog && dialog.isShowing());
            ScreenTestSupport.click(dialog.findViewById(targets[i]));
            // The share intent arrives wrapped: the started intent carries it under EXTRA_INTENT.
            Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(packages[i], send.getPackage());
            // The text shared is the prefix plus the edited field, not the entry's stored content.
            assertEquals("OCR文字识别的分享：\nedited text", send.getStringExtra(Intent.EXTRA_TEXT));
            // Picking a target closes the dialog, so each round opens a new one.
            assertFalse(dialog.isShowing());
        }

        click(R.id.titleExportTv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing the image option first switches the next share to the picture.
        ScreenTestSupport.click(dialog.findViewById(R.id.dialog_share_img));
        ScreenTestSupport.click(dialog.findViewById(R.id.dialog_share_wx));
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture goes out as a content URI of the app's FileProvider, its path ending in the
        // image's file name.
        assertEquals("content", uri.getScheme());
        assertEquals("com.renlalio.ocrtextrecognition.fileProvider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/" + image.getName()));
    }

    @Test
    public void translateOpensTheTranslationScreenWithTheEditedText() {
        open(word("some text", "en", "/none/a.png"));
        content.setText("edited text");
        click(R.id.tv_translation);
        Intent[] started = new Intent[1];
        // The translation screen is also reached through the router, so its intent is polled for.
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(TranslationActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("edited text", ((WordModel) started[0].getSerializableExtra("wordBean")).getContent());
    }

    @Test
    public void readAloudInAnotherLanguageOnlyShowsATip() {
        // For an entry of type fr, the read-aloud button is expected only to show the tips toast.
        open(word("bonjour", "fr", "/none/a.png"));
        click(R.id.recitationIBtn);
        assertEquals(app.getString(R.string.text_content_read_tips), toast());
    }
}
