/*
 * Binds the empty_product_layout_center_double layout, which has a ConstraintLayout root holding
 * two round buttons, an icon and a prompt text. inflate creates the view tree and delegates to
 * bind. bind looks up each child by id and stops at the first one that is absent, throwing with
 * its resource name; otherwise it builds an instance whose final fields all hold non-null views.
 * getRoot returns the same ConstraintLayout that bind received.
 */
package com.ch999.jiujibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.jiujibase.R;
import com.ch999.jiujibase.view.RoundButton;

public final class EmptyProductLayoutCenterDoubleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundButton emptyBtnRb1;

  @NonNull
  public final RoundButton emptyBtnRb2;

  @NonNull
  public final ImageView emptyIconIv;

  @NonNull
  public final TextView emptyPromptyTv;

  private EmptyProductLayoutCenterDoubleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundButton emptyBtnRb1, @NonNull RoundButton emptyBtnRb2,
      @NonNull ImageView emptyIconIv, @NonNull TextView emptyPromptyTv) {
    this.rootView = rootView;
    this.emptyBtnRb1 = emptyBtnRb1;
    this.emptyBtnRb2 = emptyBtnRb2;
    this.emptyIconIv = emptyIconIv;
    this.emptyPromptyTv = emptyPromptyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyProductLayoutCenterDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is neither attached nor given layout params from a
    // container; the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyProductLayoutCenterDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_product_layout_center_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyProductLayoutCenterDoubleBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The two buttons are checked before the icon and the text, so if only empty_btn_rb2 is
    // absent, the exception names it after empty_btn_rb1 has already been found.
    missingId: {
      id = R.id.empty_btn_rb1;
      RoundButton emptyBtnRb1 = ViewBindings.findChildViewById(rootView, id);
      if (emptyBtnRb1 == null) {
        break missingId;
      }

      id = R.id.empty_btn_rb2;
      RoundButton emptyBtnRb2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyBtnRb2 == null) {
        break missingId;
      }

      id = R.id.empty_icon_iv;
      ImageView emptyIconIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIconIv == null) {
        break missingId;
      }

      id = R.id.empty_prompty_tv;
      TextView emptyPromptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyPromptyTv == null) {
        break missingId;
      }

      return new EmptyProductLayoutCenterDoubleBinding((ConstraintLayout) rootView, emptyBtnRb1,
          emptyBtnRb2, emptyIconIv, emptyPromptyTv);
    }
    // Only reached through a break, at which point id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
