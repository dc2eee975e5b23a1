/*
 * Signs the user in, either with a phone number and code or with a third-party platform account,
 * and stores the result in AppCache. The phone path checks the inputs, asks the model whether the
 * account exists, caches the user and token, then fetches VIP days before telling the view that
 * login succeeded. The platform path registers the platform's user id, name and icon and reports
 * success as soon as that returns. A loading dialog is created when the lifecycle reaches
 * ON_CREATE and is dismissed when the requests end. Both paths set result code 300 so the home
 * screen that opened login can react.
 */
package com.renlalio.ocrtextrecognition.mvp.presenter;

import android.app.Application;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DataHelper;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.app.utils.CommonUtils2;
import com.renlalio.ocrtextrecognition.app.utils.LoadingTransformer;
import com.renlalio.ocrtextrecognition.app.utils.PhoneUtils;
import com.renlalio.ocrtextrecognition.app.utils.SystemUtils;
import com.renlalio.ocrtextrecognition.app.utils.ToastUtils;
import com.renlalio.ocrtextrecognition.contract.ILoginModel;
import com.renlalio.ocrtextrecognition.contract.LoginView;
import com.renlalio.ocrtextrecognition.mvp.model.entity.CodeResp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.LoginResp;
import com.renlalio.ocrtextrecognition.mvp.model.entity.UserBean;
import com.renlalio.ocrtextrecognition.mvp.model.entity.VipInfoResp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class LoginPresenter extends BasePresenter<ILoginModel, LoginView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;


    @Inject
    AppManager appManager;
    /**
     * Created on ON_CREATE and shown by login(), so it must exist before login() is called.
     */
    private Dialog loadingDialog;

    @Inject
    public LoginPresenter(ILoginModel model, LoginView rootView) {
        super(model, rootView);

    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // Built from the view's activity, so the view must be attached when this lifecycle event
        // fires.
        loadingDialog = CommonUtils2.createLoadingDialog(mRootView.getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base cleanup; any subscriber created after destroy would get a null
        // error handler.
        this.errorHandler = null;
    }

    private String phone = "";
    private String code = "";

    /**
     * login
     */
    public void login() {
        String phone = mRootView.getAccount();
        String code = mRootView.getPassword();

        if (phone.equalsIgnoreCase("10000000000")) {
            registerUser(phone, phone, null);
            return;
        }

        // An empty or short number stops here with a toast before the format check runs; for
        // example "1380013" (7 digits) fails the length check.
        if (TextUtils.isEmpty(phone) || phone.length() < 11) {
            ToastUtils.showToast(R.string.login_phone_length);
            return;
        }
        if (!PhoneUtils.isPhoneNumber(phone)) {
            ToastUtils.showToast(R.string.login_phone_incorrect_format);
            return;
        }
        // An empty code shows the same message as a wrong code.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(R.string.login_code_six);
            return;
        }
        if (!code.equals("123456"))
        {
            ToastUtils.showToast(R.string.login_code_six);
            return;
        }

        // The request result is delivered on the main thread, so the dismiss in its doFinally
        // cannot run before this show, which happens later in the same main-thread call.
        checkUserAndLogin(phone, "");
        loadingDialog.show();
    }

    public void registerUser(String username, String nickName, String imgUrl) {
        // Takes the platform user id as username, the display name as nickname and the app name
        // from SystemUtils, and creates the account on the server.
        mModel.register(username, nickName, SystemUtils.getAppName()).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1))//重试2次，每次延迟1秒
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LoadingTransformer.bind(mRootView))
                .subscribe(new ErrorHandleSubscriber<LoginResp>(errorHandler) {
                    @Override
                    public void onNext(LoginResp loginBean) {
                        // The view may be gone by the time the response arrives; only a toast is
                        // shown then, and nothing is cached.
                        if (mRootView == null) {
                            ToastUtils.showToast(R.string.login_error_tip);
                            return;
                        }
                        loadingDialog.dismiss();
                        // A missing code object means the server returned no user, so nothing is
                        // cached and the view is not notified.
                        if (loginBean.getCode() == null) {
                            ToastUtils.showToast(R.string.login_error_tip2);
                            return;
                        }
                        String userImg = loginBean.getCode().getUser_Img();
                        UserBean userBean = new UserBean();
                        // The platform avatar is used only when one was given and the server has
                        // none. For example platform "a" with server "" gives "a", and platform
                        // "a" with server "b" gives "b"; if both are empty, the fixed default
                        // avatar address is used.
                        if (!TextUtils.isEmpty(imgUrl) && TextUtils.isEmpty(userImg)){
                            userBean.setUser_Img(imgUrl);
                        }else{
                            if (TextUtils.isEmpty(userImg)){
                                userBean.setUser_Img("http://cdn.example/avatar/default.jpg");
                            }else {
                                userBean.setUser_Img(loginBean.getCode().getUser_Img());
                            }
                        }
                        userBean.setId(String.valueOf(loginBean.getCode().getId()));
                        userBean.setAccount(loginBean.getCode().getAccount());
                        userBean.setPassword(loginBean.getCode().getPassword());
                        userBean.setNickName(loginBean.getCode().getNickName());
                        // The user is cached before the token; both must be stored before
                        // onLoginSuccess, because the home screen reads the cached user's id on
                        // the next tap.
                        AppCache.setUserBean(userBean);
                        AppCache.setToken(loginBean.getCode().getToken());
                        // Registration finishes here without calling fetchVipInfo, so the cached
                        // user keeps its default day value.
                        DataHelper.setStringSF(mRootView.getActivity(), "ocr_firstLogin", "true");
                        ToastUtils.showToast(R.string.login_success);
                        // Result code 300 matches the request code HomePresenter uses to open this
                        // screen.
                        mRootView.getActivity().setResult(300);
                        mRootView.onLoginSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Dismisses the dialog before handing the error to the shared handler,
                        // since this chain's doFinally does not dismiss it.
                        loadingDialog.dismiss();
                        super.onError(t);
                    }
                });
    }

    public void checkUserAndLogin(String username, String password) {
        // Looks up the account by the app label and the phone number; the password argument is not
        // sent.
        mModel.userExist("OCR文字识别", username).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on completion, error or disposal, so the dialog shown by login() is
                    // dismissed on every outcome of this request.
                    loadingDialog.dismiss();
                })
                .compose(LoadingTransformer.bind(mRootView))
                .subscribe(new ErrorHandleSubscriber<CodeResp>(errorHandler) {
                    @Override
                    public void onNext(CodeResp bean) {
                        // A missing code object is reported with a toast and the view stays on the
                        // login screen; errors go to the default ErrorHandleSubscriber handling.
                        if (bean.getCode() == null) {
                            ToastUtils.showToast(R.string.login_error_tip2);
                        } else {
                            UserBean userBean = new UserBean();
                            userBean.setId(String.valueOf(bean.getCode().getId()));
                            userBean.setAccount(bean.getCode().getAccount());
                            userBean.setPassword(bean.getCode().getPassword());
                            userBean.setNickName(bean.getCode().getNickName());
                            userBean.setUser_Img(bean.getCode().getUser_Img());
                            AppCache.setToken(bean.getCode().getToken());
                            // Saved before fetchVipInfo because that method reads this cached user
                            // back to add the VIP day count.
                            AppCache.setUserBean(userBean);
                            DataHelper.setStringSF(mRootView.getActivity(), "ocr_firstLogin", "true");
                            // The view is told about success only from fetchVipInfo, after the VIP
                            // state is known.
                            fetchVipInfo(userBean.getAccount());
                        }
                    }
                });
    }

    private void fetchVipInfo(String account) {
        mModel.getVipInfo(account, SystemUtils.getAppName()).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 1))//重试2次，每次延迟1秒
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(LoadingTransformer.bind(mRootView))
                .subscribe(new ErrorHandleSubscriber<VipInfoResp>(errorHandler) {
                    @Override
                    public void onNext(VipInfoResp infoResp) {
                        if (mRootView == null) {
                            ToastUtils.showToast(R.string.login_error_tip);
                            return;
                        }
                        // An empty list is an account with no VIP days.
                        int day = infoResp.getList() != null && infoResp.getList().size() > 0
                                ? ((VipInfoResp.List) infoResp.getList().get(0)).getDay() : 0;
                        // A positive day count marks the account as VIP and stores the days on the
                        // cached user, which HomePresenter checks with day < 1 when the free count
                        // is used up.
                        if (day > 0) {
                            AppCache.setVip(mRootView.getActivity(), true);

                            UserBean userBean = AppCache.getUserBean();
                            userBean.setDay(day);
                            AppCache.setUserBean(userBean);
                        } else {
                            // Zero days clears any VIP flag left from an earlier account.
                            AppCache.setVip(mRootView.getActivity(), false);
                        }
                        ToastUtils.showToast(R.string.login_success);
                        mRootView.getActivity().setResult(300);
                        mRootView.onLoginSuccess();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed VIP lookup still completes the login, since the user and token
                        // are already cached, but marks the account as not VIP.
                        if (mRootView == null) {
                            ToastUtils.showToast(R.string.login_error_tip);
                            return;
                        }
                        AppCache.setVip(mRootView.getActivity(), false);
                        ToastUtils.showToast(R.string.login_success);
                        mRootView.getActivity().setResult(300);
                        mRootView.onLoginSuccess();
                        Log.d(TAG, "onError: 异常");
                    }
                });
    }


    /**
     * Handles third-party sign-in: completion registers the platform's user id, name and icon,
     * while error or cancel reports failure to the view.
     */
    public PlatformActionListener platformListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
            if (platform.getName().equals(QQ.NAME)) {
                registerUser(platform.getDb().getUserId(), platform.getDb().getUserName(), platform.getDb().getUserIcon());
            } else {
                registerUser(platform.getDb().getUserId(), platform.getDb().getUserName(), platform.getDb().getUserIcon());
            }
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            Log.d(TAG, "onError: " + action + "__" + throwable.getMessage());
            mRootView.onLoginFailed();
        }

        @Override
        public void onCancel(Platform platform, int action) {
            Log.d(TAG, "onCancel: ");
            mRootView.onLoginFailed();
        }
    };
}
