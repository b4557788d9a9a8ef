/*
 * Binds item_servicestyle_optimization: a ConstraintLayout root with a RecyclerView at R.id.list
 * and a CustomBoldTextView at R.id.title. inflate creates the tree and delegates to bind. bind
 * requires list and then title, and it builds the binding only when both are found. Otherwise it
 * throws a NullPointerException naming the first id missing.
 */
package com.ch999.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.home.R;
import com.ch999.jiujibase.view.CustomBoldTextView;

public final class ItemServicestyleOptimizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The RecyclerView at R.id.list.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CustomBoldTextView title;

  private ItemServicestyleOptimizationBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView list, @NonNull CustomBoldTextView title) {
    this.root = root;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemServicestyleOptimizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicestyleOptimizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes LayoutParams; the returned root is the layout's own top view.
    View root = inflater.inflate(R.layout.item_servicestyle_optimization, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks only the root type and the two ids, not which layout the view came from.
   */
  @NonNull
  public static ItemServicestyleOptimizationBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // list is checked first, so it is the one named if both are missing.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      CustomBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both views are non-null at this point.
      return new ItemServicestyleOptimizationBinding((ConstraintLayout) rootView, list, title);
    }
    // id holds the failed lookup, whose resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
