/*
 * Binds the layout R.layout.activity_cart_order_pay_success to typed view fields. inflate builds
 * the view tree and passes it to bind, which looks up twenty-one required child views by id and
 * hands them to the private constructor. bind can also be called directly on a tree that already
 * exists. Once an instance exists, every public field holds a view that was found, and getRoot
 * returns the tree's root, so callers use these fields instead of repeating id lookups.
 */
package com.ch999.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.cart.R;
import com.example.ricky.loadinglayout.LoadingLayout;

public final class ActivityCartOrderPaySuccessBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; it is the object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and is assigned once, in the constructor; bind rejects every
   * null lookup before constructing, so none of these fields is null on an instance.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final View bgToolBar;

  @NonNull
  public final LinearLayout cartBlankArea;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ImageView imgOrderState;

  @NonNull
  public final ImageView ivRecommandTitle;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLeftButton;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderPayState;

  @NonNull
  public final TextView tvOrderPrice;

  @NonNull
  public final TextView tvPayDelivery;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvResultHint;

  @NonNull
  public final TextView tvRightButton;

  @NonNull
  public final TextView tvRightString;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Private, so bind is the only way to create an instance; the arguments are stored unchecked
   * because bind has already rejected nulls.
   */
  private ActivityCartOrderPaySuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull View bgToolBar, @NonNull LinearLayout cartBlankArea,
      @NonNull View fakeStatusBar, @NonNull ImageView imgOrderState,
      @NonNull ImageView ivRecommandTitle, @NonNull ImageView ivTop,
      @NonNull LoadingLayout loadingLayout, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar,
      @NonNull TextView tvLeftButton, @NonNull TextView tvOrderNum,
      @NonNull TextView tvOrderPayState, @NonNull TextView tvOrderPrice,
      @NonNull TextView tvPayDelivery, @NonNull TextView tvPayType,
      @NonNull TextView tvResultHint, @NonNull TextView tvRightButton,
      @NonNull TextView tvRightString, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.back = back;
    this.bgToolBar = bgToolBar;
    this.cartBlankArea = cartBlankArea;
    this.fakeStatusBar = fakeStatusBar;
    this.imgOrderState = imgOrderState;
    this.ivRecommandTitle = ivRecommandTitle;
    this.ivTop = ivTop;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvLeftButton = tvLeftButton;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderPayState = tvOrderPayState;
    this.tvOrderPrice = tvOrderPrice;
    this.tvPayDelivery = tvPayDelivery;
    this.tvPayType = tvPayType;
    this.tvResultHint = tvResultHint;
    this.tvRightButton = tvRightButton;
    this.tvRightString = tvRightString;
    this.tvTopTitle = tvTopTitle;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the concrete root
   * type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityCartOrderPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartOrderPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with true it would return parent instead
    // of the new root, and bind would then search and cast the wrong view; parent here only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_cart_order_pay_success, parent, false);
    // When attachToParent is true, a non-null parent is required, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree already inflated from this layout, not only one made by inflate.
   */
  @NonNull
  public static ActivityCartOrderPaySuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so after a break id still names the view that was
    // not found; checks run in field order, so if back and toolbar are both absent, only back is
    // reported.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id; its generic result is cast to the local's type, so a view of another class with this
      // id throws ClassCastException instead of returning null.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bgToolBar;
      View bgToolBar = ViewBindings.findChildViewById(rootView, id);
      if (bgToolBar == null) {
        break missingId;
      }

      id = R.id.cart_blank_area;
      LinearLayout cartBlankArea = ViewBindings.findChildViewById(rootView, id);
      if (cartBlankArea == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.img_order_state;
      ImageView imgOrderState = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderState == null) {
        break missingId;
      }

      id = R.id.iv_recommand_title;
      ImageView ivRecommandTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommandTitle == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_left_button;
      TextView tvLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftButton == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_pay_state;
      TextView tvOrderPayState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPayState == null) {
        break missingId;
      }

      id = R.id.tv_order_Price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_delivery;
      TextView tvPayDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDelivery == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_result_hint;
      TextView tvResultHint = ViewBindings.findChildViewById(rootView, id);
      if (tvResultHint == null) {
        break missingId;
      }

      id = R.id.tv_right_button;
      TextView tvRightButton = ViewBindings.findChildViewById(rootView, id);
      if (tvRightButton == null) {
        break missingId;
      }

      id = R.id.tv_right_string;
      TextView tvRightString = ViewBindings.findChildViewById(rootView, id);
      if (tvRightString == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the cast assumes the tree's root is a
      // RelativeLayout.
      return new ActivityCartOrderPaySuccessBinding((RelativeLayout) rootView, back, bgToolBar,
          cartBlankArea, fakeStatusBar, imgOrderState, ivRecommandTitle, ivTop, loadingLayout,
          recyclerView, scrollView, toolbar, tvLeftButton, tvOrderNum, tvOrderPayState,
          tvOrderPrice, tvPayDelivery, tvPayType, tvResultHint, tvRightButton, tvRightString,
          tvTopTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so a missing tvTopTitle is reported with a name ending in
    // id/tv_top_title.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is raised at bind time and names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
