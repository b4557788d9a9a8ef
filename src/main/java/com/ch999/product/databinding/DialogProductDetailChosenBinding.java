package com.ch999.product.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.jiujibase.view.RoundButton;
import com.ch999.product.R;

/**
 * Holds typed references to the views of dialog_product_detail_chosen, the SKU dialog: price, specs, packages, services, delivery, count and the buy button.
 */
public final class DialogProductDetailChosenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout price;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvPriceTag;

  @NonNull
  public final RoundButton detailSubsidy;

  @NonNull
  public final TextView tvProductId;

  @NonNull
  public final TextView tvChoiceDsc;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView specTips;

  @NonNull
  public final LinearLayout skuLayout;

  @NonNull
  public final LinearLayout skuLayoutTrainOption;

  @NonNull
  public final LinearLayout supplementLayout;

  @NonNull
  public final LinearLayout llConfig;

  @NonNull
  public final TextView tvConfig;

  @NonNull
  public final LinearLayout llDistribution;

  @NonNull
  public final LinearLayout llDistributionItems;

  @NonNull
  public final ConstraintLayout clStock;

  @NonNull
  public final TextView tvStockTitle;

  @NonNull
  public final TextView tvStockDistance;

  @NonNull
  public final TextView tvStockAddress;

  @NonNull
  public final TextView tvStockState;

  @NonNull
  public final ImageView ivStockArrow;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final LinearLayout serviceLayout;

  @NonNull
  public final TextView serviceExpand;

  @NonNull
  public final TextView tvBuyLimit;

  @NonNull
  public final ImageView countReduce;

  @NonNull
  public final EditText count;

  @NonNull
  public final ImageView countAdd;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final RelativeLayout rlBuyLayout;

  private DialogProductDetailChosenBinding(@NonNull LinearLayout rootView, @NonNull ImageView img, @NonNull LinearLayout price, @NonNull TextView tvCurrentPrice, @NonNull TextView tvPriceTag, @NonNull RoundButton detailSubsidy, @NonNull TextView tvProductId, @NonNull TextView tvChoiceDsc, @NonNull ImageView btnClose, @NonNull TextView specTips, @NonNull LinearLayout skuLayout, @NonNull LinearLayout skuLayoutTrainOption, @NonNull LinearLayout supplementLayout, @NonNull LinearLayout llConfig, @NonNull TextView tvConfig, @NonNull LinearLayout llDistribution, @NonNull LinearLayout llDistributionItems, @NonNull ConstraintLayout clStock, @NonNull TextView tvStockTitle, @NonNull TextView tvStockDistance, @NonNull TextView tvStockAddress, @NonNull TextView tvStockState, @NonNull ImageView ivStockArrow, @NonNull LinearLayout llService, @NonNull LinearLayout serviceLayout, @NonNull TextView serviceExpand, @NonNull TextView tvBuyLimit, @NonNull ImageView countReduce, @NonNull EditText count, @NonNull ImageView countAdd, @NonNull TextView tvBuy, @NonNull RelativeLayout rlBuyLayout) {
    this.rootView = rootView;
    this.img = img;
    this.price = price;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvPriceTag = tvPriceTag;
    this.detailSubsidy = detailSubsidy;
    this.tvProductId = tvProductId;
    this.tvChoiceDsc = tvChoiceDsc;
    this.btnClose = btnClose;
    this.specTips = specTips;
    this.skuLayout = skuLayout;
    this.skuLayoutTrainOption = skuLayoutTrainOption;
    this.supplementLayout = supplementLayout;
    this.llConfig = llConfig;
    this.tvConfig = tvConfig;
    this.llDistribution = llDistribution;
    this.llDistributionItems = llDistributionItems;
    this.clStock = clStock;
    this.tvStockTitle = tvStockTitle;
    this.tvStockDistance = tvStockDistance;
    this.tvStockAddress = tvStockAddress;
    this.tvStockState = tvStockState;
    this.ivStockArrow = ivStockArrow;
    this.llService = llService;
    this.serviceLayout = serviceLayout;
    this.serviceExpand = serviceExpand;
    this.tvBuyLimit = tvBuyLimit;
    this.countReduce = countReduce;
    this.count = count;
    this.countAdd = countAdd;
    this.tvBuy = tvBuy;
    this.rlBuyLayout = rlBuyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductDetailChosenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductDetailChosenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_product_detail_chosen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductDetailChosenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.price;
      LinearLayout price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_tag;
      TextView tvPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTag == null) {
        break missingId;
      }

      id = R.id.detail_subsidy;
      RoundButton detailSubsidy = ViewBindings.findChildViewById(rootView, id);
      if (detailSubsidy == null) {
        break missingId;
      }

      id = R.id.tv_product_id;
      TextView tvProductId = ViewBindings.findChildViewById(rootView, id);
      if (tvProductId == null) {
        break missingId;
      }

      id = R.id.tv_choice_dsc;
      TextView tvChoiceDsc = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceDsc == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.spec_tips;
      TextView specTips = ViewBindings.findChildViewById(rootView, id);
      if (specTips == null) {
        break missingId;
      }

      id = R.id.sku_layout;
      LinearLayout skuLayout = ViewBindings.findChildViewById(rootView, id);
      if (skuLayout == null) {
        break missingId;
      }

      id = R.id.sku_layout_train_option;
      LinearLayout skuLayoutTrainOption = ViewBindings.findChildViewById(rootView, id);
      if (skuLayoutTrainOption == null) {
        break missingId;
      }

      id = R.id.supplement_layout;
      LinearLayout supplementLayout = ViewBindings.findChildViewById(rootView, id);
      if (supplementLayout == null) {
        break missingId;
      }

      id = R.id.ll_config;
      LinearLayout llConfig = ViewBindings.findChildViewById(rootView, id);
      if (llConfig == null) {
        break missingId;
      }

      id = R.id.tv_config;
      TextView tvConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvConfig == null) {
        break missingId;
      }

      id = R.id.ll_distribution;
      LinearLayout llDistribution = ViewBindings.findChildViewById(rootView, id);
      if (llDistribution == null) {
        break missingId;
      }

      id = R.id.ll_distribution_items;
      LinearLayout llDistributionItems = ViewBindings.findChildViewById(rootView, id);
      if (llDistributionItems == null) {
        break missingId;
      }

      id = R.id.cl_stock;
      ConstraintLayout clStock = ViewBindings.findChildViewById(rootView, id);
      if (clStock == null) {
        break missingId;
      }

      id = R.id.tv_stock_title;
      TextView tvStockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStockTitle == null) {
        break missingId;
      }

      id = R.id.tv_stock_distance;
      TextView tvStockDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvStockDistance == null) {
        break missingId;
      }

      id = R.id.tv_stock_address;
      TextView tvStockAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStockAddress == null) {
        break missingId;
      }

      id = R.id.tv_stock_state;
      TextView tvStockState = ViewBindings.findChildViewById(rootView, id);
      if (tvStockState == null) {
        break missingId;
      }

      id = R.id.iv_stock_arrow;
      ImageView ivStockArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivStockArrow == null) {
        break missingId;
      }

      id = R.id.ll_service;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.service_layout;
      LinearLayout serviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceLayout == null) {
        break missingId;
      }

      id = R.id.service_expand;
      TextView serviceExpand = ViewBindings.findChildViewById(rootView, id);
      if (serviceExpand == null) {
        break missingId;
      }

      id = R.id.tv_buy_limit;
      TextView tvBuyLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyLimit == null) {
        break missingId;
      }

      id = R.id.count_reduce;
      ImageView countReduce = ViewBindings.findChildViewById(rootView, id);
      if (countReduce == null) {
        break missingId;
      }

      id = R.id.count;
      EditText count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.count_add;
      ImageView countAdd = ViewBindings.findChildViewById(rootView, id);
      if (countAdd == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.rl_buy_layout;
      RelativeLayout rlBuyLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlBuyLayout == null) {
        break missingId;
      }

      return new DialogProductDetailChosenBinding((LinearLayout) rootView, img, price, tvCurrentPrice, tvPriceTag, detailSubsidy, tvProductId, tvChoiceDsc, btnClose, specTips, skuLayout, skuLayoutTrainOption, supplementLayout, llConfig, tvConfig, llDistribution, llDistributionItems, clStock, tvStockTitle, tvStockDistance, tvStockAddress, tvStockState, ivStockArrow, llService, serviceLayout, serviceExpand, tvBuyLimit, countReduce, count, countAdd, tvBuy, rlBuyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
