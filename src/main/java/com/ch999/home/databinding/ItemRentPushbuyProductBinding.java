package com.ch999.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.home.R;

/**
 * Binding for R.layout.item_rent_pushbuy_product: one product cell with its picture, price line and two badges.
 */
public final class ItemRentPushbuyProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView badgeOne;

  @NonNull
  public final TextView badgeTwo;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productTitle;

  private ItemRentPushbuyProductBinding(@NonNull LinearLayout rootView, @NonNull TextView badgeOne, @NonNull TextView badgeTwo, @NonNull ImageView productImage, @NonNull TextView productTitle) {
    this.rootView = rootView;
    this.badgeOne = badgeOne;
    this.badgeTwo = badgeTwo;
    this.productImage = productImage;
    this.productTitle = productTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRentPushbuyProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRentPushbuyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rent_pushbuy_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRentPushbuyProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.badge_one;
      TextView badgeOne = ViewBindings.findChildViewById(rootView, id);
      if (badgeOne == null) {
        break missingId;
      }

      id = R.id.badge_two;
      TextView badgeTwo = ViewBindings.findChildViewById(rootView, id);
      if (badgeTwo == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_title;
      TextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      return new ItemRentPushbuyProductBinding((LinearLayout) rootView, badgeOne, badgeTwo, productImage, productTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
