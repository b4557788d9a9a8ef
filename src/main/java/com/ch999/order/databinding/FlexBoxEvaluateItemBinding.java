package com.ch999.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.jiujibase.view.RoundButton;
import com.ch999.order.BR;
import com.ch999.order.R;
import com.ch999.order.model.bean.TagsBean;

/**
 * Holds typed references to the views of flex_box_evaluate_item, and sets its variables on them.
 */
public final class FlexBoxEvaluateItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton rbFlex;

  @Nullable
  private TagsBean item;

  private FlexBoxEvaluateItemBinding(@NonNull FrameLayout rootView, @NonNull RoundButton rbFlex) {
    super(rootView);
    this.rbFlex = rbFlex;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return (FrameLayout) super.getRoot();
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    if (variableId == BR.item) {
      this.item = (TagsBean) value;
      return true;
    }
    return false;
  }

  @Override
  public void executePendingBindings() {
    if (item != null) {
      rbFlex.setText(item.getName());
    }
  }

  @NonNull
  public static FlexBoxEvaluateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexBoxEvaluateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.flex_box_evaluate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexBoxEvaluateItemBinding bind(@NonNull View rootView) {
    ViewDataBinding bound = androidx.databinding.DataBindingUtil.getBinding(rootView);
    if (bound instanceof FlexBoxEvaluateItemBinding) {
      return (FlexBoxEvaluateItemBinding) bound;
    }
    int id;
    missingId: {
      id = R.id.rb_flex;
      RoundButton rbFlex = ViewBindings.findChildViewById(rootView, id);
      if (rbFlex == null) {
        break missingId;
      }

      return new FlexBoxEvaluateItemBinding((FrameLayout) rootView, rbFlex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
