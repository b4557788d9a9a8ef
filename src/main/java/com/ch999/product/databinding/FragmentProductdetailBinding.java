package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Holds typed references to the views of fragment_productdetail, the first page of the product detail: picture pager, price, name, the chosen-SKU row, the guess-you-like list, the floating bar and the sliding panels.
 */
public final class FragmentProductdetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final ItemProductDetailMainImageBinding layoutMainImage;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSellingPoint;

  @NonNull
  public final LinearLayout llChosen;

  @NonNull
  public final TextView tvChosen;

  @NonNull
  public final TextView tvRushEntrance;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final View stockTipSpace;

  @NonNull
  public final View floatingBar;

  @NonNull
  public final View floatingBarShadow;

  @NonNull
  public final LayoutProductDetailSubTitleBinding layoutSubTitle;

  @NonNull
  public final LayoutProductDetailBottomBinding layoutBottom;

  private FragmentProductdetailBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView scrollContent, @NonNull ItemProductDetailMainImageBinding layoutMainImage, @NonNull TextView tvPrice, @NonNull TextView tvProductName, @NonNull TextView tvSellingPoint, @NonNull LinearLayout llChosen, @NonNull TextView tvChosen, @NonNull TextView tvRushEntrance, @NonNull TextView tvRecommendTitle, @NonNull RecyclerView rvRecommend, @NonNull View stockTipSpace, @NonNull View floatingBar, @NonNull View floatingBarShadow, @NonNull LayoutProductDetailSubTitleBinding layoutSubTitle, @NonNull LayoutProductDetailBottomBinding layoutBottom) {
    this.rootView = rootView;
    this.scrollContent = scrollContent;
    this.layoutMainImage = layoutMainImage;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvSellingPoint = tvSellingPoint;
    this.llChosen = llChosen;
    this.tvChosen = tvChosen;
    this.tvRushEntrance = tvRushEntrance;
    this.tvRecommendTitle = tvRecommendTitle;
    this.rvRecommend = rvRecommend;
    this.stockTipSpace = stockTipSpace;
    this.floatingBar = floatingBar;
    this.floatingBarShadow = floatingBarShadow;
    this.layoutSubTitle = layoutSubTitle;
    this.layoutBottom = layoutBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_productdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductdetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.layout_main_image;
      View layoutMainImageView = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainImageView == null) {
        break missingId;
      }
      ItemProductDetailMainImageBinding layoutMainImage = ItemProductDetailMainImageBinding.bind(layoutMainImageView);

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_selling_point;
      TextView tvSellingPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingPoint == null) {
        break missingId;
      }

      id = R.id.ll_chosen;
      LinearLayout llChosen = ViewBindings.findChildViewById(rootView, id);
      if (llChosen == null) {
        break missingId;
      }

      id = R.id.tv_chosen;
      TextView tvChosen = ViewBindings.findChildViewById(rootView, id);
      if (tvChosen == null) {
        break missingId;
      }

      id = R.id.tv_rush_entrance;
      TextView tvRushEntrance = ViewBindings.findChildViewById(rootView, id);
      if (tvRushEntrance == null) {
        break missingId;
      }

      id = R.id.tv_recommend_title;
      TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.stock_tip_space;
      View stockTipSpace = ViewBindings.findChildViewById(rootView, id);
      if (stockTipSpace == null) {
        break missingId;
      }

      id = R.id.floating_bar;
      View floatingBar = ViewBindings.findChildViewById(rootView, id);
      if (floatingBar == null) {
        break missingId;
      }

      id = R.id.floating_bar_shadow;
      View floatingBarShadow = ViewBindings.findChildViewById(rootView, id);
      if (floatingBarShadow == null) {
        break missingId;
      }

      id = R.id.layout_sub_title;
      View layoutSubTitleView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubTitleView == null) {
        break missingId;
      }
      LayoutProductDetailSubTitleBinding layoutSubTitle = LayoutProductDetailSubTitleBinding.bind(layoutSubTitleView);

      id = R.id.layout_bottom;
      View layoutBottomView = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomView == null) {
        break missingId;
      }
      LayoutProductDetailBottomBinding layoutBottom = LayoutProductDetailBottomBinding.bind(layoutBottomView);

      return new FragmentProductdetailBinding((FrameLayout) rootView, scrollContent, layoutMainImage, tvPrice, tvProductName, tvSellingPoint, llChosen, tvChosen, tvRushEntrance, tvRecommendTitle, rvRecommend, stockTipSpace, floatingBar, floatingBarShadow, layoutSubTitle, layoutBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
