/*
 * Checkout screen for a VIP plan. initData registers with EventBus, builds the loading dialog and
 * a clickable agreement label, and shows the price and days passed in as intent extras. Tapping
 * pay requires the agreement checkbox, then shows a confirmation whose confirm button hands the
 * selected payment type, price and duration to PayPresenter.pay. When a MessageEvent of type 1
 * arrives on the main thread, the bought days are added to the cached user, result code 101 is set
 * and the screen closes. onDestroy unregisters from EventBus.
 */
package com.renlalio.ocrtextrecognition.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaychang.st.SimpleText;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.renlalio.ocrtextrecognition.R;
import com.renlalio.ocrtextrecognition.app.storage.AppCache;
import com.renlalio.ocrtextrecognition.app.utils.CommonUtils2;
import com.renlalio.ocrtextrecognition.app.utils.StatusBarUtils;
import com.renlalio.ocrtextrecognition.app.utils.ToastUtils;
import com.renlalio.ocrtextrecognition.contract.PayView;
import com.renlalio.ocrtextrecognition.di.component.DaggerPayComponent;
import com.renlalio.ocrtextrecognition.di.component.PayComponent;
import com.renlalio.ocrtextrecognition.mvp.model.entity.MessageEvent;
import com.renlalio.ocrtextrecognition.mvp.model.entity.UserBean;
import com.renlalio.ocrtextrecognition.mvp.presenter.PayPresenter;

import io.reactivex.annotations.NonNull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/ocr/pay")
public class PayActivity extends BaseActivity<PayPresenter> implements PayView {

    @BindView(R.id.aliPayLl)
    LinearLayout    aliPayLl;
    @BindView(R.id.aliPayIv)
    ImageView       aliPayIv;
    @BindView(R.id.weChatPayIv)
    ImageView       weChatPayIv;
    @BindView(R.id.weChatPayLl)
    LinearLayout    weChatPayLl;
    @BindView(R.id.payTv)
    TextView        payTv;
    @BindView(R.id.priceTv)
    TextView        priceTv;
    @BindView(R.id.durationTv)
    TextView        durationTv;
    @BindView(R.id.titleReturnIv)
    ImageView       titleReturnIv;
    @BindView(R.id.titleTv)
    TextView        titleTv;
    @BindView(R.id.checkbox)
    CheckBox        checkbox;

    /**
     * Payment channel sent to the presenter. It is 2 when the aliPayLl row is chosen, which is
     * also the starting selection, and 1 for the weChatPayLl row.
     */
    private int  payType = 2;
    /**
     * Strings set in showDialog from the intent. duration must parse as an int for the day update
     * after payment.
     */
    private String price,duration;
    private Dialog loadingDialog;


    @Override
    public int initView(Bundle savedInstanceState) {
        StatusBarUtils.setDarkStatusBar(this);
        return R.layout.activity_pay;
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent event) {
        // Only type 1 is handled; events of any other type are ignored.
        if (event.getType() == 1) {
            mPresenter.onPaySucceeded();
            UserBean userBean = AppCache.getUserBean();
            // Adds the bought days to the stored count and saves the bean back. Example: 5
            // remaining days plus a duration of "30" gives 35.
            userBean.setDay(userBean.getDay() + Integer.parseInt(duration));
            AppCache.setUserBean(userBean);
            // Result code 101 tells the launching activity that a purchase completed, as opposed
            // to a plain return.
            setResult(101);

            killMyself();
        }

    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so no further events reach the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.aliPayLl, R.id.weChatPayLl, R.id.payTv, R.id.titleReturnIv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aliPayLl:
                // Each row sets its payment type and swaps the two circle icons, so exactly one of
                // them shows as selected.
                payType = 2;
                aliPayIv.setImageResource(R.mipmap.circle_selected);
                weChatPayIv.setImageResource(R.mipmap.circle_unselected);
                break;
            case R.id.weChatPayLl:
                payType = 1;
                aliPayIv.setImageResource(R.mipmap.circle_unselected);
                weChatPayIv.setImageResource(R.mipmap.circle_selected);
                break;
            case R.id.payTv:
                // Until the agreement checkbox is ticked, the pay button only shows a toast.
                if (!checkbox.isChecked()) {
                    ToastUtils.showToast("请先同意并阅读会员协议");
                    return;
                }
                // The loading dialog stays up behind the confirmation. Cancel dismisses it, while
                // confirm leaves it for hideLoading() to close.
                loadingDialog.show();
                showPayDialog();
                break;
            case R.id.titleReturnIv:
                killMyself();
                break;
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    /**
     * Builds a warning-style alert from string resources. The confirm lambda reads payType, price
     * and duration at the moment of the click and passes them to mPresenter.pay.
     */
    public void showPayDialog() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText(getString(R.string.home_vip_dialog_title));
        sweetAlertDialog.setContentText(getString(R.string.home_vip_dialog_content));
        sweetAlertDialog.setConfirmButton(getString(R.string.home_vip_dialog_open), sweetAlertDialog1 -> {
            sweetAlertDialog1.dismiss();
            mPresenter.pay(payType, price, duration);
        });
        sweetAlertDialog.setCancelButton(getString(R.string.home_vip_dialog_cancel), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                loadingDialog.dismiss();
            }
        });
        sweetAlertDialog.show();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        PayComponent.Builder builder = DaggerPayComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The isRegistered check prevents a second register call for the same subscriber, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // showLoading and hideLoading use this dialog, so they must not run before initData.
        loadingDialog = CommonUtils2.createLoadingDialog(this);

        // first() selects the first occurrence of the bracketed title. The color, pressed-color
        // and click settings that follow style only that span. Tapping the span opens
        // AgreementActivity with argument 2.
        SimpleText agreementText = SimpleText.from("请先阅读并同意《会员协议》");
        agreementText.textColor(R.color.color333333);
        agreementText.first("《会员协议》");
        // 设置更新样式
        agreementText.textColor(R.color.colorPrimary);
        agreementText.pressedTextColor(R.color.colorPrimary);
        agreementText.onClick(checkbox, (charSequence, range, s) -> {
            AgreementActivity.startAgreementActivity(this, 2);
        });
        checkbox.setText(agreementText);
        // The VIP center routes here with the chosen price and its days.
        showDialog(getIntent().getStringExtra("price"), getIntent().getStringExtra("vipDay"));
    }

    /**
     * Shows the price with a ¥ prefix and the days followed by the pay_day string. Example: "68"
     * and "365" display as ¥68 and 365 plus that suffix. Both strings are kept for pay() and for
     * the day update.
     */
    @Override
    public void showDialog(String price, String days) {
        priceTv.setText("¥" + price);
        durationTv.setText(days + getString(R.string.pay_day));
        this.price = price;
        this.duration = days;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
