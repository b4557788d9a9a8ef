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
 * Holds typed references to the views of item_purchase_package, a package with its goods, total price and buy button.
 */
public final class ItemPurchasePackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final LinearLayout purchaseProductLayout;

  @NonNull
  public final TextView tvPackagePrice;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final View divider;

  private ItemPurchasePackageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPackageName, @NonNull LinearLayout purchaseProductLayout, @NonNull TextView tvPackagePrice, @NonNull TextView btnBuy, @NonNull View divider) {
    this.rootView = rootView;
    this.tvPackageName = tvPackageName;
    this.purchaseProductLayout = purchaseProductLayout;
    this.tvPackagePrice = tvPackagePrice;
    this.btnBuy = btnBuy;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchasePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchasePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_purchase_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchasePackageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_package_name;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.purchase_product_layout;
      LinearLayout purchaseProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProductLayout == null) {
        break missingId;
      }

      id = R.id.tv_package_price;
      TextView tvPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagePrice == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ItemPurchasePackageBinding((LinearLayout) rootView, tvPackageName, purchaseProductLayout, tvPackagePrice, btnBuy, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
