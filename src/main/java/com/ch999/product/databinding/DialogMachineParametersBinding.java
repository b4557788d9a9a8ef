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

import com.ch999.jiujibase.view.DrawableTextView;
import com.ch999.product.R;

/**
 * Holds typed references to the views of dialog_machine_parameters, the parameter sheet of the detail page (parameters, compare, view all).
 */
public final class DialogMachineParametersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableTextView tvTitle;

  @NonNull
  public final LinearLayout llParameters;

  @NonNull
  public final TextView tvCompare;

  @NonNull
  public final TextView tvViewAll;

  private DialogMachineParametersBinding(@NonNull LinearLayout rootView, @NonNull DrawableTextView tvTitle, @NonNull LinearLayout llParameters, @NonNull TextView tvCompare, @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.llParameters = llParameters;
    this.tvCompare = tvCompare;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMachineParametersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMachineParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_machine_parameters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMachineParametersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      DrawableTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ll_parameters;
      LinearLayout llParameters = ViewBindings.findChildViewById(rootView, id);
      if (llParameters == null) {
        break missingId;
      }

      id = R.id.tv_compare;
      TextView tvCompare = ViewBindings.findChildViewById(rootView, id);
      if (tvCompare == null) {
        break missingId;
      }

      id = R.id.tv_view_all;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      return new DialogMachineParametersBinding((LinearLayout) rootView, tvTitle, llParameters, tvCompare, tvViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
