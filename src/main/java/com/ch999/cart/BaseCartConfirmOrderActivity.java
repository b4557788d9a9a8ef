/*
 * Drives an order confirmation screen. It shows products, delivery options, payment, coupons,
 * integral, coin and balance deductions, keeps a running payable amount, and builds the order
 * entity that a subclass submits. Data arrives in two stages: bindOrder takes the cart entity, and
 * applyOrderData inside it calls requestStockRefresh; a stock reply is then handed to
 * bindStockData. Money amounts live as Double tags on their text views, and refreshPayableAmount
 * casts all of them, so each tag must hold a Double before a refresh runs. User actions change
 * local state, then call the subclass hooks updateCartParams, requestStockRefresh and
 * refreshOrderView.
 */
package com.ch999.cart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.View.MDToolbar;
import com.ch999.cart.adapter.AppointTimeWheelAdapter;
import com.ch999.cart.adapter.ItemWheelAdapter;
import com.ch999.cart.adapter.OrderRecommendPatrsAdapter;
import com.ch999.cart.databinding.ActivityCartConfirmOrder2Binding;
import com.ch999.cart.databinding.LayoutCartConfirmDistributionBinding;
import com.ch999.cart.helper.CartChoseStoreDialogHelper;
import com.ch999.cart.model.CartConfirmOrderEntity;
import com.ch999.cart.model.CartProductSpecData;
import com.ch999.cart.model.CommitOrderEntity;
import com.ch999.cart.model.GoodProductLimitReturnBean;
import com.ch999.cart.model.OrderProductBean;
import com.ch999.cart.model.StockStateTimeData;
import com.ch999.cart.presenter.ConfirmOrderPresenter;
import com.ch999.cart.presenter.OrderContract;
import com.ch999.cart.view.dialog.CartConfirmMoneyUseFragment;
import com.ch999.cart.view.dialog.RemarkDialog;
import com.ch999.cart.widget.CommodityServiceWidget;
import com.ch999.commonUI.BaseDialog;
import com.ch999.commonUI.DensityUtils;
import com.ch999.commonUI.ToastUtils2;
import com.ch999.jiujibase.adapter.PhoneListAdapter;
import com.ch999.jiujibase.data.AddressBean;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.data.StoreBean;
import com.ch999.jiujibase.model.CouponBean;
import com.ch999.jiujibase.page.CouponSelectDialog;
import com.ch999.jiujibase.util.DrawableUtils;
import com.ch999.jiujibase.util.GradientTagSpan;
import com.ch999.jiujibase.util.LinkHelper;
import com.ch999.jiujibase.util.PriceUtils;
import com.ch999.jiujibase.view.PririlixBaseActivity;
import com.ch999.jiujibase.view.PayPasswordDialog;
import com.ch999.util.FullScreenUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.example.ricky.loadinglayout.LoadingLayout;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.kyleduo.switchbutton.SwitchButton;
import com.talraro.fastandroid.safe.SafeDialogs;
import com.gardevex.mylib.Routers.Router;
import com.gardevex.mylib.Tools.StringUtils;
import com.gardevex.mylib.ottoBusProvider.BusProvider;
import com.gardevex.mylib.utils.ImageLoader;

import io.reactivex.observers.DisposableObserver;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * Subclasses provide the network side through the abstract hooks. This class keeps UI state,
 * recomputes totals, and implements the callbacks of the money-use fragment, the coupon dialog and
 * the presenter view contract.
 */
public abstract class BaseCartConfirmOrderActivity extends PririlixBaseActivity implements View.OnClickListener, CartConfirmMoneyUseFragment.UseConfirmListener, CouponSelectDialog.CouponSelectCallback, OrderContract.ConfirmOrderView {
    /**
     * Distribution ids, compared with DistributionBean.getId() and with the Integer tags of the
     * tab views; an id matching neither value falls through every branch that tests deliveryType.
     */
    public static int TYPE_STORE_PICKUP = 1;
    public static int TYPE_EXPRESS = 4;
    public String className = getClass().getSimpleName();

    private ActivityCartConfirmOrder2Binding binding;

    public Context appContext;
    private LinearLayout payLayout;
    private TextView payTextView;
    private TextView productPriceTitle;
    private TextView productPriceView;
    private TextView countView;
    private TextView freightView;
    private TextView couponDiscountView;
    private TextView balanceDiscountView;

    private LinearLayout couponLayout;
    private LinearLayout balanceDiscountLayout;
    private LinearLayout freightLayout;
    private LinearLayout productContainer;
    private ImageView couponArrow;
    private TextView finalPriceDeclare;
    private TextView bottomPriceView;
    private TextView buyButton;

    private TextView expressHintView;

    /**
     * Never reassigned in this class, so every place that passes it (the initial tags in initViews
     * and the reset calls to the refresh methods) passes 0.0, meaning no deduction.
     */
    private double selectedDeduction = 0;
    protected int screenWidth = 0;
    protected int screenHeight = 0;
    protected float density = 0.0F;

    /**
     * Passed to CartChoseStoreDialogHelper when initStoreHelper runs. onCreate calls parseIntent
     * first, so a subclass that sets this field, areaName, orderType or channelId there affects
     * the helper.
     */
    public int cityCode = 530102;
    public String areaName = "";
    public String orderType = "";
    public String channelId = "";

    protected CartChoseStoreDialogHelper storeDialogHelper;
    protected CartConfirmOrderEntity orderEntity;
    public String addressId;
    public String couponCode;
    public String storeId;

    /**
     * 是否选择旧机回收
     */
    protected boolean recoverMode = false;

    /**
     * 当前配送方式
     */
    public int deliveryType;
    protected String pendingNote;
    private boolean toastShown;

    /**
     * Signed product sum written by recalcTotals. Old-machine items are subtracted, so it goes
     * negative when trade-in value exceeds purchases; refreshPayableAmount then switches to the
     * refund label.
     */
    private double productTotal;
    /**
     * Old-machine value added back to a negative productTotal when coupon discounts are capped in
     * onCouponSelected and bindCoupon.
     */
    private double oldMachineTotal = 0;//旧机总额，用于抵扣优惠券判断
    /**
     * Sum of group original prices plus selected recommended parts; its sign picks the price
     * format in refreshProductTotal.
     */
    private double originalTotal;
    /**
     * Sum of the groups' deposit reservation prices; in deposit mode it replaces productTotal in
     * the payable amount.
     */
    private double depositTotal;
    /**
     * Set to true by onActivityResult when request code 10000 or 10001 returns RESULT_OK.
     */
    boolean needRefresh = false;

    private SwitchButton rushSwitch;
    /**
     * Comma-separated ppids of every non-old-machine product, rebuilt by applyOrderData. It is
     * null until an order with products is bound, so every requestStockRefresh call passes an
     * empty string in that case.
     */
    public StringBuilder ppidBuilder;
    /**
     * Express rush choice. refreshExpressFee takes it from the server, onRushToggled sets it from
     * the switch, and buildCommitEntity sends it as selectFastSend.
     */
    public boolean fastSend;
    public boolean pageLoaded = false;

    /**
     * Value of the arrival slot chosen in the time picker, sent only for express orders.
     * onRushToggled clears it because the stock reply rebuilds the slot list.
     */
    public String appointArriveTime = "";
    // 记录当前选中的日期和时间值
    public StockStateTimeData.AppointToShopTimeBean.ItemBeanX selectedTimeItem;
    /**
     * Group shown on the left wheel. onTimeConfirm builds the label from it, so the group listener
     * and the preselection in buildTimePanel keep it current.
     */
    StockStateTimeData.AppointToShopTimeBean selectedTimeGroup;

    /**
     * Stock labels registered by createProductItem, each tagged with its Integer ppid;
     * bindStockData matches them to stock entries by that tag.
     */
    public List<TextView> stockTextViews = new ArrayList<>();
    /**
     * Stock blocks keyed by ppid. When two products share a ppid, the later product's block
     * replaces the earlier one.
     */
    public HashMap<Integer, LinearLayout> stockLayouts = new HashMap<>();
    /**
     * Countdown containers of rush groups keyed by order id. Each container's Long tag holds the
     * remaining milliseconds, which tickCountdown lowers.
     */
    public HashMap<Integer, ViewGroup> rushCountdownViews = new HashMap<>();
    protected String memo;
    private double economizeTotal;
    protected String sourceTag;
    protected String orderSource;

    /**
     * Last chosen distribution, store and address. bindStockData reapplies them after each stock
     * reply so the card matches the current choice.
     */
    private CartConfirmOrderEntity.DistributionBean selectedDistribution;
    private StoreBean selectedStore;
    private AddressBean selectedAddress;
    protected boolean dataLoaded = false;
    private ImageView rushImage;
    private TextView rushTextView;
    private TextView rushPriceView;
    private TextView rushHintView;

    /**
     * Lets the remind dialog in bindStockData appear at most once for this activity instance.
     */
    private boolean showWarmTip = true;

    private ViewGroup limitArriveLayout;

    private PayPasswordDialog passwordDialog;
    /**
     * Order waiting for the pay password; the dialog listener reads it when the password is
     * entered.
     */
    private CommitOrderEntity passwordOrder;

    private ViewGroup tradeInLayout;
    private TextView tradeInDescView;
    private TextView tradeInPriceView;
    private TextView tradeInBottomView;
    private SwitchButton tradeInSwitch;
    private String deliveryTimeHint;

    private RemarkDialog remarkDialog;
    private String remark = "";
    private StoreBean pickedStore;
    protected boolean memberInterestUsed;

    /**
     * Becomes true after the first store pick in the helper dialog. From then on
     * getCurrentLocationKey stops falling back to the order's default store.
     */
    private boolean storeSelectedByUser = false;

    public LoadingLayout loadingLayout;
    private View expressTimePanel;
    private View shopTimePanel;

    private ConstraintLayout recommendLayout;
    private TextView recommendTitleView;
    private TextView recommendDescView;
    private RecyclerView recommendList;

    protected GoodProductLimitReturnBean limitReturnBean;
    /**
     * Check icons of the enabled pay rows in display order. A row's Integer tag is its index in
     * this list, which selectPayIcon relies on.
     */
    ArrayList<ImageView> payCheckIcons = new ArrayList<>();
    /**
     * Recommended parts with a count above zero, keyed by ppid. bindRecommendParts fills it and
     * recalcTotals adds their total prices and counts.
     */
    public Map<String, StockStateTimeData.OrderRecommendPartsBean.ListBean> recommendSelection = new HashMap<>();
    protected StockStateTimeData.OrderRecommendPartsBean recommendParts;
    private OrderRecommendPatrsAdapter recommendAdapter;
    public ConfirmOrderPresenter presenter;
    private BaseDialog bottomDialog;
    /**
     * Latest successful stock reply. It stays null until one arrives, so the view paths that read
     * it check for null first.
     */
    private StockStateTimeData stockData;

    private boolean streetPickUpChecked;

    /**
     * Half-second ticker for rush countdowns. startCountdown replaces it and onDestroy disposes
     * it.
     */
    private DisposableObserver countdownSubscription;

    /**
     * Pay method picked in the sheet or set by applyPayDefault; its id becomes the pay tag read by
     * buildCommitEntity.
     */
    StockStateTimeData.PayBean selectedPay;

    public void setPickedStore(StoreBean store) {
        pickedStore = store;
    }

    public StoreBean getPickedStore() {
        return pickedStore;
    }

    /**
     * Writes the product total row and the item count, then refreshes the discount row before the
     * payable amount, because refreshPayableAmount casts the tvHdyhPric tag that
     * refreshBalanceDiscount writes. The tag keeps the signed value while the text shows the
     * absolute value. For example, an originalTotal of -300 shows 300 in the
     * count_product_pric_return format, and 300 shows it in the count_product_pric format.
     */
    public void refreshProductTotal(int count) {
        if (isDepositMode()) {
            productPriceView.setText(
                    String.format(
                            getString(R.string.count_product_pric_return),
                            PriceUtils.formatPrice("" + Math.abs(depositTotal))));
            productPriceView.setTag(depositTotal);
        } else {
            if (originalTotal < 0) {
                productPriceView.setText(
                        String.format(
                                getString(R.string.count_product_pric_return),
                                PriceUtils.formatPrice("" + Math.abs(originalTotal))));
            } else {
                productPriceView.setText(
                        String.format(
                                getString(R.string.count_product_pric),
                                PriceUtils.formatPrice("" + Math.abs(originalTotal))));
            }
            productPriceView.setTag(originalTotal);
        }
        countView.setText("共" + count + "件，");

        refreshBalanceDiscount();
        refreshPayableAmount();
    }

    public void setPageLoaded(boolean pageLoaded) {
        this.pageLoaded = pageLoaded;
    }

    @Override
    public void findViewById() {

    }

    /**
     * Runs after initViews because it writes productPriceTitle, and after parseIntent so that
     * isDepositMode sees the orderType the subclass set.
     */
    void initToolbar() {
        binding.toolbar.setMainTitle("确认订单");
        binding.toolbar.setRightTitle("");
        binding.toolbar.setBackTitle("");
        binding.toolbar.setMainTitleSize(16);
        binding.toolbar.setToolbarBackgroud(0);
        binding.toolbar.setOnMenuClickListener(new MDToolbar.OnMenuClickListener() {

            @Override
            public void onBackClick() {
                BaseCartConfirmOrderActivity.this.finish();
            }

            @Override
            public void onRightClick() {
            }
        });
        productPriceTitle.setText(isDepositMode() ? "订金金额" : "商品总额");
    }


    /**
     * Creates the first bottomDialog. buildPayPanel and buildTimePanel inflate into its container,
     * so this must run before any stock data is bound. The helper receives channelId, orderType,
     * areaName and cityCode as they are at this point.
     */
    protected void initStoreHelper() {
        bottomDialog = new BaseDialog(appContext);

        storeDialogHelper = new CartChoseStoreDialogHelper(appContext, channelId, orderType, areaName, cityCode, false, new CartChoseStoreDialogHelper.StoreSelectListener() {
            @Override
            public void onStoreSelected(StoreBean bean) {
                // Carries the distance over from the store last passed to onNearStoreReady, so the
                // "距您" text survives the selection.
                if (pickedStore != null) {
                    bean.setDistance(pickedStore.getDistance());
                }
                applyStore(bean);
                // After a store pick, the cart parameters are pushed and stock is requested again
                // for the new store. applyStore set storeId just before, as long as the store had
                // an address.
                updateCartParams(
                        couponCode, "" + deliveryType, storeId, addressId);
                requestStockRefresh(ppidBuilder != null ? ppidBuilder.toString() : "", deliveryType, storeId, addressId);
                refreshOrderView();
                // Marks that the user chose a store, so getCurrentLocationKey stops offering the
                // order's default store.
                if (!storeSelectedByUser) storeSelectedByUser = true;
            }

            @Override
            public void onNearStoreReady(@NonNull StoreBean store) {
                setPickedStore(store);
            }
        });
    }

    /**
     * Shows a positive balance amount in bold. At zero it restores the label with the available
     * total from orderEntity, so an order must already be bound. The tag always holds the amount
     * for refreshPayableAmount and buildCommitEntity.
     */
    public void refreshBalance(double discount) {
        if (discount > 0) {
            binding.tvBalanceTotal.setText("余额");
            binding.tvYejkPric.setText(
                    String.format(
                            getString(R.string.count_product_yekj),
                            PriceUtils.formatPrice("" + discount)));
            binding.tvYejkPric.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            binding.tvBalanceTotal.setText("余额(共 ¥" + PriceUtils.formatPrice(String.valueOf(orderEntity.getBalance().getTotal())) + ")");
            binding.tvYejkPric.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.tvYejkPric.setText("");
        }

        binding.tvYejkPric.setTag(discount);
        refreshPayableAmount();
    }

    /**
     * Hides the freight row when the fee is zero or less, but still writes the text and tag, so a
     * zero fee still enters the payable sum as 0.
     */
    public void refreshFreight(double fright) {
        if (fright > 0) {
            freightLayout.setVisibility(View.VISIBLE);
        } else {
            freightLayout.setVisibility(View.GONE);
        }
        freightView.setText(
                String.format(
                        getString(R.string.count_product_yf),
                        PriceUtils.formatPrice("" + fright)));
        freightView.setTag(fright);
        refreshPayableAmount();
    }

    /**
     * Only a positive amount replaces the text, so at zero the available-count text written by
     * bindCoupon stays. The tag is always updated for refreshPayableAmount.
     */
    public void refreshCouponAmount(double p) {
        if (p > 0) {
            couponDiscountView.setText(
                    String.format(
                            getString(R.string.count_product_yhm),
                            PriceUtils.formatPrice("" + p)));
        }
        couponDiscountView.setTag(p);
        refreshPayableAmount();
    }

    public boolean isDepositMode() {
        // Deposit mode is chosen only by the exact orderType string; it switches totals, titles
        // and group prices to deposit amounts.
        return "depositNew".equals(orderType);
    }

    @Override
    public void refreshView() {

    }

    /**
     * Holder for one extra line under a product (sale note, gift or packing). createServiceHolder
     * fills it from a fresh inflate each time.
     */
    public class ProductServiceHolder {
        public View rootView;
        public TextView tagView;
        public TextView nameView;
        public TextView priceView;
        public TextView countView;
    }

    protected boolean hasEconomize() {
        // Requires recommendParts to be set. bindStockData sets it only when the stock reply
        // contains recommended parts.
        return recommendParts.getEconomize() > 0;
    }

    /**
     * The dialog is created and given its listener only on the first call. Later calls just show
     * the same instance, which submits the order of the latest call.
     */
    @SuppressLint("NewApi")
    public void showPasswordDialog(CommitOrderEntity entity) {
        passwordOrder = entity;
        if (passwordDialog == null) {
            passwordDialog = new PayPasswordDialog(appContext);
            passwordDialog.create();

            passwordDialog.setOnPasswordListener(new PayPasswordDialog.OnPasswordListener() {
                @Override
                public void onForgetPassword() {
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", 2);
                    new Router.RouterBuilder().setBundle(bundle).setUrl("payPassword").setContext(BaseCartConfirmOrderActivity.this.context).navigate();
                }

                @Override
                public void onPasswordInput(String password) {
                    // The password is stored on the pending order and also passed separately to
                    // the presenter along with that order.
                    passwordOrder.payPwd = password;
                    presenter.submitOrderResult(passwordOrder, password);
                }
            });
        }
        passwordDialog.show();
    }

    /**
     * With visible true, the empty hint replaces the info block and the delivery time row is
     * hidden. With false, the info block returns, and the time row shows only for express when the
     * stock reply marks the express block as displayed.
     */
    public void showDeliveryHint(String text, boolean visible) {
        binding.clDistribution.emptyText.setVisibility(visible ? View.VISIBLE : View.GONE);

        boolean show = stockData != null && stockData.getExpress() != null && stockData.getExpress().isDisplay();
        binding.clDistribution.deliveryTimeLayout.setVisibility(!visible && deliveryType == TYPE_EXPRESS && show ? View.VISIBLE : View.GONE);

        binding.clDistribution.emptyText.setText(text);
        binding.clDistribution.distributionInfoLayout.setVisibility(!visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds the pay method sheet from enabled entries only, numbering rows from 0 so each row tag
     * equals its index in payCheckIcons. A row is marked when it is the server default and nothing
     * was picked yet, or when its id equals selectedPay. Enabled rows that cannot be selected are
     * greyed and made unclickable. The call also wraps the sheet in a new bottomDialog.
     */
    public View buildPayPanel(List<StockStateTimeData.PayBean> pays) {
        payCheckIcons.clear();
        LinearLayout root = (LinearLayout) getLayoutInflater().inflate(R.layout.cart_select_pay_layout, bottomDialog.getContainer(), false);
        showBottomDialog(calcDialogHeight(appContext), screenWidth, root);

        int index = 0;
        for (int i = 0; i < pays.size(); i++) {
            StockStateTimeData.PayBean item = pays.get(i);
            if (!item.isEnable()) continue;

            ViewGroup row = (ViewGroup) getLayoutInflater().inflate(R.layout.cart_item_select_layout, null);
            // The index counts only rows that are shown; disabled entries are skipped before it,
            // so the tag lines up with payCheckIcons.
            row.setTag(index++);

            ImageView checkIcon = row.findViewById(R.id.img_select);
            TextView nameView = row.findViewById(R.id.tv_name);
            TextView helpView = row.findViewById(R.id.tv_detail);

            if (item.isSelected() && selectedPay == null) {
                checkIcon.setImageResource(R.mipmap.nike);
            } else if (selectedPay != null && item.getId() == selectedPay.getId()) {
                checkIcon.setImageResource(R.mipmap.nike);
            }

            nameView.setText(item.getName());
            helpView.setText(item.getHelp());
            payCheckIcons.add(checkIcon);
            row.setOnClickListener(v -> onPaySelected(item, v));
            if (!item.isEnableSelect()) {
                nameView.setTextColor(getResources().getColor(R.color.es_gr));
                row.setClickable(false);
            }
            root.addView(row);
        }
        return root;
    }

    /**
     * Builds a two-wheel picker: the left wheel lists groups and the right wheel the items of the
     * chosen group. Picking a group swaps the right adapter and resets it to position 0. The first
     * group and its first item are preselected so onTimeConfirm has a value without scrolling.
     * Cancel dismisses the current bottomDialog, and OK hands both wheels to onTimeConfirm.
     */
    public View buildTimePanel(ArrayList<StockStateTimeData.AppointToShopTimeBean> allGroups, String title) {
        LinearLayout root = (LinearLayout) getLayoutInflater().inflate(R.layout.cart_select_time_layout, bottomDialog.getContainer(), false);
        WheelView groupWheel = root.findViewById(R.id.wheelview_left);
        WheelView itemWheel = root.findViewById(R.id.wheelview_right);
        ((TextView) root.findViewById(R.id.title)).setText(title);

        groupWheel.setTextSize(16f);
        groupWheel.setTextColorCenter(getResources().getColor(R.color.dark));
        groupWheel.setTextColorOut(getResources().getColor(R.color.es_gr4));
        groupWheel.setDividerColor(-1);
        groupWheel.setLineSpacingMultiplier(2);

        itemWheel.setTextSize(16f);
        itemWheel.setTextColorCenter(getResources().getColor(R.color.dark));
        itemWheel.setTextColorOut(getResources().getColor(R.color.es_gr4));
        itemWheel.setDividerColor(-1);
        itemWheel.setLineSpacingMultiplier(2);

        groupWheel.setAdapter(new AppointTimeWheelAdapter(allGroups, 4));
        groupWheel.setCyclic(false);
        groupWheel.setTextSize(14);
        try {
            // 选项较多时扩大可见条目数（保持奇数）
            int size = allGroups.size();
            // Sets the WheelView's private itemsVisible field by reflection and keeps the count
            // odd. For example, 12 groups give 13 visible rows and 15 stay 15. Any failure, such
            // as a missing field, is printed and the default count stays.
            if(size>11){
                Field field = WheelView.class.getDeclaredField("itemsVisible");
                field.setAccessible(true);
                field.set(groupWheel, size %2==0 ?size+1 :size);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        groupWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                // The item list is captured per group pick, so the inner listener indexes the list
                // of the group chosen at that moment.
                selectedTimeGroup = allGroups.get(position);
                ArrayList<StockStateTimeData.AppointToShopTimeBean.ItemBeanX> timeItems = selectedTimeGroup.getItem();
                itemWheel.setAdapter(new ItemWheelAdapter(timeItems, 4));
                itemWheel.setCyclic(false);
                itemWheel.setCurrentItem(0);
                itemWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int itemPosition) {
                        selectedTimeItem = timeItems.get(itemPosition);
                    }
                });
            }
        });

        // With no groups, selectedTimeGroup and selectedTimeItem keep whatever an earlier panel
        // left in them.
        if (allGroups.size() > 0) {
            selectedTimeGroup = allGroups.get(0);
            ArrayList<StockStateTimeData.AppointToShopTimeBean.ItemBeanX> timeItems = selectedTimeGroup.getItem();
            itemWheel.setAdapter(new ItemWheelAdapter(timeItems, 4));
            itemWheel.setCyclic(false);
            itemWheel.setCurrentItem(0);
            itemWheel.setTextSize(14);
            groupWheel.setCurrentItem(0);
            if (timeItems.size() > 0) selectedTimeItem = timeItems.get(0);

            itemWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position) {
                    selectedTimeItem = timeItems.get(position);
                }
            });
        }

        root.findViewById(R.id.tv_cancle).setOnClickListener(this::dismissPayDialog);
        root.findViewById(R.id.tv_ok).setOnClickListener(v -> onTimeConfirm(allGroups, groupWheel, itemWheel, v));

        return root;
    }

    public void setBuyEnabled(boolean enabled) {
        buyButton.setClickable(enabled);
    }

    /**
     * Caps the coupon discount so it never exceeds what it can offset. With productTotal 50 and a
     * discount of 80, the discount becomes 50. When trade-ins make the total negative, the cap is
     * productTotal plus oldMachineTotal: -200 + 500 = 300, so 80 stays 80 and 400 becomes 300. The
     * use flags on the order's coupon list are then rebuilt from the comma-separated codes.
     */
    @Override
    public void onCouponSelected(double discount, String selection) {
        couponCode = selection;
        updateCartParams(
                selection,
                "" + deliveryType,
                storeId, addressId);

        if (discount > 0) {
            double base = productTotal;

            if (base < 0) {
                base += oldMachineTotal;
                if (base - discount < 0) {
                    discount = base;
                }
            } else if (base - discount < 0) {
                discount = base;
            }
        }
        refreshCouponAmount(discount);
        couponArrow.setTag(selection);
        this.couponCode = selection;
        // Clears every use flag first, so coupons dropped from the selection stop counting as used
        // before the new codes are marked.
        for (CouponBean.ListBean coupon : orderEntity.getCoupon().getList()) {
            if (coupon.isUse()) {
                coupon.setUse(false);
            }
            coupon.isEnable();
        }

        if (!StringUtils.isEmpty(selection)) {
            String[] codes = selection.split(",");
            for (CouponBean.ListBean coupon : orderEntity.getCoupon().getList()) {
                for (int i = 0; i < codes.length; i++) {
                    if (codes[i].equals(coupon.getCode())) {
                        coupon.setUse(true);
                    }
                }
            }
        }
    }

    /**
     * A null address shows the add-address prompt and leaves selectedAddress and addressId
     * unchanged. Otherwise it stores the address and writes its id into addressId and into the
     * content view tag, which getCurrentLocationKey reads.
     */
    public void applyAddress(AddressBean address) {
        if (address == null) {
            binding.clDistribution.contentText.setText("请添加收货地址");
            showDeliveryHint(getAddressHint(), true);
            findViewById();
            return;
        }

        showDeliveryHint(getAddressHint(), false);
        selectedAddress = address;
        addressId = "" + address.getId();

        binding.clDistribution.deliveryTimeLabel.setVisibility(View.VISIBLE);
        binding.clDistribution.defaultAddrButton.setVisibility(address.isIsDefault() ? View.VISIBLE : View.GONE);
        binding.clDistribution.userLabel.setText(address.getName() + "  " + address.getPhone());
        binding.clDistribution.distanceText.setText("");
        binding.clDistribution.contentText.setText(PriceUtils.formatAddress(
                address.getCityName() + address.getStreetName() + address.getAddress()));
        binding.clDistribution.contentText.setTag(address.getId());
        updateTitleBar();
    }

    /**
     * Entry point for the confirmation entity. applyOrderData picks the first delivery type, store
     * and address and fires the first stock request before totals are computed. In recovery mode
     * with stock data present, only the locked distribution is considered. An empty distribution
     * list or pay list ends the method early, which also skips product rendering and the coupon,
     * integral, coin and balance rows.
     */
    public void bindOrder(CartConfirmOrderEntity orderEntity) {
        // Layer 4 marks the content as shown; onRetryLoad ignores taps while the layout is in that
        // state.
        loadingLayout.setDisplayViewLayer(4);

        this.orderEntity = orderEntity;
        recoverMode = orderEntity.isSelectRecover();
        applyOrderData(orderEntity);
        recalcTotals();

        List<CartConfirmOrderEntity.DistributionBean> distributionList = new ArrayList<>();
        if (recoverMode && stockData != null) {
            CartConfirmOrderEntity.DistributionBean bean = stockData.getLockDistribution();
            if (bean != null) distributionList.add(bean);
        }else {
            distributionList = this.orderEntity.getDistribution();
        }
        if (distributionList == null || distributionList.size() <= 0) return;

        updateDistributionVisibility();
        // Only enabled and selected entries are applied. If several qualify, each one is applied
        // in turn and the last becomes selectedDistribution.
        for (CartConfirmOrderEntity.DistributionBean item : distributionList) {
            if (!item.isEnable() || !item.isSelected()) continue;
            selectedDistribution = item;
            if (item.getId() == TYPE_STORE_PICKUP) {
                binding.clDistribution.deliveryTimeText.setText("到店时间");
                StoreBean store =  orderEntity.getStore();
                if (store == null || TextUtils.isEmpty(store.getAddress())) {
                    showDeliveryHint("请选择门店", true);
                } else {
                    applyStore(store);
                }
            } else if (item.getId() == TYPE_EXPRESS) {
                binding.clDistribution.deliveryTimeText.setText("预计送达");
                List<AddressBean> addressList = orderEntity.getAddress();
                if (addressList == null || addressList.size() > 0) {
                    showDeliveryHint(getAddressHint(), true);
                }
                if (addressList != null) {
                    for (AddressBean addr : addressList) {
                        if (addr.isSelected()) applyAddress(addr);
                    }
                }
            }
        }
        // Passing null keeps the server's selected flags when building the tab list.
        List<CartConfirmOrderEntity.DistributionBean> tabs = buildDistributionList(null);
        renderDistributionTabs(tabs);

        binding.clDistribution.userInput.setText(orderEntity.getAppointPerson().getName());
        binding.clDistribution.phoneInput.setText(orderEntity.getAppointPerson().getPhone());
        // The pay label and its Integer id tag come from the first-stage entity here;
        // applyPayDefault later overwrites them from the stock reply.
        List<CartConfirmOrderEntity.PayBean> payList = orderEntity.getPay();
        if (payList == null || payList.isEmpty()) return;

        for (CartConfirmOrderEntity.PayBean pay : payList) {
            if (pay.isSelected() && pay.isEnable()) {
                payTextView.setText(pay.getName());
                payTextView.setTag(pay.getId());
            }
        }
        renderProductList(orderEntity);
        bindCoupon(orderEntity.getCoupon());
        bindIntegral(orderEntity.getIntegral());

        // getPririlixCorn() and getBalance() must be non-null. Their enable value decides visibility:
        // zero or less hides the row.
        CartConfirmOrderEntity.IntegralBean coinBean = orderEntity.getPririlixCorn();
        // An enable value above zero shows the coin row, and refreshCoinAmount then writes its
        // zero state with the available total.
        if (coinBean.getEnable()<=0){
            binding.llJjbdyPric.setVisibility(View.GONE);
        }else {
            binding.llJjbdyPric.setVisibility(View.VISIBLE);
            binding.tvJjbdyLabel.setText
                    (String.format("%s币", com.blankj.utilcode.util.StringUtils.getString(R.string.comp_pririlix_short_name)) + "(共 " + PriceUtils.formatPrice(String.valueOf(coinBean.getTotal())) + " 个)");
            refreshCoinAmount(selectedDeduction);
        }

        //余额
        CartConfirmOrderEntity.IntegralBean balance = orderEntity.getBalance();
        if (balance.getEnable()<=0){
            binding.llYejkPric.setVisibility(View.GONE);
        }else {
            binding.llYejkPric.setVisibility(View.VISIBLE);
            binding.tvBalanceTotal.setText
                    ("余额(共 ¥" + PriceUtils.formatPrice(String.valueOf(balance.getTotal())) + ")");
        }


        if (orderEntity.isShowGuide()){
            binding.confirmOrderGuidance.setVisibility(View.VISIBLE);
        }else {
            binding.confirmOrderGuidance.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(orderEntity.getCh999Id())){
            binding.confirmOrderGuidanceInput.setText(orderEntity.getCh999Id());
        }

    }

    /**
     * Handles a stock reply. The rush switch and buy button are re-enabled even on failure, since
     * onRushToggled disables the switch until a reply comes. A failed reply keeps the old
     * stockData, and a successful null reply stores null and stops. Otherwise the reply refreshes
     * products, the locked or chosen distribution, pay default, express fee, street pickup,
     * trade-in, the remind dialog, the delivery time panel, per-product stock and recommended
     * parts, then pushes the cart parameters.
     */
    public void bindStockData(boolean success, StockStateTimeData data) {
        if (!rushSwitch.isEnabled()) rushSwitch.setEnabled(true);
        setBuyEnabled(true);
        if (!success) return;
        this.stockData = data;
        if (data == null) return;

        showMessageOnce(data.getIphoneDepositMessage());
        // Products from the stock reply replace the order's products, so totals and the product
        // list are rebuilt from them.
        if (orderEntity != null && stockData.getProduct() != null && !stockData.getProduct().isEmpty()) {
            orderEntity.setProduct(stockData.getProduct());
            recalcTotals();
            renderProductList(orderEntity);
        }

        //配送信息更新，若存在锁定的配送方式则优先
        if (recoverMode) {
            CartConfirmOrderEntity.DistributionBean bean = stockData.getLockDistribution();
            if (bean != null){
                deliveryType = bean.getId();
                if (bean.getId() == TYPE_EXPRESS) {
                    deliveryType = TYPE_EXPRESS;
                    applyAddress(selectedAddress);
                }else  if (bean.getId() == TYPE_STORE_PICKUP) {
                    deliveryType = TYPE_STORE_PICKUP;
                    applyStore(selectedStore);
                }
                updateDistributionVisibility();
                renderDistributionTabs(Arrays.asList(bean));
            }
        }else {
            if (selectedDistribution != null) {
                if (selectedDistribution.getId() == TYPE_EXPRESS) {
                    this.deliveryType = TYPE_EXPRESS;
                    applyAddress(selectedAddress);
                } else if (selectedDistribution.getId() == TYPE_STORE_PICKUP) {
                    this.deliveryType = TYPE_STORE_PICKUP;
                    applyStore(selectedStore);
                }
                updateDistributionVisibility();
                renderDistributionTabs(buildDistributionList(selectedDistribution));
            }
        }
        // Runs on every successful reply, so selectedPay returns to the server default each time.
        applyPayDefault();
        refreshExpressFee();
        bindStreetPickUp(stockData.getStreetPickUpInfo());

        //旧机回收
        StockStateTimeData.AccessBean access = stockData.getAccess();
        // Without a second icon the trade-in row is hidden and the switch keeps its listener from
        // before.
        if (access == null || StringUtils.isEmpty(access.getIcon2())) {
            tradeInLayout.setVisibility(View.GONE);

        } else {
            tradeInLayout.setVisibility(View.VISIBLE);
            ImageLoader.displayImage(access.getIcon2(), binding.tradeInImg);
            tradeInDescView.setText(access.getRightText());
            tradeInPriceView.setText(buildSizedSpannable(false, 14, access.getRightPrice()));

            // When both right-side texts are empty, the bottom text moves into the description
            // view in the larger, left-aligned style, and the bottom view is hidden.
            if (tradeInDescView.getText().length() <= 0 && tradeInPriceView.getText().length() <= 0) {
                tradeInBottomView.setVisibility(View.GONE);
                tradeInDescView.setTextSize(14);
                tradeInDescView.setGravity(Gravity.START);
                tradeInDescView.setTextColor(ContextCompat.getColor(context, R.color.font_dark));
                tradeInDescView.setText(access.getBottomText());
            } else {
                tradeInDescView.setTextSize(12);
                tradeInDescView.setGravity(Gravity.END);
                tradeInDescView.setTextColor(ContextCompat.getColor(context, R.color.color_999));
                tradeInBottomView.setVisibility(View.VISIBLE);
                tradeInBottomView.setText(access.getBottomText());
            }

            // On the first reply the listener is attached after setChecked, so restoring
            // recoverMode there does not call onRecoverChanged.
            if (tradeInSwitch != null) {
                tradeInSwitch.setChecked(recoverMode);
                tradeInSwitch.setOnCheckedChangeListener(this::onRecoverChanged);
            }

        }


        binding.clDistribution.weatherWarningLayout.setVisibility(View.GONE);


        // Builds one text from all remind messages; a message with a link becomes a red,
        // non-underlined clickable span.
        if (data.isHour3RemindFlag() && data.getHour3RemindMsgs() != null && data.getHour3RemindMsgs().size() > 0) {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            for (StockStateTimeData.Hour3RemindMsgsBean msg : data.getHour3RemindMsgs()) {
                SpannableString item = new SpannableString(msg.getMsg());

                if (!StringUtils.isEmpty(msg.getLink())) {
                    item.setSpan(new ClickableSpan() {
                        private void openLink(StockStateTimeData.Hour3RemindMsgsBean remindMsg, Boolean loggedIn) {
                            if (loggedIn) {
                                new Router.RouterBuilder().setUrl(remindMsg.getLink()).setContext(BaseCartConfirmOrderActivity.this.context).navigate();
                            }
                        }

                        @Override
                        public void onClick(@NonNull View widget) {
                            // Each tap checks the login state first and routes to the message link
                            // only when the check emits true.
                            BaseInfo.getInstance(BaseCartConfirmOrderActivity.this.context)
                                    .checkLogin().subscribe(loggedIn -> openLink(msg, loggedIn));
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(getResources().getColor(R.color.es_r));
                            ds.setUnderlineText(false);
                        }
                    }, 0, item.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                sb.append(item);
            }

            // Shown only while showWarmTip is true, which is cleared right after. The second
            // button calls onTipNotAgain.
            if (sb.length() > 0 && showWarmTip) {
                DensityUtils.showDoubleButtonDialog(
                        context, "温馨提示", sb, "知道了", "不再提醒", 3, false,
                        BaseCartConfirmOrderActivity::dismissDialog, this::onTipNotAgain);
                showWarmTip = false;
            }
        }

        // For express, the time label comes from the express block. deliveryTimeHint holds the
        // estimated arrival text, or an empty string when the server sent none.
        if (deliveryType == TYPE_EXPRESS) {
            StockStateTimeData.ExpressBean expBean = data.getExpress();
            binding.clDistribution.deliveryTimeText.setText(expBean.getExpressType().getLabel());
            if (!StringUtils.isEmpty(expBean.getEstimateArriveTime())) {
                deliveryTimeHint = "预计" + expBean.getEstimateArriveTime() + "前送达";
            } else {
                deliveryTimeHint = "";
            }

            binding.clDistribution.threeHourRushIcon.setVisibility(View.GONE);
            binding.clDistribution.deliveryTimeText.setVisibility(View.VISIBLE);
            binding.clDistribution.deliveryTimeLabel.setText(expBean.getEstimateArriveTime());
            // Type 1 swaps the time text for the rush icon; type -1 shows the estimated send time
            // in place of the arrival time.
            if(expBean.getExpressType().getType() == 1){
                binding.clDistribution.threeHourRushIcon.setVisibility(View.VISIBLE);
                ImageLoader.displayImage(expBean.getExpressType().getIcon2(), binding.clDistribution.threeHourRushIcon);
                binding.clDistribution.deliveryTimeText.setVisibility(View.GONE);
                binding.clDistribution.deliveryTimeIcon.setVisibility(View.VISIBLE);
            } else if(expBean.getExpressType().getType() == -1){
                binding.clDistribution.deliveryTimeLabel.setText(expBean.getEstimateSendTime());
            }

            // When appointment slots exist, the first slot's value becomes the default label tag
            // and the picker panel is rebuilt; onTimeConfirm replaces the tag after a pick.
            if (expBean.getPririlixExpress().isSupport() &&
                    expBean.getPririlixExpress().getAppointTime() != null && expBean.getPririlixExpress().getAppointTime().size() > 0){
                ArrayList<StockStateTimeData.AppointToShopTimeBean.ItemBeanX> list = ((StockStateTimeData.AppointToShopTimeBean) expBean.getPririlixExpress().getAppointTime().get(0)).getItem();
                if(list!=null && list.size() > 0) {
                    binding.clDistribution.deliveryTimeLabel.setTag(list.get(0).getValue());
                }

                binding.clDistribution.deliveryTimeIcon.setVisibility(View.VISIBLE);
                expressTimePanel = buildTimePanel(stockData.getExpress().getPririlixExpress().getAppointTime(), " 可选到货时间");

            } else {
                binding.clDistribution.deliveryTimeIcon.setVisibility(View.GONE);
            }

            // 恶劣天气提示
            StockStateTimeData.WeatherWarningBean weather = data.getWeatherWarning();
            if (weather!=null && weather.isIsBad() && !StringUtils.isEmpty(weather.getText())){
                binding.clDistribution.weatherWarningLayout.setVisibility(View.VISIBLE);
                binding.clDistribution.weatherWarningText.setText(weather.getText());
                ImageLoader.displayImage(weather.getIcon(), binding.clDistribution.weatherWarningIcon);
            }

        } else if (deliveryType == TYPE_STORE_PICKUP && !StringUtils.isEmpty(data.getShopTimeLabel())) {
            binding.clDistribution.threeHourRushIcon.setVisibility(View.GONE);
            binding.clDistribution.deliveryTimeIcon.setVisibility(View.VISIBLE);
            binding.clDistribution.deliveryTimeText.setText("到店时间");
            binding.clDistribution.deliveryTimeText.setVisibility(View.VISIBLE);

            if (stockData.getAppointToShopTime()!= null && stockData.getAppointToShopTime().size() > 0) {
                shopTimePanel = buildTimePanel(stockData.getAppointToShopTime(), "可选到店时间");
            }else {
                binding.clDistribution.deliveryTimeIcon.setVisibility(View.GONE);
                shopTimePanel = null;
            }
            binding.clDistribution.deliveryTimeLabel.setText(data.getShopTimeLabel());
            // The cast chain throws when the list or its first group is empty; the catch leaves
            // the previous tag in place.
            try {
                String firstValue = ((StockStateTimeData.AppointToShopTimeBean.ItemBeanX) ((StockStateTimeData.AppointToShopTimeBean) stockData.getAppointToShopTime().get(0)).getItem().get(0)).getValue();
                binding.clDistribution.deliveryTimeLabel.setTag(firstValue);
            } catch (Exception e) {
                // 没有可选的到店时间
            }
        }

        // Every stock block is hidden first, then shown again only for ppids whose stock entry has
        // stock text in this reply.
        for (Map.Entry<Integer, LinearLayout> entry : stockLayouts.entrySet()) {
            entry.getValue().setVisibility(View.GONE);
        }

        if (stockData.getStock() != null && stockTextViews != null && stockTextViews.size() > 0) {
            for (StockStateTimeData.StockBean stock : stockData.getStock()) {

                for (TextView tv :
                        stockTextViews) {
                    // Compares the Integer tag set in createProductItem with the stock entry's
                    // ppid.
                    if ((Integer) tv.getTag() == stock.getPpid()) {
                        tv.setText(stock.getStockStatus());
                        tv.setVisibility(View.VISIBLE);
                    }
                }

                LinearLayout l = stockLayouts.get(stock.getPpid());
                if(l!=null&&!StringUtils.isEmpty(stock.getStockText())){
                    l.setVisibility(View.VISIBLE);
                    TextView lb = l.findViewById(R.id.tv_product_stock_label);
                    TextView con = l.findViewById(R.id.tv_product_stock_content);
                    lb.setText(stock.getStockTitle());
                    con.setText(stock.getStockText());
                }
            }
        }

        productContainer.requestLayout();
        LayoutCartConfirmDistributionBinding distributionBinding = binding.clDistribution;
        // Recomputed here because the distribution steps above may have changed the empty hint's
        // visibility.
        boolean showScheduleDelivery = distributionBinding.emptyText.getVisibility() == View.GONE
                && deliveryType == TYPE_EXPRESS
                && data.getExpress().isDisplay();
        distributionBinding.deliveryTimeLayout.setVisibility(showScheduleDelivery
                ? View.VISIBLE : View.GONE);
        binding.clDistribution.tipsText.setVisibility(TextUtils.isEmpty(stockData.getAreaPriceTips()) ? View.GONE : View.VISIBLE);
        binding.clDistribution.tipsText.setText(stockData.getAreaPriceTips());
        binding.clDistribution.memberTipsText.setVisibility(TextUtils.isEmpty(stockData.getWarmTips()) ? View.GONE : View.VISIBLE);
        binding.clDistribution.memberTipsText.setText(stockData.getWarmTips());

        // Null parts leave the recommend section and recommendSelection as the previous reply left
        // them.
        recommendParts = stockData.getOrderRecommendParts();
        if(recommendParts!=null) {
            bindRecommendParts();
        }

        updateCartParams(
                couponCode, "" + deliveryType,
                storeId, addressId);
    }

    /**
     * A store without an address counts as not chosen: the prompt shows and storeId keeps its
     * value. Otherwise the store becomes selectedStore and storeId, the distance shows as "距您"
     * plus its value (or nothing when empty), and the store id goes into the content tag.
     */
    public void applyStore(StoreBean store) {
        if (store == null || TextUtils.isEmpty(store.getAddress())) {
            showDeliveryHint("请选择门店", true);
            return;
        }
        showDeliveryHint(getAddressHint(), false);
        selectedStore = store;
        storeId = "" + store.getId();

        binding.clDistribution.defaultAddrButton.setVisibility(View.GONE);
        binding.clDistribution.userLabel.setText(store.getName());
        if (selectedStore == null || TextUtils.isEmpty(selectedStore.getDistance())) {
            binding.clDistribution.distanceText.setText("");
        } else {
            binding.clDistribution.distanceText.setText("距您" + selectedStore.getDistance());
        }
        binding.clDistribution.contentText.setText(PriceUtils.formatAddress(store.getAddress()));
        binding.clDistribution.contentText.setTag(store.getId());
        updateTitleBar();
    }

    /**
     * Recomputes every total from orderEntity and recommendSelection, then refreshes each price
     * row in turn. All sums restart at zero, and with no order bound the method stops after the
     * reset.
     */
    public void recalcTotals() {
        productTotal = 0;
        oldMachineTotal = 0;
        originalTotal = 0;
        economizeTotal = 0;
        depositTotal = 0;
        if (orderEntity == null) return;
        int count = 0;
        for (OrderProductBean pb : orderEntity.getProduct()) {
            List<OrderProductBean.ProductBean> list = pb.getProduct();
            // A group flagged with an old machine subtracts each item's price times count and adds
            // it to oldMachineTotal. For example, one item at 800 gives productTotal -800 and
            // oldMachineTotal 800.
            if (pb.isHasOldMachine()) {
                //旧机抵扣
                for (OrderProductBean.ProductBean bean : list) {
                    double val = PriceUtils.parseAmount(bean.getPrice()) * bean.getCount();
                    productTotal -= val;
                    oldMachineTotal += val;
                }
            } else if (pb.isIsGroup() || pb.isTotalPriceUse()) {
                // Group and total-price entries count their total price once instead of summing
                // items and extras.
                productTotal += PriceUtils.parseAmount(pb.getTotalPrice());
            } else {

                // A plain item adds price times count, plus each bought service SKU and each
                // bought packing once, not per unit. Price 100 with count 2, a bought SKU at 30
                // and packing at 5 gives 235. These strings go through Double.parseDouble, so they
                // must be plain numbers.
                for (OrderProductBean.ProductBean bean : list) {
                    productTotal += Double.parseDouble(bean.getPrice()) * bean.getCount();
                    List<CartProductSpecData.PririlixServiceBean> serviceList = bean.getService();
                    for (CartProductSpecData.PririlixServiceBean service : serviceList) {
                        List<CartProductSpecData.PririlixServiceBean.SkuBean> skuList = service.getSku();
                        for (CartProductSpecData.PririlixServiceBean.SkuBean sku : skuList) {
                            if (sku.isIsBought()) {
                                productTotal += Double.parseDouble(sku.getPrice());
                            }
                        }
                    }

                    List<OrderProductBean.ProductBean.PackingBean> packingList = bean.getPacking();
                    for (OrderProductBean.ProductBean.PackingBean sku : packingList) {
                        if (sku.isIsBought()) {
                            productTotal += Double.parseDouble(sku.getPrice());
                        }
                    }
                }
            }
            // Counts the units of every item, old machines included, for the "共N件" text.
            for (OrderProductBean.ProductBean bean : list) {
                count += bean.getCount();
            }

            originalTotal += PriceUtils.parseAmount(pb.getOriginalTotalPrice());
            economizeTotal += PriceUtils.parseAmount(pb.getEconomize());
            depositTotal += PriceUtils.toDouble(pb.getDepositReservationPrice());
        }

        // Each selected recommended part adds its total price to both the product and original
        // totals. The part list's single economize value is added once when any part is selected.
        if (recommendSelection.size() > 0) {
            for (Map.Entry<String, StockStateTimeData.OrderRecommendPartsBean.ListBean> item : recommendSelection.entrySet()) {
                originalTotal += PriceUtils.parseAmount(item.getValue().getTotalPrice());
                productTotal += PriceUtils.parseAmount(item.getValue().getTotalPrice());
                count += item.getValue().getCount();
            }

            if (recommendParts != null) {
                economizeTotal += recommendParts.getEconomize();
            }
        }

        // refreshProductTotal runs first so the discount tag exists before the later refreshes,
        // each of which calls refreshPayableAmount.
        refreshProductTotal(count);
        // Freight is the order freight plus the actual express fee from the latest stock reply, if
        // any.
        double freight = PriceUtils.toDouble(orderEntity.getFreight());
        if (stockData != null && stockData.getExpressFee() != null) {
            freight += PriceUtils.toDouble(this.stockData.getExpressFee().getActualFee());
        }
        refreshFreight(freight);

        // Coupon, coin and balance restart at zero here. The integral keeps its amount only when
        // its choose tag is above zero, which refreshIntegralState checks.
        refreshCouponAmount(selectedDeduction);
        refreshCoinAmount(selectedDeduction);
        refreshIntegralState();
        refreshBalance(selectedDeduction);

    }

    /**
     * Combines the Double tags of the freight, coupon, integral, coin and balance views with the
     * product or deposit total. In deposit mode, savings are hidden and the signed deposit result
     * is shown.
     */
    public void refreshPayableAmount() {
        Double fright = (Double) freightView.getTag();
        Double coupon = (Double) couponDiscountView.getTag();
        Double integral = (Double) binding.tvJfdyPric.getTag();
        Double coin = (Double) binding.tvJjbdyPric.getTag();
        Double balance = (Double) binding.tvYejkPric.getTag();
        // Adds freight and subtracts every deduction, so the result is often negative.
        double deduction = fright - coupon - integral - coin -  balance;
        double payable = 0;
        if (isDepositMode()) {
            double depositPayable = depositTotal + deduction;
            bottomPriceView.setText(buildPriceSpannable("¥" + PriceUtils.formatPrice("" + depositPayable)));
            showTotalEconomize(0);
        } else {
            double total = deduction + productTotal;
            // A negative product total means trade-ins exceed purchases: the refund label shows
            // and the signed result is kept, then displayed as its absolute value. Otherwise a
            // result below zero shows as 0. For example, total 100, freight 10, coupon 20 and
            // integral 5 give 85, while total 10 with a coupon of 20 gives 0.
            if (productTotal < 0) {
                finalPriceDeclare.setText("预返款 ");
                payable = total;
            } else {
                finalPriceDeclare.setText("应付款 ");
                if (!(total < 0)) {
                    payable = total;
                }
            }
            // The savings line adds the coupon to the tvHdyhPric tag written by
            // refreshBalanceDiscount.
            showTotalEconomize(coupon + (Double) binding.tvHdyhPric.getTag());
            bottomPriceView.setText(buildPriceSpannable("¥" + PriceUtils.formatPrice("" + Math.abs(payable))));
        }
        // Copies the formatted amount, spans included, into the second total view.
        binding.tvTotalPrice.setText(bottomPriceView.getText());
    }

    private void showTotalEconomize(double economize) {
        binding.tvConfirmOrderTotalDiscount.setVisibility(economize <= 0 ? View.GONE : View.VISIBLE);
        binding.tvConfirmOrderTotalDiscount.setText("共省¥" + PriceUtils.formatPrice("" + economize));
    }


    public void updateDistributionVisibility() {
        // pickerLayout is hidden for express and shown for every other delivery type; the time row
        // shows only for express once the empty hint is gone.
        binding.clDistribution.pickerLayout.setVisibility(deliveryType == TYPE_EXPRESS ? View.GONE : View.VISIBLE);
        LayoutCartConfirmDistributionBinding distributionBinding = binding.clDistribution;
        boolean shownBase = distributionBinding.emptyText.getVisibility() == View.GONE && deliveryType == TYPE_EXPRESS;
        distributionBinding.deliveryTimeLayout.setVisibility(shownBase ? View.VISIBLE : View.GONE);
    }

    /**
     * Resets every icon, then marks the given index, which must be a valid position in the list.
     */
    public void selectPayIcon(ArrayList<ImageView> payCheckIcons, int index) {
        for (ImageView item : payCheckIcons) {
            item.setImageResource(R.mipmap.check_false);
        }
        payCheckIcons.get(index).setImageResource(R.mipmap.check_true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4098 reruns setUp; codes 10000 and 10001 only flag needRefresh when they
        // return RESULT_OK, and any other code is ignored.
        switch (requestCode) {
            case 4098:
                setUp();
                break;
            case 10000:
            case 10001:
                if (resultCode == RESULT_OK) {
                    needRefresh = true;
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onClick(View v) {
        // Opens the pay sheet only when the stock reply has pay options. buildPayPanel already
        // made a dialog, and this call builds another around the same root, wires the close icon
        // and shows it.
        if (v.getId() == R.id.confirm_pay_delivery) {
            if (stockData != null && stockData.getPay() != null) {
                View root = buildPayPanel(stockData.getPay());
                showBottomDialog(calcDialogHeight(appContext), screenWidth, root);
                root.findViewById(R.id.iv_close).setOnClickListener(this::closeBottomDialog);
                bottomDialog.show();
            }
            return;
        }
        if (v.getId() == R.id.llDistributionDeliveryTime) {
            // The arrow icon also serves as the availability flag: bindStockData hides it when no
            // slots exist, and then nothing opens.
            if (binding.clDistribution.deliveryTimeIcon.getVisibility() == View.GONE) return;
            if (deliveryType == TYPE_STORE_PICKUP) {
                onDistributionSelected(shopTimePanel);
            } else if (deliveryType == TYPE_EXPRESS) {
                onDistributionSelected(expressTimePanel);
            }
            return;
        }
        if (v.getId() == R.id.clDistributionInfo) {
            // Express opens the address list page with the current address id, which
            // Integer.valueOf requires to be numeric; store pickup opens the store picker for the
            // current location key.
            if (deliveryType != TYPE_STORE_PICKUP) {
                new Router.RouterBuilder().setUrl("https://m.store.example/user/myaddresslist.aspx?cart=1" +
                        (StringUtils.isEmpty(addressId) ? "" : "&mAddressId=" + Integer.valueOf(addressId)) + "&title=选择收货地址").setContext(context).navigate();
            } else {
                storeDialogHelper.updateSelection(getCurrentLocationKey(), orderType, channelId);
            }
            return;
        }
        if (v.getId() == R.id.confirm_order_bottom_buy) {
            // Builds the commit entity from the current views and tags and hands it to the
            // subclass.
            submitOrder(buildCommitEntity());
            return;
        }
        if (v.getId() == R.id.ll_yhm_pric) {
            // Opens the coupon page with the comma-separated codes held in the arrow tag.
            openCouponPage(
                    orderEntity.getCoupon(),
                    couponArrow.getTag().toString(),
                    "",
                    "" + deliveryType, storeId, addressId);
            return;
        }
        if (v.getId() == R.id.tvDistributionEmpty) {
            if (deliveryType == TYPE_STORE_PICKUP) {
                storeDialogHelper.updateSelection(getCurrentLocationKey(), orderType, channelId);
            } else if (deliveryType == TYPE_EXPRESS) {
                // With no saved address at all, the user is sent straight to adding a new one.
                if (orderEntity.getAddress() == null || orderEntity.getAddress().isEmpty()) {
                    //没有收货地址时直接新增
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isAddNewAddress", true);
                    LinkHelper.INSTANCE.routeWithParams(context, "ReceiveAddress", bundle);
                    return;
                }
                Bundle bundle = new Bundle();
                // When no address was chosen, the bundle carries an empty marker and id 0 is sent.
                if (addressId == null) {
                    bundle.putString("empty", "empty");
                }
                Router.RouterBuilder builder = new Router.RouterBuilder();
                builder.setUrl("https://m.store.example/user/myaddresslist.aspx?cart=1&title=选择收货地址&mAddressId=" + Integer.valueOf(addressId == null ? "0" : addressId)).setBundle(bundle).setContext(context).navigate();
            }
        }
        if (v.getId() == R.id.confirm_order_bottom_option) {
            return;
        }
        if (v.getId() == R.id.ll_jfdy_pric) {
            // The current integral amount is passed back into calcPayableAmount, so the dialog
            // sees the payable before this deduction. The position tag defaults to -1 and the
            // choose tag to 0 when unset.
            double turnAmount = 0;
            if (binding.tvJfdyPric.getTag() != null) {
                turnAmount = (Double) binding.tvJfdyPric.getTag();
            }
            CartConfirmMoneyUseFragment.newInstance(
                    CartConfirmMoneyUseFragment.UseType.TYPE_INTEGRAL,
                    orderEntity.getIntegral(),
                    binding.llJfdyPric.getTag() != null ? (Integer) binding.llJfdyPric.getTag() : -1,
                    (binding.ivJfdyPricRight.getTag() != null ? (Integer) binding.ivJfdyPricRight.getTag() : 0),
                    calcPayableAmount(turnAmount)
            ).show(getSupportFragmentManager(), CartConfirmMoneyUseFragment.class.getName());
            return;
        }
        if (v.getId() == R.id.ll_jjbdy_pric) {
            // Same flow for the coin row; the current coin amount is also passed on its own so the
            // dialog can start from it.
            double turnAmount = 0;
            if (binding.tvJjbdyPric.getTag() != null) {
                turnAmount = (Double) binding.tvJjbdyPric.getTag();
            }
            CartConfirmMoneyUseFragment.newInstance(
                    CartConfirmMoneyUseFragment.UseType.TYPE_PRIRILIX_COIN,
                    orderEntity.getPririlixCorn(),
                    binding.llJjbdyPric.getTag() != null ? (Integer) binding.llJjbdyPric.getTag() : -1,
                    (binding.ivJjbdyPricRight.getTag() != null ? (Integer) binding.ivJjbdyPricRight.getTag() : 0),
                    calcPayableAmount(turnAmount), turnAmount
            ).show(getSupportFragmentManager(), CartConfirmMoneyUseFragment.class.getName());
            return;
        }
        if (v.getId() == R.id.ll_yejk_pric) {
            // Same flow for the balance row, using the balance amount held in the tvYejkPric tag.
            double turnAmount = 0;
            if (binding.tvYejkPric.getTag() != null) {
                turnAmount = (Double) binding.tvYejkPric.getTag();
            }
            CartConfirmMoneyUseFragment.newInstance(
                    CartConfirmMoneyUseFragment.UseType.TYPE_BALANCE,
                    orderEntity.getBalance(),
                    binding.llYejkPric.getTag() != null ? (Integer) binding.llYejkPric.getTag() : -1,
                    (binding.ivYejkPricRight.getTag() != null ? (Integer) binding.ivYejkPricRight.getTag() : 0),
                    calcPayableAmount(turnAmount),turnAmount
            ).show(getSupportFragmentManager(), CartConfirmMoneyUseFragment.class.getName());
        }
    }

    /**
     * Payable before the deduction being edited. The caller passes that deduction's current
     * amount, which cancels its own subtraction. With product 200, freight 10, coupon 20 and a
     * coin amount of 30 being edited: 200 + 10 + 30 - 20 - 0 - 30 - 0 = 190.
     */
    private Double calcPayableAmount(double turnAmount) {//计算当前情况的应付款
        return (isDepositMode() ? depositTotal : productTotal) + (Double) freightView.getTag() + turnAmount
                - (Double) couponDiscountView.getTag() - (Double) binding.tvJfdyPric.getTag()
                - (Double) binding.tvJjbdyPric.getTag() - (Double) binding.tvYejkPric.getTag();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here: initViews sets the tags and views, parseIntent lets the subclass set
        // fields, then initStoreHelper and initToolbar read those fields.
        binding = ActivityCartConfirmOrder2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        FullScreenUtils.setFullScreenDefault(this, null, true);

        // Registered on the event bus for the activity's life; onDestroy unregisters.
        BusProvider.getInstance().register(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        density = dm.density;
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
        appContext = this;
        initViews();

        parseIntent(getIntent());
        initStoreHelper();
        initToolbar();


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown ticker so it no longer updates views after the screen is gone.
        stopCountdown();
        BusProvider.getInstance().unregister(this);

    }

    @Override
    protected void onStop() {
        super.onStop();

    }


    /**
     * Hidden when the coupon block is not displayed. Otherwise it shows how many coupons are
     * enabled, and when coupons can be used it sums a fee for each coupon already marked used and
     * joins their codes with commas into the arrow tag and couponCode. When coupons are disabled,
     * the arrow tag and couponCode keep their earlier values.
     */
    protected void bindCoupon(CouponBean coupon) {
        if (coupon == null) return;
        if (!coupon.isDisplay()) {
            couponLayout.setVisibility(View.GONE);
            return;
        }
        couponLayout.setVisibility(View.VISIBLE);
        if (orderEntity != null) orderEntity.setCoupon(coupon);
        int count = 0;
        for (CouponBean.ListBean item : coupon.getList()) {
            if (item.isEnable()) count++;
        }
        couponDiscountView.setText(count + "张可用");
        couponArrow.setVisibility(View.VISIBLE);
        if (!coupon.isEnable()) {
            couponArrow.setVisibility(View.GONE);
            couponLayout.setEnabled(false);
        } else {
            couponLayout.setEnabled(true);
            String selectedCodes = "";
            double discount = 0;
            for (CouponBean.ListBean item : coupon.getList()) {
                if (item.isUse()) {
                    // Each fee is the coupon price if the base covers it, otherwise the base. With
                    // productTotal 30 and a coupon of 50 the fee is 30. With a negative total the
                    // base is productTotal plus oldMachineTotal.
                    double curTotal = productTotal;
                    double couponFee;
                    if (curTotal < 0) {
                        couponFee = curTotal + oldMachineTotal;
                        if (couponFee - PriceUtils.toDouble(item.getPrice()) >= 0) {
                            couponFee = PriceUtils.toDouble(item.getPrice());
                        }
                    } else if (curTotal - PriceUtils.toDouble(item.getPrice()) >= 0) {
                        couponFee = PriceUtils.toDouble(item.getPrice());
                    } else {
                        couponFee = productTotal;
                    }

                    discount += couponFee;
                    if (StringUtils.isEmpty(selectedCodes)) {
                        selectedCodes = item.getCode();
                    } else {
                        selectedCodes = selectedCodes + "," + item.getCode();
                    }
                }
            }
            refreshCouponAmount(discount);

            couponArrow.setTag(selectedCodes);
            couponCode = selectedCodes;
        }
    }

    /**
     * Called after a change of coupon, delivery type, store or address, with the delivery type as
     * a string.
     */
    protected abstract void updateCartParams(String couponCode, String deliveryType, String storeId, String addressId);

    /**
     * Called after a change of store, pay method or distribution.
     */
    protected abstract void refreshOrderView();

    /**
     * Called when the coupon row is tapped, with the current comma-separated codes; this class
     * applies a returned selection through onCouponSelected.
     */
    protected abstract void openCouponPage(CouponBean coupon, String selectedCodes, String extra, String deliveryType, String storeId, String addressId);

    /**
     * Receives the entity from buildCommitEntity when the buy button is tapped.
     */
    protected abstract void submitOrder(CommitOrderEntity entity);

    /**
     * Runs in onCreate after initViews and before initStoreHelper and initToolbar.
     */
    public abstract void parseIntent(Intent intent);

    public CommitOrderEntity buildCommitEntity() {
        // Collects every field of the order from the current state. Store pickup sends store,
        // time, phone and name; any other delivery type is sent as express with the address and
        // chosen arrival time.
        CommitOrderEntity ce = new CommitOrderEntity();
        if (deliveryType == TYPE_STORE_PICKUP) {
            ce.distribution = "" + TYPE_STORE_PICKUP;
            if (selectedStore != null) {
                // A store id of 0 is sent as null.
                ce.store = selectedStore.getId() != 0 ? "" + selectedStore.getId() : null;
            }
            // The label tag is a String from initViews onward; it is empty when no slot value was
            // set.
            ce.appointToShopTime = binding.clDistribution.deliveryTimeLabel.getTag().toString();
            ce.appointToShopPhone = binding.clDistribution.phoneInput.getText().toString();
            ce.appointToShopName = binding.clDistribution.userInput.getText().toString();
        } else {
            ce.distribution = "" + TYPE_EXPRESS;
            if (selectedAddress != null) {
                ce.address = "" + selectedAddress.getId();
            }
            ce.appointArriveTime = this.appointArriveTime;
        }
        // The pay tag is the Integer id from applySelectedPay, or 0 when no pay option was
        // available.
        ce.pay = (Integer) payTextView.getTag();
        ce.backup = this.remark;

        // 直播渠道进入时在备注里追加直播标识
        String from = getIntent().getStringExtra("from");
        // For a from extra of "live-abc", the remark gains "abc-直播", separated by a space when a
        // remark already exists.
        if(!StringUtils.isEmpty(from)&& from.contains("live-")){
            String param = from.replace("live-","") ;
            if(!StringUtils.isEmpty(param)) {
                ce.backup = (!StringUtils.isEmpty(ce.backup) ? ce.backup + " " : "") + param + "-直播";
            }
        }

        ce.ch999_id = binding.confirmOrderGuidanceInput.getText().toString();

        ce.splitOrder = 0;

        // The integral flag is 1.0 only when the integral choose tag is above zero.
        double integral = (binding.ivJfdyPricRight.getTag() != null ? (Integer) binding.ivJfdyPricRight.getTag() : 0) > 0 ? 1.0 : 0.0;
        ce.integral = integral;
        if (ce.integral>0){
            CartConfirmOrderEntity.IntegralBean integralBean =  orderEntity.getIntegral();
            // Auto-use sends the server's use value. Otherwise, with two or more options, the
            // option at the chosen index is sent; with fewer options, the enable value is sent.
            if (integralBean.isAutoUse()){
                ce.integralUse = (int)integralBean.getUse();
            }else {
                if(integralBean.getEnableItems()!=null && integralBean.getEnableItems().size() >= 2){
                    ce.integralUse = (Integer) integralBean.getEnableItems().get((Integer) binding.llJfdyPric.getTag());
                }else{
                    ce.integralUse = (int)integralBean.getEnable();
                }
            }

        }else {
            ce.integralUse = 0;
        }

        // Coin and balance are sent as the string form of their Double tags; the balance value is
        // sent as both balance and verify.
        ce.pririlixCorn = binding.tvJjbdyPric.getTag().toString();
        ce.balance = binding.tvYejkPric.getTag().toString();
        ce.verify = binding.tvYejkPric.getTag().toString();
        if (stockData!=null) {
            ce.stockPosition = stockData.getStockPosition();
        }
        ce.coupon = couponArrow.getTag().toString();
        ce.selectFastSend = fastSend;

        // The actual express fee is sent only when the stock reply has a non-empty one.
        if(stockData!=null&&stockData.getExpressFee()!=null&&!StringUtils.isEmpty(stockData.getExpressFee().getActualFee())){
            ce.actualFee = stockData.getExpressFee().getActualFee();
        }

        ce.useMemberInterest = memberInterestUsed;

        ce.selectStreetPickUp =  streetPickUpChecked;
        return ce;
    }

    /**
     * Without stock data the pay row is disabled and the id tag reset to 0. With options, the
     * first entry is the fallback and the first enabled default wins. An empty list leaves the
     * current choice untouched.
     */
    public void applyPayDefault() {
        if (stockData == null) {
            payLayout.setClickable(false);
            payTextView.setTag(0);
            payTextView.setText("");
            return;
        }

        List<StockStateTimeData.PayBean> pays = stockData.getPay();
        if (pays == null || pays.size() <= 0) {
            return;
        }
        selectedPay = pays.get(0);
        for (StockStateTimeData.PayBean item : pays) {
            if (item.isEnable() && item.isSelected()) {//如果为默认，则使用默认
                selectedPay = item;
                break;
            }
        }
        applySelectedPay();
    }

    /**
     * The content tag is an empty String from initViews, or the Integer id set by applyAddress or
     * applyStore. Before the user picks a store, an empty tag falls back to the order's store id.
     */
    public String getCurrentLocationKey() {
        String location =  binding.clDistribution.contentText.getTag().toString();
        if (TextUtils.isEmpty(location)) {
            if (orderEntity != null && !storeSelectedByUser) {
                StoreBean store = orderEntity.getStore();
                if (store != null) return "" + store.getId();
            }
            location = "";
        }
        return location;
    }

    /**
     * Shows a positive integral amount in bold. At zero it restores the label with the rounded
     * point total from orderEntity. The tag always holds the amount for the payable sum.
     */
    public void refreshIntegralAmount(double amount) {
        if (amount > 0) {
            binding.tvIntegralLabel.setText("积分");
            binding.tvJfdyPric.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.tvJfdyPric.setText(
                    String.format(
                            getString(R.string.count_product_jfdy),
                            PriceUtils.formatPrice("" + amount)));
        } else {
            binding.tvIntegralLabel.setText("积分(共 "+Math.round(orderEntity.getIntegral().getTotal())+" 分)" );
            binding.tvJfdyPric.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.tvJfdyPric.setText("");
        }

        binding.tvJfdyPric.setTag(amount);
        refreshPayableAmount();
    }

    /**
     * Integral amounts arrive in hundredths and are divided by 100, so 500 becomes 5.0; coin and
     * balance amounts are used as they come. Only the integral stores the position. isChoose goes
     * into the arrow tags that buildCommitEntity and the dialogs read.
     */
    @Override
    public void onMoneyUseConfirmed(int position, double amount, int isChoose, int type) {
        if (type ==  CartConfirmMoneyUseFragment.UseType.TYPE_INTEGRAL.getValue()){
            binding.llJfdyPric.setTag(position);
            binding.ivJfdyPricRight.setTag(isChoose);
            refreshIntegralAmount(amount/100.0);
        }else if (type ==  CartConfirmMoneyUseFragment.UseType.TYPE_PRIRILIX_COIN.getValue()){
            binding.ivJjbdyPricRight.setTag(isChoose);
            refreshCoinAmount(amount);
        }else if (type ==  CartConfirmMoneyUseFragment.UseType.TYPE_BALANCE.getValue()){//余额
            binding.ivYejkPricRight.setTag(isChoose);
            refreshBalance(amount);
        }
    }

    /**
     * Same pattern as refreshBalance for the coin row: bold amount when positive, otherwise the
     * label with the available total from orderEntity.
     */
    public void refreshCoinAmount(double amount) {

        if (amount > 0) {
            binding.tvJjbdyLabel.setText
                    (String.format("%s币", com.blankj.utilcode.util.StringUtils.getString(R.string.comp_pririlix_short_name)));
            binding.tvJjbdyPric.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.tvJjbdyPric.setText(
                    String.format(
                            getString(R.string.count_product_jjbdy),
                            PriceUtils.formatPrice("" + amount)));
        } else {
            binding.tvJjbdyLabel.setText
                    (String.format("%s币", com.blankj.utilcode.util.StringUtils.getString(R.string.comp_pririlix_short_name)) + "(共 " +
                            PriceUtils.formatPrice(String.valueOf(orderEntity.getPririlixCorn().getTotal())) + " 个)");

            binding.tvJjbdyPric.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.tvJjbdyPric.setText("");
        }

        binding.tvJjbdyPric.setTag(amount);
        refreshPayableAmount();
    }

    /**
     * Requires selectedPay to be non-null; both callers set it first.
     */
    private void applySelectedPay() {
        payLayout.setClickable(true);
        payTextView.setTag(selectedPay.getId());
        payTextView.setText(selectedPay.getName());
    }

    /**
     * Sizes the text after the first character, or after the first two when isBuySameStype is
     * true. For "¥120" with start 1, the "120" part gets the given size; a string no longer than
     * the start is left plain.
     */
    private Spannable buildSizedSpannable(boolean isBuySameStype, int size, String s) {
        Spannable str2 = new SpannableString(s);
        int length = s.length();
        int start  = isBuySameStype ? 2: 1;
        if (length > start) {
            str2.setSpan(new AbsoluteSizeSpan(size, true), start, s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return str2;
    }

    /**
     * Binds views and seeds the amount tags with 0.0 and the text tags with an empty string, so
     * the later casts and toString calls find values.
     */
    public void initViews() {
        initDistributionViews();
        initCodeInput();

        payLayout = findViewById(R.id.confirm_pay_delivery);
        payLayout.setOnClickListener(this);
        payTextView = findViewById(R.id.confirm_pay_delivery_select);

        binding.clDistribution.deliveryTimeLayout.setOnClickListener(this);

        productContainer = findViewById(R.id.ll_produc_info);

        couponArrow = findViewById(R.id.confirm_order_discount_btn);
        binding.confirmOrderRemarkInfo.setOnClickListener(this::onRemarkClick);
        findViewById(R.id.confirm_order_bottom_option).setOnClickListener(this);

        finalPriceDeclare = findViewById(R.id.final_price_declare);
        bottomPriceView = findViewById(R.id.confirm_order_bottom_price);
        buyButton = findViewById(R.id.confirm_order_bottom_buy);
        expressHintView = findViewById(R.id.confirm_order_bottom_expressHint);


        PriceUtils.bindClick(buyButton, this);
        productPriceTitle = findViewById(R.id.tv_prodcut_pric_title);
        productPriceView = findViewById(R.id.tv_prodcut_pric);
        productPriceView.setTag(selectedDeduction);
        countView = findViewById(R.id.tv_count);
        freightView = findViewById(R.id.tv_yunfei_pric);
        freightView.setTag(selectedDeduction);
        couponDiscountView = findViewById(R.id.tv_yhm_pric);
        couponDiscountView.setTag(selectedDeduction);

        binding.tvJfdyPric.setTag(selectedDeduction);
        binding.tvJjbdyPric.setTag(selectedDeduction);
        binding.tvYejkPric.setTag(selectedDeduction);

        balanceDiscountView = findViewById(R.id.tv_hdyh_pric);
        freightLayout = findViewById(R.id.ll_yunfei_pric);

        couponLayout = findViewById(R.id.ll_yhm_pric);
        couponLayout.setOnClickListener(this);

        binding.llJfdyPric.setOnClickListener(this);
        binding.llJjbdyPric.setOnClickListener(this);
        binding.llYejkPric.setOnClickListener(this);

        balanceDiscountLayout = findViewById(R.id.ll_hdyh_pric);

        limitArriveLayout = findViewById(R.id.sl_limitationArrive);
        rushImage = findViewById(R.id.thirty_min_rush_img);
        rushTextView = findViewById(R.id.thirty_min_rush_text);
        rushPriceView = findViewById(R.id.thirty_min_price_text);

        rushSwitch = findViewById(R.id.thirty_min_rush_sb);
        rushHintView = findViewById(R.id.thirty_min_hint_text);

        /*旧机回收模块*/
        tradeInLayout = findViewById(R.id.sl_tradeIn);
        tradeInDescView = findViewById(R.id.tradeIn_right_tv_des);
        tradeInPriceView = findViewById(R.id.tradeIn_right_tv_price);
        tradeInBottomView = findViewById(R.id.tradeIn_bottom_tv_des);
        tradeInSwitch = findViewById(R.id.tradeIn_arrow_switch_btn);

        loadingLayout = findViewById(R.id.loading_layout);
        // Starts in the loading state; bindOrder switches it to layer 4.
        loadingLayout.showLoading();
        loadingLayout.setOnClickListener(this::onRetryLoad);

        binding.clDistribution.contentText.setTag("");
        binding.clDistribution.deliveryTimeLabel.setTag("");
        binding.clDistribution.phoneInput.setTag("");
        binding.clDistribution.userInput.setTag("");
        binding.clDistribution.distributionInfoLayout.setTag("");
        couponArrow.setTag("");
        couponCode = "";
        payTextView.setTag(0);

        /*推荐配件*/
        recommendLayout = findViewById(R.id.confirm_order_recommend);
        recommendTitleView = findViewById(R.id.confirm_order_recommend_title);
        recommendDescView = findViewById(R.id.confirm_order_recommend_describe);
        recommendList = findViewById(R.id.confirm_order_recommend_list);

        // Every scroll step updates the toolbar fade, the header offset and the title.
        binding.svOrderConfirm.getViewTreeObserver().addOnScrollChangedListener(this::onScrollChanged);

    }


    /**
     * With no entries the selector is hidden. A changed entry count rebuilds the tabs with equal
     * weights, centred when there are several; the same count restyles the existing tabs in place.
     */
    private void renderDistributionTabs(List<CartConfirmOrderEntity.DistributionBean> distributionList) {
        if (distributionList == null || distributionList.isEmpty()) {
            binding.clDistribution.selectorLayout.setVisibility(View.GONE);
            return;
        }
        binding.clDistribution.selectorLayout.setVisibility(View.VISIBLE);
        int gravity = distributionList.size() > 1 ? Gravity.CENTER : (Gravity.START | Gravity.CENTER_VERTICAL);
        if (distributionList.size() != binding.clDistribution.selectorLayout.getChildCount()) {
            binding.clDistribution.selectorLayout.removeAllViews();
            int paddingWidth = DensityUtils.dp2px(context, 10);
            for (CartConfirmOrderEntity.DistributionBean item : distributionList) {
                TextView view = new TextView(context);
                view.setGravity(gravity);
                view.setPadding(paddingWidth, 0, paddingWidth, 0);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
                params.weight = 1;
                binding.clDistribution.selectorLayout.addView(view, params);
                // Styled after addView because styleDistributionTab edits the LayoutParams that
                // addView attached.
                styleDistributionTab(view, item);
            }
        } else {
            updateDistributionTabs(distributionList);
        }
    }

    /**
     * Requires stockData to be non-null. When fast delivery is offered, the rush row shows and
     * freight becomes the actual fee plus the order freight. Otherwise the rush state is cleared
     * and freight is the order freight plus any actual fee.
     */
    public void refreshExpressFee() {

        StockStateTimeData.ExpressFeeBean bean = stockData.getExpressFee();
        if (bean != null && bean.isCanFastSend()) {
            limitArriveLayout.setVisibility(View.VISIBLE);
            setRushListener(true);
            ImageLoader.displayImage(bean.getIcon(), rushImage);
            rushTextView.setText(bean.getTitle());
            rushPriceView.setText("¥" + bean.getFastFee());
            fastSend = bean.isSelectFastSend();
            rushSwitch.setChecked(fastSend);
            refreshFreight(PriceUtils.toDouble(bean.getActualFee()) + PriceUtils.toDouble(orderEntity.getFreight()));
            rushHintView.setText(bean.getFastText());
        } else {
            refreshFreight(0);
            limitArriveLayout.setVisibility(View.GONE);
            // The listener is removed before unchecking, so clearing the switch here does not call
            // onRushToggled.
            setRushListener(false);
            fastSend = false;
            rushSwitch.setChecked(false);
            double freight = PriceUtils.toDouble(orderEntity.getFreight());
            if (stockData != null && stockData.getExpressFee() != null) {
                freight += PriceUtils.toDouble(this.stockData.getExpressFee().getActualFee());
            }
            refreshFreight(freight);
        }

        if (bean != null && !StringUtils.isEmpty(bean.getNormalText())) {
            expressHintView.setVisibility(View.VISIBLE);
            expressHintView.setText(bean.getNormalText());
        } else {
            expressHintView.setVisibility(View.GONE);
        }
    }

    /**
     * With several options and no index chosen yet, the index defaults to the last option. When
     * used, the amount is that option divided by 100: options 100, 500 and 1000 at index 2 give
     * 10.0. Otherwise the integral resets to zero.
     */
    private void refreshIntegralDeduction(Boolean isUse) {
        CartConfirmOrderEntity.IntegralBean integralBean = orderEntity.getIntegral();
        if (integralBean != null && integralBean.getEnableItems() != null && integralBean.getEnableItems().size() > 1
                && binding.llJfdyPric.getTag() == null) {
            binding.llJfdyPric.setTag(integralBean.getEnableItems().size() - 1);
        }

        if (isUse){
            if(integralBean.getEnableItems()!=null && integralBean.getEnableItems().size() > 1){
                refreshIntegralAmount(((Integer) integralBean.getEnableItems().get((Integer) binding.llJfdyPric.getTag())) / 100.0F);
            }else {
                refreshIntegralAmount(integralBean.getEnableDeduction());
            }
        }else {
            refreshIntegralAmount(selectedDeduction);
        }
    }

    /*限时达开关监听*/
    private void setRushListener(boolean enable) {
        if (!enable) {
            rushSwitch.setOnCheckedChangeListener(null);
        } else {
            rushSwitch.setOnCheckedChangeListener(this::onRushToggled);
        }
    }

    private void dismissPayDialog(View v) {
        SafeDialogs.DialogLifecycle.dismiss(bottomDialog.getDialog());
    }

    private void closeBottomDialog(View v) {
        bottomDialog.dismiss();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Replaces bottomDialog with a new dialog on each call; the dismiss helpers act on whichever
     * dialog the field holds at that moment.
     */
    private void showBottomDialog(int height, int width, View customView) {
        bottomDialog = new BaseDialog(context);
        bottomDialog.setOffset(0);
        bottomDialog.setCustomView(customView);
        bottomDialog.setAnimation(R.style.ProductDetailDialogAnimation);
        bottomDialog.setHeight(height);
        bottomDialog.setWidth(width);
        bottomDialog.setGravity(Gravity.BOTTOM);
        bottomDialog.create();
    }

    /**
     * Resets the integral to zero. When the switch is turned off, coin and balance are also zeroed
     * through the same path a dialog would use. The chosen slot is cleared, and the switch stays
     * disabled until bindStockData answers the new stock request.
     */
    private void onRushToggled(CompoundButton comButton, boolean isChoose) {
        refreshIntegralDeduction(Boolean.FALSE);
        if (!isChoose) {
            onMoneyUseConfirmed(0, 0.0, 0, CartConfirmMoneyUseFragment.UseType.TYPE_PRIRILIX_COIN.getValue());
            onMoneyUseConfirmed(0, 0.0, 0, CartConfirmMoneyUseFragment.UseType.TYPE_BALANCE.getValue());
            refreshCoinAmount(selectedDeduction);
            refreshBalance(selectedDeduction);
        }
        refreshIntegralAmount(selectedDeduction);
        fastSend = isChoose;
        appointArriveTime = "";
        rushSwitch.setEnabled(false);
        requestStockRefresh(ppidBuilder != null ? ppidBuilder.toString() : "", deliveryType, storeId, addressId);
    }

    /**
     * 创建单个商品的展示视图（含特价、赠品、包装信息）
     */
    private View createProductItem(OrderProductBean.ProductBean bean, boolean hasOldMachine) {
        // Builds one product row, its tag label, price, original price, stock block and seven-day
        // note, then appends sale, gift and packing lines.
        ViewGroup root = (ViewGroup) View.inflate(appContext, R.layout.cart_porduct_info_layout, null);
        ViewGroup pLayout = root.findViewById(R.id.ll_root);
        ImageView img = pLayout.findViewById(R.id.img_prodcut);
        TextView stockState = pLayout.findViewById(R.id.tv_stock_state);
        TextView name = pLayout.findViewById(R.id.tv_name);
        TextView price = pLayout.findViewById(R.id.tv_price);
        TextView economize = pLayout.findViewById(R.id.tv_economize);
        TextView count = pLayout.findViewById(R.id.tv_product_count);
        TextView priceTip = pLayout.findViewById(R.id.tv_oldMachine_hint);
        TextView sevenDays = pLayout.findViewById(R.id.tv_sevenday);

        LinearLayout llSaveMoney = pLayout.findViewById(R.id.llSaveMoney);
        TextView tvSaveMoneyLeft = pLayout.findViewById(R.id.tvSaveMoneyLeft);
        TextView tvSaveMoneyRight = pLayout.findViewById(R.id.tvSaveMoneyRight);

        ImageLoader.displayImageWithPlaceholder(bean.getImagePath(), img, R.mipmap.default_log);

        OrderProductBean.ProductBean.SaveMoneyTagBean saveMoneyTag = bean.getSaveMoneyTag();
        if (saveMoneyTag != null && !StringUtils.isEmpty(saveMoneyTag.getPrefix()) && !StringUtils.isEmpty(saveMoneyTag.getText())) {
            llSaveMoney.setVisibility(View.VISIBLE);
            tvSaveMoneyLeft.setText(saveMoneyTag.getPrefix());
            tvSaveMoneyRight.setText(saveMoneyTag.getText());
        } else {
            llSaveMoney.setVisibility(View.GONE);
        }


        OrderProductBean.ProductBean.SevenDaysReturnBean sevenDaysBean = bean.getSevenDaysReturn();//7天无理由标志

        // Old machines get a four-character label and new phones in a trade-in order a
        // two-character label, each sized 11sp inside a gradient tag.
        if (bean.isIsOldMachine()) {
            SpannableString ss = new SpannableString("旧机抵扣" + bean.getName());
            ss.setSpan(new AbsoluteSizeSpan(11, true), 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new GradientTagSpan(context, Color.parseColor("#47E0AD"), Color.parseColor("#2AC57F"), Color.WHITE), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            name.setText(ss);
        } else if (hasOldMachine && bean.isMobile()) {
            SpannableString ss = new SpannableString("新机" + bean.getName());
            ss.setSpan(new AbsoluteSizeSpan(11, true), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss.setSpan(new GradientTagSpan(context, Color.parseColor("#FF6404"), Color.parseColor("#F21C1C"), Color.WHITE), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            name.setText(ss);
        } else {
            OrderProductBean.ProductBean.SourceTypeTagBean sourceTypeTag = bean.getSourceTypeTag();
            // Other items may carry a server tag whose colours fall back to the defaults when they
            // cannot be parsed.
            if (sourceTypeTag != null && !StringUtils.isEmpty(sourceTypeTag.getText())) {
                SpannableString ss = new SpannableString(sourceTypeTag.getText() + bean.getName());
                int labelLength = sourceTypeTag.getText().length();
                int startColor = PriceUtils.parseColor(sourceTypeTag.getBgStartColor(), Color.parseColor("#FF6404"));
                int endColor = PriceUtils.parseColor(sourceTypeTag.getBgEndColor(), Color.parseColor("#F21C1C"));
                int textColor = PriceUtils.parseColor(sourceTypeTag.getTextColor(), Color.WHITE);
                ss.setSpan(new GradientTagSpan(context, startColor, endColor, textColor), 0, labelLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                name.setText(ss);
            } else {
                name.setText(bean.getName());
            }
        }

        // Special prices use their own formatting. Old machines show a minus sign with the
        // trade-in hint, and other items the red price.
        if (PriceUtils.isSpecialPrice(bean.getPrice())) {
            price.setText(DrawableUtils.buildPriceText("¥" + PriceUtils.formatSpecialPrice(bean.getPrice()), 12));
        } else {
            String pText = PriceUtils.formatPrice(bean.getPrice());
            if (bean.isIsOldMachine()) {
                price.setTextColor(getResources().getColor(R.color.es_b));
                price.setText("-" + "¥" + pText);
                priceTip.setVisibility(View.VISIBLE);
            } else {
                price.setTextColor(getResources().getColor(R.color.es_red1));
                price.setText(DrawableUtils.buildPriceText("¥" + pText, 12));
                priceTip.setVisibility(View.GONE);
            }
        }

        // The struck-through original price shows only when it is higher than the price; otherwise
        // the view keeps its space but is invisible.
        if (PriceUtils.toDouble(bean.getOriginalPrice()) > PriceUtils.toDouble(bean.getPrice())) {
            economize.setVisibility(View.VISIBLE);
            economize.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            economize.setText(bean.getOriginalPriceText());
        } else {
            economize.setVisibility(View.INVISIBLE);
        }
        count.setText("x" + bean.getCount());

        if (bean.isIsOldMachine()) {
            //旧机不显示库存信息
            stockState.setVisibility(View.GONE);
        }

        // Registers the stock label and block under the ppid so bindStockData can fill them.
        stockState.setTag(bean.getPpid());
        stockTextViews.add(stockState);
        stockLayouts.put(bean.getPpid(), (LinearLayout) pLayout.findViewById(R.id.ll_product_stock));

        // The seven-day bean must be non-null; only its text decides visibility.
        if (StringUtils.isEmpty(sevenDaysBean.getText())) {
            sevenDays.setVisibility(View.GONE);
        } else {
            sevenDays.setText(sevenDaysBean.getText());
            sevenDays.setVisibility(View.VISIBLE);
        }

        if (!StringUtils.isEmpty(bean.getSaleText())) {
            ProductServiceHolder holder = createServiceHolder();
            holder.tagView.setVisibility(View.VISIBLE);
            holder.tagView.setText("[特价]");
            holder.nameView.setText(bean.getSaleText());
            holder.priceView.setVisibility(View.GONE);
            holder.countView.setVisibility(View.GONE);
            pLayout.addView(holder.rootView);
        }
        // Only the first gift line carries the gift tag; later lines show just name and count.
        if (bean.getGift() != null && bean.getGift().size() > 0) {//赠品
            boolean first = true;
            for (OrderProductBean.ProductBean.GiftBean gift : bean.getGift()) {
                ProductServiceHolder holder = createServiceHolder();
                if (first) {
                    holder.tagView.setVisibility(View.VISIBLE);
                    holder.tagView.setText("[赠品]");
                    first = false;
                }
                holder.nameView.setText(gift.getName());
                holder.countView.setText("x" + gift.getCount());
                holder.priceView.setVisibility(View.GONE);
                pLayout.addView(holder.rootView);
            }
        }
        if (bean.getPacking() != null && bean.getPacking().size() > 0) {//包装

            boolean first = true;
            for (OrderProductBean.ProductBean.PackingBean packing : bean.getPacking()) {
                // Only bought packing entries are listed, each with count 1 and its price,
                // matching what recalcTotals adds.
                if (packing.isIsBought()) {
                    ProductServiceHolder holder = createServiceHolder();
                    if (first) {
                        holder.tagView.setVisibility(View.VISIBLE);
                        holder.tagView.setText("[包装]");
                        first = false;
                    }
                    holder.nameView.setText(packing.getName());
                    holder.countView.setText("x1");
                    holder.priceView.setVisibility(View.VISIBLE);
                    holder.priceView.setText("¥" + packing.getPrice());
                    pLayout.addView(holder.rootView);
                }

            }
        }
        return root;
    }

    private ProductServiceHolder createServiceHolder() {
        ProductServiceHolder holder = new ProductServiceHolder();
        View root = View.inflate(appContext, R.layout.cart_service_item_layout, null);
        holder.rootView = root;
        holder.tagView = root.findViewById(R.id.tv_service);
        holder.nameView = root.findViewById(R.id.tv_service_name);
        holder.priceView = root.findViewById(R.id.tv_service_pric);
        holder.countView = root.findViewById(R.id.tv_service_count);
        return holder;
    }

    private View createDivider() {
        return View.inflate(appContext, R.layout.top_line, null);
    }


    /**
     * Collects the ppids, picks the first delivery type, store and address, then requests stock.
     * Every entry is visited: the last selected one sets deliveryType, a pickup entry loads the
     * order's store, and an express entry loads the selected address, so both are ready when the
     * user switches tabs.
     */
    private void applyOrderData(CartConfirmOrderEntity orderEntity) {
        List<OrderProductBean> list = orderEntity.getProduct();
        if (list != null && list.size() > 0) {
            ppidBuilder = new StringBuilder();
            for (OrderProductBean orderProductBean : list) {
                List<OrderProductBean.ProductBean> productBeans = orderProductBean.getProduct();
                for (OrderProductBean.ProductBean product : productBeans) {
                    if (product.isIsOldMachine()) continue;

                    // Old machines are left out; ppids 101 and 102 become "101,102".
                    if (ppidBuilder.length() == 0) {
                        ppidBuilder.append(product.getPpid());
                    } else {
                        ppidBuilder.append("," + product.getPpid());
                    }
                }
            }
        }

        List<CartConfirmOrderEntity.DistributionBean> distributionList = new ArrayList<>();
        if (recoverMode && stockData != null) {
            CartConfirmOrderEntity.DistributionBean bean = stockData.getLockDistribution();
            if (bean != null) distributionList.add(bean);
        }else {
            distributionList = orderEntity.getDistribution();
        }
        if (distributionList != null && distributionList.size() > 0) {
            for (CartConfirmOrderEntity.DistributionBean item : distributionList) {
                if (item.isSelected()) {//配送方式 自动选择
                    deliveryType = item.getId();
                }

                if (item.getId() == TYPE_STORE_PICKUP) {
                    selectedStore = orderEntity.getStore();
                    if (selectedStore != null) {
                        storeId = selectedStore.getId() + "";
                    }
                } else if (item.getId() == TYPE_EXPRESS) {
                    List<AddressBean> addressList = this.orderEntity.getAddress();
                    if (addressList != null && addressList.size() > 0) {
                        for (AddressBean address : addressList) {
                            if (address.isSelected()) {
                                addressId = address.getId() + "";
                                selectedAddress = address;
                            }
                        }
                    }
                }
            }
        }

        requestStockRefresh(ppidBuilder != null ? ppidBuilder.toString() : "", deliveryType, storeId, addressId);
    }

    /**
     * Called with the ppid list, delivery type, store and address after any change that affects
     * stock, fees or time slots.
     */
    protected abstract void requestStockRefresh(String ppid, int deliveryType, String storeId, String addressId);

    /**
     * The row's Integer tag is its index in payCheckIcons. The sheet is dismissed, the icon marked
     * and the choice applied before the subclass refreshes.
     */
    private void onPaySelected(StockStateTimeData.PayBean item, View v) {
        int position = (Integer) v.getTag();
        SafeDialogs.DialogLifecycle.dismiss(bottomDialog.getDialog());
        selectPayIcon(payCheckIcons, position);
        selectedPay = item;
        applySelectedPay();
        refreshOrderView();
    }

    /**
     * Shows a non-empty message once per activity instance; later messages are ignored.
     */
    private void showMessageOnce(String s) {
        if (!toastShown && !StringUtils.isEmpty(s)) {
            ToastUtils2.showMessage(appContext, s, false);
            toastShown = true;
        }
    }

    /**
     * Sets the first character (the currency sign) to 12sp and normal style, so the string must
     * not be empty.
     */
    private Spannable buildPriceSpannable(String s) {
        Spannable str2 = new SpannableString(s);
        str2.setSpan(new StyleSpan(Typeface.NORMAL), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        str2.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return str2;
    }

    /**
     * Highlights three values by fixed offsets in the formatted resource text: the first starts at
     * index 1, the second starts five characters after the first ends, and the third ends one
     * character before the end, with its span running to the end. First "100" and second "1" give
     * spans 1 to 4 and 9 to 10.
     */
    private Spannable buildIntegralSpannable(boolean used, String first, String second, String third) {
        String text = String.format(getString(used ? R.string.company_used_jifen : R.string.company_count_jifen), first, second, third);
        Spannable spannable = new SpannableString(text);
        int secondEnd = first.length() + 6 + second.length();
        int thirdStart = text.length() - 1 - third.length();
        int highlightColor = R.color.es_red1;
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(highlightColor)), 1,
                first.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(highlightColor)), first.length() + 6, secondEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(highlightColor)), thirdStart, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 1, first.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), first.length() + 6, secondEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), thirdStart, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Reads the item from the wheels' current positions instead of the listeners, so a scroll
     * without a settle still counts. The label joins the group and item labels, and the item value
     * becomes both appointArriveTime and the label tag before stock is requested again.
     */
    private void onTimeConfirm(ArrayList<StockStateTimeData.AppointToShopTimeBean> allGroups, WheelView groupWheel, WheelView itemWheel, View v) {
        SafeDialogs.DialogLifecycle.dismiss(bottomDialog.getDialog());
        if (deliveryType == TYPE_EXPRESS) {
            binding.clDistribution.deliveryTimeText.setText("预计送达");
        } else {
            binding.clDistribution.deliveryTimeText.setText("到店时间");
        }

        binding.clDistribution.threeHourRushIcon.setVisibility(View.GONE);
        binding.clDistribution.deliveryTimeText.setVisibility(View.VISIBLE);

        selectedTimeItem = (StockStateTimeData.AppointToShopTimeBean.ItemBeanX) allGroups.get(groupWheel.getCurrentItem())
                .getItem().get(itemWheel.getCurrentItem());
        binding.clDistribution.deliveryTimeLabel.setText(selectedTimeGroup.getLabel() + "-" + selectedTimeItem.getLabel());
        this.appointArriveTime = selectedTimeItem.getValue();
        requestStockRefresh(ppidBuilder == null ? "" : ppidBuilder.toString(), deliveryType, storeId, addressId);
        binding.clDistribution.deliveryTimeLabel.setTag(selectedTimeItem.getValue());
    }

    /**
     * Ignores taps while content is shown (layer 4) or a reload is already under way (layer 0);
     * otherwise it resets and reloads.
     */
    private void onRetryLoad(View v) {
        if (loadingLayout.getDisplayViewLayer() == 4 ||
                loadingLayout.getDisplayViewLayer() == 0) return;
        loadingLayout.setDisplayViewLayer(0);
        setUp();
        loadData();
    }

    private static void onRemarkError(Throwable th) {
    }

    /**
     * Takes 0.473 of the screen height; a 2000 px screen gives 946 px.
     */
    private int calcDialogHeight(Context appContext) {
        float rate = 0.473f;
        return Math.round(appContext.getResources().getDisplayMetrics().heightPixels * rate);
    }


    /**
     * Restyles the existing tabs and moves the arc icon next to the selected tab. Index 0 uses
     * rotation 0 and an offset of the first tab's width; other indexes use rotation 270 and the
     * tab's x minus the icon width. Positions read 0 until the tabs are laid out.
     */
    private void updateDistributionTabs(List<CartConfirmOrderEntity.DistributionBean> distributionList) {
        int selectIndex = -1;
        for (int i = 0; i < distributionList.size(); i++) {
            TextView tv = (TextView) binding.clDistribution.selectorLayout.getChildAt(i);
            styleDistributionTab(tv, distributionList.get(i));

            if (distributionList.get(i).isSelected()) {
                selectIndex = i;
            }
        }
        if (selectIndex >= 0) {
            int translateX;
            if (selectIndex == 0) {
                binding.clDistribution.selectorArcIcon.setRotation(0);
                translateX = binding.clDistribution.selectorLayout.getChildAt(selectIndex).getWidth();
            } else {
                binding.clDistribution.selectorArcIcon.setRotation(270);
                translateX = (int) (binding.clDistribution.selectorLayout.getChildAt(selectIndex).getX() - binding.clDistribution.selectorArcIcon.getWidth());
            }
            binding.clDistribution.selectorArcIcon.setVisibility(View.VISIBLE);
            binding.clDistribution.selectorArcIcon.setTranslationX(translateX);
        } else {
            binding.clDistribution.selectorArcIcon.setVisibility(View.GONE);
        }
    }

    /**
     * The tab must already be attached, because its LinearLayout params are edited in place.
     * Selected tabs are bold, larger and raised; others get an 8dp top margin.
     */
    private void styleDistributionTab(TextView tv, CartConfirmOrderEntity.DistributionBean item) {
        tv.setOnClickListener(this::onDistributionTabClick);
        tv.setText(item.getName());
        tv.setTag(item.getId());
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tv.getLayoutParams();
        if (item.isSelected()) {
            tv.setTextColor(ContextCompat.getColor(context, R.color.font_dark2));
            tv.setTextSize(16f);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setBackgroundResource(R.drawable.bg_white_top_corner8);
            lp.topMargin = 0;
        } else {
            tv.setTextColor(ContextCompat.getColor(context, R.color.font_dark));
            tv.setTextSize(14f);
            tv.setTypeface(Typeface.DEFAULT);
            tv.setBackgroundColor(Color.TRANSPARENT);
            lp.topMargin = DensityUtils.dp2px(context, 8);
        }
        tv.setLayoutParams(lp);
    }

    private void onDistributionTabClick(View v) {
        selectDistribution(v);
    }

    /**
     * Looks up the tapped id in the locked or full distribution list. An unknown id or the current
     * type is ignored. Otherwise the coupon tag is cleared, the matching store or address is
     * reapplied, the pay default is reset, and the tabs, cart parameters, stock and order view are
     * refreshed.
     */
    private void selectDistribution(View v) {
        int id = v.getTag() instanceof Integer ? (Integer) v.getTag() : 0;
        List<CartConfirmOrderEntity.DistributionBean> list = new ArrayList<>();
        if (recoverMode) {
            CartConfirmOrderEntity.DistributionBean lockDistribution = stockData.getLockDistribution();
            if (lockDistribution != null) {
                list.add(lockDistribution);
            }
        } else {
            list = orderEntity.getDistribution();
        }
        CartConfirmOrderEntity.DistributionBean target = null;
        for (CartConfirmOrderEntity.DistributionBean item : list) {
            if (item.getId() == id) {
                target = item;
            }
        }
        if (target == null || target.getId() == deliveryType) return;

        couponArrow.setTag("");
        selectedDistribution = target;
        binding.clDistribution.tipsText.setVisibility(View.GONE);
        if (target.getId() == TYPE_EXPRESS) {
            deliveryType = TYPE_EXPRESS;
            applyAddress(selectedAddress);
            applyPayDefault();
        } else if (target.getId() == TYPE_STORE_PICKUP) {
            deliveryType = TYPE_STORE_PICKUP;
            applyStore(selectedStore);
            applyPayDefault();
        }
        updateDistributionVisibility();
        updateDistributionTabs(buildDistributionList(target));
        updateCartParams(couponCode, "" + deliveryType, storeId, addressId);
        requestStockRefresh(ppidBuilder != null ? ppidBuilder.toString() : "", deliveryType, storeId, addressId);
        refreshOrderView();
    }

    /**
     * In recovery mode only the locked entry is returned. Otherwise enabled entries are returned,
     * and when a target is given their selected flags are rewritten on the order's own beans so
     * that only the target is selected.
     */
    private List<CartConfirmOrderEntity.DistributionBean> buildDistributionList(CartConfirmOrderEntity.DistributionBean target) {
        List<CartConfirmOrderEntity.DistributionBean> list = new ArrayList<>();
        if (recoverMode && stockData != null) {
            CartConfirmOrderEntity.DistributionBean bean = stockData.getLockDistribution();
            if (bean != null) list.add(bean);
        }else {
            List<CartConfirmOrderEntity.DistributionBean> raw = orderEntity.getDistribution();
            for (CartConfirmOrderEntity.DistributionBean item : raw) {
                if (item.isEnable()) {
                    if (target != null) {
                        item.setSelected(item.getId() == target.getId());
                    }
                    list.add(item);
                }
            }
        }
        return list;
    }

    // 配送信息滚出屏幕后，标题栏显示当前地址
    private void updateTitleBar() {
        // Acts only while the page is scrolled. Once the distribution card's bottom edge is at or
        // above the window top and no empty hint shows, the title shows the address with a
        // location icon that reopens the info block.
        if (binding.svOrderConfirm.getScrollY() <= 0) return;

        Rect rect = new Rect();
        binding.clDistribution.getRoot().getGlobalVisibleRect(rect);
        boolean showLocation = rect.bottom <= 0 && binding.clDistribution.emptyText.getVisibility() == View.GONE;

        TextView toolbarTitle = binding.toolbar.findViewById(R.id.title);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) toolbarTitle.getLayoutParams();

        int padding = DensityUtils.dp2px(context, 60);
        lp.setMarginStart(padding);
        lp.setMarginEnd(padding);

        String showTitle = showLocation ? binding.clDistribution.contentText.getText().toString() : "确认订单";
        toolbarTitle.setCompoundDrawablePadding(DensityUtils.dp2px(context, 4));

        // Drawables and the click listener change only when the title text changes, which avoids
        // rework on every scroll step.
        if (!showTitle.equals(toolbarTitle.getText().toString())) {
            toolbarTitle.setOnClickListener(null);
            if (showLocation) {
                Drawable start = DrawableUtils.getSizedDrawable(
                        context, R.mipmap.ic_order_confirm_location, 14);
                toolbarTitle.setCompoundDrawables(null, null, start, null);
                toolbarTitle.setOnClickListener(this::onLocationClick);
            } else {
                toolbarTitle.setCompoundDrawables(null, null, null, null);
            }
            toolbarTitle.setText(showTitle);
        }
    }

    private void onLocationClick(View v) {
        binding.clDistribution.distributionInfoLayout.performClick();
    }

    /**
     * Moves the cursor to the start when focus leaves, so a long name shows from its beginning.
     */
    private void onNameFocus(View v, boolean hasFocus) {
        if (!hasFocus) {
            binding.clDistribution.userInput.setSelection(0);
        }
    }

    /**
     * On focus loss the cursor returns to the start and a toast warns when the text fails the
     * phone check; the text itself is kept.
     */
    private void onPhoneFocus(View v, boolean hasFocus) {
        if (!hasFocus) {
            binding.clDistribution.phoneInput.setSelection(0);
            if (!StringUtils.isPhoneNumber(binding.clDistribution.phoneInput.getText().toString())) {
                ToastUtils2.showToast(context, "请输入正确的手机号");
            }
        }
    }

    /**
     * Requires orderEntity to be set; the hint depends on whether any saved address exists.
     */
    private String getAddressHint() {
        return orderEntity.getAddress() == null || orderEntity.getAddress().isEmpty()
                ? "暂无收货地址，点击立即添加" : "请选择送货上门地址";
    }

    /**
     * Shows the clear button only when the field has text and focus.
     */
    private void onRemarkTextChanged(CharSequence s) {
        binding.confirmOrderGuidanceInputClear.setVisibility(
                s.length() > 0 && binding.confirmOrderGuidanceInput.hasFocus() ? View.VISIBLE : View.GONE);
    }

    private void clearRemark(View v) {
        binding.confirmOrderGuidanceInput.setText("");
    }

    /**
     * Resets the integral, then switches recovery mode. Turning it off derives the delivery type,
     * store and address again from orderEntity with the same loop as applyOrderData. Either way
     * stock is requested again, and bindStockData applies the locked distribution when recovery is
     * on.
     */
    private void onRecoverChanged(CompoundButton comButton, boolean isChoose) {
        refreshIntegralDeduction(Boolean.FALSE);

        if (isChoose) {
            tradeInSwitch.setChecked(true);
            recoverMode = true;
        }else {
            tradeInSwitch.setChecked(false);
            recoverMode = false;
            List<CartConfirmOrderEntity.DistributionBean> distributionList = orderEntity.getDistribution();
            if (distributionList != null && distributionList.size() > 0) {
                for (CartConfirmOrderEntity.DistributionBean item : distributionList) {
                    if (item.isSelected()) {//配送方式 自动选择
                        deliveryType = item.getId();
                    }
                    if (item.getId() == TYPE_STORE_PICKUP) {
                        selectedStore = orderEntity.getStore();
                        if (selectedStore != null) {
                            storeId = selectedStore.getId() + "";
                        }
                    } else if (item.getId() == TYPE_EXPRESS) {
                        List<AddressBean> addressList = orderEntity.getAddress();
                        if (addressList != null && addressList.size() > 0) {
                            for (AddressBean address : addressList) {
                                if (address.isSelected()) {
                                    addressId = address.getId() + "";
                                    selectedAddress = address;
                                }
                            }
                        }
                    }
                }
            }
        }

        requestStockRefresh(ppidBuilder != null ? ppidBuilder.toString() : "", deliveryType, storeId, addressId);
    }

    /**
     * Clamps the scroll to the header height and fades the toolbar background only above 30
     * percent. With a 200 px header, a scroll of 50 gives alpha 0 and 100 gives 0.5, and the
     * header moves up by the clamped amount.
     */
    private void onScrollChanged() {
        int scrollY = binding.svOrderConfirm.getScrollY();
        int translateScrollY = binding.ivTop.getHeight();
        int calScrollValue = Math.max(0, Math.min(scrollY, translateScrollY));

        float rate = (float) calScrollValue / translateScrollY;
        binding.bgToolBar.setAlpha(rate > 0.3 ? rate : 0);
        binding.ivTop.setTranslationY(-calScrollValue);
        updateTitleBar();
    }


    /**
     * A null panel means no slots were built for the current delivery type, so nothing opens.
     */
    private void onDistributionSelected(View customView) {
        if (customView == null) return;
        showBottomDialog(calcDialogHeight(appContext), screenWidth, customView);
        bottomDialog.show();
    }

    private void onTipNotAgain(DialogInterface dialog, int which) {
        // Reports through the presenter with the current address id before closing the dialog.
        presenter.reportError(addressId, 0);
        dialog.dismiss();
    }

    private void initCodeInput() {
        binding.confirmOrderGuidanceInput.setOnFocusChangeListener(this::onRemarkFocus);
        // Debounces text changes by 300 ms; RxJava's debounce emits on another scheduler, so
        // results are moved to the main thread before touching views.
        RxTextView.textChanges(binding.confirmOrderGuidanceInput)
                .debounce(300L, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(seq -> onRemarkTextChanged(seq), e1 -> onRemarkError(e1));
        binding.confirmOrderGuidanceInputClear.setOnClickListener(this::clearRemark);
    }

    private void onRemarkFocus(View v, boolean hasFocus) {
        binding.confirmOrderGuidanceInputClear.setVisibility(
                binding.confirmOrderGuidanceInput.getText().length() > 0 && binding.confirmOrderGuidanceInput.hasFocus()
                        ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps the integral deduction when its choose tag is above zero, otherwise resets it to zero.
     */
    private void refreshIntegralState() {
        int arrowTag = 0;
        if (binding.ivJfdyPricRight.getTag() != null) {
            arrowTag = (Integer) binding.ivJfdyPricRight.getTag();
        }
        if (arrowTag > 0) {
            refreshIntegralDeduction(Boolean.TRUE);
        } else {
            refreshIntegralAmount(selectedDeduction);
        }
    }

    /**
     * Gives both inputs an edit icon and normal-style hints, and routes taps on the empty hint and
     * the info block to onClick.
     */
    private void initDistributionViews() {
        Drawable drawableEdit = DrawableUtils.getSizedDrawable(
                context, R.mipmap.ic_cart_confirm_distribution_edit, 14);
        binding.clDistribution.userInput.setCompoundDrawables(null, null, drawableEdit, null);
        binding.clDistribution.phoneInput.setCompoundDrawables(null, null, drawableEdit, null);

        SpannableString spannableString = new SpannableString("请输入取件人");
        StyleSpan styleSpan = new StyleSpan(Typeface.NORMAL);
        spannableString.setSpan(styleSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.clDistribution.userInput.setHint(spannableString);

        spannableString = new SpannableString("请输入预留电话");
        styleSpan = new StyleSpan(Typeface.NORMAL);
        spannableString.setSpan(styleSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.clDistribution.phoneInput.setHint(spannableString);

        binding.clDistribution.userInput.setOnFocusChangeListener(this::onNameFocus);
        binding.clDistribution.phoneInput.setOnFocusChangeListener(this::onPhoneFocus);
        binding.clDistribution.emptyText.setOnClickListener(this);
        binding.clDistribution.distributionInfoLayout.setOnClickListener(this);
    }

    /**
     * Hides the row when there is no bean, no total, no enable value, or the row is not displayed.
     * Auto-use applies the amount at once and locks the row. Manual use keeps the row clickable
     * and defaults the option index to the last option, also when the choose tag is already set.
     */
    private void bindIntegral(CartConfirmOrderEntity.IntegralBean integralBean) {
        if (integralBean == null || integralBean.getTotal() <= 0 || integralBean.getEnable() <= 0 || !integralBean.isDisplay()) {
            binding.llJfdyPric.setVisibility(View.GONE);
            return;
        }
        binding.llJfdyPric.setVisibility(View.VISIBLE);
        binding.tvIntegralLabel.setText("积分(共 " + Math.round(integralBean.getTotal()) + " 分)");
        if (integralBean.isAutoUse()) {
            if (integralBean.getEnableItems() != null && integralBean.getEnableItems().size() > 1) {
                if (binding.llJfdyPric.getTag() == null) {
                    binding.llJfdyPric.setTag(integralBean.getEnableItems().size() - 1);
                }
                refreshIntegralAmount(((Integer) integralBean.getEnableItems().get((Integer) binding.llJfdyPric.getTag())) / 100.0F);
            } else {
                refreshIntegralAmount(integralBean.getEnableDeduction());
            }
            binding.llJfdyPric.setClickable(false);
            binding.ivJfdyPricRight.setVisibility(View.GONE);
        } else {
            binding.llJfdyPric.setClickable(true);
            binding.ivJfdyPricRight.setVisibility(View.VISIBLE);
            if (integralBean.getEnableItems() != null && integralBean.getEnableItems().size() > 1) {
                if ((binding.ivJfdyPricRight.getTag() != null ? (Integer) binding.ivJfdyPricRight.getTag() : 0) > 0) {
                    binding.llJfdyPric.setTag(integralBean.getEnableItems().size() - 1);
                }
                if (binding.llJfdyPric.getTag() == null) {
                    binding.llJfdyPric.setTag(integralBean.getEnableItems().size() - 1);
                }
            }
        }
    }

    /**
     * Rebuilds recommendSelection from parts whose count is above zero and recomputes totals
     * before filling the list. The adapter is created once and reused afterwards.
     */
    private void bindRecommendParts() {
        recommendSelection.clear();
        recommendLayout.setVisibility(View.GONE);
        List<StockStateTimeData.OrderRecommendPartsBean.ListBean> list = recommendParts.getList();
        if (list != null) {
            for (StockStateTimeData.OrderRecommendPartsBean.ListBean item : list) {
                if (item.getCount() > 0) {
                    recommendSelection.put(item.getPpid(), item);
                }
            }
        }
        recalcTotals();
        if (list != null && !list.isEmpty()) {
            recommendLayout.setVisibility(View.VISIBLE);
            recommendDescView.setText(recommendParts.getDescrip());
            if (recommendAdapter == null) {
                recommendAdapter = new OrderRecommendPatrsAdapter(list, presenter, dialog);
                recommendList.setAdapter(recommendAdapter);
            } else {
                recommendAdapter.setList(list);
            }
        } else {
            recommendLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Prefers the server's total savings when both it and the local sum are positive; otherwise
     * uses the local sum. Server 50 with local 30 gives 50, and server 50 with local 0 gives 0,
     * which hides the row. Without stock data only the tag is set to 0.0.
     */
    public void refreshBalanceDiscount() {
        if (stockData != null) {
            double total;
            if (stockData.getTotalEconomize() > 0 && economizeTotal > 0) {
                total = stockData.getTotalEconomize();
            } else {
                total = economizeTotal;
            }
            balanceDiscountLayout.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
            balanceDiscountView.setTag(total);
            balanceDiscountView.setText(
                    "-" + String.format(
                            getString(R.string.count_product_pric),
                            PriceUtils.formatPrice("" + Math.abs(total))));
        } else {
            balanceDiscountView.setTag(0.0);
        }
    }

    /**
     * Sizes the sheet to 10 percent of the screen height per phone plus one extra share: three
     * phones use 40 percent.
     */
    private void showPhoneListDialog(List<String> phoneList) {
        BaseDialog phoneDialog = new BaseDialog(context);
        View root = getLayoutInflater().inflate(R.layout.phone_tools_dialog, null);
        ListView listView = root.findViewById(R.id.phone_listView);
        listView.setAdapter(new PhoneListAdapter(phoneList, context));

        double rate = phoneList.size() + 1;
        phoneDialog.setCustomView(root);
        phoneDialog.setWidth(getResources().getDisplayMetrics().widthPixels);
        phoneDialog.setHeight((int) ((float) getResources().getDisplayMetrics().heightPixels * (float) (rate * 0.1)));
        phoneDialog.setGravity(Gravity.BOTTOM);
        phoneDialog.create();
        phoneDialog.show();
        listView.setOnItemClickListener((parent, view, position, id) -> onPhoneSelected(phoneList, phoneDialog, parent, view, position, id));
    }

    /**
     * Copies the tapped phone into the phone input and closes the sheet.
     */
    private void onPhoneSelected(List phoneList, BaseDialog dialog, AdapterView<?> v, View view, int position, long id) {
        binding.clDistribution.phoneInput.setText((CharSequence) phoneList.get(position));
        dialog.dismiss();
    }

    /**
     * A null or empty remark is stored as an empty string; line breaks show as spaces in the label
     * but are kept in the stored remark.
     */
    private Unit onRemarkConfirmed(String remark) {
        if (TextUtils.isEmpty(remark)) remark = "";
        this.remark = remark;
        binding.confirmOrderGuidanceLabel.setText(remark.replace("\n", " "));
        return null;
    }

    private void onRemarkClick(View v) {
        showRemarkDialog();
    }

    /**
     * One dialog is created on first use and reused, always given the current remark.
     */
    private void showRemarkDialog() {
        if (remarkDialog == null) {
            remarkDialog = new RemarkDialog(context, this::onRemarkConfirmed);
        }
        remarkDialog.setRemark(remark);
    }

    private static void dismissTradeInDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Requires the entity's trade-in block; its content is shown in a single-button dialog.
     */
    private void showTradeInHint(CartConfirmOrderEntity data, View v) {
        DensityUtils.showSingleButtonDialog(context, "换新补贴说明", data.getTradeIn().getContent(), "我知道了", false, BaseCartConfirmOrderActivity::dismissTradeInDialog);
    }

    /**
     * Rebuilds the product list from scratch. It first checks whether any group has an old
     * machine, so new phones in such an order get their label. Rush countdown views are collected
     * again and the countdown restarts at the end.
     */
    private void renderProductList(CartConfirmOrderEntity orderEntity)
    {
        productContainer.removeAllViews();
        List<OrderProductBean> orderList = orderEntity.getProduct();
        if (orderList == null || orderList.isEmpty()) return;

        boolean hasOldMachine = false;
        for (OrderProductBean order : orderList) {
            if (order.isHasOldMachine()) {
                hasOldMachine = true;
                break;
            }
        }

        rushCountdownViews.clear();
        for (OrderProductBean order : orderList) {
            View productItem = LayoutInflater.from(appContext)
                    .inflate(R.layout.item_cart_confirm_product, productContainer, false);
            LinearLayout listLayout = productItem.findViewById(R.id.ll_product_list);

            if (order.isIsGroup()) {
                View header = View.inflate(appContext, R.layout.cart_laytou_group_top, null);
                OrderProductBean.GroupTypeBean typeBean = order.getGroupType();
                TextView title = header.findViewById(R.id.tv_group_title);
                LinearLayout countDown = header.findViewById(R.id.llRushCountDown);
                TextView desc = header.findViewById(R.id.tv_group_conent);

                // A group with time left shows the countdown and stores the remaining seconds as
                // milliseconds in the tag; otherwise the description replaces it.
                if (typeBean.getRushResidueSeconds() > 0) {
                    title.setVisibility(View.VISIBLE);
                    desc.setText("距结束还剩");
                    countDown.setVisibility(View.VISIBLE);
                    countDown.setTag(typeBean.getRushResidueSeconds() * 1000L);
                    rushCountdownViews.put(order.getId(), countDown);
                } else {
                    countDown.setVisibility(View.INVISIBLE);
                    desc.setText(typeBean.getDescription());
                }

                if (StringUtils.isEmpty(typeBean.getTitle())) {
                    title.setVisibility(View.GONE);
                } else {
                    title.setVisibility(View.VISIBLE);
                    title.setText(typeBean.getTitle());
                }

                TextView groupPriceView = header.findViewById(R.id.tvGroupPrice);
                // In deposit mode the group shows its deposit price, parsed with
                // Double.parseDouble, so the string must be numeric; a zero price hides the view.
                if (isDepositMode()) {
                    double price = Double.parseDouble(order.getDepositReservationPrice());
                    if (price > 0) {
                        groupPriceView.setVisibility(View.VISIBLE);
                        String s = "¥" + PriceUtils.formatPrice(order.getDepositReservationPrice());
                        SpannableString ss = new SpannableString(s);
                        ss.setSpan(new AbsoluteSizeSpan(18, true), 1, s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.es_red1)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        groupPriceView.setText(ss);
                    } else {
                        groupPriceView.setVisibility(View.GONE);
                    }
                } else {
                    double price = Double.parseDouble(order.getTotalPrice());
                    if (price > 0) {
                        groupPriceView.setVisibility(View.VISIBLE);
                        String s2 = "";
                        double economizeVal = PriceUtils.toDouble(order.getEconomize());
                        if (economizeVal > 0) s2 = " 省¥" + PriceUtils.formatPrice(order.getEconomize());
                        String s = "¥" + PriceUtils.formatPrice(order.getTotalPrice()) + s2;

                        SpannableString ss = new SpannableString(s);
                        // Sizes, bolds and colours only from after the currency sign to where the
                        // savings suffix starts, so the suffix keeps the default style.
                        ss.setSpan(new AbsoluteSizeSpan(18, true), 1, s.length() - s2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length() - s2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.es_red1)), 0, s.length() - s2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        groupPriceView.setText(ss);
                    } else {
                        groupPriceView.setVisibility(View.GONE);
                    }
                }
                listLayout.addView(header);
                listLayout.addView(createDivider());
            }

            List<OrderProductBean.ProductBean> productBeans = order.getProduct();
            int num = 1;
            for (OrderProductBean.ProductBean productBean : productBeans) {
                listLayout.addView(createProductItem(productBean, hasOldMachine));
                CommodityServiceWidget.Companion.showIn(listLayout, productBean.getServiceSelected(), String.valueOf(productBean.getBasketId()), productBean.getSourceType(), productBean.getService() , this);
                // After the last item of each group comes the closing divider and, when the order
                // has a titled trade-in subsidy above zero, the subsidy row.
                if (num == productBeans.size()) {
                    listLayout.addView(createDivider());

                    // 换新补贴
                    if (orderEntity.getTradeIn() != null && !StringUtils.isEmpty(orderEntity.getTradeIn().getTitle())
                            && orderEntity.getTradeIn().getSubsidyMoney() > 0) {
                        View item = LayoutInflater.from(context).inflate(R.layout.view_oldmachine_subsidy, null);
                        ((TextView) item.findViewById(R.id.vos_title)).setText(orderEntity.getTradeIn().getTitle());
                        ((TextView) item.findViewById(R.id.vos_price)).setText(
                                "¥" + PriceUtils.formatPrice(String.valueOf(orderEntity.getTradeIn().getSubsidyMoney())));
                        item.findViewById(R.id.vos_help).setOnClickListener(v -> showTradeInHint(orderEntity, v));
                        listLayout.addView(item);
                    }

                } else {
                    listLayout.addView(createDivider());
                }
                num++;
            }

            productContainer.addView(productItem);
        }

        startCountdown();
    }

    /**
     * Disposes any running ticker, draws the countdowns once at once, then ticks every 500 ms on
     * the main thread; with no rush groups nothing starts.
     */
    private void startCountdown() {
        stopCountdown();
        if (rushCountdownViews.isEmpty()) return;
        tickCountdown();
        countdownSubscription = io.reactivex.Observable.interval(500L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override public void onNext(@io.reactivex.annotations.NonNull Long ignored) { tickCountdown(); }
                    @Override public void onComplete() {}
                    @Override public void onError(@io.reactivex.annotations.NonNull Throwable e) {}
                });
    }

    /**
     * Each tick subtracts 500 ms from a container's Long tag to match the ticker period and
     * redraws hours, minutes and seconds. The day views show only when a day part exists.
     * Containers at zero are skipped.
     */
    private void tickCountdown() {
        for (Map.Entry<Integer, ViewGroup> entry : rushCountdownViews.entrySet()) {
            ViewGroup rushView = entry.getValue();

            long time = 0L;
            if (rushView.getTag() instanceof Long) time = (Long) rushView.getTag();
            if (time <= 0) continue;
            long remaining = time - 500L;
            rushView.setTag(remaining);

            TextView rushCountDay = rushView.findViewById(R.id.tvRushCountDay);
            TextView rushCountDayLabel = rushView.findViewById(R.id.tvRushCountDayLabel);
            TextView rushCountHour = rushView.findViewById(R.id.tvRushCountHour);
            TextView rushCountMin = rushView.findViewById(R.id.tvRushCountMin);
            TextView rushCountSec = rushView.findViewById(R.id.tvRushCountSec);

            List<String> split = formatCountdown(Math.max(0L, remaining));
            rushCountHour.setText(split.get(0));
            rushCountMin.setText(split.get(1));
            rushCountSec.setText(split.get(2));

            if (split.size() >= 4) {
                rushCountDay.setVisibility(View.VISIBLE);
                rushCountDayLabel.setVisibility(View.VISIBLE);
                rushCountDay.setText(split.get(3));
            } else {
                rushCountDay.setVisibility(View.GONE);
                rushCountDayLabel.setVisibility(View.GONE);
            }
        }
    }

    private void stopCountdown() {
        if (countdownSubscription != null && !countdownSubscription.isDisposed()) {
            countdownSubscription.dispose();
        }
    }

    /**
     * 毫秒数拆分为 [时, 分, 秒, (天)]
     */
    private List<String> formatCountdown(Long time) {

        Integer s = 1000;
        Integer m = s * 60;
        Integer h = m * 60;
        Integer d = h * 24;

        // Splits milliseconds into units: 90061000 ms gives day 1, hour 1, minute 1 and second 1,
        // returned as "01", "01", "01", "1". The day entry is added only when it is above zero.
        Long day = time / d;
        Long hour = (time - day * d) / h;
        Long min = (time - day * d - hour * h) / m;
        Long sec = (time - day * d - hour * h - min * m) / s;

        List<String> list = new ArrayList<>();
        list.add(String.format("%02d", hour));
        list.add(String.format("%02d", min));
        list.add(String.format("%02d", sec));

        if (day > 0) list.add(day.toString());

        return list;

    }

    /**
     * A missing or false canShow hides the row, clears the choice and detaches the listener.
     * Otherwise the switch shows the kept choice before the listener is attached, so restoring it
     * does not change the choice.
     */
    private void bindStreetPickUp(StockStateTimeData.StreetPickUpInfo info) {
        if (info == null || info.getCanShow() == null || !info.getCanShow()) {
            streetPickUpChecked = false;
            binding.sbPickUpOnStreet.setOnCheckedChangeListener(null);
            binding.llPickUpOnStreet.setVisibility(View.GONE);
            return;
        }
        binding.sbPickUpOnStreet.setChecked(streetPickUpChecked);
        binding.sbPickUpOnStreet.setOnCheckedChangeListener(this::onStreetPickUpToggled);

        binding.llPickUpOnStreet.setVisibility(View.VISIBLE);
        ImageLoader.displayImage(info.getIcon(), binding.ivPickUpOnStreet);
        binding.tvPickUpOnStreetTitle.setText(info.getTitle());
        binding.tvPickUpOnStreetTips.setText(info.getText());
    }

    /**
     * Stores the choice; buildCommitEntity sends it as selectStreetPickUp.
     */
    private void onStreetPickUpToggled(CompoundButton buttonView, boolean isChecked) {
        streetPickUpChecked = isChecked;
    }

}
