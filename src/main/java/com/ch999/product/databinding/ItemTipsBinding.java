package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.product.R;

/**
 * Holds typed references to the views of item_tips, one spec, version or trade-in tag of the SKU dialog.
 */
public final class ItemTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvSpec;

  @NonNull
  public final TextView tvItemRank;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final ImageView ivTagLeft;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final ImageView ivTagRight;

  private ItemTipsBinding(@NonNull FrameLayout rootView, @NonNull TextView tvItemTitle, @NonNull TextView tvSpec, @NonNull TextView tvItemRank, @NonNull TextView tvRank, @NonNull ImageView ivTagLeft, @NonNull TextView tvTag, @NonNull ImageView ivTagRight) {
    this.rootView = rootView;
    this.tvItemTitle = tvItemTitle;
    this.tvSpec = tvSpec;
    this.tvItemRank = tvItemRank;
    this.tvRank = tvRank;
    this.ivTagLeft = ivTagLeft;
    this.tvTag = tvTag;
    this.ivTagRight = ivTagRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      id = R.id.tv_item_rank;
      TextView tvItemRank = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRank == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.iv_tag_left;
      ImageView ivTagLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTagLeft == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.iv_tag_right;
      ImageView ivTagRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTagRight == null) {
        break missingId;
      }

      return new ItemTipsBinding((FrameLayout) rootView, tvItemTitle, tvSpec, tvItemRank, tvRank, ivTagLeft, tvTag, ivTagRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
