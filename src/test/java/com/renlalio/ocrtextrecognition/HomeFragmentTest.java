/*
 * Tests HomeFragment inside a bare FragmentActivity: the language grid, the login and VIP gates,
 * the capture popup, and how PictureSelector results are sent to the translation, word-list or
 * text screens. setUp moves the shadow clock forward, builds a new host, and commits the fragment
 * synchronously so that its view exists at once. Picker screens are recognised by a com.luck.
 * class name. nextPicker skips every other start-for-result, nextScreen skips picker starts and
 * intents without a component, and pick returns paths as PictureSelector's own result intent.
 * image writes real PNG files into the cache directory, because the compression path measures
 * actual files.
 */
package com.renlalio.ocrtextrecognition;

import static com.renlalio.ocrtextrecognition.ScreenTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.app.utils.FileToBase64Utils;
import com.renlalio.ocrtextrecognition.model.WordModel;
import com.renlalio.ocrtextrecognition.mvp.model.entity.UserBean;
import com.renlalio.ocrtextrecognition.mvp.ui.fragment.HomeFragment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * This counter goes up in every setUp, so each test moves the clock forward by one more minute
     * than the test before it.
     */
    private static long clockMinutes;
    private FragmentActivity activity;
    private HomeFragment fragment;

    @Before
    public void setUp() throws Exception {
        ScreenTestSupport.prepareRouter();
        // PictureSelector ignores a second open within 600 ms of the last one, across tests too.
        ShadowSystemClock.advanceBy(java.time.Duration.ofMinutes(++clockMinutes));
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new HomeFragment();
        // commitNow attaches the fragment before returning, so getView() is usable as soon as
        // setUp ends.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
    }

    @Test
    public void gridShowsTenLanguages() {
        RecyclerView grid = fragment.getView().findViewById(R.id.homeRecyclerView);
        assertEquals(10, grid.getAdapter().getItemCount());
        // getChildAt(0) only works because idle() in setUp has laid out the grid. The first cell
        // is Chinese.
        assertEquals("Chinese", ((TextView) grid.getChildAt(0).findViewById(R.id.languageTv)).getText().toString());
    }

    @Test
    public void aLanguageIconThatIsNoBitmapStillDraws() {
        RecyclerView grid = fragment.getView().findViewById(R.id.homeRecyclerView);
        ImageView icon = grid.getChildAt(0).findViewById(R.id.languageCiv);
        // A ColorDrawable replaces the icon's image. The test passes as long as drawing does not
        // throw; there is no assertion.
        icon.setImageDrawable(new ColorDrawable(Color.RED));
        icon.draw(new Canvas(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void loggedOutTapOpensLogin() {
        // No user is stored here, so the tap opens LoginActivity for result code 300.
        tapLanguage(0);
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(300, login.requestCode);
        assertTrue(login.intent.getComponent().getClassName().endsWith(".LoginActivity"));
    }

    @Test
    public void noFreeUsesShowsVipDialogThatOpensVipCenter() {
        // With 0 VIP days and 0 free uses, the tap shows the VIP dialog. Its confirm button opens
        // VipCenterActivity.
        logIn(0);
        tapLanguage(0);
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.home_vip_dialog_title), dialog.getTitleText());
        dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        idle();
        assertTrue(startedClass().endsWith(".VipCenterActivity"));
    }

    @Test
    public void tapShowsPopupAndItsCameraStoresTheLanguage() {
        logIn(3);
        grant(Manifest.permission.CAMERA);
        tapLanguage(1);
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.photographIv).performClick();
        idle();
        // Tapping the popup's camera for position 1 first stores that language's sl_type in the
        // translation bean, then starts a picker.
        assertEquals("英文", AppCache.getTextTranslationBean().getSl_type());
        assertNotNull(nextPicker());
    }

    @Test
    public void cameraPhotoOpensTranslationWithItsWordModel() throws Exception {
        logIn(3);
        grant(Manifest.permission.CAMERA);
        fragment.getView().findViewById(R.id.picTranslationIv).performClick();
        // A 200×100 image passes the size check, so its path reaches TranslationActivity
        // unchanged.
        String image = image("small.png", 200, 100);
        pick(image);
        Intent translation = nextScreen();
        assertTrue(translation.getComponent().getClassName().endsWith(".TranslationActivity"));
        assertEquals(image, ((WordModel) translation.getSerializableExtra("wordBean")).getImg_path());
    }

    @Test
    public void tooLargePhotoIsCompressedFirst() throws Exception {
        logIn(3);
        grant(Manifest.permission.CAMERA);
        fragment.getView().findViewById(R.id.picTranslationIv).performClick();
        String image = image("large.png", 1200, 1000); // over 4 MB once in Base64
        assertFalse(FileToBase64Utils.isSizeValid(image));
        pick(image);
        Intent translation = null;
        // Compression finishes off the main thread, so the test polls up to 200 rounds of 50 ms,
        // about 10 s, and idles on each round. If the loop times out, translation stays null and
        // the next line fails.
        for (int i = 0; i < 200 && translation == null; i++) {
            Thread.sleep(50);
            idle();
            translation = nextScreen();
        }
        String compressed = ((WordModel) translation.getSerializableExtra("wordBean")).getImg_path();
        // The screen receives a new compressed file whose Base64 form now passes isSizeValid.
        assertNotEquals(image, compressed);
        assertTrue(FileToBase64Utils.isSizeValid(compressed));
    }

    @Test
    public void severalAlbumImagesOpenTheWordList() throws Exception {
        logIn(3);
        grant(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        fragment.getView().findViewById(R.id.albumTranslationIv).performClick();
        String first = image("a.png", 100, 100);
        String second = image("b.png", 100, 100);
        pick(first, second);
        Intent wordList = nextScreen();
        assertTrue(wordList.getComponent().getClassName().endsWith(".WordListActivity"));
        // Two album images open WordListActivity with both paths in order under "tempPath".
        // isTranslation is true because the album-translation button was tapped.
        assertEquals(Arrays.asList(first, second), wordList.getStringArrayListExtra("tempPath"));
        assertTrue(wordList.getBooleanExtra("isTranslation", false));
    }

    @Test
    public void activityResultCodesOpenTextOrTranslation() throws Exception {
        logIn(3);
        grant(Manifest.permission.CAMERA);
        fragment.getView().findViewById(R.id.picTranslationIv).performClick(); // stores the mode
        assertNotNull(nextPicker());
        String image = image("result.png", 100, 100);
        // onActivityResult is called directly. Code 201 opens TranslationActivity and code 101
        // opens TextContentActivity for the same image.
        fragment.onActivityResult(201, Activity.RESULT_OK, result(image));
        idle();
        assertTrue(startedClass().endsWith(".TranslationActivity"));
        fragment.onActivityResult(101, Activity.RESULT_OK, result(image));
        idle();
        assertTrue(startedClass().endsWith(".TextContentActivity"));
    }

    @Test
    public void deniedPermissionAndEmptyPickOpenNothing() {
        logIn(3);
        fragment.getView().findViewById(R.id.picTranslationIv).performClick();
        // Without the camera permission, a notice dialog appears first. Its OK button requests the
        // permission, and a denial starts no picker.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertNull(nextPicker());

        grant(Manifest.permission.CAMERA);
        fragment.getView().findViewById(R.id.picTranslationIv).performClick();
        // An empty pick returns a result with no media, and no screen follows.
        pick();
        assertNull(nextScreen());
    }

    /**
     * A user with id "1" and 0 VIP days. The free count alone decides whether the home gates let a
     * tap through.
     */
    private void logIn(int freeCount) {
        UserBean user = new UserBean();
        user.setId("1");
        user.setDay(0);
        AppCache.setUserBean(user);
        AppCache.setFreeCount(freeCount);
    }

    private void grant(String... permissions) {
        shadowOf(activity.getApplication()).grantPermissions(permissions);
    }

    private void tapLanguage(int position) {
        RecyclerView grid = fragment.getView().findViewById(R.id.homeRecyclerView);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
        // would throw here.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Hands the given image paths back as PictureSelector's result for the picker it started. */
    private void pick(String... paths) {
        idle();
        Intent picker = nextPicker();
        assertNotNull(picker);
        // The result goes through the host activity, which forwards it to the fragment that
        // started the picker.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result(paths));
        idle();
    }

    private static Intent result(String... paths) {
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (String path : paths) {
            media.add(LocalMedia.generateLocalMedia(path, "image/png"));
        }
        // putIntentResult packs the media list in the same form that PictureSelector itself
        // returns it.
        return PictureSelector.putIntentResult(media);
    }

    /** A PNG of random pixels, so that it does not shrink below Luban's 100 KB threshold. */
    private String image(String name, int width, int height) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // A fixed seed makes every run write the same pixels. Random colours keep the PNG from
        // compressing well, so its file size grows with its pixel count.
        Random random = new Random(1);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, random.nextInt(0x1000000));
            }
        }
        File file = new File(activity.getCacheDir(), name);
        ImageIO.write(image, "png", file);
        return file.getAbsolutePath();
    }

    private String startedClass() {
        return nextScreen().getComponent().getClassName();
    }

    /** The next app screen started (PictureSelector's and the permission dialog's are passed over). */
    private Intent nextScreen() {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null || intent.getComponent().getClassName().startsWith("com.luck.")));
        return intent;
    }

    /** The next PictureSelector screen started for a result, or null. */
    private Intent nextPicker() {
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(activity).getNextStartedActivityForResult();
        } while (started != null && (started.intent.getComponent() == null || !started.intent.getComponent().getClassName().startsWith("com.luck.")));
        return started == null ? null : started.intent;
    }
}
