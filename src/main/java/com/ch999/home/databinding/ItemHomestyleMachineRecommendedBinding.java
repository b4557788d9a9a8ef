package com.ch999.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.item_homestyle_machine_recommended: the this-machine item: the recycling estimate with its buttons and the recommended accessories.
 */
public final class ItemHomestyleMachineRecommendedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final View viewContentBg;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvLocalLabel;

  @NonNull
  public final TextView btnChange;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvProduct;

  private ItemHomestyleMachineRecommendedBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutContent, @NonNull View viewContentBg, @NonNull ImageView ivTopBg, @NonNull TextView tvTitle, @NonNull TextView tvLocalLabel, @NonNull TextView btnChange, @NonNull TextView tvPrice, @NonNull TextView tvDescription, @NonNull TextView btnAction, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvProduct) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.viewContentBg = viewContentBg;
    this.ivTopBg = ivTopBg;
    this.tvTitle = tvTitle;
    this.tvLocalLabel = tvLocalLabel;
    this.btnChange = btnChange;
    this.tvPrice = tvPrice;
    this.tvDescription = tvDescription;
    this.btnAction = btnAction;
    this.refreshLayout = refreshLayout;
    this.rvProduct = rvProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomestyleMachineRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomestyleMachineRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_homestyle_machine_recommended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomestyleMachineRecommendedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.view_content_bg;
      View viewContentBg = ViewBindings.findChildViewById(rootView, id);
      if (viewContentBg == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_local_label;
      TextView tvLocalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalLabel == null) {
        break missingId;
      }

      id = R.id.btn_change;
      TextView btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      return new ItemHomestyleMachineRecommendedBinding((ConstraintLayout) rootView, layoutContent, viewContentBg, ivTopBg, tvTitle, tvLocalLabel, btnChange, tvPrice, tvDescription, btnAction, refreshLayout, rvProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
