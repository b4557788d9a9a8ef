/*
 * Shows the screen that appears after an order is committed. Its data is a
 * CommitOrderRequestEntity passed in the launch Intent under "data". onCreate reads the order type
 * and id, binds the views, creates the presenter, then calls refreshView. refreshView fills the
 * order number, price, delivery and payment lines, the recommendation grid and an optional
 * countdown tip. The order type and id decide where the pay, check-order and my-orders buttons
 * route. Recommendation paging goes through ConfirmOrderPresenter, which answers through
 * showPayResult or showError, and the countdown timer is cancelled on refresh and on destroy.
 */
package com.ch999.cart;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.View.FullyGridLayoutManager;
import com.ch999.cart.adapter.OrderPayStateAdapter;
import com.ch999.cart.model.CommitOrderRequestEntity;
import com.ch999.cart.model.OrderPayStateEntity;
import com.ch999.cart.presenter.ConfirmOrderPresenter;
import com.ch999.cart.presenter.OrderContract;
import com.ch999.commonUI.ToastUtils2;
import com.ch999.jiujibase.config.PririlixRoutes;
import com.ch999.jiujibase.util.PriceUtils;
import com.ch999.jiujibase.view.PririlixBaseActivity;
import com.ch999.util.FullScreenUtils;
import com.example.ricky.loadinglayout.LoadingLayout;
import com.gardevex.mylib.Routers.Router;
import com.gardevex.mylib.Tools.StringUtils;
import com.gardevex.mylib.ottoBusProvider.BusEvent;
import com.gardevex.mylib.ottoBusProvider.BusProvider;
import com.gardevex.mylib.utils.ImageLoader;

import router.Route;

/**
 * Registered under the "ordersuccess" route, so other screens open it through the Router by that
 * name.
 */
@Route(value = "ordersuccess")
public class CommitOrderSuccessActivity extends PririlixBaseActivity implements OrderContract.PayStateView {

    private TextView orderNumView;
    private TextView priceView;
    private TextView deliveryView;
    private TextView payView;
    private TextView okButton;
    private RecyclerView recommendList;
    private TextView timeView;
    private ImageView titleImage;

    private CommitOrderRequestEntity orderData;
    private ConfirmOrderPresenter presenter;
    private OrderPayStateAdapter recommendAdapter;
    /**
     * Countdown value for the tip. refreshView sets it from the tip's total seconds, and each
     * timer tick lowers it by one second.
     */
    private Long remainingMillis; // 剩余毫秒数
    private CountDownTimer countDownTimer;
    /**
     * Order kind read from the Intent. It picks the detail target in openOrderDetail and the list
     * tab in openMyOrders, and is passed on to the pay screen.
     */
    private int orderType;
    private String orderId;
    private TextView checkOrderButton;
    private LoadingLayout loadingLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_order_success);
        FullScreenUtils.setFullScreenDefault(this, findViewById(R.id.fake_status_bar),true);
        // Without extras, orderData stays null, yet refreshView reads it directly, so this screen
        // needs the "data" extra to be present.
        if (getIntent().getExtras()!=null){
            orderData = (CommitOrderRequestEntity) getIntent().getExtras().getSerializable("data");
            orderType = orderData.getOrder().getType();
            orderId = orderData.getOrder().getId();
        }
        // initViews must come before setUp and refreshView, because both use loadingLayout and the
        // views bound there.
        initViews();
        setUp();
        refreshView();
    }

    private void initViews() {
        timeView = findViewById(R.id.tv_time);
        orderNumView = findViewById(R.id.complete_order_num);
        priceView = findViewById(R.id.complete_order_Price);
        deliveryView = findViewById(R.id.complete_order_delivery);
        payView = findViewById(R.id.complete_order_pay);
        okButton = findViewById(R.id.complete_order_btn_ok);
        checkOrderButton = findViewById(R.id.btn_check_order);
        recommendList = findViewById(R.id.commit_order_recommended);

        titleImage= findViewById(R.id.commit_order_img);

        // Handlers are method references, so each button's behaviour lives in a named private
        // method below.
        checkOrderButton.setOnClickListener(this::openOrderDetail);

        loadingLayout = findViewById(R.id.loading_layout);

        okButton.setOnClickListener(this::onOkClicked);

        initListeners();

    }

    private void initListeners() {
        //返回按钮
        findViewById(R.id.commit_order_back).setOnClickListener(this::closeActivity);
        //我的订单
        findViewById(R.id.tv_right_string).setOnClickListener(this::openMyOrders);

        NestedScrollView scrollView = findViewById(R.id.scrollView);
        ImageView topImage = findViewById(R.id.ivTop);
        TextView titleView = findViewById(R.id.commit_order_title);
        View toolbarBg = findViewById(R.id.bgToolBar);

        // Runs on every scroll change, so the toolbar fades in and the header image slides up as
        // the content scrolls.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            updateToolbarAlpha(scrollView, topImage, titleView, toolbarBg);
        });

    }

    @Override
    public void refreshView() {
        loadingLayout.setDisplayViewLayer(4);
        loadingLayout.setClickable(false);

        CommitOrderRequestEntity.OrderBean orderBean = orderData.getOrder();
        // The pay button is shown only when the parsed total is above zero and the order is paid
        // online. For example, a total of "0" or an offline order hides it.
        if (Double.valueOf(orderBean.getTotalPrice()) > 0 && orderData.isOnlinePay()) {
            okButton.setVisibility(View.VISIBLE);
        } else {
            okButton.setVisibility(View.GONE);
        }

        // The check-order button needs orderDetailUrl2, although openOrderDetail only falls back
        // to that URL for unknown types.
        if (StringUtils.isEmpty(orderData.getOrderDetailUrl2())) {
            checkOrderButton.setVisibility(View.GONE);
        } else {
            checkOrderButton.setVisibility(View.VISIBLE);
        }

        int empColor = context.getResources().getColor(R.color.font_dark);

        // 订单编号
        String orderNumBasic = "订单编号：";
        // Bold and dark-colour spans start at the prefix length, so only the value after the label
        // is emphasised.
        SpannableString orderNumSpan = new SpannableString(orderNumBasic + orderBean.getId());
        orderNumSpan.setSpan(new StyleSpan(Typeface.BOLD), orderNumBasic.length(),
                orderNumSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        orderNumSpan.setSpan(new ForegroundColorSpan(empColor), orderNumBasic.length(),
                orderNumSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //订单金额
        SpannableString priceSpan;
        String orderPriceBasic = "订单金额：";
        priceSpan = new SpannableString(orderPriceBasic + "¥" + orderData.getOrder().getTotalPrice());
        // When payInfo carries label text, both label and value are replaced. For example, text
        // "X" with price "5" gives "X：5", with no ¥ sign. The span start is recomputed from the
        // new label, so the red bold part still covers only the value.
        if (orderBean.getPayInfo()!=null && !StringUtils.isEmpty(orderBean.getPayInfo().getText())){
            orderPriceBasic = orderBean.getPayInfo().getText() +"：";
            priceSpan = new SpannableString(orderPriceBasic + orderBean.getPayInfo().getPrice());
        }
        priceSpan.setSpan(new StyleSpan(Typeface.BOLD), orderPriceBasic.length(), priceSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        priceSpan.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.es_red1)),
                orderPriceBasic.length(), priceSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // 配送方式
        String deliveryBasic = "配送方式：";
        SpannableString dispatchSpan = new SpannableString(deliveryBasic + orderBean.getDistribution());
        dispatchSpan.setSpan(new StyleSpan(Typeface.BOLD), deliveryBasic.length(),
                dispatchSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        dispatchSpan.setSpan(new ForegroundColorSpan(empColor), deliveryBasic.length(),
                dispatchSpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // 支付方式
        String payWayBasic = "支付方式：";
        SpannableString paySpan = new SpannableString(payWayBasic + orderBean.getPay());
        paySpan.setSpan(new StyleSpan(Typeface.BOLD), payWayBasic.length(), paySpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        paySpan.setSpan(new ForegroundColorSpan(empColor), payWayBasic.length(), paySpan.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        orderNumView.setText(orderNumSpan);
        priceView.setText(priceSpan);
        deliveryView.setText(dispatchSpan);
        payView.setText(paySpan);

        // The recommendation grid is set up only when the list is non-empty. Otherwise the title
        // image and list stay unset.
        if(orderData.getRecommend()!=null&&orderData.getRecommend().getList().size()>0) {
            OrderPayStateEntity.RecommendBean recommend = orderData.getRecommend();
            ImageLoader.display(recommend.getTitleImage(), titleImage);
            recommendList.setLayoutManager(new FullyGridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false));
            recommendAdapter = new OrderPayStateAdapter(context);
            recommendList.setAdapter(recommendAdapter);
            // Paging requests from the adapter go to reloadRecommend, which hands them to the
            // presenter.
            recommendAdapter.setItemListener((page, pageSize) -> reloadRecommend(page, pageSize));
            recommendList.setNestedScrollingEnabled(false);
            recommendAdapter.setList(recommend.getList());
        }
        // With a timed tip, the text's "{time}" placeholder is replaced every second by the
        // formatted remaining time. Without one, the plain tip text is shown, or the view is
        // hidden when that text is empty.
        if (orderData.getTips().isNeedTimePlay()){
            timeView.setVisibility(View.VISIBLE);
             remainingMillis =  PriceUtils.toLong(orderData.getTips().getTotalSecond()) * 1000L;
            // Cancelling any earlier timer keeps a second refreshView call from leaving two timers
            // writing to the same view.
            if (countDownTimer!=null){
                countDownTimer.cancel();
            }
            countDownTimer = new CountDownTimer(remainingMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The code keeps its own counter instead of reading millisUntilFinished. For
                    // example, a total of 90 seconds starts at 90000, and the first tick shows
                    // 89000, "0天0时1分29秒".
                    remainingMillis -= 1000L;
                    String str = orderData.getTips().getText();
                    String text = str.replace("{time}", formatDuration(remainingMillis));
                    SpannableString string = new SpannableString(text);
                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                    // The bold, red and 15dp spans cover from index 2 for the length of the
                    // formatted time. This assumes "{time}" sits at character 2 of the tip text.
                    string.setSpan(styleSpan, 2,formatDuration(remainingMillis).length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    int red = context.getResources().getColor(R.color.es_red1);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(red);
                    string.setSpan(colorSpan, 2, formatDuration(remainingMillis).length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(15, true);
                    string.setSpan(sizeSpan, 2, formatDuration(remainingMillis).length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    timeView.setText(string);
                }
                @Override
                public void onFinish() {
                }
            }.start();

        } else {
            String text = orderData.getTips().getText();
            if (StringUtils.isEmpty(text)){
                timeView.setVisibility(View.GONE);
            } else {
                timeView.setVisibility(View.VISIBLE);
                timeView.setText(text);
            }

        }

    }

    // 推荐列表回调：显示加载框并交给 presenter 处理
    private void reloadRecommend(int page, int pageSize) {
        // The dialog shown here is dismissed by whichever presenter callback answers,
        // showPayResult or showError.
        dialog.show();
        presenter.loadCartItems(context,page,pageSize);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer here means no tick reaches timeView after the activity is gone.
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
    }
    @Override
    public void setUp() {
        loadingLayout.init();
        // The presenter is built with a null first argument, and setPayStateView makes this
        // activity the receiver of its pay-state callbacks.
        presenter = new ConfirmOrderPresenter(null, context);
        presenter.setPayStateView(this);
    }

    @Override
    public void showPayResult(Object data, boolean isSuccess) {
        // Dismisses the loading dialog from reloadRecommend, then shows any non-empty message as a
        // toast.
        dialog.dismiss();

        if (data instanceof String) {
            String dataStr = (String) data;
            if (!StringUtils.isEmpty(dataStr)) {
                ToastUtils2.showToast(context, dataStr);
            }
        }

        // The bus event is posted on every result, success or not, so subscribers elsewhere can
        // react to action 10032.
        BusEvent busEvent = new BusEvent();
        busEvent.setAction(10032);
        BusProvider.getInstance().post(busEvent);
    }

    @Override
    public void findViewById() {

    }

    @Override
    public void showPayState(OrderPayStateEntity payState) {

    }

    @Override
    public void showError(String error) {
        // Same dismissal as showPayResult, but no bus event is posted on error.
        dialog.dismiss();
        if (error instanceof String) {
            String errorStr = (String) error;
            if (!StringUtils.isEmpty(errorStr)) {
                ToastUtils2.showToast(context, errorStr);
            }
        }
    }

    private void openOrderDetail(View view) {
        Bundle bundle = new Bundle();
        // Types 1–3 have fixed targets: type 1 opens the native order detail with "orderid", while
        // types 2 and 3 open web detail pages built from orderId. Any other type uses
        // orderDetailUrl2 when present, else the main screen with index 4.
        switch (orderType){
            case 1:
                bundle.putString("orderid",orderId);
                new Router.RouterBuilder()
                        .setBundle(bundle)
                        .setUrl(PririlixRoutes.ORDER_DETAIL)
                        .setContext(context)
                        .go()
                        ;
                break;
            case 2:
                new Router.RouterBuilder()
                        .setUrl("https://m.mall.example/user/mySevrdetail.aspx?id="+orderId)
                        .setContext(context)
                        .go();
                break;
            case 3:
                new Router.RouterBuilder()
                        .setUrl("https://m.mall.example/huiShou/orderDetail?subid="+orderId)
                        .setContext(context)
                        .go()
                ;
                break;
            default:
                if (!StringUtils.isEmpty(orderData.getOrderDetailUrl2())){
                    new Router.RouterBuilder()
                            .setUrl(orderData.getOrderDetailUrl2())
                            .setContext(context)
                            .go();
                } else {
                    bundle.putInt("index",4);
                    new Router.RouterBuilder()
                            .setBundle(bundle)
                            .setUrl(PririlixRoutes.MAIN)
                            .setContext(context)
                            .go()
                    ;
                }
                break;
        }
    }

    private void onOkClicked(View v) {
        Bundle bundle = new Bundle();
        // The pay screen receives the same type and order number that were read from the Intent.
        bundle.putInt("type",orderType);
        bundle.putString("orderNo",orderId);
        new Router.RouterBuilder().setBundle(bundle)
                .setUrl(PririlixRoutes.ORDER_PAY)
                .setContext(context)
                .go()
                ;
        // Finishing after routing removes this screen, so going back from the pay screen skips it.
        finish();
    }
    private void closeActivity(View v) {
        finish();
    }
    private void openMyOrders(View v) {
        String business = "mine";
        // Maps the order type to a list tab: 1 gives "mine", 2 "repair", 3 "secondhand" and 7
        // "rent". Any other type keeps the default "mine".
        switch (orderType){
            case 1:
                business = "mine";
                break;
            case 2:
                business = "repair";
                break;
            case 3:
                business = "secondhand";
                break;
            case 7:
                business = "rent";
                break;
        }
        Bundle bundle = new Bundle();
        bundle.putString("business",business);
        new Router.RouterBuilder()
                .setBundle(bundle)
                .setUrl(PririlixRoutes.ORDER_LIST)
                .setContext(context)
                .go()
                ;
        // As with the pay button, this screen closes after opening the order list.
        finish();
    }

    private String formatDuration(long totalMillis) {
        long MILLIS_PER_SECOND = 1000L;
        long MILLIS_PER_MINUTE = MILLIS_PER_SECOND * 60;
        long MILLIS_PER_HOUR = MILLIS_PER_MINUTE * 60;
        long MILLIS_PER_DAY = MILLIS_PER_HOUR * 24;

        // Each unit is peeled off with division and then remainder. For example, 90061000 ms gives
        // 1 day, remainder 3661000, then 1 hour, 1 minute and 1 second, which reads "1天1时1分1秒". No
        // unit is zero-padded.
        long days = totalMillis / MILLIS_PER_DAY;
        totalMillis %= MILLIS_PER_DAY;

        long hours = totalMillis / MILLIS_PER_HOUR;
        totalMillis %= MILLIS_PER_HOUR;

        long minutes = totalMillis / MILLIS_PER_MINUTE;
        totalMillis %= MILLIS_PER_MINUTE;

        long seconds = totalMillis / MILLIS_PER_SECOND;

        return days + "天" +   // 天数（不补0）
                hours + "时" +   // 小时
                minutes + "分" + // 分钟
                seconds + "秒";  // 秒
    }

    private static void updateToolbarAlpha(NestedScrollView scrollView,
                                           ImageView topImage,
                                           TextView titleView,
                                           View toolbarBg) {
        int scrollY = scrollView.getScrollY();
        int ivHeight = topImage.getHeight();

        // Scroll is clamped to the header image height. For example, with a 400px image, a scroll
        // of 600 becomes 400 and -50 becomes 0.
        int limitedScrollY = Math.max(0, Math.min(scrollY, ivHeight));

        // The alpha is the scrolled fraction of the image height. For example, scrolling 200 of
        // 400 gives 0.5.
        float alpha = (float) limitedScrollY / ivHeight;

        // 标题透明度控制
        titleView.setAlpha(alpha > 0.3  ? alpha : 0f);

        // 背景透明度控制
        toolbarBg.setAlpha(alpha > 0.3 ? alpha : 0f);

        // 图片平移效果
        topImage.setTranslationY(-limitedScrollY);

    }
}
