package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.ch999.product.R;

/**
 * Holds typed references to the views of activity_product_detail, the product detail screen: the pager of the detail and review pages, the two toolbars, the fly-to-cart image and the bottom bar.
 */
public final class ActivityProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View statusBar;

  @NonNull
  public final View rootBg;

  @NonNull
  public final FrameLayout toolbar1;

  @NonNull
  public final FrameLayout toolbar2;

  @NonNull
  public final View scrollBar;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView scrollView;

  @NonNull
  public final TextView stockTip;

  @NonNull
  public final ViewStub electronicCigarettesVStub;

  @NonNull
  public final LinearLayout customerFav;

  @NonNull
  public final ImageView favIcon;

  @NonNull
  public final TextView favText;

  @NonNull
  public final LinearLayout rushMy;

  @NonNull
  public final ImageView rushIcon;

  @NonNull
  public final TextView myRush;

  @NonNull
  public final RelativeLayout rlCart;

  @NonNull
  public final ImageView cartIcon;

  @NonNull
  public final TextView cartText;

  @NonNull
  public final TextView addToCart;

  @NonNull
  public final TextView buyNow;

  private ActivityProductDetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentLayout, @NonNull ViewPager viewPager, @NonNull View statusBar, @NonNull View rootBg, @NonNull FrameLayout toolbar1, @NonNull FrameLayout toolbar2, @NonNull View scrollBar, @NonNull ImageView backBtn, @NonNull ImageView scrollView, @NonNull TextView stockTip, @NonNull ViewStub electronicCigarettesVStub, @NonNull LinearLayout customerFav, @NonNull ImageView favIcon, @NonNull TextView favText, @NonNull LinearLayout rushMy, @NonNull ImageView rushIcon, @NonNull TextView myRush, @NonNull RelativeLayout rlCart, @NonNull ImageView cartIcon, @NonNull TextView cartText, @NonNull TextView addToCart, @NonNull TextView buyNow) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.viewPager = viewPager;
    this.statusBar = statusBar;
    this.rootBg = rootBg;
    this.toolbar1 = toolbar1;
    this.toolbar2 = toolbar2;
    this.scrollBar = scrollBar;
    this.backBtn = backBtn;
    this.scrollView = scrollView;
    this.stockTip = stockTip;
    this.electronicCigarettesVStub = electronicCigarettesVStub;
    this.customerFav = customerFav;
    this.favIcon = favIcon;
    this.favText = favText;
    this.rushMy = rushMy;
    this.rushIcon = rushIcon;
    this.myRush = myRush;
    this.rlCart = rlCart;
    this.cartIcon = cartIcon;
    this.cartText = cartText;
    this.addToCart = addToCart;
    this.buyNow = buyNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.root_bg;
      View rootBg = ViewBindings.findChildViewById(rootView, id);
      if (rootBg == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      FrameLayout toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      FrameLayout toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      id = R.id.scroll_bar;
      View scrollBar = ViewBindings.findChildViewById(rootView, id);
      if (scrollBar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ImageView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stock_tip;
      TextView stockTip = ViewBindings.findChildViewById(rootView, id);
      if (stockTip == null) {
        break missingId;
      }

      id = R.id.electronic_cigarettes_v_stub;
      ViewStub electronicCigarettesVStub = ViewBindings.findChildViewById(rootView, id);
      if (electronicCigarettesVStub == null) {
        break missingId;
      }

      id = R.id.customer_fav;
      LinearLayout customerFav = ViewBindings.findChildViewById(rootView, id);
      if (customerFav == null) {
        break missingId;
      }

      id = R.id.fav_icon;
      ImageView favIcon = ViewBindings.findChildViewById(rootView, id);
      if (favIcon == null) {
        break missingId;
      }

      id = R.id.fav_text;
      TextView favText = ViewBindings.findChildViewById(rootView, id);
      if (favText == null) {
        break missingId;
      }

      id = R.id.rush_my;
      LinearLayout rushMy = ViewBindings.findChildViewById(rootView, id);
      if (rushMy == null) {
        break missingId;
      }

      id = R.id.rush_icon;
      ImageView rushIcon = ViewBindings.findChildViewById(rootView, id);
      if (rushIcon == null) {
        break missingId;
      }

      id = R.id.my_rush;
      TextView myRush = ViewBindings.findChildViewById(rootView, id);
      if (myRush == null) {
        break missingId;
      }

      id = R.id.rl_cart;
      RelativeLayout rlCart = ViewBindings.findChildViewById(rootView, id);
      if (rlCart == null) {
        break missingId;
      }

      id = R.id.cart_icon;
      ImageView cartIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.cart_text;
      TextView cartText = ViewBindings.findChildViewById(rootView, id);
      if (cartText == null) {
        break missingId;
      }

      id = R.id.add_to_cart;
      TextView addToCart = ViewBindings.findChildViewById(rootView, id);
      if (addToCart == null) {
        break missingId;
      }

      id = R.id.buy_now;
      TextView buyNow = ViewBindings.findChildViewById(rootView, id);
      if (buyNow == null) {
        break missingId;
      }

      return new ActivityProductDetailBinding((LinearLayout) rootView, contentLayout, viewPager, statusBar, rootBg, toolbar1, toolbar2, scrollBar, backBtn, scrollView, stockTip, electronicCigarettesVStub, customerFav, favIcon, favText, rushMy, rushIcon, myRush, rlCart, cartIcon, cartText, addToCart, buyNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
