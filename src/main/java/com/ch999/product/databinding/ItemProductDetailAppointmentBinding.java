package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.product.R;

/**
 * Holds typed references to the views of item_product_detail_appointment, the booking section: the deposit steps bar and the info of the current step.
 */
public final class ItemProductDetailAppointmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDepositBar;

  @NonNull
  public final LinearLayout llBarItems;

  @NonNull
  public final TextView tvDepositInfo;

  private ItemProductDetailAppointmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDepositBar, @NonNull LinearLayout llBarItems, @NonNull TextView tvDepositInfo) {
    this.rootView = rootView;
    this.llDepositBar = llDepositBar;
    this.llBarItems = llBarItems;
    this.tvDepositInfo = tvDepositInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_detail_appointment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailAppointmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_deposit_bar;
      LinearLayout llDepositBar = ViewBindings.findChildViewById(rootView, id);
      if (llDepositBar == null) {
        break missingId;
      }

      id = R.id.ll_bar_items;
      LinearLayout llBarItems = ViewBindings.findChildViewById(rootView, id);
      if (llBarItems == null) {
        break missingId;
      }

      id = R.id.tv_deposit_info;
      TextView tvDepositInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositInfo == null) {
        break missingId;
      }

      return new ItemProductDetailAppointmentBinding((LinearLayout) rootView, llDepositBar, llBarItems, tvDepositInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
