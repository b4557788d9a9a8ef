/*
 * Holds typed references to the three children of the empty_product_layout_center layout (a round
 * button, an icon and a prompt text) under a LinearLayout root. inflate builds the layout and
 * passes its root to bind. bind checks each child id in turn and either returns an instance with
 * all fields set or throws naming the first id it could not find.
 */
package com.ch999.jiujibase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.jiujibase.R;
import com.ch999.jiujibase.view.RoundButton;

public final class EmptyProductLayoutCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton emptyBtnRb;

  @NonNull
  public final ImageView emptyIconIv;

  @NonNull
  public final TextView emptyPromptyTv;

  private EmptyProductLayoutCenterBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton emptyBtnRb, @NonNull ImageView emptyIconIv,
      @NonNull TextView emptyPromptyTv) {
    this.rootView = rootView;
    this.emptyBtnRb = emptyBtnRb;
    this.emptyIconIv = emptyIconIv;
    this.emptyPromptyTv = emptyPromptyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyProductLayoutCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyProductLayoutCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only so the inflater can create matching layout params; attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_product_layout_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyProductLayoutCenterBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, so if both the button and the icon are missing, the message
    // names empty_btn_rb only.
    missingId: {
      id = R.id.empty_btn_rb;
      RoundButton emptyBtnRb = ViewBindings.findChildViewById(rootView, id);
      if (emptyBtnRb == null) {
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

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException rather than the missing-view message.
      return new EmptyProductLayoutCenterBinding((LinearLayout) rootView, emptyBtnRb, emptyIconIv,
          emptyPromptyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
