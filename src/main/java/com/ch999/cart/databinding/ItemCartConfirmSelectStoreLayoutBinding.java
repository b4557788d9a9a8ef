package com.ch999.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.cart.R;

public final class ItemCartConfirmSelectStoreLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout storeContent;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreTag;

  @NonNull
  public final TextView kindTag;

  @NonNull
  public final TextView tvStoreStatus;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView btnStoreDetail;

  private ItemCartConfirmSelectStoreLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout storeContent, @NonNull TextView tvStoreName, @NonNull TextView tvStoreTag, @NonNull TextView kindTag, @NonNull TextView tvStoreStatus, @NonNull TextView tvStoreAddress, @NonNull TextView tvOpenTime, @NonNull TextView tvDistance, @NonNull TextView btnStoreDetail) {
    this.rootView = rootView;
    this.storeContent = storeContent;
    this.tvStoreName = tvStoreName;
    this.tvStoreTag = tvStoreTag;
    this.kindTag = kindTag;
    this.tvStoreStatus = tvStoreStatus;
    this.tvStoreAddress = tvStoreAddress;
    this.tvOpenTime = tvOpenTime;
    this.tvDistance = tvDistance;
    this.btnStoreDetail = btnStoreDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartConfirmSelectStoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartConfirmSelectStoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_confirm_select_store_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartConfirmSelectStoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.store_content;
      LinearLayout storeContent = ViewBindings.findChildViewById(rootView, id);
      if (storeContent == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_tag;
      TextView tvStoreTag = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreTag == null) {
        break missingId;
      }

      id = R.id.kind_tag;
      TextView kindTag = ViewBindings.findChildViewById(rootView, id);
      if (kindTag == null) {
        break missingId;
      }

      id = R.id.tv_store_status;
      TextView tvStoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreStatus == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_open_time;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.btn_store_detail;
      TextView btnStoreDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnStoreDetail == null) {
        break missingId;
      }

      return new ItemCartConfirmSelectStoreLayoutBinding((LinearLayout) rootView, storeContent, tvStoreName, tvStoreTag, kindTag, tvStoreStatus, tvStoreAddress, tvOpenTime, tvDistance, btnStoreDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
