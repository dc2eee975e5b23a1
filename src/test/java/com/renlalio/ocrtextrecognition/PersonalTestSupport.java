package com.renlalio.ocrtextrecognition;

import static com.renlalio.ocrtextrecognition.ScreenTestSupport.idle;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.app.utils.RetrofitFactory;
import com.renlalio.ocrtextrecognition.app.utils.SystemUtils;
import com.renlalio.ocrtextrecognition.mvp.model.api.Api;
import com.renlalio.ocrtextrecognition.mvp.model.entity.LoginResp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.UserBean;

import backend.BackendStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

/** What the Personal tab and feedback tests share: a backend user, the clipboard, a picked image. */
final class PersonalTestSupport {
    private static long pickerMinutes;

    private PersonalTestSupport() {
    }

    /** Registers the account with the backend stand-in and keeps it as the logged-in user. */
    static UserBean logIn(String account) {
        LoginResp.Code code = RetrofitFactory.createService(Api.class, Api.API)
                .register(account, SystemUtils.getAppName()).blockingFirst().getCode();
        UserBean user = new UserBean();
        user.setId(String.valueOf(code.getId()));
        user.setAccount(code.getAccount());
        user.setNickName(code.getNickName());
        AppCache.setUserBean(user);
        return user;
    }

    static void logOut() {
        AppCache.setUserBean(new UserBean());
    }

    static boolean requested(String part) {
        return BackendStandIn.requests().stream().anyMatch(r -> r.contains(part));
    }

    static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Grants the media permissions and moves the clock on: PictureSelector ignores an open within
     * 600 ms of its last one, which it keeps across tests while the clock starts anew in each.
     */
    static void allowPicker() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowSystemClock.advanceBy(Duration.ofMinutes(++pickerMinutes));
    }

    /** Answers the picture picker that activity started with a small image file. */
    static void pickImage(Activity activity) throws Exception {
        idle();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertTrue(picker.intent.getComponent().getClassName().startsWith("com.luck.picture.lib."));
        File file = new File(activity.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        ArrayList<LocalMedia> media = new ArrayList<>();
        media.add(LocalMedia.generateLocalMedia(file.getAbsolutePath(), "image/png"));
        Intent result = PictureSelector.putIntentResult(media);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result);
        idle();
    }
}
