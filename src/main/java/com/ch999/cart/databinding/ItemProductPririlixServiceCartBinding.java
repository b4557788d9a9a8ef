package com.ch999.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ch999.cart.view.EndIconTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.flexbox.FlexboxLayout;

import com.ch999.cart.R;

public final class ItemProductPririlixServiceCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvConfig;

  @NonNull
  public final LinearLayout serviceLinkLayout;

  @NonNull
  public final EndIconTextView tvServiceTitle;

  @NonNull
  public final FlexboxLayout skuLayout;

  private ItemProductPririlixServiceCartBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvName, @NonNull TextView tvHint, @NonNull TextView tvConfig, @NonNull LinearLayout serviceLinkLayout, @NonNull EndIconTextView tvServiceTitle, @NonNull FlexboxLayout skuLayout) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvHint = tvHint;
    this.tvConfig = tvConfig;
    this.serviceLinkLayout = serviceLinkLayout;
    this.tvServiceTitle = tvServiceTitle;
    this.skuLayout = skuLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductPririlixServiceCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductPririlixServiceCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_pririlix_service_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductPririlixServiceCartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_config;
      TextView tvConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvConfig == null) {
        break missingId;
      }

      id = R.id.service_link_layout;
      LinearLayout serviceLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceLinkLayout == null) {
        break missingId;
      }

      id = R.id.tv_service_title;
      EndIconTextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      id = R.id.sku_layout;
      FlexboxLayout skuLayout = ViewBindings.findChildViewById(rootView, id);
      if (skuLayout == null) {
        break missingId;
      }

      return new ItemProductPririlixServiceCartBinding((LinearLayout) rootView, ivIcon, tvName, tvHint, tvConfig, serviceLinkLayout, tvServiceTitle, skuLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
