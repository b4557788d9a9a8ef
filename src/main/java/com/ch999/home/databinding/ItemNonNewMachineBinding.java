package com.ch999.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.home.R;
import com.ch999.jiujibase.view.RoundButton;

/**
 * Binding for R.layout.item_non_new_machine: a used-goods item: picture, tagged title, prices and product-type button.
 */
public final class ItemNonNewMachineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final RoundButton btnProductType;

  private ItemNonNewMachineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProduct, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvPrice, @NonNull RoundButton btnProductType) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.tvTitle = tvTitle;
    this.tvPrice = tvPrice;
    this.btnProductType = btnProductType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNonNewMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNonNewMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_non_new_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNonNewMachineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.btn_product_type;
      RoundButton btnProductType = ViewBindings.findChildViewById(rootView, id);
      if (btnProductType == null) {
        break missingId;
      }

      return new ItemNonNewMachineBinding((LinearLayout) rootView, ivProduct, tvTitle, tvPrice, btnProductType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
