package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.product.R;

/**
 * Holds typed references to the views of layout_product_search_bar, the search box with its scan, clear, submit and cancel buttons.
 */
public final class LayoutProductSearchBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout searchBox;

  @NonNull
  public final ImageView searchScan;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final TextView searchSubmit;

  @NonNull
  public final TextView cancel;

  private LayoutProductSearchBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutSearch, @NonNull LinearLayout searchBox, @NonNull ImageView searchScan, @NonNull EditText etSearch, @NonNull ImageView searchClear, @NonNull TextView searchSubmit, @NonNull TextView cancel) {
    this.rootView = rootView;
    this.layoutSearch = layoutSearch;
    this.searchBox = searchBox;
    this.searchScan = searchScan;
    this.etSearch = etSearch;
    this.searchClear = searchClear;
    this.searchSubmit = searchSubmit;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_product_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductSearchBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.search_box;
      LinearLayout searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.search_scan;
      ImageView searchScan = ViewBindings.findChildViewById(rootView, id);
      if (searchScan == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.search_clear;
      ImageView searchClear = ViewBindings.findChildViewById(rootView, id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.search_submit;
      TextView searchSubmit = ViewBindings.findChildViewById(rootView, id);
      if (searchSubmit == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      return new LayoutProductSearchBarBinding((LinearLayout) rootView, layoutSearch, searchBox, searchScan, etSearch, searchClear, searchSubmit, cancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
