package com.ch999.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.ch999.View.MDToolbar;
import com.ch999.jiujibase.view.RoundButton;
import com.ch999.order.R;

/**
 * Holds typed references to the views of my_order_evaluate_fragment.
 */
public final class MyOrderEvaluateFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MDToolbar toolbar;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout layoutServiceTab;

  @NonNull
  public final TextView tvServiceTab;

  @NonNull
  public final TextView tvServicePoints;

  @NonNull
  public final View viewServiceIndicator;

  @NonNull
  public final LinearLayout layoutProductTab;

  @NonNull
  public final TextView tvProductTab;

  @NonNull
  public final TextView tvProductPoints;

  @NonNull
  public final View viewProductIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView tvTotalPoints;

  @NonNull
  public final RoundButton rbSubmit;

  private MyOrderEvaluateFragmentBinding(@NonNull LinearLayout rootView, @NonNull MDToolbar toolbar, @NonNull LinearLayout llTab, @NonNull LinearLayout layoutServiceTab, @NonNull TextView tvServiceTab, @NonNull TextView tvServicePoints, @NonNull View viewServiceIndicator, @NonNull LinearLayout layoutProductTab, @NonNull TextView tvProductTab, @NonNull TextView tvProductPoints, @NonNull View viewProductIndicator, @NonNull ViewPager2 viewPager, @NonNull TextView tvTotalPoints, @NonNull RoundButton rbSubmit) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.llTab = llTab;
    this.layoutServiceTab = layoutServiceTab;
    this.tvServiceTab = tvServiceTab;
    this.tvServicePoints = tvServicePoints;
    this.viewServiceIndicator = viewServiceIndicator;
    this.layoutProductTab = layoutProductTab;
    this.tvProductTab = tvProductTab;
    this.tvProductPoints = tvProductPoints;
    this.viewProductIndicator = viewProductIndicator;
    this.viewPager = viewPager;
    this.tvTotalPoints = tvTotalPoints;
    this.rbSubmit = rbSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return (LinearLayout) rootView;
  }

  @NonNull
  public static MyOrderEvaluateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOrderEvaluateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_order_evaluate_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrderEvaluateFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      MDToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = ViewBindings.findChildViewById(rootView, id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.layout_service_tab;
      LinearLayout layoutServiceTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceTab == null) {
        break missingId;
      }

      id = R.id.tv_service_tab;
      TextView tvServiceTab = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTab == null) {
        break missingId;
      }

      id = R.id.tv_service_points;
      TextView tvServicePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePoints == null) {
        break missingId;
      }

      id = R.id.view_service_indicator;
      View viewServiceIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewServiceIndicator == null) {
        break missingId;
      }

      id = R.id.layout_product_tab;
      LinearLayout layoutProductTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductTab == null) {
        break missingId;
      }

      id = R.id.tv_product_tab;
      TextView tvProductTab = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTab == null) {
        break missingId;
      }

      id = R.id.tv_product_points;
      TextView tvProductPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPoints == null) {
        break missingId;
      }

      id = R.id.view_product_indicator;
      View viewProductIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewProductIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tv_total_points;
      TextView tvTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoints == null) {
        break missingId;
      }

      id = R.id.rb_submit;
      RoundButton rbSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rbSubmit == null) {
        break missingId;
      }

      return new MyOrderEvaluateFragmentBinding((LinearLayout) rootView, toolbar, llTab, layoutServiceTab, tvServiceTab, tvServicePoints, viewServiceIndicator, layoutProductTab, tvProductTab, tvProductPoints, viewProductIndicator, viewPager, tvTotalPoints, rbSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
