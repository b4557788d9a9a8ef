package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.product.R;

/**
 * Holds typed references to the views of item_product_model_info_list, a row of the model list (name, price, stock, trade-in subsidy).
 */
public final class ItemProductModelInfoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView stock;

  @NonNull
  public final FrameLayout subsidyContainer;

  @NonNull
  public final TextView subsidy;

  private ItemProductModelInfoListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name, @NonNull TextView price, @NonNull TextView stock, @NonNull FrameLayout subsidyContainer, @NonNull TextView subsidy) {
    this.rootView = rootView;
    this.name = name;
    this.price = price;
    this.stock = stock;
    this.subsidyContainer = subsidyContainer;
    this.subsidy = subsidy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductModelInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductModelInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_model_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductModelInfoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.stock;
      TextView stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      id = R.id.subsidy_container;
      FrameLayout subsidyContainer = ViewBindings.findChildViewById(rootView, id);
      if (subsidyContainer == null) {
        break missingId;
      }

      id = R.id.subsidy;
      TextView subsidy = ViewBindings.findChildViewById(rootView, id);
      if (subsidy == null) {
        break missingId;
      }

      return new ItemProductModelInfoListBinding((ConstraintLayout) rootView, name, price, stock, subsidyContainer, subsidy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
