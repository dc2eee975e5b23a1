package com.renlalio.ocrtextrecognition;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renlalio.ocrtextrecognition.model.WordModel;
import com.renlalio.ocrtextrecognition.mvp.model.entity.UserBean;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the screen tests share: entries as the app stores them, a user for the login/free-use gate,
 * pictures of a text, waiting, the loading dialog, and taps on list rows and SweetAlert buttons.
 */
final class ScreenTestSupport {
    private ScreenTestSupport() {
    }

    static WordModel word(String date, String content, String imgPath) {
        WordModel model = new WordModel();
        model.setDate(date);
        model.setContent(content);
        model.setImg_path(imgPath);
        return model;
    }

    static List<WordModel> words(WordModel... models) {
        return new ArrayList<>(Arrays.asList(models));
    }

    static UserBean user(int vipDays) {
        UserBean user = new UserBean();
        user.setId("u1");
        user.setDay(vipDays);
        return user;
    }

    /**
     * ARouter keeps its state in statics, set once by the first app start in this JVM (AppLifecycle):
     * the context it starts screens from is pointed at this test's application.
     */
    static void prepareRouter() {
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds, asking it once a round (it may take what it finds). */
    static void waitFor(BooleanSupplier condition) {
        boolean met = false;
        for (int i = 0; i < 1200 && !(met = condition.getAsBoolean()); i++) {
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
        assertTrue("timed out", met);
    }

    static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Whether a dialog shows: on these screens, the loading one. */
    static boolean loading() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing);
    }

    /** A new PNG in the app's cache of the text in black on white, for the OCR to read. */
    static String picture(String text) throws Exception {
        BufferedImage image = new BufferedImage(640, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 640, 160);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 56));
        g.drawString(text, 40, 100);
        g.dispose();
        File file = File.createTempFile("picture", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static View row(RecyclerView list, int position, int id) {
        idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static SweetAlertDialog latestAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof SweetAlertDialog && dialog.isShowing() ? (SweetAlertDialog) dialog : null;
    }

    static void confirm() {
        click(latestAlert().getButton(SweetAlertDialog.BUTTON_CONFIRM));
    }
}
