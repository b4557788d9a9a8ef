package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.jiujibase.view.DrawableTextView;
import com.ch999.product.R;

/**
 * Holds typed references to the views of dialog_purchase_package, the recommended packages popup.
 */
public final class DialogPurchasePackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableTextView tvTitle;

  @NonNull
  public final LinearLayout purchasePackageLayout;

  private DialogPurchasePackageBinding(@NonNull LinearLayout rootView, @NonNull DrawableTextView tvTitle, @NonNull LinearLayout purchasePackageLayout) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.purchasePackageLayout = purchasePackageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPurchasePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurchasePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_purchase_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurchasePackageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      DrawableTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.purchase_package_layout;
      LinearLayout purchasePackageLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchasePackageLayout == null) {
        break missingId;
      }

      return new DialogPurchasePackageBinding((LinearLayout) rootView, tvTitle, purchasePackageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
