/*
 * Binds the item_commodity_flow layout, whose root is a FrameLayout, into final fields for
 * thirteen child views plus the root itself. inflate creates the view tree and hands it to bind;
 * bind can also be called directly on an existing root. bind looks up each child by id in a fixed
 * order and stops at the first one it cannot find, reporting it by resource name in a
 * NullPointerException. Only when every lookup succeeds does it call the private constructor, so a
 * returned binding never holds a null field.
 */
package com.ch999.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.home.R;
import com.ch999.jiujibase.view.FixedTextureVideoView;
import com.ch999.jiujibase.view.RoundButton;
import com.gcssloop.widget.RCImageView;

public final class ItemCommodityFlowBinding implements ViewBinding {
  /**
   * Root of the item; getRoot returns it, and the same object is also exposed as frameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnAlreadyBuy;

  @NonNull
  public final LinearLayout btnNotInterested;

  @NonNull
  public final LinearLayout btnNotWant;

  /**
   * Not looked up by id: bind takes it straight from the root with a cast, so it is always the
   * same object as rootView.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivFeedbackClose;

  @NonNull
  public final RCImageView ivProduct;

  @NonNull
  public final AppCompatTextView markeRemarksTv;

  @NonNull
  public final AppCompatTextView productNameTv;

  @NonNull
  public final AppCompatTextView productPriceTv;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final LinearLayout tagLayoutFl;

  @NonNull
  public final RoundButton tvTimer;

  @NonNull
  public final RoundButton unitNumberRb;

  @NonNull
  public final FixedTextureVideoView videoView;

  private ItemCommodityFlowBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnAlreadyBuy, @NonNull LinearLayout btnNotInterested,
      @NonNull LinearLayout btnNotWant, @NonNull FrameLayout frameLayout,
      @NonNull ImageView ivFeedbackClose, @NonNull RCImageView ivProduct,
      @NonNull AppCompatTextView markeRemarksTv, @NonNull AppCompatTextView productNameTv,
      @NonNull AppCompatTextView productPriceTv, @NonNull RelativeLayout rlFeedback,
      @NonNull LinearLayout tagLayoutFl, @NonNull RoundButton tvTimer,
      @NonNull RoundButton unitNumberRb, @NonNull FixedTextureVideoView videoView) {
    this.rootView = rootView;
    this.btnAlreadyBuy = btnAlreadyBuy;
    this.btnNotInterested = btnNotInterested;
    this.btnNotWant = btnNotWant;
    this.frameLayout = frameLayout;
    this.ivFeedbackClose = ivFeedbackClose;
    this.ivProduct = ivProduct;
    this.markeRemarksTv = markeRemarksTv;
    this.productNameTv = productNameTv;
    this.productPriceTv = productPriceTv;
    this.rlFeedback = rlFeedback;
    this.tagLayoutFl = tagLayoutFl;
    this.tvTimer = tvTimer;
    this.unitNumberRb = unitNumberRb;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommodityFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the root's layout_ attributes are not applied because
    // LayoutInflater has no parent to build params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommodityFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while the false flag
    // keeps attachment under this method's control.
    View root = inflater.inflate(R.layout.item_commodity_flow, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommodityFlowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below with id still
    // set to the id that was just searched.
    missingId: {
      id = R.id.btn_already_buy;
      // findChildViewById looks among the root's descendants and returns null if none has this id;
      // the cast to the local type happens at assignment.
      LinearLayout btnAlreadyBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnAlreadyBuy == null) {
        break missingId;
      }

      id = R.id.btn_not_interested;
      LinearLayout btnNotInterested = ViewBindings.findChildViewById(rootView, id);
      if (btnNotInterested == null) {
        break missingId;
      }

      id = R.id.btn_not_want;
      LinearLayout btnNotWant = ViewBindings.findChildViewById(rootView, id);
      if (btnNotWant == null) {
        break missingId;
      }

      // The root is cast rather than searched for, with no null check; a root that is not a
      // FrameLayout throws ClassCastException here, before the remaining lookups run.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.iv_feedback_close;
      ImageView ivFeedbackClose = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackClose == null) {
        break missingId;
      }

      id = R.id.iv_product;
      RCImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.marke_remarks_tv;
      AppCompatTextView markeRemarksTv = ViewBindings.findChildViewById(rootView, id);
      if (markeRemarksTv == null) {
        break missingId;
      }

      id = R.id.product_name_tv;
      AppCompatTextView productNameTv = ViewBindings.findChildViewById(rootView, id);
      if (productNameTv == null) {
        break missingId;
      }

      id = R.id.product_price_tv;
      AppCompatTextView productPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (productPriceTv == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.tag_layout_fl;
      LinearLayout tagLayoutFl = ViewBindings.findChildViewById(rootView, id);
      if (tagLayoutFl == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      RoundButton tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.unit_number_rb;
      RoundButton unitNumberRb = ViewBindings.findChildViewById(rootView, id);
      if (unitNumberRb == null) {
        break missingId;
      }

      // Final lookup in the chain; when it succeeds, all thirteen looked-up views are known to be
      // non-null.
      id = R.id.videoView;
      FixedTextureVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // rootView is cast a second time for the constructor, and frameLayout is passed alongside
      // it, so the two fields share one object.
      return new ItemCommodityFlowBinding((FrameLayout) rootView, btnAlreadyBuy, btnNotInterested,
          btnNotWant, frameLayout, ivFeedbackClose, ivProduct, markeRemarksTv, productNameTv,
          productPriceTv, rlFeedback, tagLayoutFl, tvTimer, unitNumberRb, videoView);
    }
    // For a missing tv_timer, this yields a message ending in the package-qualified name with
    // id/tv_timer, read from the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
