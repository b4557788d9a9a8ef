/*
 * Binds the item_homestyle_floor23 layout's ConstraintLayout root and its four image views into
 * final fields. inflate builds the tree and passes it to bind. bind finds each image view by id
 * and returns the binding only when all four exist. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.ch999.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.home.R;
import com.gcssloop.widget.RCImageView;

public final class ItemHomestyleFloor23Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied root to ConstraintLayout, so another root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView imgFloor0;

  @NonNull
  public final RCImageView imgFloor1;

  @NonNull
  public final RCImageView imgFloor2;

  @NonNull
  public final RCImageView ivBg;

  private ItemHomestyleFloor23Binding(@NonNull ConstraintLayout rootView,
      @NonNull RCImageView imgFloor0, @NonNull RCImageView imgFloor1,
      @NonNull RCImageView imgFloor2, @NonNull RCImageView ivBg) {
    this.rootView = rootView;
    this.imgFloor0 = imgFloor0;
    this.imgFloor1 = imgFloor1;
    this.imgFloor2 = imgFloor2;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomestyleFloor23Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomestyleFloor23Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attachToParent is true, so the addView below is the
    // single place the root joins the parent; a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_homestyle_floor23, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomestyleFloor23Binding bind(@NonNull View rootView) {
    int id;
    // Ids are assigned before each search, so on a break, id names the first of img_floor0,
    // img_floor1, img_floor2 and iv_bg that is missing.
    missingId: {
      id = R.id.img_floor0;
      RCImageView imgFloor0 = ViewBindings.findChildViewById(rootView, id);
      if (imgFloor0 == null) {
        break missingId;
      }

      id = R.id.img_floor1;
      RCImageView imgFloor1 = ViewBindings.findChildViewById(rootView, id);
      if (imgFloor1 == null) {
        break missingId;
      }

      id = R.id.img_floor2;
      RCImageView imgFloor2 = ViewBindings.findChildViewById(rootView, id);
      if (imgFloor2 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      RCImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, which keeps all four image fields
      // non-null.
      return new ItemHomestyleFloor23Binding((ConstraintLayout) rootView, imgFloor0, imgFloor1,
          imgFloor2, ivBg);
    }
    // The numeric id becomes a readable resource name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
