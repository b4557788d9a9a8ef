/*
 * Binds the item_servicestyle_store layout, exposing eight required child views and the
 * ConstraintLayout root as typed final fields. Either inflate overload inflates the layout and
 * hands its root to bind. bind looks each id up in a fixed order and either builds the binding or
 * throws, naming the first id it could not find. A binding only holds these view references and
 * keeps no other state.
 */
package com.ch999.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.home.R;
import com.ch999.jiujibase.view.CustomBoldTextView;
import com.ch999.jiujibase.view.TextImageView;
import com.gcssloop.widget.RCImageView;

public final class ItemServicestyleStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextImageView storeDistance;

  @NonNull
  public final RCImageView storeImg;

  @NonNull
  public final TextImageView storeMore;

  @NonNull
  public final CustomBoldTextView storeName;

  @NonNull
  public final TextView storeOpentime;

  /**
   * storeTags and storeTagsSv are each found by id from the root on their own, so nothing here
   * checks whether one sits inside the other.
   */
  @NonNull
  public final LinearLayout storeTags;

  @NonNull
  public final HorizontalScrollView storeTagsSv;

  @NonNull
  public final CustomBoldTextView title;

  /**
   * Private, so instances come only from bind; every argument has already been checked for null
   * there.
   */
  private ItemServicestyleStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextImageView storeDistance, @NonNull RCImageView storeImg,
      @NonNull TextImageView storeMore, @NonNull CustomBoldTextView storeName,
      @NonNull TextView storeOpentime, @NonNull LinearLayout storeTags,
      @NonNull HorizontalScrollView storeTagsSv, @NonNull CustomBoldTextView title) {
    this.rootView = rootView;
    this.storeDistance = storeDistance;
    this.storeImg = storeImg;
    this.storeMore = storeMore;
    this.storeName = storeName;
    this.storeOpentime = storeOpentime;
    this.storeTags = storeTags;
    this.storeTagsSv = storeTagsSv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServicestyleStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until something
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicestyleStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added to parent by hand below,
    // so a true flag with a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_servicestyle_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServicestyleStoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, so if both store_img and title are absent the exception
    // names only store_img.
    missingId: {
      id = R.id.store_distance;
      // findChildViewById returns the view cast to the local's type, so a view of another class
      // under store_distance fails with ClassCastException rather than returning null.
      TextImageView storeDistance = ViewBindings.findChildViewById(rootView, id);
      if (storeDistance == null) {
        break missingId;
      }

      id = R.id.store_img;
      RCImageView storeImg = ViewBindings.findChildViewById(rootView, id);
      if (storeImg == null) {
        break missingId;
      }

      id = R.id.store_more;
      TextImageView storeMore = ViewBindings.findChildViewById(rootView, id);
      if (storeMore == null) {
        break missingId;
      }

      id = R.id.store_name;
      CustomBoldTextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.store_opentime;
      TextView storeOpentime = ViewBindings.findChildViewById(rootView, id);
      if (storeOpentime == null) {
        break missingId;
      }

      id = R.id.store_tags;
      LinearLayout storeTags = ViewBindings.findChildViewById(rootView, id);
      if (storeTags == null) {
        break missingId;
      }

      id = R.id.store_tags_sv;
      HorizontalScrollView storeTagsSv = ViewBindings.findChildViewById(rootView, id);
      if (storeTagsSv == null) {
        break missingId;
      }

      id = R.id.title;
      CustomBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root class
      // throws ClassCastException.
      return new ItemServicestyleStoreBinding((ConstraintLayout) rootView, storeDistance,
          storeImg, storeMore, storeName, storeOpentime, storeTags, storeTagsSv, title);
    }
    // getResourceName turns the numeric id held in id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
