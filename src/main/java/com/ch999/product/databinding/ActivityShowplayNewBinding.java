package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.product.R;

/**
 * Holds typed references to the views of activity_showplay_new, a demo phone's showcase: picture, name, price, colours, memory sizes, promotions and the bottom buttons.
 */
public final class ActivityShowplayNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView homeButton;

  @NonNull
  public final View exitTrigger;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productNameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView discountPriceText;

  @NonNull
  public final TextView viewPriceText;

  @NonNull
  public final TextView selectedColorText;

  @NonNull
  public final HorizontalScrollView colorScrollView;

  @NonNull
  public final LinearLayout colorContainer;

  @NonNull
  public final TextView colorLabel;

  @NonNull
  public final RecyclerView colorRecyclerView;

  @NonNull
  public final View colorGridSpacer;

  @NonNull
  public final RecyclerView ramRecyclerView;

  @NonNull
  public final RecyclerView servicesRecyclerView;

  @NonNull
  public final TextView contrastButton;

  @NonNull
  public final TextView priceDetailButton;

  @NonNull
  public final TextView productDetailButton;

  private ActivityShowplayNewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout titleBar, @NonNull TextView homeButton, @NonNull View exitTrigger, @NonNull NestedScrollView scrollView, @NonNull ImageView productImage, @NonNull TextView productNameText, @NonNull TextView priceText, @NonNull TextView discountPriceText, @NonNull TextView viewPriceText, @NonNull TextView selectedColorText, @NonNull HorizontalScrollView colorScrollView, @NonNull LinearLayout colorContainer, @NonNull TextView colorLabel, @NonNull RecyclerView colorRecyclerView, @NonNull View colorGridSpacer, @NonNull RecyclerView ramRecyclerView, @NonNull RecyclerView servicesRecyclerView, @NonNull TextView contrastButton, @NonNull TextView priceDetailButton, @NonNull TextView productDetailButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.homeButton = homeButton;
    this.exitTrigger = exitTrigger;
    this.scrollView = scrollView;
    this.productImage = productImage;
    this.productNameText = productNameText;
    this.priceText = priceText;
    this.discountPriceText = discountPriceText;
    this.viewPriceText = viewPriceText;
    this.selectedColorText = selectedColorText;
    this.colorScrollView = colorScrollView;
    this.colorContainer = colorContainer;
    this.colorLabel = colorLabel;
    this.colorRecyclerView = colorRecyclerView;
    this.colorGridSpacer = colorGridSpacer;
    this.ramRecyclerView = ramRecyclerView;
    this.servicesRecyclerView = servicesRecyclerView;
    this.contrastButton = contrastButton;
    this.priceDetailButton = priceDetailButton;
    this.productDetailButton = productDetailButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowplayNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowplayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_showplay_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowplayNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.home_button;
      TextView homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.exit_trigger;
      View exitTrigger = ViewBindings.findChildViewById(rootView, id);
      if (exitTrigger == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name_text;
      TextView productNameText = ViewBindings.findChildViewById(rootView, id);
      if (productNameText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.discount_price_text;
      TextView discountPriceText = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceText == null) {
        break missingId;
      }

      id = R.id.view_price_text;
      TextView viewPriceText = ViewBindings.findChildViewById(rootView, id);
      if (viewPriceText == null) {
        break missingId;
      }

      id = R.id.selected_color_text;
      TextView selectedColorText = ViewBindings.findChildViewById(rootView, id);
      if (selectedColorText == null) {
        break missingId;
      }

      id = R.id.color_scroll_view;
      HorizontalScrollView colorScrollView = ViewBindings.findChildViewById(rootView, id);
      if (colorScrollView == null) {
        break missingId;
      }

      id = R.id.color_container;
      LinearLayout colorContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorContainer == null) {
        break missingId;
      }

      id = R.id.color_label;
      TextView colorLabel = ViewBindings.findChildViewById(rootView, id);
      if (colorLabel == null) {
        break missingId;
      }

      id = R.id.color_recycler_view;
      RecyclerView colorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (colorRecyclerView == null) {
        break missingId;
      }

      id = R.id.color_grid_spacer;
      View colorGridSpacer = ViewBindings.findChildViewById(rootView, id);
      if (colorGridSpacer == null) {
        break missingId;
      }

      id = R.id.ram_recycler_view;
      RecyclerView ramRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ramRecyclerView == null) {
        break missingId;
      }

      id = R.id.services_recycler_view;
      RecyclerView servicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (servicesRecyclerView == null) {
        break missingId;
      }

      id = R.id.contrast_button;
      TextView contrastButton = ViewBindings.findChildViewById(rootView, id);
      if (contrastButton == null) {
        break missingId;
      }

      id = R.id.price_detail_button;
      TextView priceDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailButton == null) {
        break missingId;
      }

      id = R.id.product_detail_button;
      TextView productDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (productDetailButton == null) {
        break missingId;
      }

      return new ActivityShowplayNewBinding((LinearLayout) rootView, titleBar, homeButton, exitTrigger, scrollView, productImage, productNameText, priceText, discountPriceText, viewPriceText, selectedColorText, colorScrollView, colorContainer, colorLabel, colorRecyclerView, colorGridSpacer, ramRecyclerView, servicesRecyclerView, contrastButton, priceDetailButton, productDetailButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
