package com.ch999.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.topic.R;

/**
 * Binding for R.layout.city_search_pop_layout: the overlay that switches the store finder search between store and address.
 */
public final class CitySearchPopLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cityOption;

  @NonNull
  public final ImageView ivCity;

  @NonNull
  public final ImageView ivStore;

  @NonNull
  public final LinearLayout storeOption;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvStore;

  private CitySearchPopLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout cityOption, @NonNull ImageView ivCity, @NonNull ImageView ivStore, @NonNull LinearLayout storeOption, @NonNull TextView tvCity, @NonNull TextView tvStore) {
    this.rootView = rootView;
    this.cityOption = cityOption;
    this.ivCity = ivCity;
    this.ivStore = ivStore;
    this.storeOption = storeOption;
    this.tvCity = tvCity;
    this.tvStore = tvStore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CitySearchPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CitySearchPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.city_search_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CitySearchPopLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.city_option;
      LinearLayout cityOption = ViewBindings.findChildViewById(rootView, id);
      if (cityOption == null) {
        break missingId;
      }

      id = R.id.iv_city;
      ImageView ivCity = ViewBindings.findChildViewById(rootView, id);
      if (ivCity == null) {
        break missingId;
      }

      id = R.id.iv_store;
      ImageView ivStore = ViewBindings.findChildViewById(rootView, id);
      if (ivStore == null) {
        break missingId;
      }

      id = R.id.store_option;
      LinearLayout storeOption = ViewBindings.findChildViewById(rootView, id);
      if (storeOption == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_store;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      return new CitySearchPopLayoutBinding((FrameLayout) rootView, cityOption, ivCity, ivStore, storeOption, tvCity, tvStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
