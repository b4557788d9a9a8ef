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
 * Holds typed references to the views of item_product_detail_price_and_tag, the price section of the product detail page (price and the rush-sale entrance).
 */
public final class ItemProductDetailPriceAndTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRushEntrance;

  private ItemProductDetailPriceAndTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPrice, @NonNull TextView tvRushEntrance) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
    this.tvRushEntrance = tvRushEntrance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailPriceAndTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailPriceAndTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_detail_price_and_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailPriceAndTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_rush_entrance;
      TextView tvRushEntrance = ViewBindings.findChildViewById(rootView, id);
      if (tvRushEntrance == null) {
        break missingId;
      }

      return new ItemProductDetailPriceAndTagBinding((LinearLayout) rootView, tvPrice, tvRushEntrance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
