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
 * Holds typed references to the views of layout_repair_price, the repair-price entry of the product detail.
 */
public final class LayoutRepairPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRepair;

  @NonNull
  public final TextView tvRepairText;

  private LayoutRepairPriceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutRepair, @NonNull TextView tvRepairText) {
    this.rootView = rootView;
    this.layoutRepair = layoutRepair;
    this.tvRepairText = tvRepairText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRepairPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRepairPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_repair_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRepairPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_repair;
      LinearLayout layoutRepair = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepair == null) {
        break missingId;
      }

      id = R.id.tv_repair_text;
      TextView tvRepairText = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairText == null) {
        break missingId;
      }

      return new LayoutRepairPriceBinding((LinearLayout) rootView, layoutRepair, tvRepairText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
