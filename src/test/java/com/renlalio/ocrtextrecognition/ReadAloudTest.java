/*
 * Robolectric tests that open TextContentActivity and TranslationActivity through ARouter routes,
 * tap their read-aloud buttons and follow the MediaPlayer shadows gathered by a create listener.
 * setUp stores a user with three free uses, a token and a translation bean. It also creates the
 * iFlytek utility, makes US English available to ShadowTextToSpeech, and reports every media
 * source as 500 ms long. open navigates; follow then picks up the started intent and builds that
 * activity, which becomes the screen that tap and tapAndIdle act on. Playback is judged by how
 * many shadow players are in STARTED, and one share test compares the exported file byte for byte
 * with espeak-ng's output.
 */
package com.renlalio.ocrtextrecognition;

import static com.renlalio.ocrtextrecognition.ScreenTestSupport.loading;
import static com.renlalio.ocrtextrecognition.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import com.alibaba.android.arouter.launcher.ARouter;
import com.iflytek.cloud.SpeechUtility;
import com.quadalio.ttslibrary.ContextHolder;
import com.quadalio.ttslibrary.TtsCaller;
import com.renlalio.ocrtextrecognition.app.config.PathConstants;
import com.renlalio.ocrtextrecognition.app.speech.SpeechHelper;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.model.WordModel;
import com.renlalio.ocrtextrecognition.mvp.model.entity.TextTranslationBean;
import com.renlalio.ocrtextrecognition.mvp.model.entity.UserBean;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.TextContentActivity;
import com.renlalio.ocrtextrecognition.mvp.ui.activity.TranslationActivity;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Reading aloud and audio export from the text and translation screens: iFlytek (Chinese), Android's
 * TextToSpeech (English) and TtsCaller on the NUI engine (Japanese), all heard through MediaPlayers.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS talks to the backend stand-in
public class ReadAloudTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every MediaPlayer shadow created during the test, in creation order, and latest() returns
     * the last of them.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    /**
     * Every screen opened by follow, kept so tearDown can destroy any still alive.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    /**
     * The screen that tap and tapAndIdle act on. follow sets it to the newest screen, and a test
     * may point it back at an earlier one.
     */
    private ActivityController<? extends Activity> screen;

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStandIn.start();
    }

    @AfterClass
    public static void stopBackend() {
        BackendStandIn.stop();
    }

    @Before
    public void setUp() {
        UserBean user = ScreenTestSupport.user(0);
        user.setAccount("13800000000");
        AppCache.setUserBean(user);
        AppCache.setFreeCount(3);
        AppCache.setBaiduToken("24.stand-in");
        TextTranslationBean bean = new TextTranslationBean();
        bean.setBaidu_img("CHN_ENG");
        bean.setGsl_type("zh");
        AppCache.setTextTranslationBean(bean);
        // Set up by the app once the guide has been seen.
        SpeechUtility.createUtility(app, "appid=stand-in");
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        // Every source reports a 500 ms duration with no preparation delay, so idling the looper
        // for one second plays any clip to its end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // Each new player's shadow is recorded as it is created, which lets the tests count and
        // inspect players the app made itself.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        ScreenTestSupport.prepareRouter();
    }

    /**
     * Screens left open are closed. Leaving a screen only pauses the shared TtsCaller, which would
     * resume the same text in the next test: the next test gets a new one.
     */
    @After
    public void tearDown() throws ReflectiveOperationException {
        for (ActivityController<? extends Activity> controller : screens) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        // instance is a static field, which is why set is given a null target.
        Field caller = TtsCaller.class.getDeclaredField("instance");
        caller.setAccessible(true);
        caller.set(null, null);
    }

    /** Opens a screen by its route with the entry under "wordBean", as the app does. */
    private <T extends Activity> T open(String route, Class<T> type, String content, String language) {
        // The entry gets a fixed date string and an image path, and only its content and language
        // vary between tests.
        WordModel word = ScreenTestSupport.word("1700000000000", content, "/none/a.png");
        word.setType(language);
        ARouter.getInstance().build(route).withSerializable("wordBean", word).navigation();
        return follow(type);
    }

    /** Builds the screen that the app just started. */
    private <T extends Activity> T follow(Class<T> type) {
        Intent[] started = new Intent[1];
        // The started intent is captured through an array because the lambda cannot assign a local
        // variable, and the test polls because navigation may start the activity later.
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        // Fails at once if the route led to a different activity from the one expected.
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        // The screen is built from the started intent so the word entry carried in its extras
        // reaches it.
        ActivityController<T> controller = Robolectric.buildActivity(type, started[0]).setup();
        screen = controller;
        screens.add(controller);
        return controller.get();
    }

    private TextContentActivity openText(String content, String language) {
        return open("/ocr/textContent", TextContentActivity.class, content, language);
    }

    /** A tap without running the main looper, so what the tap itself shows can be seen. */
    private void tap(int id) {
        // Used where a test checks the loading dialog right after a tap, before queued work could
        // close it.
        screen.get().findViewById(id).performClick();
    }

    private void tapAndIdle(int id) {
        tap(id);
        ScreenTestSupport.idle();
    }

    /** Android's TextToSpeech starts and writes its file. */
    private static void localTtsSucceeds() {
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The synthesis result is set before onInit is called, so a synthesis started from the
        // init callback already gets SUCCESS.
        tts.simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
    }

    private ShadowMediaPlayer latest() {
        return players.get(players.size() - 1);
    }

    private List<ShadowMediaPlayer> started() {
        // Only players currently in STARTED count, and paused or ended ones do not.
        return players.stream().filter(p -> p.getState() == State.STARTED).collect(Collectors.toList());
    }

    private long playing() {
        return started().size();
    }

    private static void assertAllPaused(List<ShadowMediaPlayer> wereStarted) {
        // Requiring at least one player keeps the check from passing on an empty list.
        assertFalse(wereStarted.isEmpty());
        for (ShadowMediaPlayer player : wereStarted) assertEquals(State.PAUSED, player.getState());
    }

    @Test
    public void chineseTapsStartPauseAndResumeAsSpeechHelperSaysAndEndOrFailOnTheScreen() {
        openText("你好世界", "zh");
        tap(R.id.recitationIBtn);
        // Right after the first tap, before any idling, the loading dialog shows and SpeechHelper
        // reports 1.
        assertTrue(loading());
        assertEquals(1, SpeechHelper.getInstance().getState());
        // Then polls until loading is gone and exactly one player has started.
        waitFor(() -> !loading() && playing() == 1);

        // A second tap pauses the speech: the state becomes 2 and the newest player is PAUSED. A
        // third tap brings back 1 and STARTED.
        tapAndIdle(R.id.recitationIBtn);
        assertEquals(2, SpeechHelper.getInstance().getState());
        assertEquals(State.PAUSED, latest().getState());
        tapAndIdle(R.id.recitationIBtn);
        assertEquals(1, SpeechHelper.getInstance().getState());
        assertEquals(State.STARTED, latest().getState());

        // The audio plays to its end: the speech is over and the next tap starts a new one.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second covers the 500 ms clip, so the speech completes: the state is back to 0 and
        // the player has reached END.
        assertEquals(0, SpeechHelper.getInstance().getState());
        assertEquals(State.END, latest().getState());

        // Nothing to speak once the whitespace is gone: the error ends the loading.
        ((EditText) screen.get().findViewById(R.id.contentEt)).setText(" \n ");
        tap(R.id.recitationIBtn);
        assertTrue(loading());
        waitFor(() -> !loading());
        // The failed attempt leaves the state at 0, just as a finished speech does.
        assertEquals(0, SpeechHelper.getInstance().getState());
    }

    @Test
    public void chineseReadAgainAfterALanguageChangeStoppedItWhilePausedCountsAsPlaying() {
        open("/ocr/translation", TranslationActivity.class, "你好世界", "zh");
        // The translation screen loads its translation first, so reading waits until that loading
        // is over.
        waitFor(() -> !loading());
        tap(R.id.recitationLl);
        waitFor(() -> !loading() && playing() == 1);
        tapAndIdle(R.id.recitationLl);
        // The target-language button opens a popup list, and row 3 there picks a different
        // language while the speech is paused.
        tapAndIdle(R.id.targetBtn);
        RecyclerView languages = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.popupLanguageRv);
        ScreenTestSupport.click(ScreenTestSupport.row(languages, 3, R.id.languageTypeTv));
        waitFor(() -> !loading());
        tap(R.id.recitationLl);
        waitFor(() -> !loading() && playing() == 1);
        // The next tap after the language change starts exactly one player and reports state 1.
        assertEquals(1, SpeechHelper.getInstance().getState());
    }

    @Test
    public void englishAndJapaneseStartPauseResumeAndStopWithTheScreen() {
        // English: Android's TextToSpeech writes a file that AudioPlayer2 plays.
        openText("hello world", "en");
        tap(R.id.recitationIBtn);
        localTtsSucceeds();
        // The local TTS was asked to synthesize exactly the entry's content.
        assertEquals("hello world", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSynthesizeToFileText());
        startPauseResumeStop();

        // Japanese: a TTS token from the backend, then TtsCaller's engine plays what it synthesized.
        openText("こんにちは", "ja");
        tap(R.id.recitationIBtn);
        // The Japanese engine becomes ready only after the token request, which the next line
        // finds in the log.
        waitFor(() -> TtsCaller.getInstance().isReady());
        assertTrue(BackendStandIn.requests().stream().anyMatch(r -> r.contains("GetAccToken.aspx")));
        startPauseResumeStop();
        // After the screen has been paused and stopped, TtsCaller no longer reports ready.
        assertFalse(TtsCaller.getInstance().isReady());
    }

    @Test
    public void afterAFailedEnglishSynthesisTheNextTapSynthesizesAgain() {
        openText("hello world", "en");
        failThenTapAgain(R.id.recitationIBtn);
        open("/ocr/translation", TranslationActivity.class, "hello world", "en");
        // Waits until the translation field has filled before the read button is tried.
        waitFor(() -> ((TextView) screen.get().findViewById(R.id.translationEt)).getText().toString().startsWith("[zh]"));
        failThenTapAgain(R.id.recitationLl);
    }

    /** The synthesis fails and the screen asks to try again: the next tap synthesizes, with no file to replay. */
    private void failThenTapAgain(int read) {
        tap(read);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The synthesis fails this time, and onInit then triggers the failing attempt.
        tts.simulateSynthesizeToFileResult(TextToSpeech.ERROR);
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        waitFor(() -> !loading());
        // The screen shows the retry toast once the failure has ended the loading.
        assertEquals("播放错误，请重试", ShadowToast.getTextOfLatestToast());
        // Switched back to success before the next tap, so that tap must synthesize afresh and
        // start exactly one player.
        tts.simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
        tapAndIdle(read);
        waitFor(() -> !loading() && playing() == 1);
        // Destroyed here so the next part of the test opens its screen with no earlier one still
        // running.
        screen.pause().stop().destroy();
    }

    /** Started by a tap: the next tap pauses, the one after resumes, and the screen going away stops. */
    private void startPauseResumeStop() {
        waitFor(() -> !loading() && playing() == 1);
        ShadowMediaPlayer player = latest();
        assertEquals(State.STARTED, player.getState());
        tapAndIdle(R.id.recitationIBtn);
        assertEquals(State.PAUSED, player.getState());
        tapAndIdle(R.id.recitationIBtn);
        assertEquals(State.STARTED, player.getState());
        // Pausing and stopping stand for the screen going away: the player is left PAUSED and none
        // stays STARTED.
        screen.pause().stop();
        assertEquals(State.PAUSED, player.getState());
        assertEquals(0, playing());
    }

    @Test
    public void englishAudioThatCouldNotBeOpenedOrFailedPlaysOnTheNextTap() {
        // The cache-dir file the test expects the English synthesis to write and then play.
        DataSource wav = DataSource.toDataSource(new File(app.getCacheDir(), "tts_en.wav").getPath());
        // Opening that file throws on the first tap, and the test then only waits for loading to
        // end.
        ShadowMediaPlayer.addException(wav, new IOException("unreadable"));
        openText("hello world", "en");
        tap(R.id.recitationIBtn);
        localTtsSucceeds();
        waitFor(() -> !loading());
        ShadowMediaPlayer.addException(wav, (IOException) null); // readable from now on
        tapAndIdle(R.id.recitationIBtn);
        // With the file readable, the next tap plays it, and exactly one player is started.
        assertEquals(1, playing());
        ShadowMediaPlayer player = started().get(0);
        player.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE); // as a device's player
        // The error is reported while the file is playing, and the following tap must again leave
        // exactly one player started.
        player.invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        tapAndIdle(R.id.recitationIBtn);
        assertEquals(1, playing());
    }

    @Test
    public void theTtsLibraryKeepsAContextWhenTheOneItWasGivenIsGone() {
        ContextHolder.setContext(new ContextWrapper(app));
        System.gc();
        // The test keeps no reference to the wrapper. After a gc request, getContext must still
        // return the application itself.
        assertEquals(app, ContextHolder.getContext());
    }

    @Test
    public void theShareDialogsAudioChoiceSharesASoundFileOfTheText() throws Exception {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Installing the WeChat package makes that share target count as installed.
        shadowOf(app.getPackageManager()).installPackage(wechat);
        TextContentActivity activity = openText("hello world", "en");

        ScreenTestSupport.click(activity.findViewById(R.id.titleExportTv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ScreenTestSupport.click(dialog.findViewById(R.id.dialog_share_audio));
        ScreenTestSupport.click(dialog.findViewById(R.id.dialog_share_wx));
        Intent[] chooser = new Intent[1];
        // The chooser comes from a worker, so the test polls the activity's started intents for
        // it.
        waitFor(() -> (chooser[0] = shadowOf(activity).getNextStartedActivity()) != null);

        // The chooser carries the real ACTION_SEND intent under EXTRA_INTENT.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.tencent.mm", send.getPackage());
        assertEquals("audio/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.renlalio.ocrtextrecognition.fileProvider", uri.getAuthority());
        // Named after the audio's title, the entry's language; iFlytek's voice speaks the text.
        assertTrue(uri.getPath().startsWith("/external_files/Cache/en_"));
        // The Uri's last segment names the shared file inside PathConstants.cacheDir.
        File shared = new File(PathConstants.cacheDir, uri.getLastPathSegment());
        // The comparison is byte for byte against espeak-ng's output with the cmn voice, so the
        // test needs espeak-ng on the PATH.
        assertArrayEquals(espeak("hello world", "cmn"), Files.readAllBytes(shared.toPath()));
        // The loading dialog must also be closed once the share has gone out.
        waitFor(() -> !loading());
    }

    @Test
    public void sharingAudioToAnAppNotInstalledToastsAndClosesTheLoadingDialog() {
        TextContentActivity activity = openText("hello world", "en");
        ScreenTestSupport.click(activity.findViewById(R.id.titleExportTv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ScreenTestSupport.click(dialog.findViewById(R.id.dialog_share_audio));
        ScreenTestSupport.click(dialog.findViewById(R.id.dialog_share_qq));
        // No QQ package is installed in this test, so the share ends in a toast rather than a
        // chooser.
        waitFor(() -> "您还没有安装QQ！".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog opened for the audio must be closed again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** What Debian's espeak-ng makes of the text with that voice. */
    private static byte[] espeak(String text, String voice) throws Exception {
        File wav = File.createTempFile("expected", ".wav");
        // espeak-ng reads the text from stdin and writes a wav file with the given voice.
        Process process = new ProcessBuilder("espeak-ng", "-v", voice, "-w", wav.getPath(), "--stdin").start();
        try (OutputStream in = process.getOutputStream()) {
            // Closing stdin at the end of the try block ends the input, so espeak-ng can finish.
            in.write(text.getBytes(StandardCharsets.UTF_8));
        }
        // A zero exit code and a RIFF header rule out comparing against a failed or empty output.
        assertEquals(0, process.waitFor());
        byte[] audio = Files.readAllBytes(wav.toPath());
        assertEquals("RIFF", new String(audio, 0, 4, StandardCharsets.US_ASCII));
        return audio;
    }

    @Test
    public void leavingTheScreensPausesThePlayers() {
        // The text screen opens the translation screen over itself.
        openText("こんにちは", "ja");
        // The text screen's controller is kept so the test can return to it later.
        ActivityController<? extends Activity> text = screen;
        tapAndIdle(R.id.tv_translation);
        // Paused and stopped, as Android does to an activity covered by another one.
        text.pause().stop();
        TranslationActivity translation = follow(TranslationActivity.class);
        waitFor(() -> ((TextView) translation.findViewById(R.id.translationEt)).getText().toString().startsWith("[en]"));

        // The Japanese source through TtsCaller, its English translation through the local TTS.
        tapAndIdle(R.id.recitationLl);
        waitFor(() -> TtsCaller.getInstance().isReady());
        // The Japanese source reads through TtsCaller and the English translation through the
        // local TTS, so two players play at once.
        tap(R.id.recitationLl2);
        localTtsSucceeds();
        waitFor(() -> playing() == 2);

        // Back to the text screen: the translation screen's players are paused, the text screen reads on.
        List<ShadowMediaPlayer> reading = started();
        screen.pause();
        // The order follows a return: the top screen pauses, the one below restarts and resumes,
        // and only then is the top one stopped and destroyed.
        text.restart().resume();
        screen.stop().destroy();
        assertAllPaused(reading);
        // Destroying the translation screen also shut down its local TextToSpeech.
        assertTrue(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).isShutdown());
        // Taps go to the text screen from here on.
        screen = text;
        tap(R.id.recitationIBtn);
        // The text screen starts a new read, with loading shown at once, while the translation
        // screen's players stay paused.
        assertTrue(loading());
        waitFor(() -> TtsCaller.getInstance().isReady() && !loading());

        reading = started();
        text.pause().stop().destroy();
        assertAllPaused(reading);
        // Destroying the text screen leaves every player that was reading paused and none STARTED.
        assertEquals(0, playing());
        // After the text screen has gone, TtsCaller no longer reports ready.
        assertFalse(TtsCaller.getInstance().isReady());
    }
}
