/*
 * Turns a view tree from R.layout.activity_commit_order_success into an object that holds
 * twenty-one required child views as typed, final fields. Either inflate builds the tree and
 * forwards it to bind, or a caller passes an existing tree straight to bind. bind checks the views
 * one at a time in a fixed order and constructs the binding only if every one is present;
 * otherwise it throws, naming the first id it could not find. The instance shares no state with
 * other objects beyond the views it references, and getRoot hands back the same root bind
 * received.
 */
package com.ch999.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.cart.R;
import com.example.ricky.loadinglayout.LoadingLayout;

public final class ActivityCommitOrderSuccessBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is set once in the constructor from a lookup that bind has already checked
   * against null, so code using an instance can read any of them without a null check.
   */
  @NonNull
  public final View bgToolBar;

  @NonNull
  public final TextView btnCheckOrder;

  @NonNull
  public final ImageView commitOrderBack;

  @NonNull
  public final ImageView commitOrderImg;

  @NonNull
  public final RecyclerView commitOrderRecommended;

  @NonNull
  public final TextView commitOrderTitle;

  @NonNull
  public final Toolbar commitOrderToolbar;

  @NonNull
  public final TextView completeOrderBtnOk;

  @NonNull
  public final TextView completeOrderDelivery;

  @NonNull
  public final TextView completeOrderNum;

  @NonNull
  public final TextView completeOrderPay;

  @NonNull
  public final TextView completeOrderPrice;

  @NonNull
  public final View fakeStatusBar;

  /**
   * A Guideline is a View, so it is looked up and required like the other widgets; removing it
   * from the layout makes bind throw even though it only helps position other views.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView imgOrderState;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvOrderPayState;

  @NonNull
  public final TextView tvRightString;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this constructor, passing the views in field order with no checks of its own.
   */
  private ActivityCommitOrderSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull View bgToolBar, @NonNull TextView btnCheckOrder, @NonNull ImageView commitOrderBack,
      @NonNull ImageView commitOrderImg, @NonNull RecyclerView commitOrderRecommended,
      @NonNull TextView commitOrderTitle, @NonNull Toolbar commitOrderToolbar,
      @NonNull TextView completeOrderBtnOk, @NonNull TextView completeOrderDelivery,
      @NonNull TextView completeOrderNum, @NonNull TextView completeOrderPay,
      @NonNull TextView completeOrderPrice, @NonNull View fakeStatusBar,
      @NonNull Guideline guideLine, @NonNull ImageView imgOrderState, @NonNull ImageView ivTop,
      @NonNull LoadingLayout loadingLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvOrderPayState, @NonNull TextView tvRightString,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bgToolBar = bgToolBar;
    this.btnCheckOrder = btnCheckOrder;
    this.commitOrderBack = commitOrderBack;
    this.commitOrderImg = commitOrderImg;
    this.commitOrderRecommended = commitOrderRecommended;
    this.commitOrderTitle = commitOrderTitle;
    this.commitOrderToolbar = commitOrderToolbar;
    this.completeOrderBtnOk = completeOrderBtnOk;
    this.completeOrderDelivery = completeOrderDelivery;
    this.completeOrderNum = completeOrderNum;
    this.completeOrderPay = completeOrderPay;
    this.completeOrderPrice = completeOrderPrice;
    this.fakeStatusBar = fakeStatusBar;
    this.guideLine = guideLine;
    this.imgOrderState = imgOrderState;
    this.ivTop = ivTop;
    this.loadingLayout = loadingLayout;
    this.scrollView = scrollView;
    this.tvOrderPayState = tvOrderPayState;
    this.tvRightString = tvRightString;
    this.tvTime = tvTime;
  }

  /**
   * Returns the root as a RelativeLayout, narrowing the View type declared by ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, so the root carries no layout params until
   * it is added somewhere.
   */
  @NonNull
  public static ActivityCommitOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommitOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, since the inflater would otherwise return parent
    // instead of the inflated root; parent is used here only for layout params.
    View root = inflater.inflate(R.layout.activity_commit_order_success, parent, false);
    // Attaching happens after inflation through addView, which needs a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any already inflated tree of this layout, not only one made by inflate.
   */
  @NonNull
  public static ActivityCommitOrderSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is written before each lookup, so a break leaves it set to the view that was not found;
    // for example, if complete_order_num is absent, the eight earlier lookups succeed and the
    // exception names complete_order_num, even if views checked later are also absent.
    missingId: {
      id = R.id.bgToolBar;
      // findChildViewById looks among the root's descendants and returns null for an unknown id;
      // the result is cast to the local's declared type, so a view of the wrong class with this id
      // throws ClassCastException rather than taking the null path.
      View bgToolBar = ViewBindings.findChildViewById(rootView, id);
      if (bgToolBar == null) {
        break missingId;
      }

      id = R.id.btn_check_order;
      TextView btnCheckOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckOrder == null) {
        break missingId;
      }

      id = R.id.commit_order_back;
      ImageView commitOrderBack = ViewBindings.findChildViewById(rootView, id);
      if (commitOrderBack == null) {
        break missingId;
      }

      id = R.id.commit_order_img;
      ImageView commitOrderImg = ViewBindings.findChildViewById(rootView, id);
      if (commitOrderImg == null) {
        break missingId;
      }

      id = R.id.commit_order_recommended;
      RecyclerView commitOrderRecommended = ViewBindings.findChildViewById(rootView, id);
      if (commitOrderRecommended == null) {
        break missingId;
      }

      id = R.id.commit_order_title;
      TextView commitOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (commitOrderTitle == null) {
        break missingId;
      }

      id = R.id.commit_order_toolbar;
      Toolbar commitOrderToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commitOrderToolbar == null) {
        break missingId;
      }

      id = R.id.complete_order_btn_ok;
      TextView completeOrderBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (completeOrderBtnOk == null) {
        break missingId;
      }

      id = R.id.complete_order_delivery;
      TextView completeOrderDelivery = ViewBindings.findChildViewById(rootView, id);
      if (completeOrderDelivery == null) {
        break missingId;
      }

      id = R.id.complete_order_num;
      TextView completeOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (completeOrderNum == null) {
        break missingId;
      }

      id = R.id.complete_order_pay;
      TextView completeOrderPay = ViewBindings.findChildViewById(rootView, id);
      if (completeOrderPay == null) {
        break missingId;
      }

      id = R.id.complete_order_Price;
      TextView completeOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (completeOrderPrice == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.img_order_state;
      ImageView imgOrderState = ViewBindings.findChildViewById(rootView, id);
      if (imgOrderState == null) {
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

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_order_pay_state;
      TextView tvOrderPayState = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPayState == null) {
        break missingId;
      }

      id = R.id.tv_right_string;
      TextView tvRightString = ViewBindings.findChildViewById(rootView, id);
      if (tvRightString == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeeded; the cast throws ClassCastException if
      // the tree's root is not a RelativeLayout.
      return new ActivityCommitOrderSuccessBinding((RelativeLayout) rootView, bgToolBar,
          btnCheckOrder, commitOrderBack, commitOrderImg, commitOrderRecommended, commitOrderTitle,
          commitOrderToolbar, completeOrderBtnOk, completeOrderDelivery, completeOrderNum,
          completeOrderPay, completeOrderPrice, fakeStatusBar, guideLine, imgOrderState, ivTop,
          loadingLayout, scrollView, tvOrderPayState, tvRightString, tvTime);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form of the id,
    // which is more readable in the error than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
