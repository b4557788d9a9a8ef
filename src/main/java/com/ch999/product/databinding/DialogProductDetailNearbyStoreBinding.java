package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.jiujibase.view.TextImageView;
import com.ch999.product.R;

/**
 * Holds typed references to the views of dialog_product_detail_nearby_store, the shop sheet: city, filters and the shops with their stock.
 */
public final class DialogProductDetailNearbyStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final TextImageView tvCity;

  @NonNull
  public final CheckBox cbNearStore;

  @NonNull
  public final CheckBox cbStockOnly;

  @NonNull
  public final TextView tvNearTip;

  @NonNull
  public final RecyclerView rvStore;

  @NonNull
  public final LinearLayout llEmpty;

  private DialogProductDetailNearbyStoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull LinearLayout llCity, @NonNull TextImageView tvCity, @NonNull CheckBox cbNearStore, @NonNull CheckBox cbStockOnly, @NonNull TextView tvNearTip, @NonNull RecyclerView rvStore, @NonNull LinearLayout llEmpty) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llCity = llCity;
    this.tvCity = tvCity;
    this.cbNearStore = cbNearStore;
    this.cbStockOnly = cbStockOnly;
    this.tvNearTip = tvNearTip;
    this.rvStore = rvStore;
    this.llEmpty = llEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductDetailNearbyStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductDetailNearbyStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_product_detail_nearby_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductDetailNearbyStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextImageView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.cb_near_store;
      CheckBox cbNearStore = ViewBindings.findChildViewById(rootView, id);
      if (cbNearStore == null) {
        break missingId;
      }

      id = R.id.cb_stock_only;
      CheckBox cbStockOnly = ViewBindings.findChildViewById(rootView, id);
      if (cbStockOnly == null) {
        break missingId;
      }

      id = R.id.tv_near_tip;
      TextView tvNearTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNearTip == null) {
        break missingId;
      }

      id = R.id.rv_store;
      RecyclerView rvStore = ViewBindings.findChildViewById(rootView, id);
      if (rvStore == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      return new DialogProductDetailNearbyStoreBinding((LinearLayout) rootView, ivClose, llCity, tvCity, cbNearStore, cbStockOnly, tvNearTip, rvStore, llEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
