/*
 * Binds the item_homestyle_marketing_active_child layout's ConstraintLayout root and seven
 * children into final fields. Those children are two RelativeLayouts, a LinearLayout, and two
 * image-and-tag pairs. The inflate methods build the tree and pass its root to bind, which can
 * also be called on a root inflated elsewhere. bind searches for the children in a fixed order. It
 * returns a binding only when all seven exist, and otherwise throws a NullPointerException naming
 * the first missing id.
 */
package com.ch999.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.home.R;
import com.ch999.jiujibase.view.RoundButton;
import com.gcssloop.widget.RCImageView;

public final class ItemHomestyleMarketingActiveChildBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied root to ConstraintLayout, so a root of another
   * type throws ClassCastException when the binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout activeTwoLayout;

  @NonNull
  public final RelativeLayout activityOneLayout;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final RCImageView purchaseOneRv;

  @NonNull
  public final RoundButton purchaseOneTag;

  @NonNull
  public final RCImageView purchaseTwoRv;

  @NonNull
  public final RoundButton purchaseTwoTag;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ItemHomestyleMarketingActiveChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout activeTwoLayout, @NonNull RelativeLayout activityOneLayout,
      @NonNull LinearLayout productLayout, @NonNull RCImageView purchaseOneRv,
      @NonNull RoundButton purchaseOneTag, @NonNull RCImageView purchaseTwoRv,
      @NonNull RoundButton purchaseTwoTag) {
    this.rootView = rootView;
    this.activeTwoLayout = activeTwoLayout;
    this.activityOneLayout = activityOneLayout;
    this.productLayout = productLayout;
    this.purchaseOneRv = purchaseOneRv;
    this.purchaseOneTag = purchaseOneTag;
    this.purchaseTwoRv = purchaseTwoRv;
    this.purchaseTwoTag = purchaseTwoTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomestyleMarketingActiveChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment; the root's layout_ attributes then produce no layout
    // params until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomestyleMarketingActiveChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to inflate only for layout params; attachment is always false here and
    // handled by the addView below.
    View root = inflater.inflate(R.layout.item_homestyle_marketing_active_child, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomestyleMarketingActiveChildBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early skips the constructor and lands on the throw, with id holding the
    // last id searched.
    missingId: {
      // Search order sets which id is reported: if both active_two_layout and purchase_two_tag are
      // missing, only active_two_layout appears in the message.
      id = R.id.active_two_layout;
      // findChildViewById looks among the root's descendants, not at the root itself, and the
      // result is cast to the declared type at assignment.
      RelativeLayout activeTwoLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeTwoLayout == null) {
        break missingId;
      }

      id = R.id.activity_one_layout;
      RelativeLayout activityOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityOneLayout == null) {
        break missingId;
      }

      id = R.id.product_layout;
      LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.purchase_one_rv;
      RCImageView purchaseOneRv = ViewBindings.findChildViewById(rootView, id);
      if (purchaseOneRv == null) {
        break missingId;
      }

      id = R.id.purchase_one_tag;
      RoundButton purchaseOneTag = ViewBindings.findChildViewById(rootView, id);
      if (purchaseOneTag == null) {
        break missingId;
      }

      id = R.id.purchase_two_rv;
      RCImageView purchaseTwoRv = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTwoRv == null) {
        break missingId;
      }

      id = R.id.purchase_two_tag;
      RoundButton purchaseTwoTag = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTwoTag == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned views, so every field of the new binding is
      // non-null.
      return new ItemHomestyleMarketingActiveChildBinding((ConstraintLayout) rootView,
          activeTwoLayout, activityOneLayout, productLayout, purchaseOneRv, purchaseOneTag,
          purchaseTwoRv, purchaseTwoTag);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
