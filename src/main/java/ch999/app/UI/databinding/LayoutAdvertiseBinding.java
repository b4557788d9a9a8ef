package ch999.app.UI.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch999.app.UI.R;
import com.ch999.jiujibase.view.RoundButton;

/**
 * Binding for R.layout.layout_advertise (the splash ad shown by AdvLeadView).
 */
public final class LayoutAdvertiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView advBottomPriceIv;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View rippleBgView;

  @NonNull
  public final View rippleBt;

  @NonNull
  public final RoundButton skipAdvBt;

  @NonNull
  public final View transparentBlack;

  private LayoutAdvertiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView advBottomPriceIv, @NonNull ConstraintLayout contentLayout,
      @NonNull View rippleBgView, @NonNull View rippleBt, @NonNull RoundButton skipAdvBt,
      @NonNull View transparentBlack) {
    this.rootView = rootView;
    this.advBottomPriceIv = advBottomPriceIv;
    this.contentLayout = contentLayout;
    this.rippleBgView = rippleBgView;
    this.rippleBt = rippleBt;
    this.skipAdvBt = skipAdvBt;
    this.transparentBlack = transparentBlack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_advertise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdvertiseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adv_bottom_price_iv;
      AppCompatImageView advBottomPriceIv = ViewBindings.findChildViewById(rootView, id);
      if (advBottomPriceIv == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ripple_bg_view;
      View rippleBgView = ViewBindings.findChildViewById(rootView, id);
      if (rippleBgView == null) {
        break missingId;
      }

      id = R.id.ripple_bt;
      View rippleBt = ViewBindings.findChildViewById(rootView, id);
      if (rippleBt == null) {
        break missingId;
      }

      id = R.id.skip_adv_bt;
      RoundButton skipAdvBt = ViewBindings.findChildViewById(rootView, id);
      if (skipAdvBt == null) {
        break missingId;
      }

      id = R.id.transparent_black;
      View transparentBlack = ViewBindings.findChildViewById(rootView, id);
      if (transparentBlack == null) {
        break missingId;
      }

      return new LayoutAdvertiseBinding((ConstraintLayout) rootView, advBottomPriceIv,
          contentLayout, rippleBgView, rippleBt, skipAdvBt, transparentBlack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
