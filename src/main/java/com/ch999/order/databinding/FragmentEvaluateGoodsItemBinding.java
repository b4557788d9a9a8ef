package com.ch999.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.ch999.order.BR;
import com.ch999.order.R;
import com.ch999.order.adapter.BindingAdapters;
import com.ch999.order.model.bean.ProductCommentBean;
import com.ch999.order.view.CustomRatingBar2;

/**
 * Holds typed references to the views of fragment_evaluate_goods_item, and sets its variables on them.
 */
public final class FragmentEvaluateGoodsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final CustomRatingBar2 crbGoodsBar;

  @NonNull
  public final LinearLayout goodsSelfLayout;

  @NonNull
  public final TextView tvForecastContentTitle;

  @NonNull
  public final RecyclerView recyclerViewForecast;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvContentNum;

  @NonNull
  public final TextView tvGoodsIntegralHorizontal;

  @NonNull
  public final RecyclerView cameraRecyclerView;

  @NonNull
  public final TextView tvGoodsIntegral;

  @NonNull
  public final View line;

  @Nullable
  private ProductCommentBean orderListBindBean;

  private FragmentEvaluateGoodsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProduct, @NonNull TextView tvProductName, @NonNull CustomRatingBar2 crbGoodsBar, @NonNull LinearLayout goodsSelfLayout, @NonNull TextView tvForecastContentTitle, @NonNull RecyclerView recyclerViewForecast, @NonNull EditText etContent, @NonNull TextView tvContentNum, @NonNull TextView tvGoodsIntegralHorizontal, @NonNull RecyclerView cameraRecyclerView, @NonNull TextView tvGoodsIntegral, @NonNull View line) {
    super(rootView);
    this.ivProduct = ivProduct;
    this.tvProductName = tvProductName;
    this.crbGoodsBar = crbGoodsBar;
    this.goodsSelfLayout = goodsSelfLayout;
    this.tvForecastContentTitle = tvForecastContentTitle;
    this.recyclerViewForecast = recyclerViewForecast;
    this.etContent = etContent;
    this.tvContentNum = tvContentNum;
    this.tvGoodsIntegralHorizontal = tvGoodsIntegralHorizontal;
    this.cameraRecyclerView = cameraRecyclerView;
    this.tvGoodsIntegral = tvGoodsIntegral;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return (LinearLayout) super.getRoot();
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    if (variableId == BR.orderListBindBean) {
      this.orderListBindBean = (ProductCommentBean) value;
      return true;
    }
    return false;
  }

  @Override
  public void executePendingBindings() {
    if (orderListBindBean != null) {
      tvProductName.setText(orderListBindBean.getProductName());
      BindingAdapters.loadImageUrl(ivProduct, orderListBindBean.getImagePath());
    }
  }

  @NonNull
  public static FragmentEvaluateGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvaluateGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_evaluate_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvaluateGoodsItemBinding bind(@NonNull View rootView) {
    ViewDataBinding bound = androidx.databinding.DataBindingUtil.getBinding(rootView);
    if (bound instanceof FragmentEvaluateGoodsItemBinding) {
      return (FragmentEvaluateGoodsItemBinding) bound;
    }
    int id;
    missingId: {
      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.crb_goods_bar;
      CustomRatingBar2 crbGoodsBar = ViewBindings.findChildViewById(rootView, id);
      if (crbGoodsBar == null) {
        break missingId;
      }

      id = R.id.goods_self_layout;
      LinearLayout goodsSelfLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsSelfLayout == null) {
        break missingId;
      }

      id = R.id.tv_forecast_content_title;
      TextView tvForecastContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvForecastContentTitle == null) {
        break missingId;
      }

      id = R.id.recycler_view_forecast;
      RecyclerView recyclerViewForecast = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewForecast == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_content_num;
      TextView tvContentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNum == null) {
        break missingId;
      }

      id = R.id.tv_goods_integral_horizontal;
      TextView tvGoodsIntegralHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsIntegralHorizontal == null) {
        break missingId;
      }

      id = R.id.camera_recycler_view;
      RecyclerView cameraRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cameraRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_goods_integral;
      TextView tvGoodsIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsIntegral == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new FragmentEvaluateGoodsItemBinding((LinearLayout) rootView, ivProduct, tvProductName, crbGoodsBar, goodsSelfLayout, tvForecastContentTitle, recyclerViewForecast, etContent, tvContentNum, tvGoodsIntegralHorizontal, cameraRecyclerView, tvGoodsIntegral, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
