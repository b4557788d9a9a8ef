/*
 * Shows one order's details as a two-column list, with a title bar that fades in on scroll, a
 * bottom row of action buttons and an overflow popup for the extra actions. The order id comes
 * from the host activity's intent. onResume and pull-to-refresh ask OrderInfoPresenter for the
 * order, and its showOrderDetail callback rebuilds the list, the buttons and the stored union-pay
 * info. Recommended products follow the order header in the same list, and further pages arrive
 * through load-more into onRecommendLoaded. Button taps go to OrderActionPresenter, which reports
 * back through the success, cancel and toast callbacks; onCreateView must build the adapter and
 * presenters before onResume uses them.
 */
package com.ch999.order.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.View.LoadingDialog;
import com.ch999.baseres.BaseFragment;
import com.ch999.commonUI.DensityUtils;
import com.ch999.commonUI.ToastUtils2;
import com.ch999.jiujibase.model.RecommendProductBean;
import com.ch999.jiujibase.util.DrawableUtils;
import com.ch999.jiujibase.util.RecommendProductDialog;
import com.ch999.jiujibase.util.LinkHelper;
import com.ch999.jiujibase.view.UserCenterGridItemDecoration;
import com.ch999.order.OrderActivity;
import com.ch999.order.R;
import com.ch999.order.adapter.OrderDetailStyleAdapter;
import com.ch999.order.databinding.FragmenNewOrderDetailBinding;
import com.ch999.order.model.bean.ButtonsBean;
import com.ch999.order.model.bean.InvoiceOrderInfoEntity;
import com.ch999.order.model.bean.NewOrderData;
import com.ch999.order.model.bean.OrderDetailStyleBean;
import com.ch999.order.model.bean.OrderDynamicsEntity;
import com.ch999.order.presenter.OrderInfoPresenter;
import com.ch999.order.presenter.OrderActionPresenter;
import com.ch999.order.view.AddressChangeActivity;
import com.ch999.order.view.OrderDetailView;
import com.ch999.util.CenterAlignImageSpan;
import com.ch999.util.FullScreenUtils;
import com.ch999.util.SoftKeyboardHelper;
import com.ch999.util.StatusBarUtil;
import com.cpiz.android.bubbleview.BubbleLinearLayout;
import com.cpiz.android.bubbleview.BubbleStyle;
import com.example.ricky.loadinglayout.LoadingLayout2;
import com.talraro.fastandroid.safe.SafeDialogs;
import com.gardevex.baselib.http.HttpClient;
import com.gardevex.mylib.Routers.Router;
import com.gardevex.mylib.Tools.LogUtil;
import com.gardevex.mylib.Tools.StringUtils;
import com.gardevex.mylib.utils.DynamicsEvent;

import app.statistics.BaseActivityContract;
import app.statistics.StatisticsDefaults;

import java.util.ArrayList;
import java.util.List;

public class NewOrderDetailFragment extends BaseFragment implements View.OnClickListener, OrderDetailView,
        LoadingLayout2.Listener, OrderActionPresenter.OrderActionView, BaseActivityContract {

    /**
     * Set in onCreateView and nulled in onDestroy; of the late callbacks, only onFail checks it
     * for null, while the others rely on isAlive.
     */
    private FragmenNewOrderDetailBinding binding;
    private OrderDetailStyleAdapter adapter;
    private Context context;
    private NewOrderData orderData;
    private RecommendProductDialog recommendDialog;
    /**
     * Next recommendation page to request. showOrderDetail resets it to 2 because the order
     * response carries its own recommend list, and only a successful onRecommendLoaded advances
     * it.
     */
    private int page = 2;
    private OrderInfoPresenter orderDetailPresenter;
    private OrderActionPresenter actionPresenter;
    private String orderId;
    /**
     * Created by showMorePopup and nulled by its dismiss listener through resetArrow; onPopupClose
     * and onMoreButtonClick are attached to the popup's own views, so they run only while it
     * exists.
     */
    private PopupWindow moreActionPopup;
    private LoadingDialog loadingDialog;
    /**
     * Pixel height read once in onCreateView; a third of it is the scroll distance that shows the
     * scroll-to-top button.
     */
    private int screenHeight = 0;
    /**
     * Running sum of dy from onScrolled. It is reset to 0 by the scroll-to-top tap and whenever
     * the computed offset is 0.
     */
    int scrollY = 0;
    /**
     * Last alpha passed to updateTitleAlpha, used to skip repeated fully opaque updates.
     */
    private float titleAlpha = 0f;
    /**
     * Union-pay info from the latest order. It reaches the action presenter only when its pay id
     * is non-empty and the adapter's combined-pay option is checked.
     */
    private NewOrderData.UnionInfoBean unionInfo;


    /**
     * Bound to the popup's full-screen root, so a tap anywhere outside the bubble's items closes
     * the popup.
     */
    private void onPopupClose(View v) {
        if (moreActionPopup.isShowing()) {
            moreActionPopup.dismiss();
        }
    }

    /**
     * Handles a tap on an overflow item. j indexes orderData.getButtons() directly because the
     * popup lists buttons 0 to size-2 in order. Dismissing first also fires the dismiss listener,
     * which nulls moreActionPopup and rotates the arrow back.
     */
    private void onMoreButtonClick(int j, View view) {
        moreActionPopup.dismiss();
        if (orderData != null) {
            // Packs the order id as a string, trade date, order type and delivery type, plus the
            // cancel reasons, so the presenter can carry out the button's action.
            ButtonsBean.OrderExtraData orderExtraData = new ButtonsBean.OrderExtraData(orderData.getOrderId() + "", orderData.getOrderRecord().getTradeDate(),
                    orderData.getOrderRecord().getOrderType(), orderData.getOrderRecord().getDeliveryType());
            orderExtraData.setOrderCancerReasons(orderData.getOrderCancerReasons());
            // Without a pay id or with combined pay unchecked, null is passed and the action runs
            // without union-pay data.
            if (unionInfo != null && !StringUtils.isEmpty(unionInfo.getUnionPayId()) && adapter.isCombinPayChecked()) {
                actionPresenter.handleButtonAction(orderExtraData, orderData.getButtons().get(j), unionInfo,
                        OrderActivity.class.getName());
            } else {
                actionPresenter.handleButtonAction(orderExtraData, orderData.getButtons().get(j), null,
                        OrderActivity.class.getName());
            }
        }
    }

    /**
     * Jumps to the top without animation. scrollY is cleared directly so the accumulated distance
     * matches the new position.
     */
    private void onScrollTopClick(View v) {
        binding.recyclerView.scrollToPosition(0);
        binding.ivScrollTop.setVisibility(View.GONE);
        scrollY = 0;
    }

    /**
     * Dismiss-listener handler. It clears the popup reference and plays the reverse of onClick's
     * rotation, -180 to 0 degrees around the icon's centre over 200 ms, with fillAfter keeping the
     * final angle.
     */
    private void resetArrow(ImageView icon) {
        moreActionPopup = null;
        RotateAnimation animation = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        animation.setDuration(200);
        animation.setInterpolator(new AccelerateInterpolator());
        icon.startAnimation(animation);
    }

    /**
     * Lays out the bottom bar. With more than four buttons, the look-more view is added and then
     * only the last button is shown inline; the rest go to the popup. For example, with 6 buttons
     * the bar shows look-more plus index 5, and the popup lists 0–4. With four or fewer, every
     * button is added in order.
     */
    private void addButtons() {
        binding.layoutLookMore.setVisibility(orderData.getButtons().size() > 4 ? View.VISIBLE : View.GONE);
        if (binding.layoutLookMore.getVisibility() == View.VISIBLE) {
            // Relies on showOrderDetail having emptied buttonContainer with removeAllViews just
            // before.
            binding.buttonContainer.addView(binding.layoutLookMore);
            int j = orderData.getButtons().size() - 1;
            addActionButton(j);
        } else {
            for (int j = 0; j < orderData.getButtons().size(); j++) {
                addActionButton(j);
            }
        }
    }

    @Override
    public void onOrderChanged() {

    }

    /**
     * Builds one pill button for buttons[j]: 68×28 dp with an 8 dp right margin, 12 sp centred
     * text, a white fill, a 20 dp corner radius and a 0.5 dp stroke. It is inflated with a null
     * parent, so its layout params are set explicitly.
     */
    private void addActionButton(int j) {
        TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_detail_button, null);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp(context, 68), DensityUtils.dp(context, 28));
        layoutParams.setMargins(0, 0, DensityUtils.dp(context, 8), 0);
        textView.setLayoutParams(layoutParams);

        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(12);

        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(DensityUtils.dp(context, 20.0f));
        // The stroke uses the board colour and falls back to the font colour when the board colour
        // is empty.
        String lineColor = StringUtils.isEmpty(orderData.getButtons().get(j).getBoardColor()) ?
                orderData.getButtons().get(j).getFontColor() : orderData.getButtons().get(j).getBoardColor();
        background.setStroke(DensityUtils.dp(context, 0.5f), DrawableUtils.parseColor(lineColor));
        background.setColor(context.getResources().getColor(R.color.es_w));
        textView.setBackgroundDrawable(background);
        textView.setTextColor(DrawableUtils.parseColor(orderData.getButtons().get(j).getFontColor()));
        textView.setText(orderData.getButtons().get(j).getText());
        // The index is captured per button, so onButtonClick resolves the same list entry at tap
        // time.
        textView.setOnClickListener(v -> onButtonClick(j, v));
        binding.buttonContainer.addView(textView);
    }

    /**
     * Same dispatch as onMoreButtonClick, minus the popup dismissal; it does nothing until an
     * order has loaded.
     */
    private void onButtonClick(int j, View view) {
        if (orderData != null) {
            ButtonsBean.OrderExtraData orderExtraData = new ButtonsBean.OrderExtraData(orderData.getOrderId() + "", orderData.getOrderRecord().getTradeDate(),
                    orderData.getOrderRecord().getOrderType(), orderData.getOrderRecord().getDeliveryType());
            orderExtraData.setOrderCancerReasons(orderData.getOrderCancerReasons());
            if (unionInfo != null && !StringUtils.isEmpty(unionInfo.getUnionPayId()) && adapter.isCombinPayChecked()) {
                actionPresenter.handleButtonAction(orderExtraData, orderData.getButtons().get(j), unionInfo,
                        OrderActivity.class.getName());
            } else {
                actionPresenter.handleButtonAction(orderExtraData, orderData.getButtons().get(j), null,
                        OrderActivity.class.getName());
            }
        }
    }

    private void onBackClick(View v) {
        requireActivity().finish();
    }


    @Override
    public void onReload() {

    }

    @Override
    public void refreshView() {

    }


    /**
     * Cross-fades the opaque title bar (alpha) against the transparent one (1 - alpha). The guard
     * skips only the case where both the stored and new alpha are 1; every other value, including
     * repeated zeros, is applied again.
     */
    private void updateTitleAlpha(float alpha) {
        if (titleAlpha != 1 || alpha != titleAlpha) {
            LogUtil.log("testAlpha:" + alpha);
            binding.titleBar.setAlpha(alpha);
            binding.titleBarTransparent.setAlpha(1 - alpha);
        }
        titleAlpha = alpha;
    }

    /**
     * Requests the current page. Because page only advances on success, a failed load retries the
     * same page next time.
     */
    private void onLoadMore(RefreshLayout refreshEvent) {
        orderDetailPresenter.loadRecommendProducts(mContext, page);
    }

    /**
     * Pull-to-refresh reloads the whole order; showOrderDetail or onFail ends the refresh
     * indicator.
     */
    private void onRefresh(RefreshLayout refreshEvent) {
        orderDetailPresenter.loadNewOrder(orderId);
    }

    /**
     * Wraps each recommended product as a type-2 item, matching type 0 for the order header and
     * type 1 for the title image in showOrderDetail; an empty list yields an empty result.
     */
    private List<OrderDetailStyleBean> toStyleBeans(RecommendProductBean recommendData) {
        List<OrderDetailStyleBean> data = new ArrayList<>();
        if (!recommendData.getList().isEmpty()) {
            for (RecommendProductBean.ListBean recommend : recommendData.getList()) {
                data.add(new OrderDetailStyleBean(2, recommend));
            }
        }
        return data;
    }

    /**
     * Estimates the vertical scroll distance as first visible position × its height minus its top.
     * For example, position 3 with height 200 and top -50 gives 600 + 50 = 650. It returns 0 when
     * there is no layout manager or view, or when any exception, such as a failed cast, is caught.
     */
    private float getScrollOffset() {
        try {
            int position;
            GridLayoutManager layoutManager = (GridLayoutManager) binding.recyclerView.getLayoutManager();
            //获取RecyclerView滑动时Y轴滑动的距离
            if (layoutManager != null) {
                //获取第一个可见的item的position
                position = layoutManager.findFirstVisibleItemPosition();
                View firstChild = layoutManager.findViewByPosition(position);
                if (firstChild != null) {
                    //通过第一个可见的item获取此item内容的高度
                    int itemHeight = firstChild.getHeight();
                    //这段代码吧每个Item都看做了一样高
                    return (position) * itemHeight - firstChild.getTop();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //无法获取时返回0
        return 0;
    }

    /**
     * Prefixes the text with "image " and replaces its first five characters with a centred 14 dp
     * location icon, so the trailing space separates the icon from the text.
     */
    private SpannableStringBuilder buildLocationSpan(String sportName) {
        //在文字前面添加一个图片占位符
        String tag = "image ";
        //添加占位符以及实际的内容
        SpannableStringBuilder spannable = new SpannableStringBuilder(tag + sportName);
        //获取要添加到文字前面的图片
        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.icon_location_red);
        //设置Drawable大小
        if (drawable != null) {
            // Without bounds the drawable would have zero size in the span, so it is sized before
            // being wrapped.
            drawable.setBounds(0, 0, DensityUtils.dp(mContext, 14), DensityUtils.dp(mContext, 14));
        }
        //用居中对齐的ImageSpan替换占位符
        spannable.setSpan(new CenterAlignImageSpan(drawable), 0, 5, 1);
        return spannable;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before setupListeners and initAdapter touch its views; the order
        // itself loads later, in onResume.
        binding = FragmenNewOrderDetailBinding.inflate(inflater);
        FullScreenUtils.setFullScreenDefault(getActivity(), binding.titleContainer,true);
        context = getContext();
        loadingDialog = new LoadingDialog(context);
        // Cached for the scroll listener's one-third threshold.
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        setupListeners();
        // Accepts either the "orderId" or the "orderid" extra key; the lowercase key is read only
        // when the camel-case one is absent.
        if (getActivity().getIntent().hasExtra("orderId")) {
            orderId = getActivity().getIntent().getExtras().getString("orderId");
        } else {
            orderId = getActivity().getIntent().getExtras().getString("orderid");
        }
        initAdapter();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Cancels HTTP requests tagged with the activity, stops the adapter's countdown and drops
        // the binding. Presenter callbacks that check isAlive return early after this.
        super.onDestroy();
        new HttpClient().cancelTag(requireActivity());
        adapter.cancelCountdown();
        binding = null;
    }

    @Override
    public void initAdapter() {
        // The dialog shown here is dismissed by showOrderDetail or onFail.
        loadingDialog.show();
        adapter = new OrderDetailStyleAdapter(new OrderDetailStyleAdapter.OrderDetailListener() {
            @Override
            public void onInvoiceClick() {
                // Converts the order-type string to its numeric form through orderData; the
                // presenter answers in openInvoice. This requires an order to have loaded.
                orderDetailPresenter.loadInvoiceOrderInfo(orderId, orderData.getNumberOrderType(orderData.getOrderRecord().getOrderType()));
            }

            @Override
            public void onAddressEdit() {
                Bundle extraParams = new Bundle();
                extraParams.putString("orderId", orderId);
                // The address screen is opened with its REQUEST_CODE, which onActivityResult does
                // not handle. The order is reloaded by onResume on return instead.
                LinkHelper.INSTANCE.routeForResultWithParams(getActivity(), "app/native/changeAddress", extraParams, AddressChangeActivity.REQUEST_CODE);
            }

            @Override
            public void onCountdownFinish() {
                // Reloads the order when the adapter's countdown ends, so the page shows the
                // order's state after expiry.
                orderDetailPresenter.loadNewOrder(orderId);
            }


            @Override
            public void onRecommendClick(RecommendProductBean.ListBean data) {
                // Created lazily once and reused for later recommendation taps.
                if (recommendDialog == null) {
                    recommendDialog = new RecommendProductDialog(context, () -> null);
                }
                recommendDialog.show(data);
            }
        });
        // showOrderDetail later reads the decoration added here via getItemDecorationAt(0), so it
        // must stay the first decoration.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.recyclerView.addItemDecoration(new UserCenterGridItemDecoration());
        binding.recyclerView.setAdapter(adapter);
        // Both presenters are built here, before onResume first calls loadNewOrder.
        orderDetailPresenter = new OrderInfoPresenter(getActivity(), this);
        actionPresenter = new OrderActionPresenter(getActivity(), this);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        // A tap on look-more is routed to onClick, which opens the overflow popup.
        binding.layoutLookMore.setOnClickListener(this);
    }

    @Override
    public void setupListeners() {
        // Enabled at first; showOrderDetail keeps load-more enabled only when the order has
        // recommendations.
        binding.refreshLayout.setEnableLoadMore(true);
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.ivScrollTop.setOnClickListener(this::onScrollTopClick);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // scrollYOffset comes from the layout position and drives the title fade, while
                // scrollY is the separate dy sum that drives the scroll-to-top button.
                float scrollYOffset = getScrollOffset();
                // 累加滚动的偏移量
                scrollY += dy;
                // Maps the offset to an alpha clamped to 0..1 against the title bar's bottom edge.
                // For example, a bottom of 150 px and an offset of 75 px give 0.5.
                if (scrollYOffset <= 0) {
                    updateTitleAlpha(0);
                } else if (scrollYOffset >= binding.titleBar.getBottom()) {
                    updateTitleAlpha(1);
                } else {
                    updateTitleAlpha(scrollYOffset / binding.titleBar.getBottom());
                }
                // With a 2400 px screen the threshold is 800 px. At exactly 800 neither branch
                // fires, so the button keeps its current state.
                if (scrollY > screenHeight / 3 && binding.ivScrollTop.getVisibility() == View.GONE) {
                    binding.ivScrollTop.setVisibility(View.VISIBLE);
                }
                if (scrollY < screenHeight / 3 && binding.ivScrollTop.getVisibility() == View.VISIBLE) {
                    binding.ivScrollTop.setVisibility(View.GONE);
                }
                // An offset of 0 means the list is at the top, so scrollY is cleared and the
                // accumulated dy cannot leave the button visible there.
                if (scrollYOffset == 0) {
                    scrollY = 0;
                    if (binding.ivScrollTop.getVisibility() == View.VISIBLE) {
                        binding.ivScrollTop.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void openInvoice(InvoiceOrderInfoEntity invoiceUrlEntity) {
        // Uses the URL returned by the presenter and falls back to the order's e-invoice open link
        // when it is empty.
        String url;
        if (TextUtils.isEmpty(invoiceUrlEntity.getUrl())) {
            url = orderData.getEinvoice().getOpenLink();
        } else {
            url = invoiceUrlEntity.getUrl();
        }
        new Router.RouterBuilder().url(url).context(context).go();
    }

    @Override
    public void setLoading(boolean b) {
        // Only registers the base class's dialog with SafeDialogs while loading and unregisters it
        // afterwards; nothing here shows or hides it.
        if (!isAlive()) {
            return;
        }
        // 使用基类持有的加载框
        if (dialog != null) {
            if (b) {
                SafeDialogs.DialogLifecycle.register(dialog);
            } else {
                SafeDialogs.DialogLifecycle.unregister(dialog);
            }
        }
    }

    @Override
    public void refreshOrder() {
        if (!isAlive()) {
            return;
        }
        // autoRefresh runs the pull-to-refresh listener, which reloads the order through
        // onRefresh.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void showMessage(String msg) {
        if (!isAlive()) {
            return;
        }
        ToastUtils2.show(mContext, msg);
    }

    @Override
    public void showOrderDetail(Object data) {
        if (!isAlive()) {
            return;
        }
        loadingDialog.dismiss();
        binding.refreshLayout.finishRefresh();
        // A fresh order brings its own first block of recommendations, so paging restarts at 2.
        page = 2;
        this.orderData = (NewOrderData) data;
        if (this.orderData != null) {
            if (orderData.getButtons() != null) {
                binding.bottomLayout.setVisibility(View.VISIBLE);
                // Clears old buttons before addButtons, which also re-adds the look-more view when
                // needed.
                binding.buttonContainer.removeAllViews();
                addButtons();
            } else {
                binding.bottomLayout.setVisibility(View.GONE);
            }
            this.unionInfo = orderData.getUnionInfo();
            List<OrderDetailStyleBean> items = new ArrayList<>();
            // The list holds the type-0 order header, then an optional type-1 title image, then
            // the type-2 products.
            items.add(new OrderDetailStyleBean(0, orderData));
            // Load-more stays off unless the order brought a non-empty recommend list.
            binding.refreshLayout.setEnableLoadMore(false);
            if (orderData.getRecommend() != null && orderData.getRecommend().getList() != null && orderData.getRecommend().getList().size() > 0) {
                if (!StringUtils.isEmpty(orderData.getRecommend().getTitleImage())) {
                    items.add(new OrderDetailStyleBean(1, orderData.getRecommend().getTitleImage()));
                }
                items.addAll(toStyleBeans(orderData.getRecommend()));
                binding.refreshLayout.setEnableLoadMore(true);
            }
            adapter.setList(items);
            // Gives the grid decoration the new item count to use for spacing.
            UserCenterGridItemDecoration decoration = (UserCenterGridItemDecoration) binding.recyclerView.getItemDecorationAt(0);
            if (decoration instanceof UserCenterGridItemDecoration) {
                UserCenterGridItemDecoration gridSpaceDecoration = decoration;
                gridSpaceDecoration.setDataSize(items.size());
            }
        } else {
            // Null data only hides the bottom bar and leaves the list as it was.
            binding.bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a full-screen transparent popup whose bubble sits under moreButton's parent row, or
     * above it when there is too little room. It lists every button except the last, which stays
     * inline; each item is 30 dp tall with a 0.5 dp gap.
     */
    public void showMorePopup(LinearLayout moreButton, ImageView moreIcon) {
        View menuView = LayoutInflater.from(context).inflate(R.layout.layout_order_more_action, null, false);
        LinearLayout gvType = menuView.findViewById(R.id.gv_type);
        moreActionPopup = new PopupWindow(menuView);
        moreActionPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        moreActionPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        moreActionPopup.setBackgroundDrawable(dw);
        moreActionPopup.setOutsideTouchable(true);
        // Shown at the top-left first; the bubble's real position comes from the margins set on
        // its layout params below.
        moreActionPopup.showAtLocation(moreButton, Gravity.TOP | Gravity.START, 0, 0);

        int padding = DensityUtils.dp(context, 16);
        int yOffset = DensityUtils.dp(context, 2);
        int itemHeight = DensityUtils.dp(context, 0.5f);
        int bottomBufferHeight = DensityUtils.dp(context, 30);

        int xOffset = 0;
        int[] location = new int[2];
        moreButton.getLocationOnScreen(location);
        // Aligns the bubble's left edge with the button's screen x.
        xOffset = location[0];
        BubbleLinearLayout bubbleLinearLayout = menuView.findViewById(R.id.ll_bubble);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bubbleLinearLayout.getLayoutParams();
        params.leftMargin = xOffset;
        int height = 0;
        for (int j = 0; j < orderData.getButtons().size() - 1; j++) {
            TextView textView = new TextView(context);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            textView.setTextColor(context.getResources().getColor(R.color.dark));
            textView.setText(orderData.getButtons().get(j).getText());
            textView.setPadding(padding, 0, padding, 0);
            textView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bottomBufferHeight);
            if (j > 0) {
                layoutParams.topMargin = itemHeight;
            }
            gvType.addView(textView, layoutParams);
            final int finalJ = j;
            textView.setOnClickListener(v -> onMoreButtonClick(finalJ, v));
            height += bottomBufferHeight;
        }
        // Total bubble height: item heights plus size-1 separator heights. For example, with 5
        // buttons this is 4 × 30 dp plus 4 × the 0.5 dp separator height in pixels.
        height = height + (orderData.getButtons().size() - 1) * itemHeight;
        View parent = (View) moreButton.getParent();
        parent.getLocationOnScreen(location);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
        // ydown is the bottom of the parent row and yup its top, both in screen pixels; the status
        // bar height is subtracted to form the top margin.
        int ydown = location[1] + parent.getHeight();
        int yup = location[1];
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        // dis is the room below the row above the navigation bar. For example, a 2400 px screen, a
        // 2200 px row bottom and a 100 px navigation bar leave 100 px, so a taller bubble flips
        // above the row with its arrow pointing down.
        int dis = screenHeight - ydown - SoftKeyboardHelper.getNavigationBarHeight(context);
        int y = ydown - statusBarHeight;
        params.topMargin = y;
        if (dis < height) {
            y = yup - height + yOffset - statusBarHeight;
            params.topMargin = y;
            bubbleLinearLayout.setArrowDirection(BubbleStyle.ArrowDirection.Down);
        }
        bubbleLinearLayout.setLayoutParams(params);
        // A tap on the dimmed area outside the bubble items closes the popup.
        menuView.setOnClickListener(this::onPopupClose);
        // On any dismissal the arrow rotates back and the popup reference is cleared.
        moreActionPopup.setOnDismissListener(() -> resetArrow(moreIcon));

    }

    /**
     * Always stops the load-more indicator. Null data, or a missing adapter, returns without
     * advancing page; otherwise the new products are appended at the end and page moves on.
     */
    @Override
    public void onRecommendLoaded(RecommendProductBean recommendData) {
        binding.refreshLayout.finishLoadMore();
        if (recommendData == null || adapter == null) {
            return;
        }

        binding.refreshLayout.setNoMoreData(recommendData.isOver());

        adapter.addData(adapter.getData().size(), toStyleBeans(recommendData));
        page++;
    }

    /**
     * Stops the dialog and both indicators, but only when the view still exists, then shows the
     * message.
     */
    @Override
    public void onFail(String msg) {
        loadingDialog.dismiss();
        if (binding != null) {
            binding.refreshLayout.finishRefresh();
            binding.refreshLayout.finishLoadMore();
        }
        ToastUtils2.show(context, msg);
    }

    /**
     * Handles only request code 4097 carrying a non-empty "code" extra, which it passes with
     * orderId to updateOrderStatus.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4097 && data != null) {
            String code = data.getStringExtra("code");
            if (!StringUtils.isEmpty(code)) {
                actionPresenter.updateOrderStatus(orderId, code);
            }
        }
    }

    /**
     * Reloads the order every time the fragment resumes, including the first time after
     * onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
        orderDetailPresenter.loadNewOrder(orderId);
    }

    /**
     * Shows the action result's text and closes the host activity.
     */
    @Override
    public void onSucc(Object data) {
        ToastUtils2.show(context, data.toString());
        requireActivity().finish();
    }

    @Override
    public void showToast(String text) {
        ToastUtils2.show(context, text);
    }

    /**
     * Opens the overflow popup and rotates the arrow from 0 to -180 degrees; resetArrow plays the
     * reverse on dismissal.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_look_more) {
            showMorePopup(binding.layoutLookMore, binding.ivLookMore);
            RotateAnimation animation = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setFillAfter(true);
            animation.setDuration(200);
            animation.setInterpolator(new AccelerateInterpolator());
            binding.ivLookMore.startAnimation(animation);
        }
    }

    /**
     * A cancelled order closes the page, unless the fragment is no longer alive.
     */
    @Override
    public void onCancelSuccess() {
        if (!isAlive()) {
            return;
        }
        requireActivity().finish();
    }

    @NonNull
    @Override
    public String getPageUrl() {
        // Page identifier for statistics; a null orderId is formatted as "null".
        return String.format("app/native/orderDetail?id=%s", orderId);
    }

    @Override
    public Object getStatisticsData() {
        return StatisticsDefaults.defaultValue(this);
    }

    @Override
    public boolean isStatisticsEnabled() {
        return StatisticsDefaults.defaultFlag(this);
    }

    @Override
    public void onActionFinished() {

    }

    @Override
    public void onDataResult(Object o) {

    }

    @Override
    public void onDynamicsEvent(DynamicsEvent dynamicsEvent) {

    }

    @Override
    public void onDynamicsLoaded(OrderDynamicsEntity dynamicsEntity) {

    }
}
