package com.ch999.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.ch999.order.model.bean.EmployeesBean;
import com.ch999.order.view.CustomRatingBar;

/**
 * Holds typed references to the views of fragment_evaluate_item, and sets its variables on them.
 */
public final class FragmentEvaluateItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final CheckBox cbService;

  @NonNull
  public final CustomRatingBar rating;

  @NonNull
  public final TextView evaluateFraction;

  @NonNull
  public final LinearLayout lServiceLayout;

  @NonNull
  public final TextView evaluateTips2;

  @NonNull
  public final RecyclerView flowRecyclerView;

  @NonNull
  public final View line;

  @Nullable
  private EmployeesBean item;

  private FragmentEvaluateItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvName, @NonNull CheckBox cbService, @NonNull CustomRatingBar rating, @NonNull TextView evaluateFraction, @NonNull LinearLayout lServiceLayout, @NonNull TextView evaluateTips2, @NonNull RecyclerView flowRecyclerView, @NonNull View line) {
    super(rootView);
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.cbService = cbService;
    this.rating = rating;
    this.evaluateFraction = evaluateFraction;
    this.lServiceLayout = lServiceLayout;
    this.evaluateTips2 = evaluateTips2;
    this.flowRecyclerView = flowRecyclerView;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return (LinearLayout) super.getRoot();
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    if (variableId == BR.item) {
      this.item = (EmployeesBean) value;
      return true;
    }
    return false;
  }

  @Override
  public void executePendingBindings() {
    if (item != null) {
      tvName.setText(item.getName());
      BindingAdapters.loadImageUrl(ivAvatar, item.getAvatar());
    }
  }

  @NonNull
  public static FragmentEvaluateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvaluateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_evaluate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvaluateItemBinding bind(@NonNull View rootView) {
    ViewDataBinding bound = androidx.databinding.DataBindingUtil.getBinding(rootView);
    if (bound instanceof FragmentEvaluateItemBinding) {
      return (FragmentEvaluateItemBinding) bound;
    }
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.cb_service;
      CheckBox cbService = ViewBindings.findChildViewById(rootView, id);
      if (cbService == null) {
        break missingId;
      }

      id = R.id.rating;
      CustomRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.evaluate_fraction;
      TextView evaluateFraction = ViewBindings.findChildViewById(rootView, id);
      if (evaluateFraction == null) {
        break missingId;
      }

      id = R.id.l_service_layout;
      LinearLayout lServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (lServiceLayout == null) {
        break missingId;
      }

      id = R.id.evaluate_tips2;
      TextView evaluateTips2 = ViewBindings.findChildViewById(rootView, id);
      if (evaluateTips2 == null) {
        break missingId;
      }

      id = R.id.flow_recycler_view;
      RecyclerView flowRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (flowRecyclerView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new FragmentEvaluateItemBinding((LinearLayout) rootView, ivAvatar, tvName, cbService, rating, evaluateFraction, lServiceLayout, evaluateTips2, flowRecyclerView, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
