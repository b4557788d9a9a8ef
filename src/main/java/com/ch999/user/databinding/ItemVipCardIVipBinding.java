package com.ch999.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.user.R;

/**
 * Holds typed references to the views of item_vip_card_i_vip, a phone-member card (art, name, savings, coupons, open button).
 */
public final class ItemVipCardIVipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivVipImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvEconomize;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvOpen;

  private ItemVipCardIVipBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout cardContainer, @NonNull ImageView ivBackground, @NonNull ImageView ivVipImage, @NonNull TextView tvName, @NonNull TextView tvEconomize, @NonNull TextView tvCoupon, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.ivBackground = ivBackground;
    this.ivVipImage = ivVipImage;
    this.tvName = tvName;
    this.tvEconomize = tvEconomize;
    this.tvCoupon = tvCoupon;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipCardIVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipCardIVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_card_i_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipCardIVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_container;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_vip_image;
      ImageView ivVipImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVipImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_economize;
      TextView tvEconomize = ViewBindings.findChildViewById(rootView, id);
      if (tvEconomize == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      return new ItemVipCardIVipBinding((FrameLayout) rootView, cardContainer, ivBackground, ivVipImage, tvName, tvEconomize, tvCoupon, tvOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
