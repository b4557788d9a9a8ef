package com.ch999.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.home.R;
import com.ch999.jiujibase.view.RoundButton;
import com.gcssloop.widget.RCImageView;

/**
 * Binding for R.layout.item_limited_time_purchase: the flash-sale floor of the new-edition page, its countdown and two flipping product frames.
 */
public final class ItemLimitedTimePurchaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final FrameLayout flFirst;

  @NonNull
  public final RCImageView ivFirst;

  @NonNull
  public final RoundButton btnFirstPrice;

  @NonNull
  public final FrameLayout flSecond;

  @NonNull
  public final RCImageView ivSecond;

  @NonNull
  public final RoundButton btnSecondPrice;

  private ItemLimitedTimePurchaseBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBackground, @NonNull TextView tvTitle, @NonNull TextView tvHour, @NonNull TextView tvMinute, @NonNull TextView tvSecond, @NonNull FrameLayout flFirst, @NonNull RCImageView ivFirst, @NonNull RoundButton btnFirstPrice, @NonNull FrameLayout flSecond, @NonNull RCImageView ivSecond, @NonNull RoundButton btnSecondPrice) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.tvTitle = tvTitle;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvSecond = tvSecond;
    this.flFirst = flFirst;
    this.ivFirst = ivFirst;
    this.btnFirstPrice = btnFirstPrice;
    this.flSecond = flSecond;
    this.ivSecond = ivSecond;
    this.btnSecondPrice = btnSecondPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLimitedTimePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLimitedTimePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_limited_time_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLimitedTimePurchaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.fl_first;
      FrameLayout flFirst = ViewBindings.findChildViewById(rootView, id);
      if (flFirst == null) {
        break missingId;
      }

      id = R.id.iv_first;
      RCImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.btn_first_price;
      RoundButton btnFirstPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstPrice == null) {
        break missingId;
      }

      id = R.id.fl_second;
      FrameLayout flSecond = ViewBindings.findChildViewById(rootView, id);
      if (flSecond == null) {
        break missingId;
      }

      id = R.id.iv_second;
      RCImageView ivSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.btn_second_price;
      RoundButton btnSecondPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondPrice == null) {
        break missingId;
      }

      return new ItemLimitedTimePurchaseBinding((FrameLayout) rootView, ivBackground, tvTitle, tvHour, tvMinute, tvSecond, flFirst, ivFirst, btnFirstPrice, flSecond, ivSecond, btnSecondPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
