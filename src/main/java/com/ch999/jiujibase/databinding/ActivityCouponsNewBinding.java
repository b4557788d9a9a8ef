/*
 * Holds typed references to the views of the activity_coupons_new layout: a close button, a bottom
 * bar, a loading layout, a list, a tab layout, a hint text, an input row and a confirm text. The
 * inflate overloads build the layout and hand its root to bind. bind looks up each child by id in
 * a fixed order. It either returns an instance whose final fields all hold non-null views, or
 * throws naming the first id it could not find.
 */
package com.ch999.jiujibase.databinding;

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

import com.ch999.jiujibase.R;
import com.ch999.jiujibase.view.CustomBoldTextView;
import com.example.ricky.loadinglayout.LoadingLayout;
import com.flyco.tablayout.CommonTabLayout;

public final class ActivityCouponsNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView rlvCanUse;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tvCouponSelectHint;

  @NonNull
  public final LinearLayout tvInput;

  @NonNull
  public final CustomBoldTextView tvSure;

  private ActivityCouponsNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout llBottom,
      @NonNull LoadingLayout loadingLayout, @NonNull RecyclerView rlvCanUse,
      @NonNull CommonTabLayout tabLayout, @NonNull TextView tvCouponSelectHint,
      @NonNull LinearLayout tvInput, @NonNull CustomBoldTextView tvSure) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutContent = layoutContent;
    this.llBottom = llBottom;
    this.loadingLayout = loadingLayout;
    this.rlvCanUse = rlvCanUse;
    this.tabLayout = tabLayout;
    this.tvCouponSelectHint = tvCouponSelectHint;
    this.tvInput = tvInput;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent's type, while the attach step happens below; when attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_coupons_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponsNewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out of this block with id still set to that view's
    // id, so only the first missing view is reported even when several are absent.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // No lookup happens here and id keeps its previous value, so this step can fail only with a
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutContent = (LinearLayout) rootView;

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.rlv_can_use;
      RecyclerView rlvCanUse = ViewBindings.findChildViewById(rootView, id);
      if (rlvCanUse == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_coupon_select_hint;
      TextView tvCouponSelectHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponSelectHint == null) {
        break missingId;
      }

      id = R.id.tv_input;
      LinearLayout tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      CustomBoldTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new ActivityCouponsNewBinding((LinearLayout) rootView, btnClose, layoutContent,
          llBottom, loadingLayout, rlvCanUse, tabLayout, tvCouponSelectHint, tvInput, tvSure);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
