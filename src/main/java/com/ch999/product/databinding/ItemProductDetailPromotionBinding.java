package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.product.R;

/**
 * Holds typed references to the views of item_product_detail_promotion, the promotion row: a tag per promotion and the coupon / see-all action.
 */
public final class ItemProductDetailPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPromotionTags;

  @NonNull
  public final TextView tvPromotionAction;

  private ItemProductDetailPromotionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPromotionTags, @NonNull TextView tvPromotionAction) {
    this.rootView = rootView;
    this.llPromotionTags = llPromotionTags;
    this.tvPromotionAction = tvPromotionAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_detail_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailPromotionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_promotion_tags;
      LinearLayout llPromotionTags = ViewBindings.findChildViewById(rootView, id);
      if (llPromotionTags == null) {
        break missingId;
      }

      id = R.id.tv_promotion_action;
      TextView tvPromotionAction = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionAction == null) {
        break missingId;
      }

      return new ItemProductDetailPromotionBinding((LinearLayout) rootView, llPromotionTags, tvPromotionAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
