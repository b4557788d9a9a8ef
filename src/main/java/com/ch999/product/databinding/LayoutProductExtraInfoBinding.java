package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.product.R;
import com.xugter.xflowlayout.XFlowLayout;

/**
 * Holds typed references to the views of layout_product_extra_info, the product detail's after-sales services row.
 */
public final class LayoutProductExtraInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout salesServiceEntry;

  @NonNull
  public final XFlowLayout flowSalesService;

  private LayoutProductExtraInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout salesServiceEntry, @NonNull XFlowLayout flowSalesService) {
    this.rootView = rootView;
    this.salesServiceEntry = salesServiceEntry;
    this.flowSalesService = flowSalesService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductExtraInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductExtraInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_product_extra_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductExtraInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sales_service_entry;
      LinearLayout salesServiceEntry = ViewBindings.findChildViewById(rootView, id);
      if (salesServiceEntry == null) {
        break missingId;
      }

      id = R.id.flow_sales_service;
      XFlowLayout flowSalesService = ViewBindings.findChildViewById(rootView, id);
      if (flowSalesService == null) {
        break missingId;
      }

      return new LayoutProductExtraInfoBinding((LinearLayout) rootView, salesServiceEntry, flowSalesService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
