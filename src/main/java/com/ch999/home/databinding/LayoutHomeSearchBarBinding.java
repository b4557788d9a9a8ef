/*
 * Binds layout_home_search_bar, exposing seventeen required child views plus the ConstraintLayout
 * root as typed final fields. Either inflate overload builds the tree and passes its root to bind.
 * bind resolves each id in the order the fields are declared and constructs the binding only when
 * all seventeen are found; otherwise it throws with the first missing id. Each field keeps the
 * exact class the layout must declare at that id, including widgets from the Material tab library
 * and this app's base view module.
 */
package com.ch999.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.home.R;
import com.ch999.jiujibase.view.RoundButton;
import com.ch999.jiujibase.view.TextImageView;
import com.google.android.material.tabs.TabLayout;

public final class LayoutHomeSearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnHomeMessage;

  /**
   * Bound from id cl_home_search, not an id matching the field name, so renaming the field or the
   * layout id does not change the other.
   */
  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ImageView ivHomeSearch;

  @NonNull
  public final ImageView ivHomeTopActivity;

  @NonNull
  public final ImageView ivHomeTopLocation;

  @NonNull
  public final ImageView ivHomeTopMsg;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llHomeArea;

  @NonNull
  public final LinearLayout llHomeScan;

  /**
   * Declared as FrameLayout; the view at id llSearch in the layout must be a FrameLayout or
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout llSearch;

  @NonNull
  public final LinearLayout llSearchArea;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextImageView tvArea;

  /**
   * A RoundButton rather than a TextView, so code using it needs RoundButton's API.
   */
  @NonNull
  public final RoundButton tvHomeTopMsgCount;

  @NonNull
  public final TextView tvSearchArea;

  @NonNull
  public final TextView tvShopDistance;

  @NonNull
  public final ViewFlipper vfSearch;

  /**
   * Private and only called from bind. Several parameters share a type (four ImageViews, four
   * LinearLayouts, two TextViews), so swapping two in the call would compile and quietly wire the
   * wrong views.
   */
  private LayoutHomeSearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnHomeMessage, @NonNull ConstraintLayout clSearch,
      @NonNull ImageView ivHomeSearch, @NonNull ImageView ivHomeTopActivity,
      @NonNull ImageView ivHomeTopLocation, @NonNull ImageView ivHomeTopMsg,
      @NonNull LinearLayout llArea, @NonNull LinearLayout llHomeArea,
      @NonNull LinearLayout llHomeScan, @NonNull FrameLayout llSearch,
      @NonNull LinearLayout llSearchArea, @NonNull TabLayout tabLayout,
      @NonNull TextImageView tvArea, @NonNull RoundButton tvHomeTopMsgCount,
      @NonNull TextView tvSearchArea, @NonNull TextView tvShopDistance,
      @NonNull ViewFlipper vfSearch) {
    this.rootView = rootView;
    this.btnHomeMessage = btnHomeMessage;
    this.clSearch = clSearch;
    this.ivHomeSearch = ivHomeSearch;
    this.ivHomeTopActivity = ivHomeTopActivity;
    this.ivHomeTopLocation = ivHomeTopLocation;
    this.ivHomeTopMsg = ivHomeTopMsg;
    this.llArea = llArea;
    this.llHomeArea = llHomeArea;
    this.llHomeScan = llHomeScan;
    this.llSearch = llSearch;
    this.llSearchArea = llSearchArea;
    this.tabLayout = tabLayout;
    this.tvArea = tvArea;
    this.tvHomeTopMsgCount = tvHomeTopMsgCount;
    this.tvSearchArea = tvSearchArea;
    this.tvShopDistance = tvShopDistance;
    this.vfSearch = vfSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; attachment happens by hand below, which throws on
    // addView if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_home_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeSearchBarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call; id then
    // names the view that was missing.
    missingId: {
      id = R.id.btn_home_message;
      // The found view is cast to the local's type, so a view of the wrong class under an id
      // throws ClassCastException here instead of reaching the missing-id path.
      RelativeLayout btnHomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnHomeMessage == null) {
        break missingId;
      }

      id = R.id.cl_home_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.iv_home_search;
      ImageView ivHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeSearch == null) {
        break missingId;
      }

      id = R.id.iv_home_top_activity;
      ImageView ivHomeTopActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTopActivity == null) {
        break missingId;
      }

      id = R.id.iv_home_top_location;
      ImageView ivHomeTopLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTopLocation == null) {
        break missingId;
      }

      id = R.id.iv_home_top_msg;
      ImageView ivHomeTopMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTopMsg == null) {
        break missingId;
      }

      id = R.id.ll_area;
      LinearLayout llArea = ViewBindings.findChildViewById(rootView, id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.ll_home_area;
      LinearLayout llHomeArea = ViewBindings.findChildViewById(rootView, id);
      if (llHomeArea == null) {
        break missingId;
      }

      id = R.id.ll_home_scan;
      LinearLayout llHomeScan = ViewBindings.findChildViewById(rootView, id);
      if (llHomeScan == null) {
        break missingId;
      }

      id = R.id.llSearch;
      FrameLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_area;
      LinearLayout llSearchArea = ViewBindings.findChildViewById(rootView, id);
      if (llSearchArea == null) {
        break missingId;
      }

      // The layout must use the Material TabLayout class at tab_layout for this assignment to
      // succeed.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextImageView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_home_top_msg_count;
      RoundButton tvHomeTopMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTopMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_search_area;
      TextView tvSearchArea = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchArea == null) {
        break missingId;
      }

      id = R.id.tv_shop_distance;
      TextView tvShopDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvShopDistance == null) {
        break missingId;
      }

      id = R.id.vf_search;
      ViewFlipper vfSearch = ViewBindings.findChildViewById(rootView, id);
      if (vfSearch == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; the root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutHomeSearchBarBinding((ConstraintLayout) rootView, btnHomeMessage, clSearch,
          ivHomeSearch, ivHomeTopActivity, ivHomeTopLocation, ivHomeTopMsg, llArea, llHomeArea,
          llHomeScan, llSearch, llSearchArea, tabLayout, tvArea, tvHomeTopMsgCount, tvSearchArea,
          tvShopDistance, vfSearch);
    }
    // The numeric id is turned into its full resource name so the exception message names the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
