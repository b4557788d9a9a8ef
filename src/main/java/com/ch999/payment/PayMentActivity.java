/*
 * Runs a checkout screen for one order: PaymentPresenter loads payment details, and the screen
 * shows the amount, a countdown, coin and balance deduction switches and the list of payment
 * methods. The Pay button then starts one of several flows, chosen by method id. Loading starts in
 * onResume through refreshView. Each load reaches showPaymentDetail, which rebuilds the selection
 * fields (selectedPayId, selectedPayUrl, paySwitchNew, payUrlFlag) that pay() later reads. Turning
 * a deduction switch reloads the details with the amounts to deduct, and while either switch is on
 * the Pay button asks for a password first. Results come back as presenter callbacks or Otto bus
 * events, and both either call onPaymentFinished or turn the Pay button back on.
 */
package com.ch999.payment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.ch999.View.MDToolbar;
import com.ch999.commonUI.BaseDialog;
import com.ch999.commonUI.DensityUtils;
import com.ch999.commonUI.ToastUtils2;
import com.ch999.jiujibase.config.AppConfig;
import com.ch999.jiujibase.config.AppRoutes;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.DrawableUtils;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.util.LinkHelper;
import com.ch999.jiujibase.util.PriceUtils;
import com.ch999.jiujibase.view.PririlixBaseActivity;
import com.ch999.jiujibase.view.PayPasswordDialog;
import com.ch999.lib.statistics.StatisticsLogger;
import com.ch999.order.OrderActivity;
import com.ch999.payment.adapter.PaymentMenuAdapter;
import com.ch999.payment.model.bean.PaymentDetailData;
import com.ch999.payment.presenter.PaymentPresenter;
import com.ch999.payment.utils.RecyclerViewAdapterCommon;
import com.ch999.payment.utils.RecyclerViewHolderCommon;
import com.ch999.payment.view.OrderDetailDialog;
import com.ch999.payment.view.PaymentBaseView;
import com.ch999.payment.view.TimeRemainView;
import com.ch999.util.FullScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.kyleduo.switchbutton.SwitchButton;
import com.talraro.fastandroid.safe.SafeDialogs;
import com.gardevex.baselib.http.HttpClient;
import com.gardevex.baselib.http.callback.HttpCallback;
import com.gardevex.mylib.DebugLog;
import com.gardevex.mylib.Routers.Router;
import com.gardevex.mylib.Tools.LogUtil;
import com.gardevex.mylib.Tools.StringUtils;
import com.gardevex.mylib.ottoBusProvider.BusEvent;
import com.gardevex.mylib.ottoBusProvider.BusProvider;
import com.squareup.otto.Subscribe;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import router.PageTag;
import router.Route;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

/**
 * Cashier activity reached by the "payment" route or by a web counter link whose type path
 * parameter is declared as an int. It implements the toolbar menu, click and PaymentBaseView
 * callbacks that PaymentPresenter calls back into.
 */
@PageTag("payment")
@Route(value = {"payment", "https://m.shop.example/trade/counter/:type/:orderNo"}, intParams = {"type"})
public class PayMentActivity extends PririlixBaseActivity implements MDToolbar.OnMenuClickListener,
        View.OnClickListener,
        PaymentBaseView {

    // 支付方式类型常量
    public static final int PAY_TYPE_UNSELECTED = 0;
    public static final int PAY_TYPE_ONE = 1;
    public static final int PAY_TYPE_TWO = 2;
    public static final int PAY_TYPE_THREE = 3;
    // Request code used with startActivityForResult when the white-bill page (method 6) is opened.
    public static final int REQUEST_CODE_WHITE_BILL = 99;

    // 支付事件常量（OTTO BUS）
    public static final int EVENT_PAY_SUCCESS = 69905;
    // Action codes that onPostEvent compares with BusEvent.getAction(). The first success code
    // also turns the Pay button back on; this second one only finishes the payment.
    public static final int EVENT_PAY_SUCCESS_ALT = 19075633;
    // Failure and cancel are handled the same way: payInProgress is cleared and the Pay button is
    // turned back on.
    public static final int EVENT_PAY_FAILED = -69905;
    public static final int EVENT_PAY_CANCELLED = -139810;

    // UI 组件
    private MDToolbar toolbar;
    private ViewGroup contentLayout;
    private ViewGroup coinBalanceLayout;
    private AppCompatTextView payButton;
    private TimeRemainView timeRemainView;
    private RecyclerView payMethodList;
    private TextView moneyToPayView;
    private View dividerLine;

    // 虚拟币和余额区域
    private LinearLayout coinLayout;
    private LinearLayout balanceLayout;
    private TextView coinHintView;
    private TextView coinTotalView;
    private TextView coinUseView;
    private TextView balanceTotalView;
    private TextView balanceUseView;
    private SwitchButton coinSwitch;
    private SwitchButton balanceSwitch;

    private View maskView;

    // 业务组件
    private BaseDialog bottomDialog;
    private BaseDialog warningDialog;
    private PayPasswordDialog passwordDialog;

    private Context activityContext;
    private PaymentPresenter paymentPresenter;
    private PaymentMenuAdapter paymentAdapter;
    // Filtered copy of the server's method list that backs the RecyclerView. Click positions index
    // into this list, so it must stay in the same order as the list passed to
    // paymentAdapter.updateItems.
    private final List<PaymentDetailData.PaymentBean> paymentList = new ArrayList<>();
    private PaymentDetailData paymentDetail;

    // 支付请求
    private OrderDetailDialog payRequester;
    private IWXAPI wxApi;
    private Handler handler;

    // 金额计算
    private double totalPrice;
    private double coinAmount;
    private double balanceAmount;

    // 支付状态
    private int selectedPayId = 0;
    // selectedPayId, selectedPayUrl, paySwitchNew and payUrlFlag are written together, either from
    // the server-selected item in showPaymentDetail or from the tapped item in
    // PaymentItemClickListener, and pay() reads them. An id of 0 means no method is chosen.
    private String selectedPayUrl;
    private String orderNo = "";
    // Order amount from the "price" extra, sent unchanged with every detail request.
    private double price = 0;
    // Business type from the "type" extra, 1 by default. It decides the finish path in
    // onPaymentFinished and the order-center section in openOrderCenter.
    private int payType = 1;
    private int crowdId = 0;
    private String payUrlType7 = "";
    private String payUrlType8 = "";
    private String offlinePayUrl;

    // 分期相关
    private int installmentPosition = 0;
    // Installment item id. It replaces the fenQiNum/fenqiNum value in pay URLs and is sent as text
    // for method 5.
    private int selectedInstallmentId;
    private String freeRate = "";
    private String selectedInstallmentIdText = "";
    // Set the first time an installment sheet is shown and never cleared. From then on, every
    // method tap turns the deduction switches back on.
    private Boolean installmentShown = false;

    // 状态标志
    private boolean firstLoad = true;
    // Copies the chosen method's new-flow flag. When it is set, pay() raises payInProgress, so the
    // next onResume treats coming back from the external flow as success.
    private boolean paySwitchNew = false;
    // While true, onResume opens the success page and closes the cashier instead of reloading.
    // onFail and the cancel and failure bus events clear it.
    private boolean payInProgress = false;
    private boolean payUrlFlag = false;
    private boolean fromHome = false;
    private String comeFrom;

    /**
     * 虚拟币开关触摸监听器
     */
    private boolean onCoinTouch(View view, MotionEvent motionEvent) {
        // Returns true, consuming the touch on the row and showing the reason, only while the
        // selected method locks deductions. Otherwise the touch passes on normally.
        if (!isPayLocked()) return false;
        ToastUtils2.showToast(context, getString(R.string.sbCoin_prompt));
        return true;
    }

    /**
     * 余额开关触摸监听器
     */
    private boolean onBalanceTouch(View view, MotionEvent motionEvent) {
        // Same check as onCoinTouch, but with the balance message.
        if (!isPayLocked()) return false;
        ToastUtils2.showToast(context, getString(R.string.balance_prompt));
        return true;
    }

    /**
     * 虚拟币开关状态变化监听器
     */
    private void onCoinCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // When deductions are locked, the toggle is undone. Setting it back runs this listener
        // again with the opposite value.
        if (restrictionPrompt(R.string.sbCoin_prompt)) {
            coinSwitch.setChecked(!isChecked);
            return;
        }

        // Turning coin off also turns balance off. If balance was on, this runs
        // onBalanceCheckedChanged and its own refreshView first, so two reloads are requested.
        if (!isChecked) {
            balanceSwitch.setChecked(false);
        }
        // refreshView sends coinAmount, which at this point still holds the capped "available"
        // figure computed while the switch was off. For example, 50 coins on a 30 order send 30.
        refreshView();
    }

    /**
     * 余额开关状态变化监听器
     */
    private void onBalanceCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (restrictionPrompt(R.string.balance_prompt)) {
            balanceSwitch.setChecked(!isChecked);
            return;
        }
        refreshView();
    }

    /**
     * 支付方式选择监听器
     */
    private Unit onPaymentBeanSelected(PaymentDetailData.PaymentBean paymentBean) {
        // The button label combines the method name with the server total. For example, name "X"
        // and total "99.00" give "X ¥99.00".
        payButton.setText(paymentBean.getName() + " ¥" + paymentDetail.getTotalPrice());

        // If several option items are flagged as selected, the last one in the list sets
        // selectedInstallmentId.
        if (paymentBean.getOption() != null && paymentBean.getOption().getItem() != null) {
            for (PaymentDetailData.PaymentBean.OptionBean.ItemBean optionItem : paymentBean.getOption().getItem()) {
                if (optionItem.isSelected()) {
                    selectedInstallmentId = optionItem.getId();
                }
            }
        }
        return null;
    }

    /**
     * 处理倒计时结束事件
     */
    private Unit onCountdownEnd() {
        leaveCashier();
        return null;
    }

    /**
     * 处理对话框确认事件
     */
    private void onDialogConfirm(PaymentDetailData.Dialog dialog, DialogInterface dialogInterface, int i) {
        // Confirming the blocking server dialog routes to its link and then closes the cashier.
        new Router.RouterBuilder()
                .setUrl(dialog.getLink())
                .setContext(activityContext)
                .go();
        finish();
    }

    /**
     * 离开收银台
     */
    private void leaveCashier() {
        // Finishes the cashier first. Unless comeFrom names one of the pages listed in
        // isNotOrderPage, it then opens the order center with leavePay set to true.
        finish();
        if (isNotOrderPage()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("leavePay", true);
            putHomeFlags(bundle);
            openOrderCenter(bundle);
        }
    }

    /**
     * 打开支付成功页面
     */
    private void openPaySuccessPage() {
        // Routes with the application context. Every caller finishes the cashier right away or
        // shortly after.
        Bundle bundle = new Bundle();
        bundle.putInt("type", payType);
        bundle.putString("id", orderNo);
        bundle.putInt("payState", 0);
        new Router.RouterBuilder()
                .setBundle(bundle)
                .setUrl("paysuccess")
                .setContext(getApplication())
                .go();
    }

    /**
     * 设置遮罩视图可见性
     */
    private void setMaskVisible(boolean visible) {
        // The mask is shown while the server reports an exception state. Its click reaches
        // onClick, which only acts on the Pay button, so tapping the mask starts nothing.
        maskView.setVisibility(visible ? View.VISIBLE : View.GONE);
        payButton.setAlpha(visible ? 0.8f : 1);
    }

    // ========== 辅助方法 ==========

    /**
     * 更新倒计时显示
     */
    private void updateCountdown() {
        // The countdown is hidden when tips are missing, not meant for display, or totalSecond is
        // not an integer string. The pattern accepts values such as "120", "-5" or "0", but not
        // "1.5" or "007", so the Long.parseLong below gets only integer text.
        if (!hasCountdown() || !RegexUtils.isMatch("^(-?[1-9]\\d*)|0$", paymentDetail.getTips().getTotalSecond())) {
            timeRemainView.setVisibility(View.GONE);
            return;
        }

        timeRemainView.setVisibility(View.VISIBLE);
        Long totalSeconds = Long.parseLong(paymentDetail.getTips().getTotalSecond());
        // Brace placeholders are removed from the title. For example, "Pay within {time}" becomes
        // "Pay within ".
        timeRemainView.setPayTitle(paymentDetail.getTips().getText().replaceAll("\\{\\w*\\}", ""));
        timeRemainView.setCountdown(totalSeconds);

        // Only a positive countdown registers the end listener. A zero or negative value still
        // shows the view, but the cashier never closes on its own.
        if (totalSeconds > 0) {
            timeRemainView.setOnTimeEndListener(this::onCountdownEnd);
        }
    }

    @SuppressLint("NewApi")
    private void showPasswordDialog() {
        // Created once and reused. The listener reads fields at input time, so each password uses
        // the switch states and amounts current at that moment.
        if (passwordDialog == null) {
            passwordDialog = new PayPasswordDialog(activityContext);
            passwordDialog.create();
            passwordDialog.setOnPasswordListener(new PayPasswordDialog.OnPasswordListener() {
                @Override
                public void onForgetPassword() {
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", 2);
                    new Router.RouterBuilder()
                            .setBundle(bundle)
                            .setUrl("payPassword")
                            .setContext(PayMentActivity.this.context)
                            .go();
                }

                @Override
                public void onPasswordInput(String password) {
                    // Sends only the amounts whose switch is on. onPayComplete handles what
                    // follows and pays any non-zero total with the selected method.
                    paymentPresenter.payWithPassword(
                            PayMentActivity.this.context,
                            orderNo,
                            coinSwitch.isChecked() ? coinAmount : 0,          //虚拟币
                            balanceSwitch.isChecked() ? balanceAmount : 0,    //余额
                            password                                          //密码
                    );
                }
            });
        }
        SafeDialogs.INSTANCE.show(passwordDialog.getDialog());
    }

    /**
     * 显示警告对话框
     */
    private boolean showWarningDialog(PaymentDetailData.Dialog dialog) {
        // Returns whether a blocking dialog was shown. A null dialog or empty text means none was
        // shown, and showPaymentDetail then renders as usual.
        if (dialog == null || TextUtils.isEmpty(dialog.getText())) {
            return false;
        }

        // Any earlier warning is dismissed first, so repeated loads never stack dialogs.
        if (warningDialog != null) {
            warningDialog.dismiss();
            warningDialog = null;
        }

        warningDialog = ToastUtils2.showSingleButtonDialog(
                context,
                "温馨提示",
                dialog.getText(),
                "确定",
                false,
                (dialogInterface, i) -> {
                    onDialogConfirm(dialog, dialogInterface, i);
                }
        );

        // Cannot be cancelled, so the only way out is the confirm button, which navigates away and
        // finishes.
        warningDialog.getDialog().setCancelable(false);
        return true;
    }

    /**
     * 上报支付统计
     */
    private void reportPayStatistics(int payMethodId) {
        // pay() calls this at its end for every id except case 3, which returns early when WeChat
        // is missing. Id 0, meaning no method, is never logged.
        if (payMethodId != 0) {
            StatisticsLogger.Companion.onEvent("orderPay", orderNo, "支付订单");
        }
    }

    /**
     * 判断是否不是来自订单页面
     */
    private boolean isNotOrderPage() {
        // Compares the caller class name taken from the comeFrom extra. A null comeFrom counts as
        // "not an order page", so leaving then opens the order center.
        return !"com.ch999.order.page.MyOrderActivity".equals(comeFrom)
                && !"com.ch999.order.OrderActivity".equals(comeFrom)
                && !"ch999.app.UI.View.ExtrasActivity".equals(comeFrom)
                && !"ch999.app.UI.View.MainActivity".equals(comeFrom);
    }

    /**
     * 限制提示
     */
    private boolean restrictionPrompt(int resId) {
        // Used by both switch listeners. While deductions are locked it shows the given message
        // and returns true, so the caller undoes the toggle.
        if (isPayLocked()) {
            ToastUtils2.showToast(context, getString(resId));
            return true;
        }
        return false;
    }

    /**
     * 添加首页标记
     */
    private void putHomeFlags(Bundle bundle) {
        // Both activity classes are looked up by name. If either is missing, the
        // ClassNotFoundException is reported, the bundle gets no isHome flag and no activity is
        // finished.
        try {
            Class extrasClass = Class.forName("ch999.app.UI.View.ExtrasActivity");
            Class orderClass = Class.forName("com.ch999.order.page.MyOrderActivity");
            boolean isExtrasInStack = ActivityUtils.isActivityExistsInStack(extrasClass);
            // isHome is true only when the named activity is in the stack and either the order
            // came from home (a _3 suffix) or payType is 3.
            bundle.putBoolean("isHome", isExtrasInStack && (fromHome || payType == 3));
            ActivityUtils.finishActivity(extrasClass);
            ActivityUtils.finishActivity(orderClass);
            ActivityUtils.finishActivity(OrderActivity.class);
        } catch (ClassNotFoundException e) {
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * 离开提示
     */
    private void confirmLeave() {
        // The toolbar back arrow and the system back button both come here. "Confirm leave" runs
        // leaveCashier; "continue paying" has a null listener.
        DensityUtils.showTwoButtonDialog(
                context,
                "温馨提示",
                "是否确认离开收银台？",
                "确认离开",
                "继续支付",
                false,
                (dialog, which) -> onLeaveConfirmed(dialog, which),
                null
        );
    }

    // ========== 分期相关方法 ==========

    /**
     * 显示分期对话框
     */
    private void showInstallmentDialog(PaymentDetailData.PaymentBean selectedInstallment) {
        // The switches are turned off while the sheet is built. The item click listener that
        // called this turns them back on straight after, because installmentShown is now true.
        setSwitchesEnabled(false);
        installmentShown = true;

        View dialogView = getLayoutInflater().inflate(
                R.layout.dialog_installment,
                bottomDialog.getContainer(),
                false
        );

        RecyclerView installmentList = dialogView.findViewById(R.id.list);
        TextView titleView = dialogView.findViewById(R.id.tv_dialog_title);
        TextView tipsView = dialogView.findViewById(R.id.tv_stage_hint);

        // 设置标题
        titleView.setText(selectedInstallment.getOption().getTitle());

        // 设置提示信息
        String tips = selectedInstallment.getOption().getTips();
        // When tips2 is present it is added on a new line. The hint view is hidden if the combined
        // text is empty.
        if (!StringUtils.isEmpty(selectedInstallment.getOption().getTips2())) {
            tips += "\n" + selectedInstallment.getOption().getTips2();
        }

        tipsView.setVisibility(StringUtils.isEmpty(tips) ? View.GONE : View.VISIBLE);
        tipsView.setText(tips);

        // 设置列表
        installmentList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        HuabeiDialogListAdapter adapter = new HuabeiDialogListAdapter();
        installmentList.setAdapter(adapter);
        // Resets the activity's installmentPosition to 0 before any rows are bound.
        adapter.setDefaultPosition(0);

        // The list itself is new but the items are shared, so selection flags changed in the sheet
        // stay on the payment bean and show again the next time it opens.
        ArrayList<PaymentDetailData.PaymentBean.OptionBean.ItemBean> items = new ArrayList<>();
        items.addAll(selectedInstallment.getOption().getItem());
        adapter.setData(items);

        // 设置点击事件
        dialogView.findViewById(R.id.deal);
        // A tap on the sheet root or on the close icon dismisses the sheet. Item rows handle their
        // own clicks.
        dialogView.setOnClickListener(this::onDialogCloseClick);
        dialogView.findViewById(R.id.iv_close).setOnClickListener(this::onInstallmentCloseClick);

        // 显示对话框
        bottomDialog.setContentPadding(0);
        bottomDialog.hideTitleBar();
        bottomDialog.setCustomView(dialogView);
        bottomDialog.setAnimationStyle(R.style.ProductDetailDialogAnimation);
        bottomDialog.setDialogHeight(DrawableUtils.getDialogMaxHeight(context));
        bottomDialog.setDialogWidth(getResources().getDisplayMetrics().widthPixels);
        bottomDialog.setGravity(Gravity.BOTTOM);
        // The single BaseDialog is reconfigured and created again each time a sheet is shown.
        bottomDialog.create();
        bottomDialog.show();
    }

    /**
     * 设置开关是否可用
     */
    private void setSwitchesEnabled(boolean enabled) {
        balanceSwitch.setEnabled(enabled);
        coinSwitch.setEnabled(enabled);
    }

    /**
     * 分期对话框适配器
     */
    private class HuabeiDialogListAdapter
            extends RecyclerViewAdapterCommon<PaymentDetailData.PaymentBean.OptionBean.ItemBean> {

        /**
         * Rows of the installment sheet. The selection is kept in each item's selected flag, not
         * in the adapter.
         */
        @Override
        protected void setItemLayout() {
            setLayoutId(R.layout.item_product_detail_stage_dialog_list);
        }

        @Override
        protected void convert(RecyclerViewHolderCommon viewHolder,
                               final PaymentDetailData.PaymentBean.OptionBean.ItemBean installmentItem,
                               final int position) {
            CheckBox selectBox = (CheckBox) viewHolder.getView(R.id.stage_checkbox);
            TextView priceView = (TextView) viewHolder.getView(R.id.stage_price);
            TextView infoView = (TextView) viewHolder.getView(R.id.stage_info);
            TextView tipsView = (TextView) viewHolder.getView(R.id.tvTips);
            View lineView = viewHolder.getView(R.id.line);

            // The checkbox only displays state; a tap on the whole row does the selecting.
            selectBox.setEnabled(false);
            LinearLayoutCompat.LayoutParams lineParams = (LinearLayoutCompat.LayoutParams) lineView.getLayoutParams();
            lineParams.leftMargin = DensityUtils.dp2px(PayMentActivity.this.context, 32f);
            // The tag holds the bound position, so the click handler can find the row's item in
            // getData().
            viewHolder.itemView.setTag(position);
            priceView.setText(installmentItem.getTitle());
            infoView.setText(installmentItem.getDescription());
            tipsView.setText(installmentItem.getTips());
            tipsView.setVisibility(StringUtils.isEmpty(installmentItem.getTips()) ? View.GONE : View.VISIBLE);

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears every item's flag, marks the tapped one, and stores its id and its
                    // free-rate flag as "true" or "false". It then refreshes the method list and
                    // closes the sheet.
                    int itemPosition = (int) view.getTag();
                    ArrayList<PaymentDetailData.PaymentBean.OptionBean.ItemBean> items = getData();
                    for (PaymentDetailData.PaymentBean.OptionBean.ItemBean item : items) {
                        item.setSelected(false);
                    }
                    items.get(itemPosition).setSelected(true);
                    selectedInstallmentId = items.get(itemPosition).getId();
                    freeRate = items.get(itemPosition).isFreeRate() + "";
                    PayMentActivity.this.installmentPosition = position;
                    paymentAdapter.notifyDataSetChanged();
                    bottomDialog.dismiss();
                }
            });

            // Binding a selected row also writes selectedInstallmentId, so reopening the sheet
            // restores the earlier choice without a tap.
            if (installmentItem.isSelected()) {
                selectBox.setChecked(true);
                selectedInstallmentId = installmentItem.getId();
            } else {
                selectBox.setChecked(false);
            }
        }

        void setDefaultPosition(int position) {
            // Writes the activity's installmentPosition; the adapter has no field of its own for
            // it.
            installmentPosition = position;
        }
    }

    // ========== 辅助方法 ==========

    /**
     * 查询分期状态
     */
    private void queryInstallmentStatus(String orderId, String amount) {
        // Asks the installment service about this member and order. Status 2 or 3 turns the
        // adapter's tip off and passes it the server message; other results change nothing, and
        // errors are only logged. The request is tagged with the context, so onDestroy cancels it.
        new HttpClient()
                .get()
                .url("https://baitiao.shop.example/api/installment/installmentUser/installmentStatus")
                .param("ch999MemberID", BaseInfo.getInstance(context).getInfo().getUserId())
                .param("signTicket", BaseInfo.getInstance(context).getInfo().getSignTicket())
                .param("platOrderAmount", amount)
                .param("platOrdeId", orderId)
                .tag(context)
                .build()
                .execute(new JsonCallback<Integer>(context, new HttpCallback()) {
                    @Override
                    public void onSucc(@NotNull Object data, @org.jetbrains.annotations.Nullable String extra,
                                       @org.jetbrains.annotations.Nullable String msg, int code) {
                        int status = (int) data;
                        if (status == 2 || status == 3) {
                            paymentAdapter.setTipState(false, msg);
                        }
                    }

                    @Override
                    public void onError(@NotNull Call call, @NotNull Exception e, int resId) {
                        LogUtil.log(e.getLocalizedMessage());
                    }
                });
    }

    // ========== 支付实现方法 ==========

    /**
     * 打开支付链接
     */
    private void openPayUrl(String payUrl) {
        Bundle bundle = new Bundle();
        // Adds a timestamp and replaces the fenQiNum value with the selected installment id. For
        // example, "a?fenQiNum=3" with id 12 becomes "a?fenQiNum=12&t=<millis>". The bundle passed
        // on is empty.
        String finalUrl = (payUrl + "&t=" + System.currentTimeMillis())
                .replaceAll("(fenQiNum=[^&]*)", "fenQiNum=" + selectedInstallmentId);
        LinkHelper.INSTANCE.routeWithParams(this, finalUrl, bundle);
    }

    /**
     * 执行支付
     */
    private void pay(int payMethodId) {
        // Chooses the flow by method id. Each branch reads state prepared by showPaymentDetail,
        // the item click listener or the installment sheet.
        switch (payMethodId) {
            case 0:
                ToastUtils2.showToast(context, "请选择支付方式");
                break;
            case 1:
                // In the new flow, returning to the cashier counts as success (see onResume).
                payInProgress = paySwitchNew;
                paymentPresenter.requestOrderPay(
                        paySwitchNew,
                        orderNo,
                        Double.valueOf(paymentDetail.getTotalPrice()),
                        "",
                        payType,
                        crowdId,
                        getIntent()
                );
                break;
            case 2:
                if (PriceUtils.isWeixinInstalled(activityContext)) {
                    // The button stays disabled until onFail, a bus event or onResume turns it
                    // back on.
                    this.payButton.setEnabled(false);
                    if (paySwitchNew) {
                        payInProgress = true;
                        paymentPresenter.requestWechatPayNew(context, orderNo, payType, paymentDetail.getTotalPrice());
                    } else {
                        paymentPresenter.requestWechatPay(
                                orderNo,
                                Double.valueOf(paymentDetail.getTotalPrice()),
                                payType,
                                crowdId
                        );
                    }
                } else {
                    DensityUtils.showMessage(activityContext, "您还木有安装微信客户端哦");
                }
                break;
            case 3:
                // Payment through another WeChat user: the target activity depends on
                // PriceUtils.isMainApp(). It receives the price, sub-token, business type and the
                // selected pay URL.
                if (!PriceUtils.isWeixinInstalled(activityContext)) {
                    DensityUtils.showMessage(activityContext, "您还木有安装微信客户端哦");
                    return;
                }
                Intent wxIntent = PriceUtils.isMainApp()
                        ? new Intent(context, WXPayOtherActivity.class)
                        : new Intent(context, ZlfWXPayOtherActivity.class);
                wxIntent.putExtra("price", "" + paymentDetail.getTotalPrice());
                wxIntent.putExtra("subtoken", paymentDetail.getSubToken());
                wxIntent.putExtra("payType", payType);
                wxIntent.putExtra("url", selectedPayUrl);
                wxIntent.putExtra("weixinContent", getString(R.string.wecahtDesction));
                startActivity(wxIntent);
                break;
            case 5:
                // The installment id is sent as text, together with the free-rate flag chosen in
                // the sheet.
                selectedInstallmentIdText = selectedInstallmentId + "";
                payInProgress = paySwitchNew;
                paymentPresenter.requestInstallmentPay(
                        context,
                        paySwitchNew,
                        String.valueOf(payType),
                        paymentDetail.getTotalPrice(),
                        orderNo,
                        freeRate,
                        selectedInstallmentIdText,
                        getIntent()
                );
                break;
            case 6:
                Intent billIntent = new Intent(activityContext, WhiteBillPaymentActivity.class);
                billIntent.putExtra("page_title", "白条支付");
                billIntent.putExtra("order_price", "" + paymentDetail.getTotalPrice());
                billIntent.putExtra("order_id", String.valueOf(orderNo));
                billIntent.putExtra("pay_type", payType);
                // Started for a result under REQUEST_CODE_WHITE_BILL.
                startActivityForResult(billIntent, REQUEST_CODE_WHITE_BILL);
                break;
            // Methods 7, 8 and 11 open URLs saved in showPaymentDetail, with the installment id
            // put in through openPayUrl.
            case 7:
                openPayUrl(payUrlType7);
                break;
            case 8:
                openPayUrl(payUrlType8);
                break;
            case 11:
                openPayUrl(offlinePayUrl);
                break;
            default:
                // Any other id goes ahead only when its method gets its URL from the server. A
                // progress dialog is shown, and here the lowercase fenqiNum parameter is
                // rewritten.
                if (payUrlFlag) {
                    SafeDialogs.INSTANCE.show(dialog);
                    paymentPresenter.requestPayByUrl(
                            selectedPayId,
                            selectedPayUrl.replaceAll("(fenqiNum=[^&]*)", "fenqiNum=" + selectedInstallmentId)
                    );
                }
                break;
        }
        reportPayStatistics(payMethodId);
    }

    // ========== 便捷方法 ==========

    /**
     * 解析Intent额外数据
     */
    private void parseIntentExtras() {
        // Each extra is optional and keeps its field default when absent. The order number is
        // parsed straight away to set fromHome.
        if (getIntent().hasExtra("orderNo")) {
            orderNo = getIntent().getExtras().getString("orderNo");
            parseOrderIds();
        }
        if (getIntent().hasExtra("price")) {
            // price arrives as a string and is parsed to a double.
            price = Double.parseDouble(getIntent().getExtras().getString("price"));
        }
        if (getIntent().hasExtra("type")) {
            payType = getIntent().getExtras().getInt("type");
        }
        if (getIntent().hasExtra("crowducid")) {
            crowdId = getIntent().getExtras().getInt("crowducid");
        }
        if (getIntent().hasExtra("comeFrom")) {
            comeFrom = getIntent().getExtras().getString("comeFrom");
        }
    }

    /**
     * 判断支付是否被锁定（开关不可用）
     */
    private boolean isPayLocked() {
        // Locks coin and balance for ids above 4 except 6. For example, 5, 7, 8 and 11 lock them;
        // 1, 2, 3 and 6 do not.
        return selectedPayId != 6 && selectedPayId > 4;
    }

    /**
     * 解析订单号（检查是否带 _3 后缀）
     */
    private void parseOrderIds() {
        try {
            // Order numbers may be joined with "|". Each segment overwrites fromHome, so the
            // result follows the last one: "12_3|45" gives false and "45|12_3" gives true.
            String[] orderNos = orderNo.split("\\|");
            for (String orderNo : orderNos) {
                fromHome = RegexUtils.isMatch("^[0-9]+_3$", orderNo);
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * 检查是否有倒计时
     */
    private boolean hasCountdown() {
        // True only when tips exist, are marked for display and carry a non-empty totalSecond.
        return paymentDetail.getTips() != null
                && paymentDetail.getTips().isNeedDisplay()
                && !TextUtils.isEmpty(paymentDetail.getTips().getTotalSecond());
    }

    /**
     * 打开订单中心
     */
    private void openOrderCenter(Bundle bundle) {
        // fromHome forces the second-hand section. Otherwise type 2 maps to repair, 7 to rent and
        // anything else to mine.
        int currentType = payType;
        if (fromHome) {
            currentType = 3;
        }
        bundle.putString("business",
                currentType == 2 ? "repair" :
                        currentType == 3 ? "secondhand" :
                                currentType == 7 ? "rent" : "mine"
        );
        LinkHelper.INSTANCE.routeWithParams(this, AppRoutes.ORDER_CENTER, bundle);
    }

    /**
     * 确认离开
     */
    private void onLeaveConfirmed(DialogInterface dialogInterface, int i) {
        leaveCashier();
    }

    /**
     * 关闭对话框点击事件
     */
    private void onDialogCloseClick(View view) {
        bottomDialog.dismiss();
    }

    /**
     * 关闭分期对话框
     */
    private void onInstallmentCloseClick(View view) {
        bottomDialog.dismiss();
    }

    @Override
    public void onBackClick() {
        confirmLeave();
    }

    /**
     * 显示支付详情
     */
    @Override
    public void showPaymentDetail(PaymentDetailData data, String title) {
        // Dismisses the progress dialog that refreshView showed.
        SafeDialogs.INSTANCE.dismiss(dialog);

        // A server dialog takes over the page: the content is hidden and nothing else in the state
        // is updated.
        if (showWarningDialog(data.getDialog())) {
            contentLayout.setVisibility(View.GONE);
            return;
        }

        contentLayout.setVisibility(View.VISIBLE);

        // The page title is set only on the first load that gets this far.
        if (firstLoad) {
            firstLoad = false;
            DrawableUtils.showPageTitle(context, title);
        }

        setMaskVisible(data.isException());
        this.paymentDetail = data;
        // With a zero total the button becomes a plain confirm and the click listener ignores taps
        // on methods.
        totalPrice = PriceUtils.toDouble(data.getTotalPrice());

        if (totalPrice == 0) {
            payButton.setText("确认支付");
        }

        coinAmount = PriceUtils.toDouble(this.paymentDetail.getCoin().getTotal());
        balanceAmount = PriceUtils.toDouble(this.paymentDetail.getBalance().getTotal());

        // Each row is hidden when its total is zero or the server hides it. The group shows when
        // either total is positive, and the divider only when both are.
        coinLayout.setVisibility(coinAmount == 0 || !this.paymentDetail.getCoin().isShow() ? View.GONE : View.VISIBLE);
        balanceLayout.setVisibility(balanceAmount == 0 || !this.paymentDetail.getBalance().isShow() ? View.GONE : View.VISIBLE);
        coinBalanceLayout.setVisibility(coinAmount > 0 || balanceAmount > 0 ? View.VISIBLE : View.GONE);
        dividerLine.setVisibility(coinAmount > 0 && balanceAmount > 0 ? View.VISIBLE : View.GONE);

        SpanUtils.with(moneyToPayView)
                .append("¥")
                .setFontSize(18, true)
                .append(this.paymentDetail.getOriginTotalPrice())
                .create();

        updateCountdown();

        // 未开启时可用额度不超过总额
        String coinText, balanceText;
        // With a switch on, the server's used amount is shown and later sent. With it off, the
        // available amount is capped at the order total; for example, a coin total of 50 on a 30
        // order shows 本次可用30.0.
        if (coinSwitch.isChecked()) {
            coinAmount = PriceUtils.toDouble(this.paymentDetail.getCoin().getUsed());
            coinText = "本次使用" + coinAmount;
        } else {
            coinAmount = Math.min(PriceUtils.toDouble(this.paymentDetail.getCoin().getTotal()), totalPrice);
            coinText = "本次可用" + coinAmount;
        }

        if (balanceSwitch.isChecked()) {
            balanceAmount = PriceUtils.toDouble(this.paymentDetail.getBalance().getUsed());
            balanceText = "本次使用" + balanceAmount;
        } else {
            balanceAmount = Math.min(PriceUtils.toDouble(this.paymentDetail.getBalance().getTotal()), totalPrice);
            balanceText = "本次可用" + balanceAmount;
        }

        // A switch can be used only when its amount is not zero.
        coinSwitch.setEnabled(coinAmount != 0);
        balanceSwitch.setEnabled(balanceAmount != 0);
        coinTotalView.setText(this.paymentDetail.getCoin().getTotal());
        balanceTotalView.setText("¥" + this.paymentDetail.getBalance().getTotal());
        coinUseView.setText(coinText);
        balanceUseView.setText(balanceText);

        // The list is rebuilt only when the server returns methods; an empty response keeps the
        // previous list.
        if (this.paymentDetail.getPayment().size() > 0) {
            paymentList.clear();
            for (int i = 0; i < this.paymentDetail.getPayment().size(); i++) {
                PaymentDetailData.PaymentBean paymentBean = this.paymentDetail.getPayment().get(i);
                // Unsupported methods and id 4 are never listed.
                if (!paymentBean.isSupport() || paymentBean.getId() == 4) {
                    continue;
                }

                // The server's selected flag restores the selection. If no item is flagged, the
                // selection fields keep their previous values.
                if (this.paymentDetail.getPayment().get(i).isSelected()) {
                    selectedPayId = this.paymentDetail.getPayment().get(i).getId();
                    selectedPayUrl = this.paymentDetail.getPayment().get(i).getPayUrl();
                    paySwitchNew = this.paymentDetail.getPayment().get(i).isPaySwitchNew();
                    payUrlFlag = this.paymentDetail.getPayment().get(i).isGetPayUrlFlag();
                }

                // The installment status is queried on every load for each listed id-6 method. Ids
                // 7, 8 and 11 save their URLs for pay().
                if (paymentBean.getId() == 6) {
                    queryInstallmentStatus(orderNo, "" + paymentDetail.getTotalPrice());
                } else if (paymentBean.getId() == 7) {
                    payUrlType7 = paymentBean.getPayUrl();
                } else if (paymentBean.getId() == 8) {
                    payUrlType8 = paymentBean.getPayUrl();
                } else if (paymentBean.getId() == 11) {
                    offlinePayUrl = paymentBean.getPayUrl();
                }

                paymentList.add(paymentBean);
            }
        }

        // -1 means no tapped position; the flag tells the adapter whether the total is non-zero.
        paymentAdapter.updateItems(paymentList, -1, totalPrice != 0);
    }

    @Override
    public void onFail(String message) {
        // Resets everything a pay attempt may have changed: shows the message, closes the progress
        // dialog, clears payInProgress and turns the button back on.
        ToastUtils2.showToast(activityContext, message);
        SafeDialogs.INSTANCE.dismiss(dialog);
        payInProgress = false;
        if (payButton != null) {
            payButton.setEnabled(true);
        }
    }

    @Override
    public void onPayComplete(String msg) {
        // A non-zero total goes on to the selected method. A zero total leaves nothing to pay, so
        // the success page opens and the cashier finishes.
        if (totalPrice != 0) {
            pay(selectedPayId);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("type", payType);
            bundle.putString("id", orderNo);
            bundle.putString("payState", "0");
            new Router.RouterBuilder()
                    .setUrl("paysuccess")
                    .setBundle(bundle)
                    .setContext(getApplication())
                    .go();
            finish();
        }
    }

    /**
     * 支付完成处理
     */
    public void onPaymentFinished() {
        // payType 5 just closes the cashier, 8 opens the pay result page without finishing, and
        // every other type opens the success page and finishes 500 ms later.
        if (payType == 5) {
            finish();
        } else if (payType == 8) {
            new Router.RouterBuilder()
                    .setUrl(AppRoutes.PAY_RESULT_PAGE)
                    .setContext(context)
                    .go();
        } else {
            openPaySuccessPage();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 500);
        }
    }

    @Override
    public void showMessage(String orderNo) {
        ToastUtils2.showToast(context, orderNo);
    }

    @Override
    public void onPayResult(boolean success, String msg) {
        if (success) {
            onPaymentFinished();
        } else {
            try {
                // A message containing resultMsg is parsed as JSON and that field is shown. If
                // parsing fails, the raw message is shown instead.
                if (msg.contains("resultMsg")) {
                    JSONObject jsonObject = JSON.parseObject(msg);
                    ToastUtils2.showToast(context, jsonObject.getString("resultMsg"));
                } else {
                    ToastUtils2.showToast(context, msg);
                }
            } catch (Exception e) {
                ToastUtils2.showToast(context, msg);
            }
        }
    }

    @Override
    public void requestPayment() {
        // Called from the order-detail link to load this order into OrderDetailDialog.
        payRequester.loadOrder(orderNo, payType);
    }

    @Override
    public void findViewById() {
        toolbar = findViewById(R.id.toolbar);
        contentLayout = findViewById(R.id.layout_content);
        coinBalanceLayout = findViewById(R.id.ll_coin_balance);
        payButton = findViewById(R.id.btn_pay);
        timeRemainView = findViewById(R.id.time_remainv);
        payMethodList = findViewById(R.id.mly_pay_method);
        moneyToPayView = findViewById(R.id.tv_money_to_pay);
        dividerLine = findViewById(R.id.view_line_divider2);

        coinLayout = findViewById(R.id.llCoin);
        balanceLayout = findViewById(R.id.llBalance);
        coinHintView = findViewById(R.id.tv_coin_hint);
        coinTotalView = findViewById(R.id.pririlixCoin);
        coinUseView = findViewById(R.id.pririlixCoinUse);
        balanceTotalView = findViewById(R.id.balance);
        balanceUseView = findViewById(R.id.balanceUse);
        coinSwitch = findViewById(R.id.sbCoin);
        balanceSwitch = findViewById(R.id.sbBalance);

        maskView = findViewById(R.id.view_mask);

        toolbar.setOnMenuClickListener(this);
        payButton.setOnClickListener(this);
        maskView.setOnClickListener(this);
        findViewById(R.id.tv_order_detail).setOnClickListener(v -> requestPayment());
        // The content stays invisible until the first load chooses between the details and a
        // warning.
        contentLayout.setVisibility(View.INVISIBLE);
        coinHintView.setText(getString(R.string.comp_pririlix_short_name) + "币");

        // Touch listeners on the rows check the lock; change listeners on the switches handle the
        // toggles.
        coinLayout.setOnTouchListener(this::onCoinTouch);
        balanceLayout.setOnTouchListener(this::onBalanceTouch);
        coinSwitch.setOnCheckedChangeListener(this::onCoinCheckedChanged);
        balanceSwitch.setOnCheckedChangeListener(this::onBalanceCheckedChanged);
    }

    @Override
    public void onBackPressed() {
        confirmLeave();
    }

    @Override
    public void onClick(View view) {
        // With coin or balance on, the password dialog collects a password first; otherwise the
        // selected method is paid directly.
        if (view.getId() == R.id.btn_pay) {
            if (coinSwitch.isChecked() || balanceSwitch.isChecked()) {
                showPasswordDialog();
            } else {
                pay(selectedPayId);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_payment);
        FullScreenUtils.setFullScreenDefault(this, findViewById(R.id.fake_status_bar), true);
        activityContext = this;
        wxApi = WXAPIFactory.createWXAPI(PayMentActivity.this, null);
        // The WeChat API is registered with the app id during onCreate, before any pay button
        // action.
        wxApi.registerApp(AppConfig.WX_APP_ID);
        // Registered on the Otto bus for onPostEvent, and unregistered in onDestroy.
        BusProvider.getInstance().register(this);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        // Extras are read before setUp so the first load has the order number and type; the first
        // load itself starts in onResume.
        parseIntentExtras();
        findViewById();
        setUp();
        // Used by onPaymentFinished to finish the cashier after a delay.
        handler = new Handler();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
        // Cancels requests tagged with this context, including the installment status query.
        new HttpClient().cancelTag(context);
    }

    @Subscribe
    public void onPostEvent(BusEvent busEvent) {
        switch (busEvent.getAction()) {
            // Cancel and failure clear payInProgress, so the next onResume reloads instead of
            // treating the return as success.
            case EVENT_PAY_CANCELLED: {
                payInProgress = false;
                payButton.setEnabled(true);
                DebugLog.log("支付取消");
                break;
            }
            case EVENT_PAY_FAILED: {
                payInProgress = false;
                payButton.setEnabled(true);
                DebugLog.log("支付失败");
                break;
            }
            case EVENT_PAY_SUCCESS: {
                payButton.setEnabled(true);
                DebugLog.log("支付成功");
                // The finish path is posted to the UI thread because it touches views and starts
                // activities.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onPaymentFinished();
                    }
                });
                break;
            }
            // Unlike EVENT_PAY_SUCCESS, this leaves the button state unchanged.
            case EVENT_PAY_SUCCESS_ALT: {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onPaymentFinished();
                    }
                });
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a new-flow payment sent the user out of the app, coming back counts as success.
        if (payInProgress) {
            openPaySuccessPage();
            finish();
            return;
        }
        if (payButton != null) {
            payButton.setEnabled(true);
        }
        // Every other resume, the first one included, reloads the details with the current
        // deduction amounts.
        refreshView();
    }

    // Empty callbacks required by the implemented interfaces.
    @Override
    public void onSucc(Object data) {
    }

    @Override
    public void onLoadSuccess(Object data) {
    }

    @Override
    public void onRightClick() {
    }

    @Override
    public void onLoadResult(Object data) {
    }

    @Override
    public void openUrl(String url) {
        // Closes the progress dialog and routes to the given URL.
        SafeDialogs.INSTANCE.dismiss(dialog);
        LinkHelper.INSTANCE.route(this, url);
    }

    @Override
    public void refreshView() {
        // The progress dialog stays up until showPaymentDetail or onFail dismisses it. Only
        // amounts of switched-on deductions are sent; the others go as 0.
        SafeDialogs.INSTANCE.show(dialog);
        paymentPresenter.loadPaymentDetail(
                activityContext,
                payType,
                orderNo,
                price,
                coinSwitch.isChecked() ? coinAmount : 0,          //虚拟币
                balanceSwitch.isChecked() ? balanceAmount : 0     //余额
        );
    }

    @Override
    public void setUp() {
        toolbar.setMainTitle("收银台");
        toolbar.setRightTitle("订单中心");
        toolbar.setMainTitleColor(getResources().getColor(R.color.font_dark2));
        toolbar.setMainTitleSize(16);
        toolbar.setRightTitleColor(getResources().getColor(R.color.font_dark));
        toolbar.getRightTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        // bottomDialog is shared by every installment sheet, and payRequester loads order details
        // on demand.
        bottomDialog = new BaseDialog(activityContext);
        paymentPresenter = new PaymentPresenter(this, activityContext, this);
        payMethodList.setLayoutManager(new LinearLayoutManager(this));
        paymentAdapter = new PaymentMenuAdapter();
        payMethodList.setAdapter(paymentAdapter);
        paymentAdapter.setOnSelectedListener(this::onPaymentBeanSelected);
        paymentAdapter.setOnItemClickListener(new PaymentItemClickListener());
        payRequester = new OrderDetailDialog(this);
    }

    private class PaymentItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
        @Override
        public void onItemClick(
                @NonNull BaseQuickAdapter baseQuickAdapter,
                @NonNull View view,
                int position) {

            // A tap on id 6 is ignored when the adapter reports installment as unavailable, and a
            // tap on any method is ignored when the total is zero.
            int paymentId = paymentList.get(position).getId();
            if ((paymentId == 6 && !paymentAdapter.isAvailable()) || totalPrice == 0) {
                return;
            }
            PaymentDetailData.PaymentBean bean = paymentList.get(position);
            // Methods 5, 7, 8 and 11, and those that get a URL from the server, cannot be combined
            // with deductions. If a switch is on, the tap is rejected before the selection
            // changes.
            if (paymentId == 5
                    || paymentId == 7
                    || paymentId == 8
                    || paymentId == 11
                    || bean.isGetPayUrlFlag()) {
                if (checkSwitchesChecked()) return;

                // A sheet appears only when the method offers option items.
                if (bean != null
                        && bean.getOption() != null
                        && bean.getOption().getItem() != null
                        && bean.getOption().getItem().size() > 0) {
                    showInstallmentDialog(bean);
                }
            }

            if (installmentShown) {
                setSwitchesEnabled(true);
            }

            // Records the tapped method, tells the presenter, and redraws the list with that
            // position marked.
            selectedPayId = paymentList.get(position).getId();
            selectedPayUrl = paymentList.get(position).getPayUrl();
            paySwitchNew = paymentList.get(position).isPaySwitchNew();
            payUrlFlag = paymentList.get(position).isGetPayUrlFlag();
            paymentPresenter.onPaymentSelected(PayMentActivity.this.context, selectedPayId);
            paymentAdapter.updateItems(paymentList, position, totalPrice != 0);
        }

        private boolean checkSwitchesChecked() {
            // Shows one message for each switch that is on, so both messages can appear.
            boolean result = coinSwitch.isChecked() || balanceSwitch.isChecked();
            if (coinSwitch.isChecked()) {
                ToastUtils2.showToast(PayMentActivity.this, getString(R.string.sbCoin_prompt));
            }
            if (balanceSwitch.isChecked()) {
                ToastUtils2.showToast(PayMentActivity.this, getString(R.string.balance_prompt));
            }
            return result;
        }
    }
}
