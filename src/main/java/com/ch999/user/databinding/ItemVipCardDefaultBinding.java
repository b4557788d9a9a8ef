package com.ch999.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.user.R;
import com.ch999.jiujibase.view.RoundButton;
import com.ch999.user.widget.VipCardEffectView;
import com.ch999.user.widget.VipGrowthProgressView;

/**
 * Holds typed references to the views of item_vip_card_default, the club level card (level art, stars, growth bar and values, relegation mark).
 */
public final class ItemVipCardDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVipCard;

  @NonNull
  public final ImageView imageVipBg;

  @NonNull
  public final VipCardEffectView viewCardEffect;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLevelIcon;

  @NonNull
  public final ImageView ivTopRightIcon;

  @NonNull
  public final ImageView ivStarIcon;

  @NonNull
  public final TextView tvVipStarCount;

  @NonNull
  public final TextView textVipExpire;

  @NonNull
  public final ImageView ivQuestionMark;

  @NonNull
  public final RoundButton rbApply;

  @NonNull
  public final TextView textGrowthValueCurrent;

  @NonNull
  public final TextView textVipExceedText;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final TextView textNextUserClassName;

  @NonNull
  public final LinearLayout llRelegation;

  @NonNull
  public final TextView textRelegation;

  @NonNull
  public final TextView textGrowthValue2;

  @NonNull
  public final VipGrowthProgressView growthProgress;

  @NonNull
  public final TextView textGrowthValue1;

  @NonNull
  public final TextView textGrowthValue3;

  private ItemVipCardDefaultBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clVipCard, @NonNull ImageView imageVipBg, @NonNull VipCardEffectView viewCardEffect, @NonNull ImageView ivLogo, @NonNull ImageView ivLevelIcon, @NonNull ImageView ivTopRightIcon, @NonNull ImageView ivStarIcon, @NonNull TextView tvVipStarCount, @NonNull TextView textVipExpire, @NonNull ImageView ivQuestionMark, @NonNull RoundButton rbApply, @NonNull TextView textGrowthValueCurrent, @NonNull TextView textVipExceedText, @NonNull ImageView ivTriangle, @NonNull TextView textNextUserClassName, @NonNull LinearLayout llRelegation, @NonNull TextView textRelegation, @NonNull TextView textGrowthValue2, @NonNull VipGrowthProgressView growthProgress, @NonNull TextView textGrowthValue1, @NonNull TextView textGrowthValue3) {
    this.rootView = rootView;
    this.clVipCard = clVipCard;
    this.imageVipBg = imageVipBg;
    this.viewCardEffect = viewCardEffect;
    this.ivLogo = ivLogo;
    this.ivLevelIcon = ivLevelIcon;
    this.ivTopRightIcon = ivTopRightIcon;
    this.ivStarIcon = ivStarIcon;
    this.tvVipStarCount = tvVipStarCount;
    this.textVipExpire = textVipExpire;
    this.ivQuestionMark = ivQuestionMark;
    this.rbApply = rbApply;
    this.textGrowthValueCurrent = textGrowthValueCurrent;
    this.textVipExceedText = textVipExceedText;
    this.ivTriangle = ivTriangle;
    this.textNextUserClassName = textNextUserClassName;
    this.llRelegation = llRelegation;
    this.textRelegation = textRelegation;
    this.textGrowthValue2 = textGrowthValue2;
    this.growthProgress = growthProgress;
    this.textGrowthValue1 = textGrowthValue1;
    this.textGrowthValue3 = textGrowthValue3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipCardDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipCardDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_card_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipCardDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_vip_bg;
      ImageView imageVipBg = ViewBindings.findChildViewById(rootView, id);
      if (imageVipBg == null) {
        break missingId;
      }

      id = R.id.view_card_effect;
      VipCardEffectView viewCardEffect = ViewBindings.findChildViewById(rootView, id);
      if (viewCardEffect == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_level_icon;
      ImageView ivLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_right_icon;
      ImageView ivTopRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRightIcon == null) {
        break missingId;
      }

      id = R.id.iv_star_icon;
      ImageView ivStarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStarIcon == null) {
        break missingId;
      }

      id = R.id.tv_vip_star_count;
      TextView tvVipStarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVipStarCount == null) {
        break missingId;
      }

      id = R.id.text_vip_expire;
      TextView textVipExpire = ViewBindings.findChildViewById(rootView, id);
      if (textVipExpire == null) {
        break missingId;
      }

      id = R.id.iv_question_mark;
      ImageView ivQuestionMark = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionMark == null) {
        break missingId;
      }

      id = R.id.rb_apply;
      RoundButton rbApply = ViewBindings.findChildViewById(rootView, id);
      if (rbApply == null) {
        break missingId;
      }

      id = R.id.text_growthValue_current;
      TextView textGrowthValueCurrent = ViewBindings.findChildViewById(rootView, id);
      if (textGrowthValueCurrent == null) {
        break missingId;
      }

      id = R.id.text_vip_exceed_text;
      TextView textVipExceedText = ViewBindings.findChildViewById(rootView, id);
      if (textVipExceedText == null) {
        break missingId;
      }

      id = R.id.iv_triangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.text_next_user_class_name;
      TextView textNextUserClassName = ViewBindings.findChildViewById(rootView, id);
      if (textNextUserClassName == null) {
        break missingId;
      }

      id = R.id.ll_Relegation;
      LinearLayout llRelegation = ViewBindings.findChildViewById(rootView, id);
      if (llRelegation == null) {
        break missingId;
      }

      id = R.id.text_relegation;
      TextView textRelegation = ViewBindings.findChildViewById(rootView, id);
      if (textRelegation == null) {
        break missingId;
      }

      id = R.id.text_growthValue2;
      TextView textGrowthValue2 = ViewBindings.findChildViewById(rootView, id);
      if (textGrowthValue2 == null) {
        break missingId;
      }

      id = R.id.growth_progress;
      VipGrowthProgressView growthProgress = ViewBindings.findChildViewById(rootView, id);
      if (growthProgress == null) {
        break missingId;
      }

      id = R.id.text_growthValue1;
      TextView textGrowthValue1 = ViewBindings.findChildViewById(rootView, id);
      if (textGrowthValue1 == null) {
        break missingId;
      }

      id = R.id.text_growthValue3;
      TextView textGrowthValue3 = ViewBindings.findChildViewById(rootView, id);
      if (textGrowthValue3 == null) {
        break missingId;
      }

      ConstraintLayout clVipCard = (ConstraintLayout) rootView;

      return new ItemVipCardDefaultBinding((ConstraintLayout) rootView, clVipCard, imageVipBg, viewCardEffect, ivLogo, ivLevelIcon, ivTopRightIcon, ivStarIcon, tvVipStarCount, textVipExpire, ivQuestionMark, rbApply, textGrowthValueCurrent, textVipExceedText, ivTriangle, textNextUserClassName, llRelegation, textRelegation, textGrowthValue2, growthProgress, textGrowthValue1, textGrowthValue3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
