/*
 * Wraps the tree from R.layout.activity_scan_cart in an object holding its ten required child
 * views, including third-party view types, as typed fields under a ConstraintLayout root. inflate
 * creates the tree and delegates to bind, which finds each view by id in a fixed order and either
 * constructs the binding or throws an exception naming the first id that is missing.
 */
package com.ch999.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.cart.R;
import com.ch999.jiujibase.view.RoundButton;
import com.dd.ShadowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityScanCartBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are final and set once, each from a lookup bind has checked for null.
   */
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ShadowLayout btnScan;

  @NonNull
  public final TextView cartBuyBtn;

  @NonNull
  public final TextView cartTotalPrice;

  @NonNull
  public final ImageView close;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final CircleImageView staffIcon;

  @NonNull
  public final RoundButton staffName;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which supplies the views already checked.
   */
  private ActivityScanCartBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottom,
      @NonNull ShadowLayout btnScan, @NonNull TextView cartBuyBtn, @NonNull TextView cartTotalPrice,
      @NonNull ImageView close, @NonNull View fakeStatusBar, @NonNull RecyclerView rvList,
      @NonNull CircleImageView staffIcon, @NonNull RoundButton staffName, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnScan = btnScan;
    this.cartBuyBtn = cartBuyBtn;
    this.cartTotalPrice = cartTotalPrice;
    this.close = close;
    this.fakeStatusBar = fakeStatusBar;
    this.rvList = rvList;
    this.staffIcon = staffIcon;
    this.staffName = staffName;
    this.title = title;
  }

  /**
   * Narrows ViewBinding's View return type to the concrete ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment.
   */
  @NonNull
  public static ActivityScanCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because with true it would return parent rather than the
    // new root that bind must search and cast.
    View root = inflater.inflate(R.layout.activity_scan_cart, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so after a break it names the first view not found; for
    // example, with btn_scan absent, the error names btn_scan and no later lookup runs.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      // The result is cast to the local's declared type, so a view with this id that is not a
      // ShadowLayout throws ClassCastException instead of being treated as missing.
      ShadowLayout btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.cart_buy_btn;
      TextView cartBuyBtn = ViewBindings.findChildViewById(rootView, id);
      if (cartBuyBtn == null) {
        break missingId;
      }

      id = R.id.cart_total_price;
      TextView cartTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (cartTotalPrice == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.staff_icon;
      CircleImageView staffIcon = ViewBindings.findChildViewById(rootView, id);
      if (staffIcon == null) {
        break missingId;
      }

      id = R.id.staff_name;
      RoundButton staffName = ViewBindings.findChildViewById(rootView, id);
      if (staffName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only when all ten views were found; it requires the root to be a ConstraintLayout.
      return new ActivityScanCartBinding((ConstraintLayout) rootView, bottom, btnScan,
          cartBuyBtn, cartTotalPrice, close, fakeStatusBar, rvList, staffIcon, staffName, title);
    }
    // The resource name makes the error read as package:id/name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
