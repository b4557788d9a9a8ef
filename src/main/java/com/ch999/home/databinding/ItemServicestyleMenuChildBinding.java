/*
 * Binds item_servicestyle_menu_child: a ConstraintLayout root with an ImageView at R.id.img and a
 * TextView at R.id.title. inflate creates the tree and calls bind. bind checks img and then title.
 * It either builds the binding with both views or throws a NullPointerException naming the first
 * one missing.
 */
package com.ch999.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.home.R;

public final class ItemServicestyleMenuChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Held as image, though its id is R.id.img.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private ItemServicestyleMenuChildBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView image, @NonNull TextView title) {
    this.root = root;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemServicestyleMenuChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicestyleMenuChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams; the view is attached below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_servicestyle_menu_child, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the return throws a ClassCastException.
   */
  @NonNull
  public static ItemServicestyleMenuChildBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // img is checked first, so if both ids are missing the error names img.
      id = R.id.img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemServicestyleMenuChildBinding((ConstraintLayout) rootView, image, title);
    }
    // id holds the lookup that failed, so its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
