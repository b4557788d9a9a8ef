/*
 * Binds the item_servicestyle_menu layout, whose ConstraintLayout root holds one ViewPager2 at
 * R.id.menu_list. inflate produces the tree and hands it to bind. bind returns a binding only when
 * menu_list is found; otherwise it throws a NullPointerException naming that id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ch999.home.R;

public final class ItemServicestyleMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The ViewPager2 at R.id.menu_list.
   */
  @NonNull
  public final ViewPager2 menuList;

  private ItemServicestyleMenuBinding(@NonNull ConstraintLayout root,
      @NonNull ViewPager2 menuList) {
    this.root = root;
    this.menuList = menuList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemServicestyleMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicestyleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned root as the layout's top view; parent only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_servicestyle_menu, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with menu_list below it.
   */
  @NonNull
  public static ItemServicestyleMenuBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.menu_list;
      ViewPager2 menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      return new ItemServicestyleMenuBinding((ConstraintLayout) rootView, menuList);
    }
    // With a single lookup, the only id this can report is menu_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
