/*
 * Wraps an inflated order-detail layout whose root is a FrameLayout and holds a final reference to
 * each of its named descendant views, so callers read fields instead of calling findViewById. Both
 * inflate overloads end in bind, which looks every view up once by id in a fixed order and only
 * then calls the private constructor, so an instance exists only when every lookup succeeded. The
 * first id that cannot be found stops the lookups, and bind throws a NullPointerException naming
 * that id. A layout edit that drops a view or changes its class therefore fails when binding, not
 * later. The fields are final, so the references an instance hands out stay fixed for its
 * lifetime, even if views are later removed from the hierarchy.
 */
package com.ch999.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.jiujibase.view.CustomBoldTextView;
import com.ch999.jiujibase.view.MyRecyclerView;
import com.ch999.jiujibase.view.RoundButton;
import com.ch999.jiujibase.view.TextImageView;
import com.ch999.order.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot. Every other view is exposed as a public final field, mostly named after its layout id
 * in camel case, though some names differ from their ids, such as modificationButton for
 * modification_bt and logisticsStatusContent for mLogisticsStatusContent.
 */
public final class ItemOrderDetailInfoBinding implements ViewBinding {
  /**
   * The inflated FrameLayout itself, kept private and returned only through getRoot. bind casts
   * the root it was given to this type, so the layout's top element must be a FrameLayout, or
   * binding throws ClassCastException after all child lookups have passed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView addressIv;

  @NonNull
  public final ConstraintLayout cargoInfoLayout;

  @NonNull
  public final ConstraintLayout clReceiveCredentials;

  @NonNull
  public final ImageView imgTag;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final ImageView ivLogisticsStatus;

  @NonNull
  public final ImageView ivRepairTip;

  @NonNull
  public final LinearLayout layoutLogistics;

  @NonNull
  public final LinearLayout layoutOrderRecord;

  @NonNull
  public final LinearLayout llAddWechatCard;

  @NonNull
  public final LinearLayout llAttachment;

  @NonNull
  public final LinearLayout llCustomerService;

  @NonNull
  public final LinearLayout llIntegral;

  @NonNull
  public final LinearLayout llOrderLinkInfo;

  @NonNull
  public final LinearLayout llOrderRepairTip;

  @NonNull
  public final LinearLayout llReceiptContent;

  @NonNull
  public final LinearLayout llReceiptName;

  @NonNull
  public final LinearLayout llReceiptStatus;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llRepairTip;

  /**
   * Held as a RelativeLayout even though its name begins like the LinearLayout fields, so code
   * that needs LinearLayout methods cannot use it. The lookup in bind checks the view against this
   * same type.
   */
  @NonNull
  public final RelativeLayout llTimeDelivery;

  @NonNull
  public final LinearLayout llUnionOrderInfo;

  @NonNull
  public final LinearLayout llUnionPay;

  @NonNull
  public final LinearLayout llWarehouse;

  @NonNull
  public final LinearLayout logisticsStatusContent;

  @NonNull
  public final LinearLayout topContent;

  @NonNull
  public final LinearLayout topRightContent;

  /**
   * A RoundButton from the shared base view package, looked up under the id modification_bt, so
   * searching the layout for the field name will not find it.
   */
  @NonNull
  public final RoundButton modificationButton;

  @NonNull
  public final AppCompatTextView namePhoneTv;

  @NonNull
  public final RelativeLayout rlBalanceDiscount;

  @NonNull
  public final RelativeLayout rlDiscount2Money;

  @NonNull
  public final RelativeLayout rlDiscountMoney;

  @NonNull
  public final RelativeLayout rlExpressMoney;

  @NonNull
  public final RelativeLayout rlIntegralDiscount;

  @NonNull
  public final RelativeLayout rlPririlixCoinDiscount;

  @NonNull
  public final RelativeLayout rlOldDiscount;

  @NonNull
  public final RelativeLayout rlPaidMoney;

  @NonNull
  public final RelativeLayout rlUnionDiscountMoney;

  @NonNull
  public final RelativeLayout rlUnionExpressMoney;

  /**
   * A plain RecyclerView, while the product list below is a MyRecyclerView. Adapters and layout
   * managers for either must be set by the caller, because the binding only holds the reference.
   */
  @NonNull
  public final RecyclerView rlvAttachmentList;

  /**
   * Typed as MyRecyclerView, so the matching element in the layout must be that class or a
   * subclass of it. Otherwise bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final MyRecyclerView rvProductList;

  /**
   * A SwitchButton from the com.kyleduo switchbutton library, not the platform Switch. Its checked
   * state and listeners are the caller's to manage.
   */
  @NonNull
  public final SwitchButton sbUnionPay;

  @NonNull
  public final AppCompatTextView tvAddr;

  @NonNull
  public final TextView tvBalanceDiscount;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvDiscount2Money;

  @NonNull
  public final TextView tvDiscountMoney;

  @NonNull
  public final TextView tvDistributionLabel;

  @NonNull
  public final TextView tvDistributionType;

  @NonNull
  public final TextView tvExpressMoney;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvIntegralDiscount;

  @NonNull
  public final TextView tvItemDelivery;

  @NonNull
  public final TextView tvPririlixCoinDiscount;

  @NonNull
  public final TextView tvPririlixCoinDiscountHint;

  @NonNull
  public final TextView tvLogisticsStatus;

  @NonNull
  public final TextView tvLogisticsTime;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOldDiscount;

  /**
   * Typed as CustomBoldTextView rather than TextView, so the element carrying tv_order_state must
   * be of that class for bind to succeed.
   */
  @NonNull
  public final CustomBoldTextView tvOrderState;

  @NonNull
  public final TextView tvPaidMoney;

  @NonNull
  public final TextView tvPayType;

  /**
   * Despite the tv prefix, this field and tvPickupTips are RoundButton fields. Their ids are in
   * camel case (tvPickOnStreetTag, tvPickupTips), unlike the snake-case ids of most other views,
   * and the layout must spell them exactly so.
   */
  @NonNull
  public final RoundButton tvPickOnStreetTag;

  @NonNull
  public final TextView tvPickupEmployeeName;

  @NonNull
  public final TextView tvPickupEmployeePhone;

  @NonNull
  public final RoundButton tvPickupTips;

  @NonNull
  public final TextView tvPromptCopywriter;

  @NonNull
  public final TextView tvReceiptContent;

  @NonNull
  public final TextView tvReceiptName;

  @NonNull
  public final TextView tvReceiptShow;

  @NonNull
  public final TextView tvReceiptStatus;

  @NonNull
  public final TextView tvReceiveCredentials;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRepairTip;

  /**
   * A TextImageView found under tv_subid. As with the other custom types, its layout element must
   * match this class for the lookup's cast to succeed.
   */
  @NonNull
  public final TextImageView tvSubid;

  @NonNull
  public final TextView tvTimeDelivery;

  @NonNull
  public final TextView tvTimeSubmit;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvUnionDiscountMoney;

  @NonNull
  public final TextView tvUnionExpressMoney;

  @NonNull
  public final TextView tvUnionMoney;

  @NonNull
  public final TextView tvUnionOrderid;

  @NonNull
  public final TextView tvUnionPaidMoney;

  @NonNull
  public final TextView tvUnionTotalMoney;

  @NonNull
  public final TextView tvWarehouse;

  /**
   * Private, so bind is the only way to obtain an instance, and every field is non-null once it
   * returns. The parameters are positional, with many adjacent TextView parameters. Adding or
   * reordering a view means changing this signature, the assignments and the call in bind
   * together. Swapping two same-typed arguments would still compile, but it would wire the wrong
   * views to the fields.
   */
  private ItemOrderDetailInfoBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView addressIv,
      @NonNull ConstraintLayout cargoInfoLayout, @NonNull ConstraintLayout clReceiveCredentials,
      @NonNull ImageView imgTag, @NonNull ImageView ivCustomerService,
      @NonNull ImageView ivLogisticsStatus, @NonNull ImageView ivRepairTip,
      @NonNull LinearLayout layoutLogistics, @NonNull LinearLayout layoutOrderRecord,
      @NonNull LinearLayout llAddWechatCard, @NonNull LinearLayout llAttachment,
      @NonNull LinearLayout llCustomerService, @NonNull LinearLayout llIntegral,
      @NonNull LinearLayout llOrderLinkInfo, @NonNull LinearLayout llOrderRepairTip,
      @NonNull LinearLayout llReceiptContent, @NonNull LinearLayout llReceiptName,
      @NonNull LinearLayout llReceiptStatus, @NonNull LinearLayout llRemark,
      @NonNull LinearLayout llRepairTip, @NonNull RelativeLayout llTimeDelivery,
      @NonNull LinearLayout llUnionOrderInfo, @NonNull LinearLayout llUnionPay,
      @NonNull LinearLayout llWarehouse, @NonNull LinearLayout logisticsStatusContent,
      @NonNull LinearLayout topContent, @NonNull LinearLayout topRightContent,
      @NonNull RoundButton modificationButton, @NonNull AppCompatTextView namePhoneTv,
      @NonNull RelativeLayout rlBalanceDiscount, @NonNull RelativeLayout rlDiscount2Money,
      @NonNull RelativeLayout rlDiscountMoney, @NonNull RelativeLayout rlExpressMoney,
      @NonNull RelativeLayout rlIntegralDiscount, @NonNull RelativeLayout rlPririlixCoinDiscount,
      @NonNull RelativeLayout rlOldDiscount, @NonNull RelativeLayout rlPaidMoney,
      @NonNull RelativeLayout rlUnionDiscountMoney, @NonNull RelativeLayout rlUnionExpressMoney,
      @NonNull RecyclerView rlvAttachmentList, @NonNull MyRecyclerView rvProductList,
      @NonNull SwitchButton sbUnionPay, @NonNull AppCompatTextView tvAddr,
      @NonNull TextView tvBalanceDiscount, @NonNull TextView tvCustomerService,
      @NonNull TextView tvDiscount2Money, @NonNull TextView tvDiscountMoney,
      @NonNull TextView tvDistributionLabel, @NonNull TextView tvDistributionType,
      @NonNull TextView tvExpressMoney, @NonNull TextView tvIntegral,
      @NonNull TextView tvIntegralDiscount, @NonNull TextView tvItemDelivery,
      @NonNull TextView tvPririlixCoinDiscount, @NonNull TextView tvPririlixCoinDiscountHint,
      @NonNull TextView tvLogisticsStatus, @NonNull TextView tvLogisticsTime,
      @NonNull TextView tvMoney, @NonNull TextView tvOldDiscount,
      @NonNull CustomBoldTextView tvOrderState, @NonNull TextView tvPaidMoney,
      @NonNull TextView tvPayType, @NonNull RoundButton tvPickOnStreetTag,
      @NonNull TextView tvPickupEmployeeName, @NonNull TextView tvPickupEmployeePhone,
      @NonNull RoundButton tvPickupTips, @NonNull TextView tvPromptCopywriter,
      @NonNull TextView tvReceiptContent, @NonNull TextView tvReceiptName,
      @NonNull TextView tvReceiptShow, @NonNull TextView tvReceiptStatus,
      @NonNull TextView tvReceiveCredentials, @NonNull TextView tvRemark,
      @NonNull TextView tvRepairTip, @NonNull TextImageView tvSubid, @NonNull TextView tvTimeDelivery,
      @NonNull TextView tvTimeSubmit, @NonNull TextView tvTips1, @NonNull TextView tvTotalMoney,
      @NonNull TextView tvUnionDiscountMoney, @NonNull TextView tvUnionExpressMoney,
      @NonNull TextView tvUnionMoney, @NonNull TextView tvUnionOrderid,
      @NonNull TextView tvUnionPaidMoney, @NonNull TextView tvUnionTotalMoney,
      @NonNull TextView tvWarehouse) {
    // Plain reference stores with no validation. Non-null values rest entirely on the checks in
    // bind: the @NonNull annotations enforce nothing at run time.
    this.rootView = rootView;
    this.addressIv = addressIv;
    this.cargoInfoLayout = cargoInfoLayout;
    this.clReceiveCredentials = clReceiveCredentials;
    this.imgTag = imgTag;
    this.ivCustomerService = ivCustomerService;
    this.ivLogisticsStatus = ivLogisticsStatus;
    this.ivRepairTip = ivRepairTip;
    this.layoutLogistics = layoutLogistics;
    this.layoutOrderRecord = layoutOrderRecord;
    this.llAddWechatCard = llAddWechatCard;
    this.llAttachment = llAttachment;
    this.llCustomerService = llCustomerService;
    this.llIntegral = llIntegral;
    this.llOrderLinkInfo = llOrderLinkInfo;
    this.llOrderRepairTip = llOrderRepairTip;
    this.llReceiptContent = llReceiptContent;
    this.llReceiptName = llReceiptName;
    this.llReceiptStatus = llReceiptStatus;
    this.llRemark = llRemark;
    this.llRepairTip = llRepairTip;
    this.llTimeDelivery = llTimeDelivery;
    this.llUnionOrderInfo = llUnionOrderInfo;
    this.llUnionPay = llUnionPay;
    this.llWarehouse = llWarehouse;
    this.logisticsStatusContent = logisticsStatusContent;
    this.topContent = topContent;
    this.topRightContent = topRightContent;
    this.modificationButton = modificationButton;
    this.namePhoneTv = namePhoneTv;
    this.rlBalanceDiscount = rlBalanceDiscount;
    this.rlDiscount2Money = rlDiscount2Money;
    this.rlDiscountMoney = rlDiscountMoney;
    this.rlExpressMoney = rlExpressMoney;
    this.rlIntegralDiscount = rlIntegralDiscount;
    this.rlPririlixCoinDiscount = rlPririlixCoinDiscount;
    this.rlOldDiscount = rlOldDiscount;
    this.rlPaidMoney = rlPaidMoney;
    this.rlUnionDiscountMoney = rlUnionDiscountMoney;
    this.rlUnionExpressMoney = rlUnionExpressMoney;
    this.rlvAttachmentList = rlvAttachmentList;
    this.rvProductList = rvProductList;
    this.sbUnionPay = sbUnionPay;
    this.tvAddr = tvAddr;
    this.tvBalanceDiscount = tvBalanceDiscount;
    this.tvCustomerService = tvCustomerService;
    this.tvDiscount2Money = tvDiscount2Money;
    this.tvDiscountMoney = tvDiscountMoney;
    this.tvDistributionLabel = tvDistributionLabel;
    this.tvDistributionType = tvDistributionType;
    this.tvExpressMoney = tvExpressMoney;
    this.tvIntegral = tvIntegral;
    this.tvIntegralDiscount = tvIntegralDiscount;
    this.tvItemDelivery = tvItemDelivery;
    this.tvPririlixCoinDiscount = tvPririlixCoinDiscount;
    this.tvPririlixCoinDiscountHint = tvPririlixCoinDiscountHint;
    this.tvLogisticsStatus = tvLogisticsStatus;
    this.tvLogisticsTime = tvLogisticsTime;
    this.tvMoney = tvMoney;
    this.tvOldDiscount = tvOldDiscount;
    this.tvOrderState = tvOrderState;
    this.tvPaidMoney = tvPaidMoney;
    this.tvPayType = tvPayType;
    this.tvPickOnStreetTag = tvPickOnStreetTag;
    this.tvPickupEmployeeName = tvPickupEmployeeName;
    this.tvPickupEmployeePhone = tvPickupEmployeePhone;
    this.tvPickupTips = tvPickupTips;
    this.tvPromptCopywriter = tvPromptCopywriter;
    this.tvReceiptContent = tvReceiptContent;
    this.tvReceiptName = tvReceiptName;
    this.tvReceiptShow = tvReceiptShow;
    this.tvReceiptStatus = tvReceiptStatus;
    this.tvReceiveCredentials = tvReceiveCredentials;
    this.tvRemark = tvRemark;
    this.tvRepairTip = tvRepairTip;
    this.tvSubid = tvSubid;
    this.tvTimeDelivery = tvTimeDelivery;
    this.tvTimeSubmit = tvTimeSubmit;
    this.tvTips1 = tvTips1;
    this.tvTotalMoney = tvTotalMoney;
    this.tvUnionDiscountMoney = tvUnionDiscountMoney;
    this.tvUnionExpressMoney = tvUnionExpressMoney;
    this.tvUnionMoney = tvUnionMoney;
    this.tvUnionOrderid = tvUnionOrderid;
    this.tvUnionPaidMoney = tvUnionPaidMoney;
    this.tvUnionTotalMoney = tvUnionTotalMoney;
    this.tvWarehouse = tvWarehouse;
  }

  /**
   * Satisfies ViewBinding with the narrower FrameLayout return type, which Java allows as a
   * covariant override, so callers get FrameLayout methods without a cast. Every call returns the
   * same object.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, delegating to the three-argument form. With a null
   * parent the inflater has no container to build layout parameters from, so the root's
   * layout_width and layout_height attributes are not turned into LayoutParams at inflation.
   */
  @NonNull
  public static ItemOrderDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the item_order_detail_info layout and binds it. When parent is given, the inflater
   * uses it to generate LayoutParams for the root, even when attachToParent is false. parent may
   * be null only when attachToParent is false: with null and true, parent.addView throws
   * NullPointerException after inflation.
   */
  @NonNull
  public static ItemOrderDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the inflated FrameLayout
    // itself. With true, LayoutInflater would return parent instead, and bind would then search
    // the parent and cast it to FrameLayout.
    View root = inflater.inflate(R.layout.item_order_detail_info, parent, false);
    // Attaching is done by hand after inflation, which adds the same view while keeping root as
    // the value handed to bind. When parent is a RecyclerView, pass false, because the
    // RecyclerView adds item views itself, and a view added here already has a parent when it
    // tries.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does every lookup and inflate adds no checks of its own, so a layout missing an id
    // fails here with the same exception as a direct bind call. If attachToParent was true, the
    // view has already been added to parent by the time that happens.
    return bind(root);
  }

  /**
   * Binds a view tree that was inflated elsewhere, for example by an including layout or by
   * inflate above. rootView should be the FrameLayout root of this layout. Ids are searched among
   * its descendants, so passing an ancestor that contains the layout still finds the children, but
   * then fails the cast unless that ancestor is itself a FrameLayout.
   */
  @NonNull
  public static ItemOrderDetailInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A labeled block rather than a loop or early returns. Each lookup assigns id first and then
    // breaks out on null, so after the block id names exactly the view that was missing, and all
    // later lookups are skipped. Only the successful path returns from inside the block, so
    // falling out of it always means a lookup failed.
    missingId: {
      // Lookups run in this fixed order, which matches the field order. When several views are
      // missing, the error reports only the earliest one. For example, if both address_iv and
      // tv_warehouse were absent, the message names address_iv.
      id = R.id.address_iv;
      // findChildViewById returns null instead of throwing when no descendant carries the id. Its
      // generic result is cast to the declared local type on assignment, so a view with the right
      // id but an incompatible class throws ClassCastException here instead of taking the
      // missingId path.
      AppCompatImageView addressIv = ViewBindings.findChildViewById(rootView, id);
      if (addressIv == null) {
        break missingId;
      }

      id = R.id.cargo_info_layout;
      ConstraintLayout cargoInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (cargoInfoLayout == null) {
        break missingId;
      }

      id = R.id.cl_receive_credentials;
      ConstraintLayout clReceiveCredentials = ViewBindings.findChildViewById(rootView, id);
      if (clReceiveCredentials == null) {
        break missingId;
      }

      id = R.id.img_tag;
      ImageView imgTag = ViewBindings.findChildViewById(rootView, id);
      if (imgTag == null) {
        break missingId;
      }

      id = R.id.iv_customer_service;
      ImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.iv_LogisticsStatus;
      ImageView ivLogisticsStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLogisticsStatus == null) {
        break missingId;
      }

      id = R.id.iv_repair_tip;
      ImageView ivRepairTip = ViewBindings.findChildViewById(rootView, id);
      if (ivRepairTip == null) {
        break missingId;
      }

      id = R.id.layout_logistics;
      LinearLayout layoutLogistics = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogistics == null) {
        break missingId;
      }

      id = R.id.layout_orderRecord;
      LinearLayout layoutOrderRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderRecord == null) {
        break missingId;
      }

      id = R.id.ll_add_wechat_card;
      LinearLayout llAddWechatCard = ViewBindings.findChildViewById(rootView, id);
      if (llAddWechatCard == null) {
        break missingId;
      }

      id = R.id.ll_attachment;
      LinearLayout llAttachment = ViewBindings.findChildViewById(rootView, id);
      if (llAttachment == null) {
        break missingId;
      }

      id = R.id.ll_customer_service;
      LinearLayout llCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerService == null) {
        break missingId;
      }

      id = R.id.ll_integral;
      LinearLayout llIntegral = ViewBindings.findChildViewById(rootView, id);
      if (llIntegral == null) {
        break missingId;
      }

      id = R.id.ll_order_link_info;
      LinearLayout llOrderLinkInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOrderLinkInfo == null) {
        break missingId;
      }

      id = R.id.ll_order_repair_tip;
      LinearLayout llOrderRepairTip = ViewBindings.findChildViewById(rootView, id);
      if (llOrderRepairTip == null) {
        break missingId;
      }

      id = R.id.ll_receipt_content;
      LinearLayout llReceiptContent = ViewBindings.findChildViewById(rootView, id);
      if (llReceiptContent == null) {
        break missingId;
      }

      id = R.id.ll_receipt_name;
      LinearLayout llReceiptName = ViewBindings.findChildViewById(rootView, id);
      if (llReceiptName == null) {
        break missingId;
      }

      id = R.id.ll_receipt_status;
      LinearLayout llReceiptStatus = ViewBindings.findChildViewById(rootView, id);
      if (llReceiptStatus == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = ViewBindings.findChildViewById(rootView, id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ll_repair_tip;
      LinearLayout llRepairTip = ViewBindings.findChildViewById(rootView, id);
      if (llRepairTip == null) {
        break missingId;
      }

      id = R.id.ll_time_delivery;
      RelativeLayout llTimeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (llTimeDelivery == null) {
        break missingId;
      }

      id = R.id.ll_union_order_info;
      LinearLayout llUnionOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUnionOrderInfo == null) {
        break missingId;
      }

      id = R.id.ll_union_pay;
      LinearLayout llUnionPay = ViewBindings.findChildViewById(rootView, id);
      if (llUnionPay == null) {
        break missingId;
      }

      id = R.id.ll_warehouse;
      LinearLayout llWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (llWarehouse == null) {
        break missingId;
      }

      // This id carries an m prefix, as do mTopContent and mTopRightContent below, which the field
      // names drop. Searching the layout for the field names will not find these views.
      id = R.id.mLogisticsStatusContent;
      LinearLayout logisticsStatusContent = ViewBindings.findChildViewById(rootView, id);
      if (logisticsStatusContent == null) {
        break missingId;
      }

      id = R.id.mTopContent;
      LinearLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.mTopRightContent;
      LinearLayout topRightContent = ViewBindings.findChildViewById(rootView, id);
      if (topRightContent == null) {
        break missingId;
      }

      id = R.id.modification_bt;
      RoundButton modificationButton = ViewBindings.findChildViewById(rootView, id);
      if (modificationButton == null) {
        break missingId;
      }

      id = R.id.name_phone_tv;
      AppCompatTextView namePhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (namePhoneTv == null) {
        break missingId;
      }

      id = R.id.rl_balance_discount;
      RelativeLayout rlBalanceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlBalanceDiscount == null) {
        break missingId;
      }

      id = R.id.rl_discount2_money;
      RelativeLayout rlDiscount2Money = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscount2Money == null) {
        break missingId;
      }

      id = R.id.rl_discount_money;
      RelativeLayout rlDiscountMoney = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscountMoney == null) {
        break missingId;
      }

      id = R.id.rl_express_money;
      RelativeLayout rlExpressMoney = ViewBindings.findChildViewById(rootView, id);
      if (rlExpressMoney == null) {
        break missingId;
      }

      id = R.id.rl_integral_discount;
      RelativeLayout rlIntegralDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlIntegralDiscount == null) {
        break missingId;
      }

      // This id and the two tv_pririlixCoin ids below mix camel case into snake case. Id names are
      // case sensitive, so the layout must spell them exactly this way, or the lookup ends in the
      // missing-view exception.
      id = R.id.rl_pririlixCoin_discount;
      RelativeLayout rlPririlixCoinDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlPririlixCoinDiscount == null) {
        break missingId;
      }

      id = R.id.rl_old_discount;
      RelativeLayout rlOldDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlOldDiscount == null) {
        break missingId;
      }

      id = R.id.rl_paid_money;
      RelativeLayout rlPaidMoney = ViewBindings.findChildViewById(rootView, id);
      if (rlPaidMoney == null) {
        break missingId;
      }

      id = R.id.rl_union_discount_money;
      RelativeLayout rlUnionDiscountMoney = ViewBindings.findChildViewById(rootView, id);
      if (rlUnionDiscountMoney == null) {
        break missingId;
      }

      id = R.id.rl_union_express_money;
      RelativeLayout rlUnionExpressMoney = ViewBindings.findChildViewById(rootView, id);
      if (rlUnionExpressMoney == null) {
        break missingId;
      }

      id = R.id.rlv_attachment_list;
      RecyclerView rlvAttachmentList = ViewBindings.findChildViewById(rootView, id);
      if (rlvAttachmentList == null) {
        break missingId;
      }

      id = R.id.rv_product_list;
      MyRecyclerView rvProductList = ViewBindings.findChildViewById(rootView, id);
      if (rvProductList == null) {
        break missingId;
      }

      id = R.id.sb_union_pay;
      SwitchButton sbUnionPay = ViewBindings.findChildViewById(rootView, id);
      if (sbUnionPay == null) {
        break missingId;
      }

      id = R.id.tv_addr;
      AppCompatTextView tvAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tv_balance_discount;
      TextView tvBalanceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceDiscount == null) {
        break missingId;
      }

      id = R.id.tv_customer_service;
      TextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_discount2_money;
      TextView tvDiscount2Money = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount2Money == null) {
        break missingId;
      }

      id = R.id.tv_discount_money;
      TextView tvDiscountMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountMoney == null) {
        break missingId;
      }

      id = R.id.tv_distribution_label;
      TextView tvDistributionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionLabel == null) {
        break missingId;
      }

      id = R.id.tv_distribution_type;
      TextView tvDistributionType = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributionType == null) {
        break missingId;
      }

      id = R.id.tv_express_money;
      TextView tvExpressMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressMoney == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_integral_discount;
      TextView tvIntegralDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralDiscount == null) {
        break missingId;
      }

      id = R.id.tv_item_delivery;
      TextView tvItemDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDelivery == null) {
        break missingId;
      }

      id = R.id.tv_pririlixCoin_discount;
      TextView tvPririlixCoinDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPririlixCoinDiscount == null) {
        break missingId;
      }

      id = R.id.tv_pririlixCoin_discount_hint;
      TextView tvPririlixCoinDiscountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPririlixCoinDiscountHint == null) {
        break missingId;
      }

      // tv_LogisticsStatus and tv_LogisticsTime, like iv_LogisticsStatus above, use capital
      // letters in the id. Lower-casing the id in the layout alone would make these lookups fail.
      id = R.id.tv_LogisticsStatus;
      TextView tvLogisticsStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsStatus == null) {
        break missingId;
      }

      id = R.id.tv_LogisticsTime;
      TextView tvLogisticsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsTime == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_old_discount;
      TextView tvOldDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvOldDiscount == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      CustomBoldTextView tvOrderState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_paid_money;
      TextView tvPaidMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tvPickOnStreetTag;
      RoundButton tvPickOnStreetTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPickOnStreetTag == null) {
        break missingId;
      }

      id = R.id.tvPickupEmployeeName;
      TextView tvPickupEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupEmployeeName == null) {
        break missingId;
      }

      id = R.id.tvPickupEmployeePhone;
      TextView tvPickupEmployeePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupEmployeePhone == null) {
        break missingId;
      }

      id = R.id.tvPickupTips;
      RoundButton tvPickupTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupTips == null) {
        break missingId;
      }

      id = R.id.tv_prompt_copywriter;
      TextView tvPromptCopywriter = ViewBindings.findChildViewById(rootView, id);
      if (tvPromptCopywriter == null) {
        break missingId;
      }

      id = R.id.tv_receipt_content;
      TextView tvReceiptContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptContent == null) {
        break missingId;
      }

      id = R.id.tv_receipt_name;
      TextView tvReceiptName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptName == null) {
        break missingId;
      }

      id = R.id.tv_receipt_show;
      TextView tvReceiptShow = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptShow == null) {
        break missingId;
      }

      id = R.id.tv_receipt_status;
      TextView tvReceiptStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptStatus == null) {
        break missingId;
      }

      id = R.id.tv_receive_credentials;
      TextView tvReceiveCredentials = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveCredentials == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_repair_tip;
      TextView tvRepairTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairTip == null) {
        break missingId;
      }

      id = R.id.tv_subid;
      TextImageView tvSubid = ViewBindings.findChildViewById(rootView, id);
      if (tvSubid == null) {
        break missingId;
      }

      id = R.id.tv_time_delivery;
      TextView tvTimeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDelivery == null) {
        break missingId;
      }

      id = R.id.tv_time_submit;
      TextView tvTimeSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_union_discount_money;
      TextView tvUnionDiscountMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionDiscountMoney == null) {
        break missingId;
      }

      id = R.id.tv_union_express_money;
      TextView tvUnionExpressMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionExpressMoney == null) {
        break missingId;
      }

      id = R.id.tv_union_money;
      TextView tvUnionMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionMoney == null) {
        break missingId;
      }

      id = R.id.tv_union_orderid;
      TextView tvUnionOrderid = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionOrderid == null) {
        break missingId;
      }

      id = R.id.tv_union_paid_money;
      TextView tvUnionPaidMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionPaidMoney == null) {
        break missingId;
      }

      id = R.id.tv_union_total_money;
      TextView tvUnionTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionTotalMoney == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every field's view exists and has the
      // expected type.
      id = R.id.tv_warehouse;
      TextView tvWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouse == null) {
        break missingId;
      }

      // rootView is cast only now, after all lookups, so a non-FrameLayout root with every id
      // present throws ClassCastException instead of the missing-view message. The arguments must
      // follow the constructor's parameter order exactly.
      return new ItemOrderDetailInfoBinding((FrameLayout) rootView, addressIv, cargoInfoLayout,
          clReceiveCredentials, imgTag, ivCustomerService, ivLogisticsStatus, ivRepairTip,
          layoutLogistics, layoutOrderRecord, llAddWechatCard, llAttachment, llCustomerService,
          llIntegral, llOrderLinkInfo, llOrderRepairTip, llReceiptContent, llReceiptName,
          llReceiptStatus, llRemark, llRepairTip, llTimeDelivery, llUnionOrderInfo, llUnionPay,
          llWarehouse, logisticsStatusContent, topContent, topRightContent, modificationButton,
          namePhoneTv, rlBalanceDiscount, rlDiscount2Money, rlDiscountMoney, rlExpressMoney,
          rlIntegralDiscount, rlPririlixCoinDiscount, rlOldDiscount, rlPaidMoney,
          rlUnionDiscountMoney, rlUnionExpressMoney, rlvAttachmentList, rvProductList, sbUnionPay,
          tvAddr, tvBalanceDiscount, tvCustomerService, tvDiscount2Money, tvDiscountMoney,
          tvDistributionLabel, tvDistributionType, tvExpressMoney, tvIntegral, tvIntegralDiscount,
          tvItemDelivery, tvPririlixCoinDiscount, tvPririlixCoinDiscountHint, tvLogisticsStatus,
          tvLogisticsTime, tvMoney, tvOldDiscount, tvOrderState, tvPaidMoney, tvPayType,
          tvPickOnStreetTag, tvPickupEmployeeName, tvPickupEmployeePhone, tvPickupTips,
          tvPromptCopywriter, tvReceiptContent, tvReceiptName, tvReceiptShow, tvReceiptStatus,
          tvReceiveCredentials, tvRemark, tvRepairTip, tvSubid, tvTimeDelivery, tvTimeSubmit,
          tvTips1, tvTotalMoney, tvUnionDiscountMoney, tvUnionExpressMoney, tvUnionMoney,
          tvUnionOrderid, tvUnionPaidMoney, tvUnionTotalMoney, tvWarehouse);
    }
    // Reached only after a break, when id holds the failed lookup's id. getResourceName turns it
    // into a package:type/entry string, so a missing tv_remark gives a name ending in
    // id/tv_remark. It throws Resources.NotFoundException itself if rootView's resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a missing view shows up at bind time with its id in the message, instead
    // of as a later null dereference in code that relies on the @NonNull fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
