/*
 * Binds item_servicestyle_news_child: a ConstraintLayout root holding a TextView at R.id.content,
 * an RCImageView at R.id.img and a TextView at R.id.title. inflate builds the tree and passes it
 * to bind. bind looks the ids up in the order content, img, title. When one is missing, it throws
 * a NullPointerException naming the first absent id. Otherwise it builds a binding whose final
 * fields keep those three views.
 */
package com.ch999.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.home.R;
import com.gcssloop.widget.RCImageView;

public final class ItemServicestyleNewsChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView content;

  /**
   * Held as image, though its id is R.id.img.
   */
  @NonNull
  public final RCImageView image;

  @NonNull
  public final TextView title;

  private ItemServicestyleNewsChildBinding(@NonNull ConstraintLayout root,
      @NonNull TextView content, @NonNull RCImageView image, @NonNull TextView title) {
    this.root = root;
    this.content = content;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemServicestyleNewsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicestyleNewsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root; parent, when given, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_servicestyle_news_child, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the return throws a ClassCastException.
   */
  @NonNull
  public static ItemServicestyleNewsChildBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookup order matters: if content is present but img is absent, id holds img's id when the
      // break fires.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.img;
      RCImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new ItemServicestyleNewsChildBinding((ConstraintLayout) rootView, content, image,
          title);
    }
    // The resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
