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

import com.ch999.product.R;

/**
 * Holds typed references to the views of layout_serach_wishes, the wish prompt under an empty search.
 */
public final class LayoutSerachWishesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View hintView;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvWishEntry;

  private LayoutSerachWishesBinding(@NonNull LinearLayout rootView, @NonNull View hintView, @NonNull TextView tvPrompt, @NonNull TextView tvWishEntry) {
    this.rootView = rootView;
    this.hintView = hintView;
    this.tvPrompt = tvPrompt;
    this.tvWishEntry = tvWishEntry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSerachWishesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSerachWishesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_serach_wishes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSerachWishesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hint_view;
      View hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_wish_entry;
      TextView tvWishEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvWishEntry == null) {
        break missingId;
      }

      return new LayoutSerachWishesBinding((LinearLayout) rootView, hintView, tvPrompt, tvWishEntry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
