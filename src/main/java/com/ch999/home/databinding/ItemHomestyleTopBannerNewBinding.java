/*
 * Wraps the item_homestyle_top_banner_new layout in a binding that exposes its ConstraintLayout
 * root, a Banner and a MyLinearLayout. inflate creates the view tree and delegates to bind, which
 * requires both child ids. If either is absent, bind throws a NullPointerException naming the
 * first one missing, checking banner before banner_ll.
 */
package com.ch999.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.home.R;
import com.ch999.home.view.widget.MyLinearLayout;
import com.youth.banner.Banner;

public final class ItemHomestyleTopBannerNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Banner banner;

  /**
   * The MyLinearLayout at R.id.banner_ll.
   */
  @NonNull
  public final MyLinearLayout bannerLayout;

  private ItemHomestyleTopBannerNewBinding(@NonNull ConstraintLayout root, @NonNull Banner banner,
      @NonNull MyLinearLayout bannerLayout) {
    this.root = root;
    this.banner = banner;
    this.bannerLayout = bannerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomestyleTopBannerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomestyleTopBannerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; addView runs only when attachToParent is true, and
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_homestyle_top_banner_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with banner and banner_ll among its descendants, or the
   * lookups or the cast fail.
   */
  @NonNull
  public static ItemHomestyleTopBannerNewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // banner is checked first, so if both ids are missing the error names banner.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_ll;
      MyLinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      return new ItemHomestyleTopBannerNewBinding((ConstraintLayout) rootView, banner,
          bannerLayout);
    }
    // id still holds whichever lookup failed, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
