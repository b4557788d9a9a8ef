package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ch999.jiujibase.view.TextImageView;
import com.google.android.material.tabs.TabLayout;
import com.ch999.product.R;

/**
 * Holds typed references to the views of fragment_product_detail_service, the service page of the product detail: the after-sales content, the trade-in subsidy page and the repair points.
 */
public final class FragmentProductDetailServiceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final WebView wv;

  @NonNull
  public final TextImageView tvExpand;

  @NonNull
  public final WebView wvSubsidy;

  @NonNull
  public final TabLayout tabRepair;

  @NonNull
  public final View viewRepairLine;

  @NonNull
  public final ViewPager2 vpRepair;

  @NonNull
  public final View viewBottom;

  private FragmentProductDetailServiceBinding(@NonNull NestedScrollView rootView, @NonNull WebView wv, @NonNull TextImageView tvExpand, @NonNull WebView wvSubsidy, @NonNull TabLayout tabRepair, @NonNull View viewRepairLine, @NonNull ViewPager2 vpRepair, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.wv = wv;
    this.tvExpand = tvExpand;
    this.wvSubsidy = wvSubsidy;
    this.tabRepair = tabRepair;
    this.viewRepairLine = viewRepairLine;
    this.vpRepair = vpRepair;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_detail_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wv;
      WebView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextImageView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.wv_subsidy;
      WebView wvSubsidy = ViewBindings.findChildViewById(rootView, id);
      if (wvSubsidy == null) {
        break missingId;
      }

      id = R.id.tab_repair;
      TabLayout tabRepair = ViewBindings.findChildViewById(rootView, id);
      if (tabRepair == null) {
        break missingId;
      }

      id = R.id.view_repair_line;
      View viewRepairLine = ViewBindings.findChildViewById(rootView, id);
      if (viewRepairLine == null) {
        break missingId;
      }

      id = R.id.vp_repair;
      ViewPager2 vpRepair = ViewBindings.findChildViewById(rootView, id);
      if (vpRepair == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new FragmentProductDetailServiceBinding((NestedScrollView) rootView, wv, tvExpand, wvSubsidy, tabRepair, viewRepairLine, vpRepair, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
