package com.ch999.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ch999.commonUI.MyListView;
import com.ch999.jiujibase.view.TextImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.order.R;

/**
 * Holds typed references to the views of item_myorder_evaluate.
 */
public final class ItemMyorderEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutShop;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final ImageView ivShopArrow;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llCountDown;

  @NonNull
  public final TextView tvTimeoutTip;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final MyListView mlvEvaluate;

  @NonNull
  public final LinearLayout layoutUnfold;

  @NonNull
  public final TextImageView ivUnfold;

  @NonNull
  public final LinearLayout llProductInfo;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvRepairProductCount;

  @NonNull
  public final TextView tvSubDate;

  @NonNull
  public final RecyclerView rvServiceStaff;

  @NonNull
  public final LinearLayout layoutLookMore;

  @NonNull
  public final LinearLayout llHandleButton;

  private ItemMyorderEvaluateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutShop, @NonNull TextView tvShopName, @NonNull ImageView ivShopArrow, @NonNull TextView tvOrderId, @NonNull TextView tvStatus, @NonNull ImageView ivStatus, @NonNull LinearLayout llCountDown, @NonNull TextView tvTimeoutTip, @NonNull TextView tvCountDown, @NonNull MyListView mlvEvaluate, @NonNull LinearLayout layoutUnfold, @NonNull TextImageView ivUnfold, @NonNull LinearLayout llProductInfo, @NonNull TextView tvProductCount, @NonNull TextView tvPayPrice, @NonNull TextView tvRepairProductCount, @NonNull TextView tvSubDate, @NonNull RecyclerView rvServiceStaff, @NonNull LinearLayout layoutLookMore, @NonNull LinearLayout llHandleButton) {
    this.rootView = rootView;
    this.layoutShop = layoutShop;
    this.tvShopName = tvShopName;
    this.ivShopArrow = ivShopArrow;
    this.tvOrderId = tvOrderId;
    this.tvStatus = tvStatus;
    this.ivStatus = ivStatus;
    this.llCountDown = llCountDown;
    this.tvTimeoutTip = tvTimeoutTip;
    this.tvCountDown = tvCountDown;
    this.mlvEvaluate = mlvEvaluate;
    this.layoutUnfold = layoutUnfold;
    this.ivUnfold = ivUnfold;
    this.llProductInfo = llProductInfo;
    this.tvProductCount = tvProductCount;
    this.tvPayPrice = tvPayPrice;
    this.tvRepairProductCount = tvRepairProductCount;
    this.tvSubDate = tvSubDate;
    this.rvServiceStaff = rvServiceStaff;
    this.layoutLookMore = layoutLookMore;
    this.llHandleButton = llHandleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyorderEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyorderEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_myorder_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyorderEvaluateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_shop;
      LinearLayout layoutShop = ViewBindings.findChildViewById(rootView, id);
      if (layoutShop == null) {
        break missingId;
      }

      id = R.id.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.iv_shop_arrow;
      ImageView ivShopArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivShopArrow == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_count_down;
      LinearLayout llCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llCountDown == null) {
        break missingId;
      }

      id = R.id.tv_timeout_tip;
      TextView tvTimeoutTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeoutTip == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.mlv_evaluate;
      MyListView mlvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (mlvEvaluate == null) {
        break missingId;
      }

      id = R.id.layout_unfold;
      LinearLayout layoutUnfold = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnfold == null) {
        break missingId;
      }

      id = R.id.iv_unfold;
      TextImageView ivUnfold = ViewBindings.findChildViewById(rootView, id);
      if (ivUnfold == null) {
        break missingId;
      }

      id = R.id.ll_product_info;
      LinearLayout llProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (llProductInfo == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_pay_price;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_repair_product_count;
      TextView tvRepairProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRepairProductCount == null) {
        break missingId;
      }

      id = R.id.tv_sub_date;
      TextView tvSubDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDate == null) {
        break missingId;
      }

      id = R.id.rv_service_staff;
      RecyclerView rvServiceStaff = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceStaff == null) {
        break missingId;
      }

      id = R.id.layout_look_more;
      LinearLayout layoutLookMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutLookMore == null) {
        break missingId;
      }

      id = R.id.ll_handle_button;
      LinearLayout llHandleButton = ViewBindings.findChildViewById(rootView, id);
      if (llHandleButton == null) {
        break missingId;
      }

      return new ItemMyorderEvaluateBinding((LinearLayout) rootView, layoutShop, tvShopName, ivShopArrow, tvOrderId, tvStatus, ivStatus, llCountDown, tvTimeoutTip, tvCountDown, mlvEvaluate, layoutUnfold, ivUnfold, llProductInfo, tvProductCount, tvPayPrice, tvRepairProductCount, tvSubDate, rvServiceStaff, layoutLookMore, llHandleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
