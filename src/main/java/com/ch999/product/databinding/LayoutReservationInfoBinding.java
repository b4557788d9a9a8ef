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
import com.ch999.jiujibase.view.RoundButton;

import com.ch999.product.R;

/**
 * Holds typed references to the views of layout_reservation_info, one step of the deposit bar: its dot, the lines to its neighbours and its name.
 */
public final class LayoutReservationInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View vStartLine;

  @NonNull
  public final RoundButton rbStepDot;

  @NonNull
  public final View vEndLine;

  @NonNull
  public final TextView tvStepName;

  private LayoutReservationInfoBinding(@NonNull LinearLayout rootView, @NonNull View vStartLine, @NonNull RoundButton rbStepDot, @NonNull View vEndLine, @NonNull TextView tvStepName) {
    this.rootView = rootView;
    this.vStartLine = vStartLine;
    this.rbStepDot = rbStepDot;
    this.vEndLine = vEndLine;
    this.tvStepName = tvStepName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReservationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReservationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_reservation_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReservationInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.v_start_line;
      View vStartLine = ViewBindings.findChildViewById(rootView, id);
      if (vStartLine == null) {
        break missingId;
      }

      id = R.id.rb_step_dot;
      RoundButton rbStepDot = ViewBindings.findChildViewById(rootView, id);
      if (rbStepDot == null) {
        break missingId;
      }

      id = R.id.v_end_line;
      View vEndLine = ViewBindings.findChildViewById(rootView, id);
      if (vEndLine == null) {
        break missingId;
      }

      id = R.id.tv_step_name;
      TextView tvStepName = ViewBindings.findChildViewById(rootView, id);
      if (tvStepName == null) {
        break missingId;
      }

      return new LayoutReservationInfoBinding((LinearLayout) rootView, vStartLine, rbStepDot, vEndLine, tvStepName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
