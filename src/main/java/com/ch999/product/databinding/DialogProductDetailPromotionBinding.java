package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.product.R;

/**
 * Holds typed references to the views of dialog_product_detail_promotion, the promotion sheet: the price in hand and its steps, the promotions and coupons.
 */
public final class DialogProductDetailPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutHandPrice;

  @NonNull
  public final TextView tvHandPrice;

  @NonNull
  public final TextView productPriceTv;

  @NonNull
  public final LinearLayout groupOne;

  @NonNull
  public final TextView priceOneTv;

  @NonNull
  public final LinearLayout groupTow;

  @NonNull
  public final TextView priceTwoTv;

  @NonNull
  public final LinearLayout groupThree;

  @NonNull
  public final TextView priceThreeTv;

  @NonNull
  public final RecyclerView rvPromotion;

  @NonNull
  public final TextView btnConfirm;

  private DialogProductDetailPromotionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutHandPrice, @NonNull TextView tvHandPrice, @NonNull TextView productPriceTv, @NonNull LinearLayout groupOne, @NonNull TextView priceOneTv, @NonNull LinearLayout groupTow, @NonNull TextView priceTwoTv, @NonNull LinearLayout groupThree, @NonNull TextView priceThreeTv, @NonNull RecyclerView rvPromotion, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.layoutHandPrice = layoutHandPrice;
    this.tvHandPrice = tvHandPrice;
    this.productPriceTv = productPriceTv;
    this.groupOne = groupOne;
    this.priceOneTv = priceOneTv;
    this.groupTow = groupTow;
    this.priceTwoTv = priceTwoTv;
    this.groupThree = groupThree;
    this.priceThreeTv = priceThreeTv;
    this.rvPromotion = rvPromotion;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductDetailPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductDetailPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_product_detail_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductDetailPromotionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_hand_price;
      LinearLayout layoutHandPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutHandPrice == null) {
        break missingId;
      }

      id = R.id.tv_hand_price;
      TextView tvHandPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvHandPrice == null) {
        break missingId;
      }

      id = R.id.product_price_tv;
      TextView productPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTv == null) {
        break missingId;
      }

      id = R.id.group_one;
      LinearLayout groupOne = ViewBindings.findChildViewById(rootView, id);
      if (groupOne == null) {
        break missingId;
      }

      id = R.id.price_one_tv;
      TextView priceOneTv = ViewBindings.findChildViewById(rootView, id);
      if (priceOneTv == null) {
        break missingId;
      }

      id = R.id.group_tow;
      LinearLayout groupTow = ViewBindings.findChildViewById(rootView, id);
      if (groupTow == null) {
        break missingId;
      }

      id = R.id.price_two_tv;
      TextView priceTwoTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTwoTv == null) {
        break missingId;
      }

      id = R.id.group_three;
      LinearLayout groupThree = ViewBindings.findChildViewById(rootView, id);
      if (groupThree == null) {
        break missingId;
      }

      id = R.id.price_three_tv;
      TextView priceThreeTv = ViewBindings.findChildViewById(rootView, id);
      if (priceThreeTv == null) {
        break missingId;
      }

      id = R.id.rv_promotion;
      RecyclerView rvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (rvPromotion == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      return new DialogProductDetailPromotionBinding((LinearLayout) rootView, layoutHandPrice, tvHandPrice, productPriceTv, groupOne, priceOneTv, groupTow, priceTwoTv, groupThree, priceThreeTv, rvPromotion, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
