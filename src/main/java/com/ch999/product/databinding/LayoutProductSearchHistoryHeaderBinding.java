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

import com.ch999.product.R;

/**
 * Holds typed references to the views of layout_product_search_history_header, the history title with its delete and edit buttons.
 */
public final class LayoutProductSearchHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final ImageView historyDelete;

  @NonNull
  public final LinearLayout historyEditLayout;

  @NonNull
  public final TextView historyClearAll;

  @NonNull
  public final TextView historyDone;

  private LayoutProductSearchHistoryHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView historyTitle, @NonNull ImageView historyDelete, @NonNull LinearLayout historyEditLayout, @NonNull TextView historyClearAll, @NonNull TextView historyDone) {
    this.rootView = rootView;
    this.historyTitle = historyTitle;
    this.historyDelete = historyDelete;
    this.historyEditLayout = historyEditLayout;
    this.historyClearAll = historyClearAll;
    this.historyDone = historyDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductSearchHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductSearchHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_product_search_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductSearchHistoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.history_title;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.history_delete;
      ImageView historyDelete = ViewBindings.findChildViewById(rootView, id);
      if (historyDelete == null) {
        break missingId;
      }

      id = R.id.history_edit_layout;
      LinearLayout historyEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyEditLayout == null) {
        break missingId;
      }

      id = R.id.history_clear_all;
      TextView historyClearAll = ViewBindings.findChildViewById(rootView, id);
      if (historyClearAll == null) {
        break missingId;
      }

      id = R.id.history_done;
      TextView historyDone = ViewBindings.findChildViewById(rootView, id);
      if (historyDone == null) {
        break missingId;
      }

      return new LayoutProductSearchHistoryHeaderBinding((LinearLayout) rootView, historyTitle, historyDelete, historyEditLayout, historyClearAll, historyDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
