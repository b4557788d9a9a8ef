package com.ch999.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.jiujibase.view.TextImageView;
import com.ch999.topic.R;

/**
 * Binding for R.layout.item_store_all_new: one store card of the store finder (TopicAllStoreAdapter).
 */
public final class ItemStoreAllNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView areaName;

  @NonNull
  public final TextImageView companyAddr;

  @NonNull
  public final LinearLayout descl;

  @NonNull
  public final TextImageView hours;

  @NonNull
  public final AppCompatImageView imgAdv;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayoutCompat layoutActivities;

  @NonNull
  public final LinearLayout layoutMap;

  @NonNull
  public final AppCompatTextView storeDistance;

  @NonNull
  public final TextView tvNearlyTag;

  private ItemStoreAllNewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView areaName, @NonNull TextImageView companyAddr, @NonNull LinearLayout descl, @NonNull TextImageView hours, @NonNull AppCompatImageView imgAdv, @NonNull ImageView ivPhone, @NonNull LinearLayoutCompat layoutActivities, @NonNull LinearLayout layoutMap, @NonNull AppCompatTextView storeDistance, @NonNull TextView tvNearlyTag) {
    this.rootView = rootView;
    this.areaName = areaName;
    this.companyAddr = companyAddr;
    this.descl = descl;
    this.hours = hours;
    this.imgAdv = imgAdv;
    this.ivPhone = ivPhone;
    this.layoutActivities = layoutActivities;
    this.layoutMap = layoutMap;
    this.storeDistance = storeDistance;
    this.tvNearlyTag = tvNearlyTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreAllNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreAllNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_store_all_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreAllNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.area_name;
      AppCompatTextView areaName = ViewBindings.findChildViewById(rootView, id);
      if (areaName == null) {
        break missingId;
      }

      id = R.id.company_addr;
      TextImageView companyAddr = ViewBindings.findChildViewById(rootView, id);
      if (companyAddr == null) {
        break missingId;
      }

      id = R.id.descl;
      LinearLayout descl = ViewBindings.findChildViewById(rootView, id);
      if (descl == null) {
        break missingId;
      }

      id = R.id.hours;
      TextImageView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.imgAdv;
      AppCompatImageView imgAdv = ViewBindings.findChildViewById(rootView, id);
      if (imgAdv == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.layoutActivities;
      LinearLayoutCompat layoutActivities = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivities == null) {
        break missingId;
      }

      id = R.id.layoutMap;
      LinearLayout layoutMap = ViewBindings.findChildViewById(rootView, id);
      if (layoutMap == null) {
        break missingId;
      }

      id = R.id.store_distance;
      AppCompatTextView storeDistance = ViewBindings.findChildViewById(rootView, id);
      if (storeDistance == null) {
        break missingId;
      }

      id = R.id.tv_nearly_tag;
      TextView tvNearlyTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNearlyTag == null) {
        break missingId;
      }

      return new ItemStoreAllNewBinding((LinearLayout) rootView, areaName, companyAddr, descl, hours, imgAdv, ivPhone, layoutActivities, layoutMap, storeDistance, tvNearlyTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
