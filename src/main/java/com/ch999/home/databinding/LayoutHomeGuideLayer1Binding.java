/*
 * Binds layout_home_guide_layer_1, a ConstraintLayout root holding a BubbleLayout, a plain View, a
 * RoundButton and an ImageView under the ids bubble, line, next and star. inflate creates the view
 * tree, and bind resolves the four ids in that order, throwing on the first one it cannot find.
 */
package com.ch999.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.View.BubbleLayout;
import com.ch999.home.R;
import com.ch999.jiujibase.view.RoundButton;

public final class LayoutHomeGuideLayer1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BubbleLayout bubble;

  /**
   * Typed as plain View, so a view of any class with id line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RoundButton next;

  @NonNull
  public final ImageView star;

  /**
   * Private; only bind creates instances, after all four lookups succeed.
   */
  private LayoutHomeGuideLayer1Binding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleLayout bubble, @NonNull View line, @NonNull RoundButton next,
      @NonNull ImageView star) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.line = line;
    this.next = next;
    this.star = star;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeGuideLayer1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeGuideLayer1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes layout params, and the manual addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_guide_layer_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeGuideLayer1Binding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break skips the return, and id still holds the missing resource id for
    // the error message below.
    missingId: {
      id = R.id.bubble;
      BubbleLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.next;
      RoundButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.star;
      ImageView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutHomeGuideLayer1Binding((ConstraintLayout) rootView, bubble, line, next,
          star);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
