package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.library.AutoFlowLayout;
import com.ch999.product.R;

/**
 * Holds typed references to the views of item_add_cart_success_child, a service offered after the add to cart, with its skus.
 */
public final class ItemAddCartSuccessChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivServicePic;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvServiceDesc;

  @NonNull
  public final AutoFlowLayout skuFlowLayout;

  @NonNull
  public final TextView tvServicePrice;

  @NonNull
  public final TextView btnAddCart;

  @NonNull
  public final Group groupHelp;

  private ItemAddCartSuccessChildBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivServicePic, @NonNull TextView tvServiceName, @NonNull TextView tvServiceDesc, @NonNull AutoFlowLayout skuFlowLayout, @NonNull TextView tvServicePrice, @NonNull TextView btnAddCart, @NonNull Group groupHelp) {
    this.rootView = rootView;
    this.ivServicePic = ivServicePic;
    this.tvServiceName = tvServiceName;
    this.tvServiceDesc = tvServiceDesc;
    this.skuFlowLayout = skuFlowLayout;
    this.tvServicePrice = tvServicePrice;
    this.btnAddCart = btnAddCart;
    this.groupHelp = groupHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddCartSuccessChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCartSuccessChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_cart_success_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddCartSuccessChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_service_pic;
      ImageView ivServicePic = ViewBindings.findChildViewById(rootView, id);
      if (ivServicePic == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tv_service_desc;
      TextView tvServiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceDesc == null) {
        break missingId;
      }

      id = R.id.sku_flow_layout;
      AutoFlowLayout skuFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (skuFlowLayout == null) {
        break missingId;
      }

      id = R.id.tv_service_price;
      TextView tvServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePrice == null) {
        break missingId;
      }

      id = R.id.btn_add_cart;
      TextView btnAddCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCart == null) {
        break missingId;
      }

      id = R.id.group_help;
      Group groupHelp = ViewBindings.findChildViewById(rootView, id);
      if (groupHelp == null) {
        break missingId;
      }

      return new ItemAddCartSuccessChildBinding((ConstraintLayout) rootView, ivServicePic, tvServiceName, tvServiceDesc, skuFlowLayout, tvServicePrice, btnAddCart, groupHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
