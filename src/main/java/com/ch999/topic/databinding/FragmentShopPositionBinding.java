package com.ch999.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.topic.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for R.layout.fragment_shop_position (ShopPositionFragment): the store header in a collapsing app bar, the toolbar frame and the section list.
 */
public final class FragmentShopPositionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView call;

  @NonNull
  public final LinearLayout descl;

  @NonNull
  public final TextView navigation;

  @NonNull
  public final TextView notice;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView shopImage;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView shopScore;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView workTime;

  private FragmentShopPositionBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView address, @NonNull AppBarLayout appBar, @NonNull TextView call, @NonNull LinearLayout descl, @NonNull TextView navigation, @NonNull TextView notice, @NonNull RecyclerView recyclerView, @NonNull ImageView shopImage, @NonNull TextView shopName, @NonNull TextView shopScore, @NonNull FrameLayout toolbar, @NonNull TextView workTime) {
    this.rootView = rootView;
    this.address = address;
    this.appBar = appBar;
    this.call = call;
    this.descl = descl;
    this.navigation = navigation;
    this.notice = notice;
    this.recyclerView = recyclerView;
    this.shopImage = shopImage;
    this.shopName = shopName;
    this.shopScore = shopScore;
    this.toolbar = toolbar;
    this.workTime = workTime;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shop_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopPositionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.call;
      TextView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.descl;
      LinearLayout descl = ViewBindings.findChildViewById(rootView, id);
      if (descl == null) {
        break missingId;
      }

      id = R.id.navigation;
      TextView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shop_image;
      ImageView shopImage = ViewBindings.findChildViewById(rootView, id);
      if (shopImage == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.shop_score;
      TextView shopScore = ViewBindings.findChildViewById(rootView, id);
      if (shopScore == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.work_time;
      TextView workTime = ViewBindings.findChildViewById(rootView, id);
      if (workTime == null) {
        break missingId;
      }

      return new FragmentShopPositionBinding((CoordinatorLayout) rootView, address, appBar, call, descl, navigation, notice, recyclerView, shopImage, shopName, shopScore, toolbar, workTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
