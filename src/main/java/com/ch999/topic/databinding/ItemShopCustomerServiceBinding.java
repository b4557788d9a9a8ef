package com.ch999.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.topic.R;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;

/**
 * Binding for R.layout.item_shop_customer_service: the horizontal row of store customer-service staff.
 */
public final class ItemShopCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshHorizontal horizontalRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemShopCustomerServiceBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshHorizontal horizontalRefresh, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.horizontalRefresh = horizontalRefresh;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopCustomerServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.horizontal_refresh;
      SmartRefreshHorizontal horizontalRefresh = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRefresh == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ItemShopCustomerServiceBinding((LinearLayout) rootView, horizontalRefresh, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
