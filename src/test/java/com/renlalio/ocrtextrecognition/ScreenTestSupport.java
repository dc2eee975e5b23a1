package com.renlalio.ocrtextrecognition;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.renlalio.ocrtextrecognition.model.WordModel;
import com.renlalio.ocrtextrecognition.mvp.model.entity.UserBean;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the history, recycle-bin and collection tests share: entries as the app stores them, a
 * user for the login/free-use gate, and taps on list rows and SweetAlert buttons.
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
     * Makes the app's ARouter navigations work in this test. ARouter keeps its state in statics,
     * set once by the first app start in this JVM (AppLifecycle): the context it starts screens
     * from is pointed at this test's application. Under Robolectric that start finds no dex files
     * to scan, so ARouter's own interceptor service (called by every navigation outside the green
     * channel) stays unset: it is set here from ARouter's own route group. The text screen is
     * another issue's: its route gets a stand-in activity while it has none.
     */
    static void prepareRouter() {
        try {
            Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            Field context = router.getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
            Field interceptorService = router.getDeclaredField("interceptorService");
            interceptorService.setAccessible(true);
            if (interceptorService.get(null) == null) {
                ARouter.getInstance().addRouteGroup(new ARouter$$Group$$arouter());
                interceptorService.set(null, ARouter.getInstance().build("/arouter/service/interceptor").navigation());
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        try {
            LogisticsCenter.completion(ARouter.getInstance().build("/ocr/textContent"));
        } catch (NoRouteFoundException e) {
            ARouter.getInstance().addRouteGroup(atlas -> atlas.put("/ocr/textContent",
                    RouteMeta.build(RouteType.ACTIVITY, Activity.class, "/ocr/textcontent", "ocr", null, -1, Integer.MIN_VALUE)));
        }
    }

    static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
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
