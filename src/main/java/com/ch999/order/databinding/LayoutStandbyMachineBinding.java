package com.ch999.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.order.R;
import com.ch999.order.view.CustomRatingBar;

/**
 * Holds typed references to the views of layout_standby_machine.
 */
public final class LayoutStandbyMachineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llStandby;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final CheckBox cbUsed;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final CustomRatingBar ratingBar;

  @NonNull
  public final LinearLayout llEvaluate;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvGetIntegral;

  private LayoutStandbyMachineBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llStandby, @NonNull TextView tvProductName, @NonNull CheckBox cbUsed, @NonNull LinearLayout llComment, @NonNull CustomRatingBar ratingBar, @NonNull LinearLayout llEvaluate, @NonNull TextView tvTips, @NonNull RecyclerView rvTags, @NonNull EditText etContent, @NonNull TextView tvGetIntegral) {
    this.rootView = rootView;
    this.llStandby = llStandby;
    this.tvProductName = tvProductName;
    this.cbUsed = cbUsed;
    this.llComment = llComment;
    this.ratingBar = ratingBar;
    this.llEvaluate = llEvaluate;
    this.tvTips = tvTips;
    this.rvTags = rvTags;
    this.etContent = etContent;
    this.tvGetIntegral = tvGetIntegral;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return (FrameLayout) rootView;
  }

  @NonNull
  public static LayoutStandbyMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStandbyMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_standby_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStandbyMachineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_standby;
      LinearLayout llStandby = ViewBindings.findChildViewById(rootView, id);
      if (llStandby == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.cb_used;
      CheckBox cbUsed = ViewBindings.findChildViewById(rootView, id);
      if (cbUsed == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      CustomRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ll_evaluate;
      LinearLayout llEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (llEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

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

      return new LayoutStandbyMachineBinding((FrameLayout) rootView, llStandby, tvProductName, cbUsed, llComment, ratingBar, llEvaluate, tvTips, rvTags, etContent, tvGetIntegral);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
