/*
 * Binds the views of the cart order-confirmation layout, activity_cart_confirm_order2, to typed
 * final fields so callers need no findViewById calls or casts. The flow runs through inflate, then
 * bind, then the private constructor. inflate inflates the layout without attaching it, adds the
 * root to the parent only when asked, and hands the root to bind. bind looks up each required id
 * below that root and builds the nested distribution binding from its own sub-view. It then passes
 * all of them in a fixed order to the constructor. The first id not found stops binding with a
 * NullPointerException naming that resource, so every view in the layout is mandatory.
 */
package com.ch999.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.View.MDToolbar;
import com.ch999.cart.R;
import com.ch999.cart.view.MyScrollView;
import com.ch999.cart.widget.FeaturedAccessoriesWidget;
import com.ch999.jiujibase.view.CustomBoldTextView;
import com.example.ricky.loadinglayout.LoadingLayout;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Holds the bound views of one inflated confirmation screen. Instances come only from bind,
 * directly or through inflate, because the constructor is private. Every field is final, and bind
 * null-checks each lookup before construction, so callers can use any field without their own
 * checks for as long as that view tree is in use.
 */
public final class ActivityCartConfirmOrder2Binding implements ViewBinding {
    /**
     * Outermost view of the inflated layout, returned by getRoot. bind passes the same object to
     * rootLayout, so the two fields always name one view.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as a plain View, so bind never casts it and any view class declared under this id
     * binds without error.
     */
    @NonNull
    public final View bgToolBar;

    /**
     * This is a binding object rather than a widget. bind hands the view found under
     * R.id.clDistribution to LayoutCartConfirmDistributionBinding.bind and stores the result here,
     * so the sub-layout's own views are reached through this object's fields.
     */
    @NonNull
    public final LayoutCartConfirmDistributionBinding clDistribution;

    @NonNull
    public final TextView confirmOrderBottomBuy;

    @NonNull
    public final TextView confirmOrderBottomExpressHint;

    @NonNull
    public final LinearLayout confirmOrderBottomOption;

    @NonNull
    public final TextView confirmOrderBottomPrice;

    @NonNull
    public final ImageView confirmOrderDiscountBtn;

    /**
     * bind looks up this group and the three confirmOrderGuidance* fields after it separately,
     * each starting from the root, so how they nest in the layout has no effect on binding.
     */
    @NonNull
    public final ConstraintLayout confirmOrderGuidance;

    /**
     * The layout must declare an EditText, or a subclass of it, under this id; any other class
     * fails bind with a ClassCastException instead of the missing-id exception.
     */
    @NonNull
    public final EditText confirmOrderGuidanceInput;

    @NonNull
    public final ImageView confirmOrderGuidanceInputClear;

    @NonNull
    public final TextView confirmOrderGuidanceLabel;

    @NonNull
    public final ConstraintLayout confirmOrderRecommend;

    @NonNull
    public final TextView confirmOrderRecommendDescribe;

    /**
     * bind only locates this list. Nothing in this class sets an adapter or a layout manager on
     * it.
     */
    @NonNull
    public final RecyclerView confirmOrderRecommendList;

    /**
     * Uses the base module's CustomBoldTextView type, so the layout must declare that class or a
     * subclass under this id.
     */
    @NonNull
    public final CustomBoldTextView confirmOrderRecommendTitle;

    @NonNull
    public final TextView confirmOrderRemarkInfo;

    @NonNull
    public final TextView confirmOrderRemarkTittle;

    @NonNull
    public final LinearLayout confirmPayDelivery;

    @NonNull
    public final ImageView confirmPayDeliveryArrow;

    @NonNull
    public final TextView confirmPayDeliverySelect;

    /**
     * Refers to the same RelativeLayout as rootView. bind takes it by casting the root rather than
     * by an id lookup, so a change made through either field shows on both.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView finalPriceDeclare;

    /**
     * Custom widget type from this module. Its own setup is not done here; bind only finds and
     * casts it.
     */
    @NonNull
    public final FeaturedAccessoriesWidget goodRecommendWidget;

    /**
     * Declared ahead of ivJfdyPricRight, but the constructor takes it after ivJjbdyPricRight.
     * Assignment goes by name, so field order has no effect, while argument order does.
     */
    @NonNull
    public final ImageView ivPickUpOnStreet;

    @NonNull
    public final ImageView ivJfdyPricRight;

    @NonNull
    public final ImageView ivJjbdyPricRight;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final ImageView ivYejkPricRight;

    /**
     * The ll* rows pair by name with tv* text fields, and three of them with iv*PricRight images.
     * bind finds every one independently from the root, so this class enforces no link between a
     * row and its text.
     */
    @NonNull
    public final LinearLayout llHdyhPric;

    @NonNull
    public final LinearLayout llJfdyPric;

    @NonNull
    public final LinearLayout llJjbdyPric;

    @NonNull
    public final LinearLayout llOrderRemark;

    @NonNull
    public final LinearLayout llPickUpOnStreet;

    @NonNull
    public final LinearLayout llProdcutPric;

    @NonNull
    public final LinearLayout llProducInfo;

    @NonNull
    public final LinearLayout llYejkPric;

    @NonNull
    public final LinearLayout llYhmPric;

    @NonNull
    public final LinearLayout llYunfeiPric;

    /**
     * Third-party LoadingLayout type. bind fails with a ClassCastException if the layout declares
     * another class here.
     */
    @NonNull
    public final LoadingLayout loadingLayout;

    /**
     * One of three SwitchButton fields, along with thirtyMinRushSb and tradeInArrowSwitchBtn. They
     * have the same type and are told apart only by id, so mixing up two of them in the
     * constructor call still compiles.
     */
    @NonNull
    public final SwitchButton sbPickUpOnStreet;

    @NonNull
    public final LinearLayout slLimitationArrive;

    @NonNull
    public final LinearLayout slTradeIn;

    /**
     * Project scroll-view type. A view of any other class under this id fails the implicit cast
     * inside bind.
     */
    @NonNull
    public final MyScrollView svOrderConfirm;

    /**
     * The five thirtyMin* fields are each required on their own. A layout that lacks any one of
     * them fails the whole bind, not just this group.
     */
    @NonNull
    public final TextView thirtyMinHintText;

    @NonNull
    public final TextView thirtyMinPriceText;

    @NonNull
    public final ImageView thirtyMinRushImg;

    @NonNull
    public final SwitchButton thirtyMinRushSb;

    @NonNull
    public final TextView thirtyMinRushText;

    /**
     * MDToolbar type from the base view package. It must match the class declared in the layout.
     */
    @NonNull
    public final MDToolbar toolbar;

    @NonNull
    public final SwitchButton tradeInArrowSwitchBtn;

    @NonNull
    public final TextView tradeInBottomTvDes;

    /**
     * The trade-in fields (slTradeIn, its switch, image and three texts) are all mandatory
     * lookups, like every other view here.
     */
    @NonNull
    public final ImageView tradeInImg;

    @NonNull
    public final TextView tradeInRightTvDes;

    @NonNull
    public final TextView tradeInRightTvPrice;

    @NonNull
    public final TextView tvBalanceTotal;

    @NonNull
    public final TextView tvConfirmOrderTotalDiscount;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvHdyhPric;

    @NonNull
    public final TextView tvIntegralLabel;

    @NonNull
    public final TextView tvJfdyPric;

    @NonNull
    public final TextView tvJjbdyLabel;

    @NonNull
    public final TextView tvJjbdyPric;

    @NonNull
    public final TextView tvPickUpOnStreetTips;

    @NonNull
    public final TextView tvPickUpOnStreetTitle;

    @NonNull
    public final TextView tvProdcutPric;

    @NonNull
    public final TextView tvProdcutPricTitle;

    @NonNull
    public final TextView tvTotalPrice;

    @NonNull
    public final TextView tvYejkPric;

    @NonNull
    public final TextView tvYhmPric;

    @NonNull
    public final TextView tvYunfeiPric;

    /**
     * Private, and called only from bind with arguments that have already been null-checked and
     * cast. Parameters are positional and more than twenty of them are TextViews, so reordering an
     * argument still compiles but silently stores the wrong view in a field. Keep this list and
     * the call in bind in the same order.
     */
    private ActivityCartConfirmOrder2Binding(@NonNull RelativeLayout rootView, @NonNull View bgToolBar,
            @NonNull LayoutCartConfirmDistributionBinding clDistribution,
            @NonNull TextView confirmOrderBottomBuy, @NonNull TextView confirmOrderBottomExpressHint,
            @NonNull LinearLayout confirmOrderBottomOption, @NonNull TextView confirmOrderBottomPrice,
            @NonNull ImageView confirmOrderDiscountBtn, @NonNull ConstraintLayout confirmOrderGuidance,
            @NonNull EditText confirmOrderGuidanceInput, @NonNull ImageView confirmOrderGuidanceInputClear,
            @NonNull TextView confirmOrderGuidanceLabel, @NonNull ConstraintLayout confirmOrderRecommend,
            @NonNull TextView confirmOrderRecommendDescribe, @NonNull RecyclerView confirmOrderRecommendList,
            @NonNull CustomBoldTextView confirmOrderRecommendTitle, @NonNull TextView confirmOrderRemarkInfo,
            @NonNull TextView confirmOrderRemarkTittle, @NonNull LinearLayout confirmPayDelivery,
            @NonNull ImageView confirmPayDeliveryArrow, @NonNull TextView confirmPayDeliverySelect,
            @NonNull RelativeLayout rootLayout, @NonNull TextView finalPriceDeclare,
            @NonNull FeaturedAccessoriesWidget goodRecommendWidget,
            @NonNull ImageView ivJfdyPricRight,
            @NonNull ImageView ivJjbdyPricRight, @NonNull ImageView ivPickUpOnStreet,
            @NonNull ImageView ivTop,
            @NonNull ImageView ivYejkPricRight, @NonNull LinearLayout llHdyhPric, @NonNull LinearLayout llJfdyPric,
            @NonNull LinearLayout llJjbdyPric, @NonNull LinearLayout llOrderRemark,
            @NonNull LinearLayout llPickUpOnStreet,
            @NonNull LinearLayout llProdcutPric, @NonNull LinearLayout llProducInfo,
            @NonNull LinearLayout llYejkPric, @NonNull LinearLayout llYhmPric,
            @NonNull LinearLayout llYunfeiPric,
            @NonNull LoadingLayout loadingLayout, @NonNull SwitchButton sbPickUpOnStreet,
            @NonNull LinearLayout slLimitationArrive,
            @NonNull LinearLayout slTradeIn, @NonNull MyScrollView svOrderConfirm,
            @NonNull TextView thirtyMinHintText,
            @NonNull TextView thirtyMinPriceText, @NonNull ImageView thirtyMinRushImg,
            @NonNull SwitchButton thirtyMinRushSb,
            @NonNull TextView thirtyMinRushText, @NonNull MDToolbar toolbar,
            @NonNull SwitchButton tradeInArrowSwitchBtn, @NonNull TextView tradeInBottomTvDes,
            @NonNull ImageView tradeInImg, @NonNull TextView tradeInRightTvDes,
            @NonNull TextView tradeInRightTvPrice, @NonNull TextView tvBalanceTotal,
            @NonNull TextView tvConfirmOrderTotalDiscount, @NonNull TextView tvCount,
            @NonNull TextView tvHdyhPric, @NonNull TextView tvIntegralLabel,
            @NonNull TextView tvJfdyPric,
            @NonNull TextView tvJjbdyLabel, @NonNull TextView tvJjbdyPric,
            @NonNull TextView tvPickUpOnStreetTips,
            @NonNull TextView tvPickUpOnStreetTitle, @NonNull TextView tvProdcutPric,
            @NonNull TextView tvProdcutPricTitle,
            @NonNull TextView tvTotalPrice, @NonNull TextView tvYejkPric, @NonNull TextView tvYhmPric,
            @NonNull TextView tvYunfeiPric) {
        // Each argument goes to the field of the same name, with no checks or wrapping, so the
        // fields refer to the views of the inflated tree itself.
        this.rootView = rootView;
        this.bgToolBar = bgToolBar;
        // Stores the nested binding that bind built, not the raw sub-view it found.
        this.clDistribution = clDistribution;
        this.confirmOrderBottomBuy = confirmOrderBottomBuy;
        this.confirmOrderBottomExpressHint = confirmOrderBottomExpressHint;
        this.confirmOrderBottomOption = confirmOrderBottomOption;
        this.confirmOrderBottomPrice = confirmOrderBottomPrice;
        this.confirmOrderDiscountBtn = confirmOrderDiscountBtn;
        this.confirmOrderGuidance = confirmOrderGuidance;
        this.confirmOrderGuidanceInput = confirmOrderGuidanceInput;
        this.confirmOrderGuidanceInputClear = confirmOrderGuidanceInputClear;
        this.confirmOrderGuidanceLabel = confirmOrderGuidanceLabel;
        this.confirmOrderRecommend = confirmOrderRecommend;
        this.confirmOrderRecommendDescribe = confirmOrderRecommendDescribe;
        this.confirmOrderRecommendList = confirmOrderRecommendList;
        this.confirmOrderRecommendTitle = confirmOrderRecommendTitle;
        this.confirmOrderRemarkInfo = confirmOrderRemarkInfo;
        this.confirmOrderRemarkTittle = confirmOrderRemarkTittle;
        this.confirmPayDelivery = confirmPayDelivery;
        this.confirmPayDeliveryArrow = confirmPayDeliveryArrow;
        this.confirmPayDeliverySelect = confirmPayDeliverySelect;
        // Receives the cast root from bind, which is the same object as the first argument.
        this.rootLayout = rootLayout;
        this.finalPriceDeclare = finalPriceDeclare;
        this.goodRecommendWidget = goodRecommendWidget;
        this.ivJfdyPricRight = ivJfdyPricRight;
        this.ivJjbdyPricRight = ivJjbdyPricRight;
        this.ivPickUpOnStreet = ivPickUpOnStreet;
        this.ivTop = ivTop;
        this.ivYejkPricRight = ivYejkPricRight;
        this.llHdyhPric = llHdyhPric;
        this.llJfdyPric = llJfdyPric;
        this.llJjbdyPric = llJjbdyPric;
        this.llOrderRemark = llOrderRemark;
        this.llPickUpOnStreet = llPickUpOnStreet;
        this.llProdcutPric = llProdcutPric;
        this.llProducInfo = llProducInfo;
        this.llYejkPric = llYejkPric;
        this.llYhmPric = llYhmPric;
        this.llYunfeiPric = llYunfeiPric;
        this.loadingLayout = loadingLayout;
        this.sbPickUpOnStreet = sbPickUpOnStreet;
        this.slLimitationArrive = slLimitationArrive;
        this.slTradeIn = slTradeIn;
        this.svOrderConfirm = svOrderConfirm;
        this.thirtyMinHintText = thirtyMinHintText;
        this.thirtyMinPriceText = thirtyMinPriceText;
        this.thirtyMinRushImg = thirtyMinRushImg;
        this.thirtyMinRushSb = thirtyMinRushSb;
        this.thirtyMinRushText = thirtyMinRushText;
        this.toolbar = toolbar;
        this.tradeInArrowSwitchBtn = tradeInArrowSwitchBtn;
        this.tradeInBottomTvDes = tradeInBottomTvDes;
        this.tradeInImg = tradeInImg;
        this.tradeInRightTvDes = tradeInRightTvDes;
        this.tradeInRightTvPrice = tradeInRightTvPrice;
        this.tvBalanceTotal = tvBalanceTotal;
        this.tvConfirmOrderTotalDiscount = tvConfirmOrderTotalDiscount;
        this.tvCount = tvCount;
        this.tvHdyhPric = tvHdyhPric;
        this.tvIntegralLabel = tvIntegralLabel;
        this.tvJfdyPric = tvJfdyPric;
        this.tvJjbdyLabel = tvJjbdyLabel;
        this.tvJjbdyPric = tvJjbdyPric;
        this.tvPickUpOnStreetTips = tvPickUpOnStreetTips;
        this.tvPickUpOnStreetTitle = tvPickUpOnStreetTitle;
        this.tvProdcutPric = tvProdcutPric;
        this.tvProdcutPricTitle = tvProdcutPricTitle;
        this.tvTotalPrice = tvTotalPrice;
        this.tvYejkPric = tvYejkPric;
        this.tvYhmPric = tvYhmPric;
        this.tvYunfeiPric = tvYunfeiPric;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout the layout was inflated into. This is the view to set as
        // content, and the one already added to the parent when inflate was asked to attach it.
        return rootView;
    }

    @NonNull
    public static ActivityCartConfirmOrder2Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so LayoutInflater has nothing to build the root's LayoutParams from
        // and ignores its layout_ attributes. Since attachToParent is false, the caller must add
        // the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCartConfirmOrder2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachment, even when attaching. Passing parent still lets
        // LayoutInflater create LayoutParams for the root, and the returned value is then the
        // layout root rather than parent, which is what bind needs.
        View root = inflater.inflate(R.layout.activity_cart_confirm_order2, parent, false);
        // When attachToParent is true, parent must be non-null; with a null parent the addView
        // call throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a required id is missing, the exception is thrown
        // while the root is already a child of parent.
        return bind(root);
    }

    /**
     * Works on any already-inflated root, including one inflated elsewhere, provided the root is a
     * RelativeLayout and contains every required id below it. Views are looked up in a fixed
     * order, and that order decides which id is reported when several are absent.
     */
    @NonNull
    public static ActivityCartConfirmOrder2Binding bind(@NonNull View rootView) {
        // Any missing view leaves the block; its id is then reported in the exception below.
        int id;
        // The labelled block turns each failed lookup into one break that leads to the shared
        // throw below. Only reaching the final return skips that throw.
        missingId: {
            // id is set before each lookup so it always holds the id being searched. Example: if
            // both bgToolBar and toolbar are absent, the first break happens here with id still
            // equal to R.id.bgToolBar, so only that name appears in the message.
            id = R.id.bgToolBar;
            // findChildViewById searches the views below rootView and returns null instead of
            // throwing when no view matches.
            View bgToolBar = ViewBindings.findChildViewById(rootView, id);
            if (bgToolBar == null) {
                break missingId;
            }

            id = R.id.clDistribution;
            // Found as a plain View because it is handed whole to the nested binding rather than
            // stored as a widget.
            View clDistribution = ViewBindings.findChildViewById(rootView, id);
            if (clDistribution == null) {
                break missingId;
            }
            // The nested bind checks its own ids and can throw on its own before any later lookup
            // here runs. Its result, named binding, fills the third constructor slot.
            LayoutCartConfirmDistributionBinding binding = LayoutCartConfirmDistributionBinding.bind(clDistribution);

            id = R.id.confirm_order_bottom_buy;
            // The generic return type lets each lookup assign straight to its widget type. If the
            // layout puts a different class under the id, the implicit cast fails with a
            // ClassCastException here instead of taking the missing-id path.
            TextView confirmOrderBottomBuy = ViewBindings.findChildViewById(rootView, id);
            if (confirmOrderBottomBuy == null) {
                break missingId;
            }

            id = R.id.confirm_order_bottom_expressHint;
            TextView confirmOrderBottomExpressHint = ViewBindings.findChildViewById(rootView, id);
            if (confirmOrderBottomExpressHint == null) {
                break missingId;
            }

            id = R.id.confirm_order_bottom_option;
            LinearLayout confirmOrderBottomOption = ViewBindings.findChildViewById(rootView, id);
            if (confirmOrderBottomOption == null) {
                break missingId;
            }

            id = R.id.confirm_order_bottom_price;
            TextView confirmOrderBottomPrice = ViewBindings.findChildViewById(rootView, id);
            if (confirmOrderBottomPrice == null) {
                break missingId;
            }

            id = R.id.confirm_order_discount_btn;
            ImageView confirmOrderDiscountBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmOrderDiscountBtn == null) {
                break missingId;
            }

            id = R.id.confirm_order_guidance;
            // Assigned as an androidx ConstraintLayout, so the layout must use that class or a
            // subclass for this id.
            ConstraintLayout confirmOrderGuidance = ViewBindings.findChildViewById(rootView, id);
            if (confirmOrderGuidance == null) {
                break missingId;
            }

            id = R.id.confirm_order_guidance_input;
            // Any EditText subclass in the layout also binds, because the only type check is the
            // assignment cast.
            EditText confirmOrderGuidanceInput = ViewBindings.findChildViewById(rootView, id);
            if (confirmOrderGuidanceInput == null) {
                break missingId;
            }

            id = R.id.confirm_order_guidance_input_clear;
            ImageView confirmOrderGuidanceInputClear = ViewBindings.findChildViewById(rootView, id);
            if (confirmOrderGuidanceInputClear == null) {
                break missingId;
            }

            id = R.id.confirm_order_guidance_label;
            TextView confirmOrderGuidanceLabel = ViewBindings.findChildViewById(rootView, id);
            if (confirmOrderGuidanceLabel == null) {
                break missingId;
            }

            id = R.id.confirm_order_recommend;
            ConstraintLayout confirmOrderRecommend = ViewBindings.findChildViewById(rootView, id);
            if (confirmOrderRecommend == null) {
                break missingId;
            }

            id = R.id.confirm_order_recommend_describe;
            TextView confirmOrderRecommendDescribe = ViewBindings.findChildViewById(rootView, id);
            if (confirmOrderRecommendDescribe == null) {
                break missingId;
            }

            id = R.id.confirm_order_recommend_list;
            // The list is located but not configured; setting it up is left to the code that holds
            // this binding.
            RecyclerView confirmOrderRecommendList = ViewBindings.findChildViewById(rootView, id);
            if (confirmOrderRecommendList == null) {
                break missingId;
            }

            id = R.id.confirm_order_recommend_title;
            // The view must be the base module's CustomBoldTextView or a subclass of it, or this
            // assignment throws a ClassCastException.
            CustomBoldTextView confirmOrderRecommendTitle = ViewBindings.findChildViewById(rootView, id);
            if (confirmOrderRecommendTitle == null) {
                break missingId;
            }

            id = R.id.confirm_order_remark_info;
            TextView confirmOrderRemarkInfo = ViewBindings.findChildViewById(rootView, id);
            if (confirmOrderRemarkInfo == null) {
                break missingId;
            }

            id = R.id.confirm_order_remark_tittle;
            TextView confirmOrderRemarkTittle = ViewBindings.findChildViewById(rootView, id);
            if (confirmOrderRemarkTittle == null) {
                break missingId;
            }

            id = R.id.confirm_pay_delivery;
            LinearLayout confirmPayDelivery = ViewBindings.findChildViewById(rootView, id);
            if (confirmPayDelivery == null) {
                break missingId;
            }

            id = R.id.confirm_pay_delivery_arrow;
            ImageView confirmPayDeliveryArrow = ViewBindings.findChildViewById(rootView, id);
            if (confirmPayDeliveryArrow == null) {
                break missingId;
            }

            id = R.id.confirm_pay_delivery_select;
            TextView confirmPayDeliverySelect = ViewBindings.findChildViewById(rootView, id);
            if (confirmPayDeliverySelect == null) {
                break missingId;
            }

            // The root is cast, not looked up, so this step has no break. If the layout root is
            // not a RelativeLayout, it throws a ClassCastException before the remaining lookups
            // run.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.final_price_declare;
            TextView finalPriceDeclare = ViewBindings.findChildViewById(rootView, id);
            if (finalPriceDeclare == null) {
                break missingId;
            }

            id = R.id.good_recommend_widget;
            // Custom widget lookup. Its own initialisation stays inside the widget class; only the
            // type is checked here.
            FeaturedAccessoriesWidget goodRecommendWidget = ViewBindings.findChildViewById(rootView, id);
            if (goodRecommendWidget == null) {
                break missingId;
            }

            id = R.id.iv_jfdy_pric_right;
            ImageView ivJfdyPricRight = ViewBindings.findChildViewById(rootView, id);
            if (ivJfdyPricRight == null) {
                break missingId;
            }

            id = R.id.iv_jjbdy_pric_right;
            ImageView ivJjbdyPricRight = ViewBindings.findChildViewById(rootView, id);
            if (ivJjbdyPricRight == null) {
                break missingId;
            }

            id = R.id.ivPickUpOnStreet;
            // Looked up after the two iv*PricRight images, matching the constructor's parameter
            // order rather than the field declarations.
            ImageView ivPickUpOnStreet = ViewBindings.findChildViewById(rootView, id);
            if (ivPickUpOnStreet == null) {
                break missingId;
            }

            id = R.id.ivTop;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.iv_yejk_pric_right;
            ImageView ivYejkPricRight = ViewBindings.findChildViewById(rootView, id);
            if (ivYejkPricRight == null) {
                break missingId;
            }

            id = R.id.ll_hdyh_pric;
            LinearLayout llHdyhPric = ViewBindings.findChildViewById(rootView, id);
            if (llHdyhPric == null) {
                break missingId;
            }

            id = R.id.ll_jfdy_pric;
            LinearLayout llJfdyPric = ViewBindings.findChildViewById(rootView, id);
            if (llJfdyPric == null) {
                break missingId;
            }

            id = R.id.ll_jjbdy_pric;
            LinearLayout llJjbdyPric = ViewBindings.findChildViewById(rootView, id);
            if (llJjbdyPric == null) {
                break missingId;
            }

            id = R.id.llOrderRemark;
            LinearLayout llOrderRemark = ViewBindings.findChildViewById(rootView, id);
            if (llOrderRemark == null) {
                break missingId;
            }

            id = R.id.llPickUpOnStreet;
            LinearLayout llPickUpOnStreet = ViewBindings.findChildViewById(rootView, id);
            if (llPickUpOnStreet == null) {
                break missingId;
            }

            id = R.id.ll_prodcut_pric;
            LinearLayout llProdcutPric = ViewBindings.findChildViewById(rootView, id);
            if (llProdcutPric == null) {
                break missingId;
            }

            id = R.id.ll_produc_info;
            LinearLayout llProducInfo = ViewBindings.findChildViewById(rootView, id);
            if (llProducInfo == null) {
                break missingId;
            }

            id = R.id.ll_yejk_pric;
            LinearLayout llYejkPric = ViewBindings.findChildViewById(rootView, id);
            if (llYejkPric == null) {
                break missingId;
            }

            id = R.id.ll_yhm_pric;
            LinearLayout llYhmPric = ViewBindings.findChildViewById(rootView, id);
            if (llYhmPric == null) {
                break missingId;
            }

            id = R.id.ll_yunfei_pric;
            LinearLayout llYunfeiPric = ViewBindings.findChildViewById(rootView, id);
            if (llYunfeiPric == null) {
                break missingId;
            }

            id = R.id.loading_layout;
            // Third-party loading container. A mismatch in class fails here with a
            // ClassCastException, not with the missing-id message.
            LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.sbPickUpOnStreet;
            // The first of the three SwitchButton lookups. Each is separated from the others only
            // by its id constant.
            SwitchButton sbPickUpOnStreet = ViewBindings.findChildViewById(rootView, id);
            if (sbPickUpOnStreet == null) {
                break missingId;
            }

            id = R.id.sl_limitationArrive;
            LinearLayout slLimitationArrive = ViewBindings.findChildViewById(rootView, id);
            if (slLimitationArrive == null) {
                break missingId;
            }

            id = R.id.sl_tradeIn;
            LinearLayout slTradeIn = ViewBindings.findChildViewById(rootView, id);
            if (slTradeIn == null) {
                break missingId;
            }

            id = R.id.svOrderConfirm;
            // The layout must declare the project scroll-view class under this id for the
            // assignment to succeed.
            MyScrollView svOrderConfirm = ViewBindings.findChildViewById(rootView, id);
            if (svOrderConfirm == null) {
                break missingId;
            }

            id = R.id.thirty_min_hint_text;
            TextView thirtyMinHintText = ViewBindings.findChildViewById(rootView, id);
            if (thirtyMinHintText == null) {
                break missingId;
            }

            id = R.id.thirty_min_price_text;
            TextView thirtyMinPriceText = ViewBindings.findChildViewById(rootView, id);
            if (thirtyMinPriceText == null) {
                break missingId;
            }

            id = R.id.thirty_min_rush_img;
            ImageView thirtyMinRushImg = ViewBindings.findChildViewById(rootView, id);
            if (thirtyMinRushImg == null) {
                break missingId;
            }

            id = R.id.thirty_min_rush_sb;
            SwitchButton thirtyMinRushSb = ViewBindings.findChildViewById(rootView, id);
            if (thirtyMinRushSb == null) {
                break missingId;
            }

            id = R.id.thirty_min_rush_text;
            TextView thirtyMinRushText = ViewBindings.findChildViewById(rootView, id);
            if (thirtyMinRushText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Toolbar lookup with the base module's MDToolbar type. The cast is checked at
            // assignment, like the others.
            MDToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tradeIn_arrow_switch_btn;
            SwitchButton tradeInArrowSwitchBtn = ViewBindings.findChildViewById(rootView, id);
            if (tradeInArrowSwitchBtn == null) {
                break missingId;
            }

            id = R.id.tradeIn_bottom_tv_des;
            TextView tradeInBottomTvDes = ViewBindings.findChildViewById(rootView, id);
            if (tradeInBottomTvDes == null) {
                break missingId;
            }

            id = R.id.tradeIn_img;
            ImageView tradeInImg = ViewBindings.findChildViewById(rootView, id);
            if (tradeInImg == null) {
                break missingId;
            }

            id = R.id.tradeIn_right_tv_des;
            TextView tradeInRightTvDes = ViewBindings.findChildViewById(rootView, id);
            if (tradeInRightTvDes == null) {
                break missingId;
            }

            id = R.id.tradeIn_right_tv_price;
            TextView tradeInRightTvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tradeInRightTvPrice == null) {
                break missingId;
            }

            id = R.id.tvBalanceTotal;
            TextView tvBalanceTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvBalanceTotal == null) {
                break missingId;
            }

            id = R.id.tvConfirmOrderTotalDiscount;
            TextView tvConfirmOrderTotalDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmOrderTotalDiscount == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_hdyh_pric;
            TextView tvHdyhPric = ViewBindings.findChildViewById(rootView, id);
            if (tvHdyhPric == null) {
                break missingId;
            }

            id = R.id.tvIntegralLabel;
            TextView tvIntegralLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegralLabel == null) {
                break missingId;
            }

            id = R.id.tv_jfdy_pric;
            TextView tvJfdyPric = ViewBindings.findChildViewById(rootView, id);
            if (tvJfdyPric == null) {
                break missingId;
            }

            id = R.id.tv_jjbdy_label;
            TextView tvJjbdyLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvJjbdyLabel == null) {
                break missingId;
            }

            id = R.id.tv_jjbdy_pric;
            TextView tvJjbdyPric = ViewBindings.findChildViewById(rootView, id);
            if (tvJjbdyPric == null) {
                break missingId;
            }

            id = R.id.tvPickUpOnStreetTips;
            TextView tvPickUpOnStreetTips = ViewBindings.findChildViewById(rootView, id);
            if (tvPickUpOnStreetTips == null) {
                break missingId;
            }

            id = R.id.tvPickUpOnStreetTitle;
            TextView tvPickUpOnStreetTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPickUpOnStreetTitle == null) {
                break missingId;
            }

            id = R.id.tv_prodcut_pric;
            TextView tvProdcutPric = ViewBindings.findChildViewById(rootView, id);
            if (tvProdcutPric == null) {
                break missingId;
            }

            id = R.id.tv_prodcut_pric_title;
            TextView tvProdcutPricTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProdcutPricTitle == null) {
                break missingId;
            }

            id = R.id.tv_total_price;
            TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            id = R.id.tv_yejk_pric;
            TextView tvYejkPric = ViewBindings.findChildViewById(rootView, id);
            if (tvYejkPric == null) {
                break missingId;
            }

            id = R.id.tv_yhm_pric;
            TextView tvYhmPric = ViewBindings.findChildViewById(rootView, id);
            if (tvYhmPric == null) {
                break missingId;
            }

            id = R.id.tv_yunfei_pric;
            // The last lookup. Getting past it means every required id was found and every cast
            // held.
            TextView tvYunfeiPric = ViewBindings.findChildViewById(rootView, id);
            if (tvYunfeiPric == null) {
                break missingId;
            }

            // Arguments must line up with the constructor's positional order. rootView is cast
            // again here while rootLayout carries the earlier cast, so both fields end up holding
            // one view.
            return new ActivityCartConfirmOrder2Binding((RelativeLayout) rootView, bgToolBar, binding,
                    confirmOrderBottomBuy, confirmOrderBottomExpressHint, confirmOrderBottomOption,
                    confirmOrderBottomPrice, confirmOrderDiscountBtn, confirmOrderGuidance,
                    confirmOrderGuidanceInput, confirmOrderGuidanceInputClear, confirmOrderGuidanceLabel,
                    confirmOrderRecommend, confirmOrderRecommendDescribe, confirmOrderRecommendList,
                    confirmOrderRecommendTitle, confirmOrderRemarkInfo, confirmOrderRemarkTittle, confirmPayDelivery,
                    confirmPayDeliveryArrow, confirmPayDeliverySelect, rootLayout, finalPriceDeclare,
                    goodRecommendWidget, ivJfdyPricRight, ivJjbdyPricRight, ivPickUpOnStreet, ivTop, ivYejkPricRight,
                    llHdyhPric, llJfdyPric, llJjbdyPric, llOrderRemark, llPickUpOnStreet, llProdcutPric, llProducInfo,
                    llYejkPric, llYhmPric, llYunfeiPric, loadingLayout, sbPickUpOnStreet, slLimitationArrive,
                    slTradeIn, svOrderConfirm, thirtyMinHintText, thirtyMinPriceText, thirtyMinRushImg,
                    thirtyMinRushSb, thirtyMinRushText, toolbar, tradeInArrowSwitchBtn, tradeInBottomTvDes,
                    tradeInImg, tradeInRightTvDes, tradeInRightTvPrice, tvBalanceTotal, tvConfirmOrderTotalDiscount,
                    tvCount, tvHdyhPric, tvIntegralLabel, tvJfdyPric, tvJjbdyLabel, tvJjbdyPric, tvPickUpOnStreetTips,
                    tvPickUpOnStreetTitle, tvProdcutPric, tvProdcutPricTitle, tvTotalPrice, tvYejkPric, tvYhmPric,
                    tvYunfeiPric);
        }
        // getResourceName turns the numeric id into a readable package:type/entry name. For
        // example, the entry tv_count appears when that text view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so it passes up through inflate to the caller without
        // being declared. The inflated views are then left without a binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
