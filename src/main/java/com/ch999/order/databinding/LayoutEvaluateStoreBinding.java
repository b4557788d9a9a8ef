package com.ch999.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds typed references to the views of layout_evaluate_store.
 */
public final class LayoutEvaluateStoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final CustomRatingBar ratingBar;

  @NonNull
  public final LinearLayout llEvaluate;

  @NonNull
  public final TextView tvTagDesc;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvGetIntegral;

  private LayoutEvaluateStoreBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llStore, @NonNull TextView tvTitle, @NonNull TextView tvStoreName, @NonNull CustomRatingBar ratingBar, @NonNull LinearLayout llEvaluate, @NonNull TextView tvTagDesc, @NonNull TextView tvTips, @NonNull RecyclerView rvTags, @NonNull EditText etContent, @NonNull TextView tvGetIntegral) {
    this.rootView = rootView;
    this.llStore = llStore;
    this.tvTitle = tvTitle;
    this.tvStoreName = tvStoreName;
    this.ratingBar = ratingBar;
    this.llEvaluate = llEvaluate;
    this.tvTagDesc = tvTagDesc;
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
  public static LayoutEvaluateStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEvaluateStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_evaluate_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEvaluateStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_store;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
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

      id = R.id.tv_tag_desc;
      TextView tvTagDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTagDesc == null) {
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

      return new LayoutEvaluateStoreBinding((FrameLayout) rootView, llStore, tvTitle, tvStoreName, ratingBar, llEvaluate, tvTagDesc, tvTips, rvTags, etContent, tvGetIntegral);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
