package com.ch999.product.databinding;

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

import com.example.library.AutoFlowLayout;
import com.ch999.product.R;

/**
 * Holds typed references to the views of item_product_spec, a spec row (title, tips and its values) of the SKU dialog.
 */
public final class ItemProductSpecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final AutoFlowLayout afl;

  private ItemProductSpecBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView ivTips, @NonNull TextView tvTips, @NonNull TextView tvExpand, @NonNull TextView tvDesc, @NonNull AutoFlowLayout afl) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivTips = ivTips;
    this.tvTips = tvTips;
    this.tvExpand = tvExpand;
    this.tvDesc = tvDesc;
    this.afl = afl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSpecBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.afl;
      AutoFlowLayout afl = ViewBindings.findChildViewById(rootView, id);
      if (afl == null) {
        break missingId;
      }

      return new ItemProductSpecBinding((LinearLayout) rootView, tvTitle, ivTips, tvTips, tvExpand, tvDesc, afl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
