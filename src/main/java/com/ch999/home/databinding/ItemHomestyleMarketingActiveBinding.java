/*
 * Binds the item_homestyle_marketing_active layout's ConstraintLayout root and three children: a
 * plain View, a Banner and an ImageView. The inflate methods create the tree and hand it to bind.
 * bind looks each child up by id in a fixed order and builds the binding only when all three are
 * found. Otherwise, it throws a NullPointerException naming the missing id.
 */
package com.ch999.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.home.R;
import com.youth.banner.Banner;

public final class ItemHomestyleMarketingActiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a plain View, so whatever class the layout uses under active_bg passes the lookup
   * without a narrower cast.
   */
  @NonNull
  public final View activeBg;

  @NonNull
  public final Banner productBanner;

  @NonNull
  public final ImageView topBg;

  private ItemHomestyleMarketingActiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull View activeBg, @NonNull Banner productBanner, @NonNull ImageView topBg) {
    this.rootView = rootView;
    this.activeBg = activeBg;
    this.productBanner = productBanner;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomestyleMarketingActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomestyleMarketingActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done below with addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_homestyle_marketing_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomestyleMarketingActiveBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the id just searched, so the message
    // below names that view.
    missingId: {
      id = R.id.active_bg;
      View activeBg = ViewBindings.findChildViewById(rootView, id);
      if (activeBg == null) {
        break missingId;
      }

      id = R.id.product_banner;
      // The lookup result is cast to Banner at assignment; a different view class under
      // product_banner throws ClassCastException rather than returning null.
      Banner productBanner = ViewBindings.findChildViewById(rootView, id);
      if (productBanner == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // All three children were found, so the binding is built with the root cast to
      // ConstraintLayout.
      return new ItemHomestyleMarketingActiveBinding((ConstraintLayout) rootView, activeBg,
          productBanner, topBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
