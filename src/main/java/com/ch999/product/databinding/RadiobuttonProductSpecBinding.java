package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.product.R;

/**
 * Holds typed references to the views of radiobutton_product_spec, one package choice with its saving tag.
 */
public final class RadiobuttonProductSpecBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton packageBt;

  @NonNull
  public final ImageView saveingTagLeft;

  @NonNull
  public final TextView saveingTag;

  @NonNull
  public final ImageView saveingTagRight;

  private RadiobuttonProductSpecBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton packageBt, @NonNull ImageView saveingTagLeft, @NonNull TextView saveingTag, @NonNull ImageView saveingTagRight) {
    this.rootView = rootView;
    this.packageBt = packageBt;
    this.saveingTagLeft = saveingTagLeft;
    this.saveingTag = saveingTag;
    this.saveingTagRight = saveingTagRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadiobuttonProductSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadiobuttonProductSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.radiobutton_product_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadiobuttonProductSpecBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.package_bt;
      RadioButton packageBt = ViewBindings.findChildViewById(rootView, id);
      if (packageBt == null) {
        break missingId;
      }

      id = R.id.saveing_tag_left;
      ImageView saveingTagLeft = ViewBindings.findChildViewById(rootView, id);
      if (saveingTagLeft == null) {
        break missingId;
      }

      id = R.id.saveing_tag;
      TextView saveingTag = ViewBindings.findChildViewById(rootView, id);
      if (saveingTag == null) {
        break missingId;
      }

      id = R.id.saveing_tag_right;
      ImageView saveingTagRight = ViewBindings.findChildViewById(rootView, id);
      if (saveingTagRight == null) {
        break missingId;
      }

      return new RadiobuttonProductSpecBinding((RelativeLayout) rootView, packageBt, saveingTagLeft, saveingTag, saveingTagRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
