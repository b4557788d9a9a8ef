package com.ch999.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.cart.R;

public final class DialogCartConfirmIntegralUseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final LinearLayout llNotUse;

  @NonNull
  public final ImageView ivNotUse;

  @NonNull
  public final TextView tvNotUse;

  @NonNull
  public final LinearLayout llMaxUse;

  @NonNull
  public final ImageView ivMaxUse;

  @NonNull
  public final TextView tvMaxUse;

  @NonNull
  public final LinearLayout llCustomUse;

  @NonNull
  public final ImageView ivCustomUse;

  @NonNull
  public final TextView tvCustomUse;

  @NonNull
  public final TextView tvPriceSymbol;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvRangeTip;

  @NonNull
  public final TextView tvDeductLabel;

  @NonNull
  public final TextView tvDeductPrice;

  @NonNull
  public final TextView btnConfirm;

  private DialogCartConfirmIntegralUseBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose, @NonNull TextView tvTitle, @NonNull TextView tvTypeName, @NonNull TextView tvTotal, @NonNull LinearLayout llNotUse, @NonNull ImageView ivNotUse, @NonNull TextView tvNotUse, @NonNull LinearLayout llMaxUse, @NonNull ImageView ivMaxUse, @NonNull TextView tvMaxUse, @NonNull LinearLayout llCustomUse, @NonNull ImageView ivCustomUse, @NonNull TextView tvCustomUse, @NonNull TextView tvPriceSymbol, @NonNull EditText etInput, @NonNull TextView tvRangeTip, @NonNull TextView tvDeductLabel, @NonNull TextView tvDeductPrice, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvTitle = tvTitle;
    this.tvTypeName = tvTypeName;
    this.tvTotal = tvTotal;
    this.llNotUse = llNotUse;
    this.ivNotUse = ivNotUse;
    this.tvNotUse = tvNotUse;
    this.llMaxUse = llMaxUse;
    this.ivMaxUse = ivMaxUse;
    this.tvMaxUse = tvMaxUse;
    this.llCustomUse = llCustomUse;
    this.ivCustomUse = ivCustomUse;
    this.tvCustomUse = tvCustomUse;
    this.tvPriceSymbol = tvPriceSymbol;
    this.etInput = etInput;
    this.tvRangeTip = tvRangeTip;
    this.tvDeductLabel = tvDeductLabel;
    this.tvDeductPrice = tvDeductPrice;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCartConfirmIntegralUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCartConfirmIntegralUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cart_confirm_integral_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCartConfirmIntegralUseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.ll_not_use;
      LinearLayout llNotUse = ViewBindings.findChildViewById(rootView, id);
      if (llNotUse == null) {
        break missingId;
      }

      id = R.id.iv_not_use;
      ImageView ivNotUse = ViewBindings.findChildViewById(rootView, id);
      if (ivNotUse == null) {
        break missingId;
      }

      id = R.id.tv_not_use;
      TextView tvNotUse = ViewBindings.findChildViewById(rootView, id);
      if (tvNotUse == null) {
        break missingId;
      }

      id = R.id.ll_max_use;
      LinearLayout llMaxUse = ViewBindings.findChildViewById(rootView, id);
      if (llMaxUse == null) {
        break missingId;
      }

      id = R.id.iv_max_use;
      ImageView ivMaxUse = ViewBindings.findChildViewById(rootView, id);
      if (ivMaxUse == null) {
        break missingId;
      }

      id = R.id.tv_max_use;
      TextView tvMaxUse = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxUse == null) {
        break missingId;
      }

      id = R.id.ll_custom_use;
      LinearLayout llCustomUse = ViewBindings.findChildViewById(rootView, id);
      if (llCustomUse == null) {
        break missingId;
      }

      id = R.id.iv_custom_use;
      ImageView ivCustomUse = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomUse == null) {
        break missingId;
      }

      id = R.id.tv_custom_use;
      TextView tvCustomUse = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomUse == null) {
        break missingId;
      }

      id = R.id.tv_price_symbol;
      TextView tvPriceSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSymbol == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_range_tip;
      TextView tvRangeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeTip == null) {
        break missingId;
      }

      id = R.id.tv_deduct_label;
      TextView tvDeductLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductLabel == null) {
        break missingId;
      }

      id = R.id.tv_deduct_price;
      TextView tvDeductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeductPrice == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      return new DialogCartConfirmIntegralUseBinding((LinearLayout) rootView, btnClose, tvTitle, tvTypeName, tvTotal, llNotUse, ivNotUse, tvNotUse, llMaxUse, ivMaxUse, tvMaxUse, llCustomUse, ivCustomUse, tvCustomUse, tvPriceSymbol, etInput, tvRangeTip, tvDeductLabel, tvDeductPrice, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
