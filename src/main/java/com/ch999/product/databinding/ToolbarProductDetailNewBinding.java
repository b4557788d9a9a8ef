package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.product.R;
import com.shizhefei.view.indicator.FixedIndicatorView;

/**
 * Holds typed references to the views of toolbar_product_detail_new, the solid detail toolbar with its back and share buttons, menu and tab indicator.
 */
public final class ToolbarProductDetailNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView ivProductDetailSelectWhite;

  @NonNull
  public final FixedIndicatorView indicator;

  private ToolbarProductDetailNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back, @NonNull ImageView share, @NonNull ImageView ivProductDetailSelectWhite, @NonNull FixedIndicatorView indicator) {
    this.rootView = rootView;
    this.back = back;
    this.share = share;
    this.ivProductDetailSelectWhite = ivProductDetailSelectWhite;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarProductDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarProductDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_product_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarProductDetailNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.iv_product_detail_select_white;
      ImageView ivProductDetailSelectWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivProductDetailSelectWhite == null) {
        break missingId;
      }

      id = R.id.indicator;
      FixedIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      return new ToolbarProductDetailNewBinding((RelativeLayout) rootView, back, share, ivProductDetailSelectWhite, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
