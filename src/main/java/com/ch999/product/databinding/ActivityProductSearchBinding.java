package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.product.R;
import com.xugter.xflowlayout.XFlowLayout;
import com.xugter.xflowlayout.fold.FoldFlowLayout;

/**
 * Holds typed references to the views of activity_product_search, the search entry page.
 */
public final class ActivityProductSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final LayoutProductSearchBarBinding searchBar;

  @NonNull
  public final RecyclerView immediateSearchList;

  @NonNull
  public final LinearLayout searchHomeLayout;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final LayoutProductSearchHistoryHeaderBinding historyHeader;

  @NonNull
  public final FoldFlowLayout historyFlow;

  @NonNull
  public final LinearLayout recommendLayout;

  @NonNull
  public final TextView discoveryTitle;

  @NonNull
  public final ImageView ivDiscoverySwitch;

  @NonNull
  public final XFlowLayout discoveryFlow;

  @NonNull
  public final TextView tvHotSearchSwitch;

  @NonNull
  public final ImageView ivHotSearchSwitch;

  @NonNull
  public final RecyclerView hotSearchList;

  private ActivityProductSearchBinding(@NonNull LinearLayout rootView, @NonNull View fakeStatusBar, @NonNull LayoutProductSearchBarBinding searchBar, @NonNull RecyclerView immediateSearchList, @NonNull LinearLayout searchHomeLayout, @NonNull LinearLayout historyLayout, @NonNull LayoutProductSearchHistoryHeaderBinding historyHeader, @NonNull FoldFlowLayout historyFlow, @NonNull LinearLayout recommendLayout, @NonNull TextView discoveryTitle, @NonNull ImageView ivDiscoverySwitch, @NonNull XFlowLayout discoveryFlow, @NonNull TextView tvHotSearchSwitch, @NonNull ImageView ivHotSearchSwitch, @NonNull RecyclerView hotSearchList) {
    this.rootView = rootView;
    this.fakeStatusBar = fakeStatusBar;
    this.searchBar = searchBar;
    this.immediateSearchList = immediateSearchList;
    this.searchHomeLayout = searchHomeLayout;
    this.historyLayout = historyLayout;
    this.historyHeader = historyHeader;
    this.historyFlow = historyFlow;
    this.recommendLayout = recommendLayout;
    this.discoveryTitle = discoveryTitle;
    this.ivDiscoverySwitch = ivDiscoverySwitch;
    this.discoveryFlow = discoveryFlow;
    this.tvHotSearchSwitch = tvHotSearchSwitch;
    this.ivHotSearchSwitch = ivHotSearchSwitch;
    this.hotSearchList = hotSearchList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.search_bar;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      LayoutProductSearchBarBinding binding_searchBar = LayoutProductSearchBarBinding.bind(searchBar);

      id = R.id.immediate_search_list;
      RecyclerView immediateSearchList = ViewBindings.findChildViewById(rootView, id);
      if (immediateSearchList == null) {
        break missingId;
      }

      id = R.id.search_home_layout;
      LinearLayout searchHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHomeLayout == null) {
        break missingId;
      }

      id = R.id.history_layout;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.history_header;
      View historyHeader = ViewBindings.findChildViewById(rootView, id);
      if (historyHeader == null) {
        break missingId;
      }
      LayoutProductSearchHistoryHeaderBinding binding_historyHeader = LayoutProductSearchHistoryHeaderBinding.bind(historyHeader);

      id = R.id.history_flow;
      FoldFlowLayout historyFlow = ViewBindings.findChildViewById(rootView, id);
      if (historyFlow == null) {
        break missingId;
      }

      id = R.id.recommend_layout;
      LinearLayout recommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = R.id.discovery_title;
      TextView discoveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (discoveryTitle == null) {
        break missingId;
      }

      id = R.id.iv_discovery_switch;
      ImageView ivDiscoverySwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscoverySwitch == null) {
        break missingId;
      }

      id = R.id.discovery_flow;
      XFlowLayout discoveryFlow = ViewBindings.findChildViewById(rootView, id);
      if (discoveryFlow == null) {
        break missingId;
      }

      id = R.id.tv_hot_search_switch;
      TextView tvHotSearchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvHotSearchSwitch == null) {
        break missingId;
      }

      id = R.id.iv_hot_search_switch;
      ImageView ivHotSearchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivHotSearchSwitch == null) {
        break missingId;
      }

      id = R.id.hot_search_list;
      RecyclerView hotSearchList = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchList == null) {
        break missingId;
      }

      return new ActivityProductSearchBinding((LinearLayout) rootView, fakeStatusBar, binding_searchBar, immediateSearchList, searchHomeLayout, historyLayout, binding_historyHeader, historyFlow, recommendLayout, discoveryTitle, ivDiscoverySwitch, discoveryFlow, tvHotSearchSwitch, ivHotSearchSwitch, hotSearchList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
