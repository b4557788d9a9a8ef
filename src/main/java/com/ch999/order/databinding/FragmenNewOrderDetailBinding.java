package com.ch999.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.order.R;

/**
 * Holds typed references to the views of fragmen_new_order_detail.
 */
public final class FragmenNewOrderDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout titleContainer;

  @NonNull
  public final TextView titleBarTransparent;

  @NonNull
  public final TextView titleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivScrollTop;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout layoutLookMore;

  @NonNull
  public final ImageView ivLookMore;

  private FragmenNewOrderDetailBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull FrameLayout titleContainer, @NonNull TextView titleBarTransparent, @NonNull TextView titleBar, @NonNull ImageView ivBack, @NonNull ImageView ivScrollTop, @NonNull LinearLayout bottomLayout, @NonNull LinearLayout buttonContainer, @NonNull LinearLayout layoutLookMore, @NonNull ImageView ivLookMore) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleContainer = titleContainer;
    this.titleBarTransparent = titleBarTransparent;
    this.titleBar = titleBar;
    this.ivBack = ivBack;
    this.ivScrollTop = ivScrollTop;
    this.bottomLayout = bottomLayout;
    this.buttonContainer = buttonContainer;
    this.layoutLookMore = layoutLookMore;
    this.ivLookMore = ivLookMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmenNewOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmenNewOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragmen_new_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmenNewOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_container;
      FrameLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_bar_transparent;
      TextView titleBarTransparent = ViewBindings.findChildViewById(rootView, id);
      if (titleBarTransparent == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_scroll_top;
      ImageView ivScrollTop = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollTop == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.layout_look_more;
      LinearLayout layoutLookMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutLookMore == null) {
        break missingId;
      }

      id = R.id.iv_look_more;
      ImageView ivLookMore = ViewBindings.findChildViewById(rootView, id);
      if (ivLookMore == null) {
        break missingId;
      }

      return new FragmenNewOrderDetailBinding((FrameLayout) rootView, refreshLayout, recyclerView, titleContainer, titleBarTransparent, titleBar, ivBack, ivScrollTop, bottomLayout, buttonContainer, layoutLookMore, ivLookMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
