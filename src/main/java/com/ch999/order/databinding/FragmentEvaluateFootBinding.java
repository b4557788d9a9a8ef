package com.ch999.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.order.R;

/**
 * Holds typed references to the views of fragment_evaluate_foot.
 */
public final class FragmentEvaluateFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvGetIntegral;

  private FragmentEvaluateFootBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent, @NonNull TextView tvGetIntegral) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvGetIntegral = tvGetIntegral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return (LinearLayout) rootView;
  }

  @NonNull
  public static FragmentEvaluateFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvaluateFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_evaluate_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvaluateFootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_get_integral;
      TextView tvGetIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvGetIntegral == null) {
        break missingId;
      }

      return new FragmentEvaluateFootBinding((LinearLayout) rootView, etContent, tvGetIntegral);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
