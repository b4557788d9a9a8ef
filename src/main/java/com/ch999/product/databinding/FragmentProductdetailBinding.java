package com.ch999.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.product.R;

/**
 * Holds typed references to the views of fragment_productdetail, the first page of the product detail: the picture pager, the sections in the order
 * of ProductDetailHelper (price, name, selling point, ..., the chosen-SKU row, delivery, ..., promotions, ranking), the guess-you-like list, the floating bar and the sliding panels.
 */
public final class FragmentProductdetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final ItemProductDetailMainImageBinding layoutMainImage;

  @NonNull
  public final ItemProductDetailLivingBinding living;

  @NonNull
  public final ItemProductDetailPriceAndTagBinding priceTag;

  @NonNull
  public final ItemProductDetailRushStateBinding rushState;

  @NonNull
  public final ItemProductDetailAppointmentBinding appointment;

  @NonNull
  public final ViewStub stubAppointmentNumber;

  @NonNull
  public final ItemProductDetailAppointmentReminderBinding appointmentReminder;

  @NonNull
  public final ItemProductDetailAdvertisementBinding adOne;

  @NonNull
  public final ItemProductDetailProductNameBinding tvProductName;

  @NonNull
  public final ItemProductDetailProductInfoBinding sellingPoint;

  @NonNull
  public final ItemProductDetailWarmPromptBinding kindlyReminder;

  @NonNull
  public final ItemProductDetailSpecificationsBinding modelInformation;

  @NonNull
  public final ItemProductActionsBinding comparativeInformation;

  @NonNull
  public final ItemProductDetailActivityBinding productActivity;

  @NonNull
  public final ItemProductDetailUsedProductBinding usedProduct;

  @NonNull
  public final ItemProductDetailWhiteBillBinding whiteBill;

  @NonNull
  public final ItemProductDetailChosenBinding llChosen;

  @NonNull
  public final ItemProductDeliveryInfoBinding delivery;

  @NonNull
  public final ItemProductDetailDeliverTextBinding deliverText;

  @NonNull
  public final ItemProductDetailDeliverTextNoMarginBinding deliverTextNoMargin;

  @NonNull
  public final ItemProductDetailWarrantyBinding warranty;

  @NonNull
  public final LayoutProductComboBinding combo;

  @NonNull
  public final ItemProductDetailAskeveryoneBinding askEveryone;

  @NonNull
  public final ItemProductDetailCommentAndAlbumBinding commentAndAlbum;

  @NonNull
  public final ItemProductDetailBrandBinding brand;

  @NonNull
  public final ItemProductRecommandFittingsBinding recommendFittings;

  @NonNull
  public final ItemProductDetailDetailsBinding details;

  @NonNull
  public final ItemProductDetailPromotionBinding promotion;

  @NonNull
  public final ItemRankingStyleBinding rank;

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

  private FragmentProductdetailBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView scrollContent, @NonNull ItemProductDetailMainImageBinding layoutMainImage, @NonNull ItemProductDetailLivingBinding living, @NonNull ItemProductDetailPriceAndTagBinding priceTag, @NonNull ItemProductDetailRushStateBinding rushState, @NonNull ItemProductDetailAppointmentBinding appointment, @NonNull ViewStub stubAppointmentNumber, @NonNull ItemProductDetailAppointmentReminderBinding appointmentReminder, @NonNull ItemProductDetailAdvertisementBinding adOne, @NonNull ItemProductDetailProductNameBinding tvProductName, @NonNull ItemProductDetailProductInfoBinding sellingPoint, @NonNull ItemProductDetailWarmPromptBinding kindlyReminder, @NonNull ItemProductDetailSpecificationsBinding modelInformation, @NonNull ItemProductActionsBinding comparativeInformation, @NonNull ItemProductDetailActivityBinding productActivity, @NonNull ItemProductDetailUsedProductBinding usedProduct, @NonNull ItemProductDetailWhiteBillBinding whiteBill, @NonNull ItemProductDetailChosenBinding llChosen, @NonNull ItemProductDeliveryInfoBinding delivery, @NonNull ItemProductDetailDeliverTextBinding deliverText, @NonNull ItemProductDetailDeliverTextNoMarginBinding deliverTextNoMargin, @NonNull ItemProductDetailWarrantyBinding warranty, @NonNull LayoutProductComboBinding combo, @NonNull ItemProductDetailAskeveryoneBinding askEveryone, @NonNull ItemProductDetailCommentAndAlbumBinding commentAndAlbum, @NonNull ItemProductDetailBrandBinding brand, @NonNull ItemProductRecommandFittingsBinding recommendFittings, @NonNull ItemProductDetailDetailsBinding details, @NonNull ItemProductDetailPromotionBinding promotion, @NonNull ItemRankingStyleBinding rank, @NonNull TextView tvRecommendTitle, @NonNull RecyclerView rvRecommend, @NonNull View stockTipSpace, @NonNull View floatingBar, @NonNull View floatingBarShadow, @NonNull LayoutProductDetailSubTitleBinding layoutSubTitle, @NonNull LayoutProductDetailBottomBinding layoutBottom) {
    this.rootView = rootView;
    this.scrollContent = scrollContent;
    this.layoutMainImage = layoutMainImage;
    this.living = living;
    this.priceTag = priceTag;
    this.rushState = rushState;
    this.appointment = appointment;
    this.stubAppointmentNumber = stubAppointmentNumber;
    this.appointmentReminder = appointmentReminder;
    this.adOne = adOne;
    this.tvProductName = tvProductName;
    this.sellingPoint = sellingPoint;
    this.kindlyReminder = kindlyReminder;
    this.modelInformation = modelInformation;
    this.comparativeInformation = comparativeInformation;
    this.productActivity = productActivity;
    this.usedProduct = usedProduct;
    this.whiteBill = whiteBill;
    this.llChosen = llChosen;
    this.delivery = delivery;
    this.deliverText = deliverText;
    this.deliverTextNoMargin = deliverTextNoMargin;
    this.warranty = warranty;
    this.combo = combo;
    this.askEveryone = askEveryone;
    this.commentAndAlbum = commentAndAlbum;
    this.brand = brand;
    this.recommendFittings = recommendFittings;
    this.details = details;
    this.promotion = promotion;
    this.rank = rank;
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

      id = R.id.living;
      View livingView = ViewBindings.findChildViewById(rootView, id);
      if (livingView == null) {
        break missingId;
      }
      ItemProductDetailLivingBinding living = ItemProductDetailLivingBinding.bind(livingView);

      id = R.id.price_tag;
      View priceTagView = ViewBindings.findChildViewById(rootView, id);
      if (priceTagView == null) {
        break missingId;
      }
      ItemProductDetailPriceAndTagBinding priceTag = ItemProductDetailPriceAndTagBinding.bind(priceTagView);

      id = R.id.rush_state;
      View rushStateView = ViewBindings.findChildViewById(rootView, id);
      if (rushStateView == null) {
        break missingId;
      }
      ItemProductDetailRushStateBinding rushState = ItemProductDetailRushStateBinding.bind(rushStateView);

      id = R.id.appointment;
      View appointmentView = ViewBindings.findChildViewById(rootView, id);
      if (appointmentView == null) {
        break missingId;
      }
      ItemProductDetailAppointmentBinding appointment = ItemProductDetailAppointmentBinding.bind(appointmentView);

      id = R.id.stub_appointment_number;
      ViewStub stubAppointmentNumber = ViewBindings.findChildViewById(rootView, id);
      if (stubAppointmentNumber == null) {
        break missingId;
      }

      id = R.id.appointment_reminder;
      View appointmentReminderView = ViewBindings.findChildViewById(rootView, id);
      if (appointmentReminderView == null) {
        break missingId;
      }
      ItemProductDetailAppointmentReminderBinding appointmentReminder = ItemProductDetailAppointmentReminderBinding.bind(appointmentReminderView);

      id = R.id.ad_one;
      View adOneView = ViewBindings.findChildViewById(rootView, id);
      if (adOneView == null) {
        break missingId;
      }
      ItemProductDetailAdvertisementBinding adOne = ItemProductDetailAdvertisementBinding.bind(adOneView);

      id = R.id.tv_product_name;
      View tvProductNameView = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNameView == null) {
        break missingId;
      }
      ItemProductDetailProductNameBinding tvProductName = ItemProductDetailProductNameBinding.bind(tvProductNameView);

      id = R.id.selling_point;
      View sellingPointView = ViewBindings.findChildViewById(rootView, id);
      if (sellingPointView == null) {
        break missingId;
      }
      ItemProductDetailProductInfoBinding sellingPoint = ItemProductDetailProductInfoBinding.bind(sellingPointView);

      id = R.id.kindly_reminder;
      View kindlyReminderView = ViewBindings.findChildViewById(rootView, id);
      if (kindlyReminderView == null) {
        break missingId;
      }
      ItemProductDetailWarmPromptBinding kindlyReminder = ItemProductDetailWarmPromptBinding.bind(kindlyReminderView);

      id = R.id.model_information;
      View modelInformationView = ViewBindings.findChildViewById(rootView, id);
      if (modelInformationView == null) {
        break missingId;
      }
      ItemProductDetailSpecificationsBinding modelInformation = ItemProductDetailSpecificationsBinding.bind(modelInformationView);

      id = R.id.comparative_information;
      View comparativeInformationView = ViewBindings.findChildViewById(rootView, id);
      if (comparativeInformationView == null) {
        break missingId;
      }
      ItemProductActionsBinding comparativeInformation = ItemProductActionsBinding.bind(comparativeInformationView);

      id = R.id.product_activity;
      View productActivityView = ViewBindings.findChildViewById(rootView, id);
      if (productActivityView == null) {
        break missingId;
      }
      ItemProductDetailActivityBinding productActivity = ItemProductDetailActivityBinding.bind(productActivityView);

      id = R.id.used_product;
      View usedProductView = ViewBindings.findChildViewById(rootView, id);
      if (usedProductView == null) {
        break missingId;
      }
      ItemProductDetailUsedProductBinding usedProduct = ItemProductDetailUsedProductBinding.bind(usedProductView);

      id = R.id.white_bill;
      View whiteBillView = ViewBindings.findChildViewById(rootView, id);
      if (whiteBillView == null) {
        break missingId;
      }
      ItemProductDetailWhiteBillBinding whiteBill = ItemProductDetailWhiteBillBinding.bind(whiteBillView);

      id = R.id.ll_chosen;
      View llChosenView = ViewBindings.findChildViewById(rootView, id);
      if (llChosenView == null) {
        break missingId;
      }
      ItemProductDetailChosenBinding llChosen = ItemProductDetailChosenBinding.bind(llChosenView);

      id = R.id.delivery;
      View deliveryView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryView == null) {
        break missingId;
      }
      ItemProductDeliveryInfoBinding delivery = ItemProductDeliveryInfoBinding.bind(deliveryView);

      id = R.id.deliver_text;
      View deliverTextView = ViewBindings.findChildViewById(rootView, id);
      if (deliverTextView == null) {
        break missingId;
      }
      ItemProductDetailDeliverTextBinding deliverText = ItemProductDetailDeliverTextBinding.bind(deliverTextView);

      id = R.id.deliver_text_no_margin;
      View deliverTextNoMarginView = ViewBindings.findChildViewById(rootView, id);
      if (deliverTextNoMarginView == null) {
        break missingId;
      }
      ItemProductDetailDeliverTextNoMarginBinding deliverTextNoMargin = ItemProductDetailDeliverTextNoMarginBinding.bind(deliverTextNoMarginView);

      id = R.id.warranty;
      View warrantyView = ViewBindings.findChildViewById(rootView, id);
      if (warrantyView == null) {
        break missingId;
      }
      ItemProductDetailWarrantyBinding warranty = ItemProductDetailWarrantyBinding.bind(warrantyView);

      id = R.id.combo;
      View comboView = ViewBindings.findChildViewById(rootView, id);
      if (comboView == null) {
        break missingId;
      }
      LayoutProductComboBinding combo = LayoutProductComboBinding.bind(comboView);

      id = R.id.ask_everyone;
      View askEveryoneView = ViewBindings.findChildViewById(rootView, id);
      if (askEveryoneView == null) {
        break missingId;
      }
      ItemProductDetailAskeveryoneBinding askEveryone = ItemProductDetailAskeveryoneBinding.bind(askEveryoneView);

      id = R.id.comment_and_album;
      View commentAndAlbumView = ViewBindings.findChildViewById(rootView, id);
      if (commentAndAlbumView == null) {
        break missingId;
      }
      ItemProductDetailCommentAndAlbumBinding commentAndAlbum = ItemProductDetailCommentAndAlbumBinding.bind(commentAndAlbumView);

      id = R.id.brand;
      View brandView = ViewBindings.findChildViewById(rootView, id);
      if (brandView == null) {
        break missingId;
      }
      ItemProductDetailBrandBinding brand = ItemProductDetailBrandBinding.bind(brandView);

      id = R.id.recommend_fittings;
      View recommendFittingsView = ViewBindings.findChildViewById(rootView, id);
      if (recommendFittingsView == null) {
        break missingId;
      }
      ItemProductRecommandFittingsBinding recommendFittings = ItemProductRecommandFittingsBinding.bind(recommendFittingsView);

      id = R.id.details;
      View detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }
      ItemProductDetailDetailsBinding details = ItemProductDetailDetailsBinding.bind(detailsView);

      id = R.id.promotion;
      View promotionView = ViewBindings.findChildViewById(rootView, id);
      if (promotionView == null) {
        break missingId;
      }
      ItemProductDetailPromotionBinding promotion = ItemProductDetailPromotionBinding.bind(promotionView);

      id = R.id.rank;
      View rankView = ViewBindings.findChildViewById(rootView, id);
      if (rankView == null) {
        break missingId;
      }
      ItemRankingStyleBinding rank = ItemRankingStyleBinding.bind(rankView);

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

      return new FragmentProductdetailBinding((FrameLayout) rootView, scrollContent, layoutMainImage, living, priceTag, rushState, appointment, stubAppointmentNumber, appointmentReminder, adOne, tvProductName, sellingPoint, kindlyReminder, modelInformation, comparativeInformation, productActivity, usedProduct, whiteBill, llChosen, delivery, deliverText, deliverTextNoMargin, warranty, combo, askEveryone, commentAndAlbum, brand, recommendFittings, details, promotion, rank, tvRecommendTitle, rvRecommend, stockTipSpace, floatingBar, floatingBarShadow, layoutSubTitle, layoutBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
