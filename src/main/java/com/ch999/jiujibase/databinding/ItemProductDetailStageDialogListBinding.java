package com.ch999.jiujibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.jiujibase.R;

/**
 * Holds typed references to the views of item_product_stage_term, a term (monthly pay, description, tips) of an instalment channel. (The payment screen keeps item_product_detail_stage_dialog_list for its own rows.)
 */
public final class ItemProductDetailStageDialogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvMonthPay;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ViewBinding includeDivider;

  private ItemProductDetailStageDialogListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck, @NonNull TextView tvMonthPay, @NonNull TextView tvDescription, @NonNull TextView tvTips, @NonNull ViewBinding includeDivider) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvMonthPay = tvMonthPay;
    this.tvDescription = tvDescription;
    this.tvTips = tvTips;
    this.includeDivider = includeDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailStageDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailStageDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_stage_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailStageDialogListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_month_pay;
      TextView tvMonthPay = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthPay == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.include_divider;
      View includeDivider = ViewBindings.findChildViewById(rootView, id);
      if (includeDivider == null) {
        break missingId;
      }

      View divider = includeDivider;
      return new ItemProductDetailStageDialogListBinding((LinearLayout) rootView, ivCheck, tvMonthPay, tvDescription, tvTips, () -> divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
