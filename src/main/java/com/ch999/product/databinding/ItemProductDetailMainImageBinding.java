package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ch999.product.R;

/**
 * Holds typed references to the views of item_product_detail_main_image, the picture/video pager at the top of the product detail.
 */
public final class ItemProductDetailMainImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager vpMainImage;

  private ItemProductDetailMainImageBinding(@NonNull FrameLayout rootView, @NonNull ViewPager vpMainImage) {
    this.rootView = rootView;
    this.vpMainImage = vpMainImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailMainImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailMainImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_detail_main_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailMainImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vp_main_image;
      ViewPager vpMainImage = ViewBindings.findChildViewById(rootView, id);
      if (vpMainImage == null) {
        break missingId;
      }

      return new ItemProductDetailMainImageBinding((FrameLayout) rootView, vpMainImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
