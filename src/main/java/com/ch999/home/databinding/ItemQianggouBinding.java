package com.ch999.home.databinding;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.home.R;

/**
 * Binding for R.layout.item_qianggou: one flash-sale product row (picture, name, prices, progress and the status button).
 */
public final class ItemQianggouBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnQianggou;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivProductBg;

  @NonNull
  public final LinearLayout layoutTip;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final RelativeLayout rlProductImage;

  @NonNull
  public final ConstraintLayout rlQianggouProduct;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSurplus;

  @NonNull
  public final View viewOverlay;

  private ItemQianggouBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnQianggou, @NonNull ImageView ivLabel, @NonNull ImageView ivProduct, @NonNull ImageView ivProductBg, @NonNull LinearLayout layoutTip, @NonNull LinearLayout llProgress, @NonNull RelativeLayout rlProductImage, @NonNull ConstraintLayout rlQianggouProduct, @NonNull TextView tvDescription, @NonNull TextView tvName, @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice, @NonNull TextView tvPriceUnit, @NonNull TextView tvStatus, @NonNull TextView tvSurplus, @NonNull View viewOverlay) {
    this.rootView = rootView;
    this.btnQianggou = btnQianggou;
    this.ivLabel = ivLabel;
    this.ivProduct = ivProduct;
    this.ivProductBg = ivProductBg;
    this.layoutTip = layoutTip;
    this.llProgress = llProgress;
    this.rlProductImage = rlProductImage;
    this.rlQianggouProduct = rlQianggouProduct;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
    this.tvStatus = tvStatus;
    this.tvSurplus = tvSurplus;
    this.viewOverlay = viewOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQianggouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQianggouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_qianggou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQianggouBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_qianggou;
      FrameLayout btnQianggou = ViewBindings.findChildViewById(rootView, id);
      if (btnQianggou == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.iv_product_bg;
      ImageView ivProductBg = ViewBindings.findChildViewById(rootView, id);
      if (ivProductBg == null) {
        break missingId;
      }

      id = R.id.layout_tip;
      LinearLayout layoutTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTip == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.rl_product_image;
      RelativeLayout rlProductImage = ViewBindings.findChildViewById(rootView, id);
      if (rlProductImage == null) {
        break missingId;
      }

      id = R.id.rl_qianggou_product;
      ConstraintLayout rlQianggouProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlQianggouProduct == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_surplus;
      TextView tvSurplus = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplus == null) {
        break missingId;
      }

      id = R.id.view_overlay;
      View viewOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewOverlay == null) {
        break missingId;
      }

      return new ItemQianggouBinding((FrameLayout) rootView, btnQianggou, ivLabel, ivProduct, ivProductBg, layoutTip, llProgress, rlProductImage, rlQianggouProduct, tvDescription, tvName, tvOriginalPrice, tvPrice, tvPriceUnit, tvStatus, tvSurplus, viewOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
