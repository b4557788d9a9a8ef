/*
 * Binds the item_coupons_new_list layout: an RCRelativeLayout root with left and right sections, a
 * divider, a choose icon, two round buttons and several text views. The inflate overloads build
 * the view tree, optionally attach it, and pass its root to bind. bind checks twelve child ids in
 * a fixed order and throws on the first one that is absent, naming it. Otherwise it returns an
 * instance in which every field is a non-null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.jiujibase.R;
import com.ch999.jiujibase.view.CustomBoldTextView;
import com.ch999.jiujibase.view.DividerView;
import com.ch999.jiujibase.view.RoundButton;
import com.gcssloop.widget.RCRelativeLayout;

public final class ItemCouponsNewListBinding implements ViewBinding {
  @NonNull
  private final RCRelativeLayout rootView;

  @NonNull
  public final DividerView dividerView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final LinearLayout llRootLeft;

  @NonNull
  public final ConstraintLayout llRootRight;

  /**
   * Points to the same object as rootView, because bind assigns the cast root here instead of
   * looking up a child with that id.
   */
  @NonNull
  public final RCRelativeLayout llRootView;

  @NonNull
  public final RoundButton rbCouponName;

  @NonNull
  public final CustomBoldTextView tvConfineBig;

  @NonNull
  public final TextView tvConfineDate;

  @NonNull
  public final TextView tvConfinePririlix;

  @NonNull
  public final TextView tvConfineMoney;

  @NonNull
  public final RoundButton tvConfineTag;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceStr;

  /**
   * Private, so an instance can only come from bind, after all thirteen views have been found or
   * cast.
   */
  private ItemCouponsNewListBinding(@NonNull RCRelativeLayout rootView,
      @NonNull DividerView dividerView, @NonNull ImageView ivChoose,
      @NonNull LinearLayout llRootLeft, @NonNull ConstraintLayout llRootRight,
      @NonNull RCRelativeLayout llRootView, @NonNull RoundButton rbCouponName,
      @NonNull CustomBoldTextView tvConfineBig, @NonNull TextView tvConfineDate,
      @NonNull TextView tvConfinePririlix, @NonNull TextView tvConfineMoney,
      @NonNull RoundButton tvConfineTag, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceStr) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.ivChoose = ivChoose;
    this.llRootLeft = llRootLeft;
    this.llRootRight = llRootRight;
    this.llRootView = llRootView;
    this.rbCouponName = rbCouponName;
    this.tvConfineBig = tvConfineBig;
    this.tvConfineDate = tvConfineDate;
    this.tvConfinePririlix = tvConfinePririlix;
    this.tvConfineMoney = tvConfineMoney;
    this.tvConfineTag = tvConfineTag;
    this.tvPrice = tvPrice;
    this.tvPriceStr = tvPriceStr;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponsNewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponsNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, addView adds the root as parent's last child, which requires
    // parent to be non-null; lists that attach item views themselves need false here.
    View root = inflater.inflate(R.layout.item_coupons_new_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponsNewListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // If, say, tv_confine_date and tv_price are both absent, lookups stop at tv_confine_date
    // because it comes first, and the thrown message names only that id.
    missingId: {
      id = R.id.divider_view;
      DividerView dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.ll_root_left;
      LinearLayout llRootLeft = ViewBindings.findChildViewById(rootView, id);
      if (llRootLeft == null) {
        break missingId;
      }

      id = R.id.ll_root_right;
      ConstraintLayout llRootRight = ViewBindings.findChildViewById(rootView, id);
      if (llRootRight == null) {
        break missingId;
      }

      // No lookup and no change to id happen here. The root is reused as llRootView, so this view
      // can never be reported as missing, and a root of another type fails with a
      // ClassCastException.
      RCRelativeLayout llRootView = (RCRelativeLayout) rootView;

      id = R.id.rb_coupon_name;
      RoundButton rbCouponName = ViewBindings.findChildViewById(rootView, id);
      if (rbCouponName == null) {
        break missingId;
      }

      id = R.id.tv_confine_big;
      CustomBoldTextView tvConfineBig = ViewBindings.findChildViewById(rootView, id);
      if (tvConfineBig == null) {
        break missingId;
      }

      id = R.id.tv_confine_date;
      TextView tvConfineDate = ViewBindings.findChildViewById(rootView, id);
      if (tvConfineDate == null) {
        break missingId;
      }

      id = R.id.tv_confine_pririlix;
      TextView tvConfinePririlix = ViewBindings.findChildViewById(rootView, id);
      if (tvConfinePririlix == null) {
        break missingId;
      }

      id = R.id.tv_confine_money;
      TextView tvConfineMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvConfineMoney == null) {
        break missingId;
      }

      id = R.id.tv_confine_tag;
      RoundButton tvConfineTag = ViewBindings.findChildViewById(rootView, id);
      if (tvConfineTag == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_str;
      TextView tvPriceStr = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceStr == null) {
        break missingId;
      }

      return new ItemCouponsNewListBinding((RCRelativeLayout) rootView, dividerView, ivChoose,
          llRootLeft, llRootRight, llRootView, rbCouponName, tvConfineBig, tvConfineDate,
          tvConfinePririlix, tvConfineMoney, tvConfineTag, tvPrice, tvPriceStr);
    }
    // getResourceName gives the full resource name of the id set by the last lookup that ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
