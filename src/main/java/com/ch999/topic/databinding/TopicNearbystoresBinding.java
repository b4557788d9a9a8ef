package com.ch999.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ch999.topic.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.xugter.xflowlayout.XFlowLayout;

/**
 * Binding for R.layout.topic_nearbystores (TopciNearByStoreFragment): title bar, search box with its history and results, the city row and the store list pager.
 */
public final class TopicNearbystoresBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout cancelLayout;

  @NonNull
  public final ImageView chooseType;

  @NonNull
  public final CitySearchPopLayoutBinding cityPopup;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final XFlowLayout historyFlow;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final LayoutLocationCityBinding locationInclude;

  @NonNull
  public final TextView modeText;

  @NonNull
  public final TextView nearbyTip;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView searchCancel;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RecyclerView storeRecycler;

  @NonNull
  public final SlidingTabLayout tabStrip;

  @NonNull
  public final TextView tipLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager viewPager;

  private TopicNearbystoresBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton, @NonNull LinearLayout cancelLayout, @NonNull ImageView chooseType, @NonNull CitySearchPopLayoutBinding cityPopup, @NonNull ImageView clearButton, @NonNull LinearLayout emptyLayout, @NonNull XFlowLayout historyFlow, @NonNull LinearLayout historyLayout, @NonNull LayoutLocationCityBinding locationInclude, @NonNull TextView modeText, @NonNull TextView nearbyTip, @NonNull LinearLayout rootLayout, @NonNull TextView searchCancel, @NonNull EditText searchEdit, @NonNull RecyclerView storeRecycler, @NonNull SlidingTabLayout tabStrip, @NonNull TextView tipLayout, @NonNull TextView titleText, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cancelLayout = cancelLayout;
    this.chooseType = chooseType;
    this.cityPopup = cityPopup;
    this.clearButton = clearButton;
    this.emptyLayout = emptyLayout;
    this.historyFlow = historyFlow;
    this.historyLayout = historyLayout;
    this.locationInclude = locationInclude;
    this.modeText = modeText;
    this.nearbyTip = nearbyTip;
    this.rootLayout = rootLayout;
    this.searchCancel = searchCancel;
    this.searchEdit = searchEdit;
    this.storeRecycler = storeRecycler;
    this.tabStrip = tabStrip;
    this.tipLayout = tipLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicNearbystoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicNearbystoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.topic_nearbystores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicNearbystoresBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivReturn;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cancel_layout;
      LinearLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.choose_type;
      ImageView chooseType = ViewBindings.findChildViewById(rootView, id);
      if (chooseType == null) {
        break missingId;
      }

      id = R.id.city_popup;
      View cityPopup = ViewBindings.findChildViewById(rootView, id);
      if (cityPopup == null) {
        break missingId;
      }
      CitySearchPopLayoutBinding binding_cityPopup = CitySearchPopLayoutBinding.bind(cityPopup);

      id = R.id.btn_clear;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.history_flow;
      XFlowLayout historyFlow = ViewBindings.findChildViewById(rootView, id);
      if (historyFlow == null) {
        break missingId;
      }

      id = R.id.history_layout;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.ll_location_city;
      View locationInclude = ViewBindings.findChildViewById(rootView, id);
      if (locationInclude == null) {
        break missingId;
      }
      LayoutLocationCityBinding binding_locationInclude = LayoutLocationCityBinding.bind(locationInclude);

      id = R.id.mode_text;
      TextView modeText = ViewBindings.findChildViewById(rootView, id);
      if (modeText == null) {
        break missingId;
      }

      id = R.id.nearby_tip;
      TextView nearbyTip = ViewBindings.findChildViewById(rootView, id);
      if (nearbyTip == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tv_search_cancel;
      TextView searchCancel = ViewBindings.findChildViewById(rootView, id);
      if (searchCancel == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.store_recycler;
      RecyclerView storeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (storeRecycler == null) {
        break missingId;
      }

      id = R.id.tab_strip;
      SlidingTabLayout tabStrip = ViewBindings.findChildViewById(rootView, id);
      if (tabStrip == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      TextView tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new TopicNearbystoresBinding((FrameLayout) rootView, backButton, cancelLayout, chooseType, binding_cityPopup, clearButton, emptyLayout, historyFlow, historyLayout, binding_locationInclude, modeText, nearbyTip, rootLayout, searchCancel, searchEdit, storeRecycler, tabStrip, tipLayout, titleText, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
