package com.ch999.jiujibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.jiujibase.R;

/**
 * Binding for R.layout.toolbar_product_detail: a detail-page toolbar - the icons shown over the header picture (backTop, shareTop) and those of the solid bar (back, title, share, rightAction), and the product detail's menu button (ivProductDetailSelectGray).
 */
public final class ToolbarProductDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backTop;

  @NonNull
  public final ImageView rightAction;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView shareTop;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView ivProductDetailSelectGray;

  private ToolbarProductDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back, @NonNull ImageView backTop, @NonNull ImageView rightAction, @NonNull ImageView share, @NonNull ImageView shareTop, @NonNull TextView title, @NonNull ImageView ivProductDetailSelectGray) {
    this.rootView = rootView;
    this.back = back;
    this.backTop = backTop;
    this.rightAction = rightAction;
    this.share = share;
    this.shareTop = shareTop;
    this.title = title;
    this.ivProductDetailSelectGray = ivProductDetailSelectGray;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarProductDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_top;
      ImageView backTop = ViewBindings.findChildViewById(rootView, id);
      if (backTop == null) {
        break missingId;
      }

      id = R.id.right_action;
      ImageView rightAction = ViewBindings.findChildViewById(rootView, id);
      if (rightAction == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_top;
      ImageView shareTop = ViewBindings.findChildViewById(rootView, id);
      if (shareTop == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.iv_product_detail_select_gray;
      ImageView ivProductDetailSelectGray = ViewBindings.findChildViewById(rootView, id);
      if (ivProductDetailSelectGray == null) {
        break missingId;
      }

      return new ToolbarProductDetailBinding((RelativeLayout) rootView, back, backTop, rightAction, share, shareTop, title, ivProductDetailSelectGray);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
