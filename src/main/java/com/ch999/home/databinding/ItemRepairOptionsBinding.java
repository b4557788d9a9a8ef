package com.ch999.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.home.R;

/**
 * Binding for R.layout.item_repair_options: a repair name with its fault rows below.
 */
public final class ItemRepairOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRepairName;

  @NonNull
  public final LinearLayout llFaults;

  private ItemRepairOptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRepairName, @NonNull LinearLayout llFaults) {
    this.rootView = rootView;
    this.tvRepairName = tvRepairName;
    this.llFaults = llFaults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepairOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepairOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_repair_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepairOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_repair_name;
      TextView tvRepairName = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairName == null) {
        break missingId;
      }

      id = R.id.ll_faults;
      LinearLayout llFaults = ViewBindings.findChildViewById(rootView, id);
      if (llFaults == null) {
        break missingId;
      }

      return new ItemRepairOptionsBinding((LinearLayout) rootView, tvRepairName, llFaults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
