/*
 * Wraps the item_homestyle_order_alert layout and holds typed references to seventeen views: the
 * root FrameLayout plus sixteen children. Both inflate overloads end in bind, which looks up each
 * child id in a fixed order and builds an instance only once all sixteen are found. The first id
 * that is absent stops the lookups, and bind reports it by resource name in a
 * NullPointerException. Callers therefore get either a fully populated binding or none. Every
 * field is final and set once in the private constructor, so each one stays fixed to the view
 * found at bind time.
 */
package com.ch999.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.home.R;
import com.ch999.jiujibase.view.CustomBoldTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemHomestyleOrderAlertBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot to meet the ViewBinding contract; its FrameLayout
   * type comes from the cast in bind.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final CircleImageView logisticsAvatar;

  @NonNull
  public final ImageView logisticsImage;

  @NonNull
  public final ImageView orderImage;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final LinearLayout logisticsLayout;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final TextView orderButton;

  @NonNull
  public final TextView orderDescription;

  @NonNull
  public final TextView orderLabel;

  @NonNull
  public final TextView orderLabelRight;

  @NonNull
  public final TextView description;

  @NonNull
  public final CustomBoldTextView label;

  @NonNull
  public final TextView logisticsLabel;

  @NonNull
  public final TextView logisticsTail;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null; the constructor only stores them.
   */
  private ItemHomestyleOrderAlertBinding(@NonNull FrameLayout root, @NonNull ImageView imgClose,
      @NonNull CircleImageView logisticsAvatar, @NonNull ImageView logisticsImage,
      @NonNull ImageView orderImage, @NonNull ImageView imgView,
      @NonNull LinearLayout logisticsLayout, @NonNull LinearLayout orderLayout,
      @NonNull SeekBar progressBar, @NonNull TextView orderButton,
      @NonNull TextView orderDescription, @NonNull TextView orderLabel,
      @NonNull TextView orderLabelRight, @NonNull TextView description,
      @NonNull CustomBoldTextView label, @NonNull TextView logisticsLabel,
      @NonNull TextView logisticsTail) {
    this.root = root;
    this.imgClose = imgClose;
    this.logisticsAvatar = logisticsAvatar;
    this.logisticsImage = logisticsImage;
    this.orderImage = orderImage;
    this.imgView = imgView;
    this.logisticsLayout = logisticsLayout;
    this.orderLayout = orderLayout;
    this.progressBar = progressBar;
    this.orderButton = orderButton;
    this.orderDescription = orderDescription;
    this.orderLabel = orderLabel;
    this.orderLabelRight = orderLabelRight;
    this.description = description;
    this.label = label;
    this.logisticsLabel = logisticsLabel;
    this.logisticsTail = logisticsTail;
  }

  /**
   * Returns the same FrameLayout that was passed to bind, which is the view to hand to a container
   * or adapter.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not
   * attached; same as inflate(inflater, null, false).
   */
  @NonNull
  public static ItemHomestyleOrderAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ItemHomestyleOrderAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build LayoutParams suited to
    // parent without adding the view, so the value returned is the layout's own top view rather
    // than parent.
    View root = inflater.inflate(R.layout.item_homestyle_order_alert, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's top view, which bind
    // needs for its FrameLayout cast.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, such as one held by a ViewHolder;
   * rootView must be a FrameLayout or the cast in the return throws a ClassCastException.
   */
  @NonNull
  public static ItemHomestyleOrderAlertBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Labeled block: any null lookup jumps past the return to the throw, with id still holding the
    // id that failed.
    missingId: {
      // Lookup order decides which id is reported: if img_close_order is present but
      // img_content_ogistics_CircleImageView is not, id holds the second id when the break fires,
      // and the message names it.
      id = R.id.img_close_order;
      // findChildViewById searches below rootView, so the root's own id never matches here.
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_content_ogistics_CircleImageView;
      CircleImageView logisticsAvatar = ViewBindings.findChildViewById(rootView, id);
      if (logisticsAvatar == null) {
        break missingId;
      }

      id = R.id.img_content_ogistics_url;
      ImageView logisticsImage = ViewBindings.findChildViewById(rootView, id);
      if (logisticsImage == null) {
        break missingId;
      }

      id = R.id.img_content_order_url;
      ImageView orderImage = ViewBindings.findChildViewById(rootView, id);
      if (orderImage == null) {
        break missingId;
      }

      id = R.id.img_view;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.ll_logistics;
      LinearLayout logisticsLayout = ViewBindings.findChildViewById(rootView, id);
      if (logisticsLayout == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_content_order_button;
      TextView orderButton = ViewBindings.findChildViewById(rootView, id);
      if (orderButton == null) {
        break missingId;
      }

      id = R.id.tv_content_order_description;
      TextView orderDescription = ViewBindings.findChildViewById(rootView, id);
      if (orderDescription == null) {
        break missingId;
      }

      id = R.id.tv_content_order_label;
      TextView orderLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderLabel == null) {
        break missingId;
      }

      id = R.id.tv_content_order_labelRight;
      TextView orderLabelRight = ViewBindings.findChildViewById(rootView, id);
      if (orderLabelRight == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_label;
      CustomBoldTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tv_logistics_label;
      TextView logisticsLabel = ViewBindings.findChildViewById(rootView, id);
      if (logisticsLabel == null) {
        break missingId;
      }

      id = R.id.tv_logisticst_tail;
      TextView logisticsTail = ViewBindings.findChildViewById(rootView, id);
      if (logisticsTail == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups have returned non-null views; the argument order
      // must match the constructor's parameter order.
      return new ItemHomestyleOrderAlertBinding((FrameLayout) rootView, imgClose, logisticsAvatar,
          logisticsImage, orderImage, imgView, logisticsLayout, orderLayout, progressBar,
          orderButton, orderDescription, orderLabel, orderLabelRight, description, label,
          logisticsLabel, logisticsTail);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so a mismatch between layout and binding
    // fails here rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
