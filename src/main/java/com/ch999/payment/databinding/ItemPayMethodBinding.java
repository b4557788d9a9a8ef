package com.ch999.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.payment.R;

/**
 * Typed view holder for R.layout.item_pay_method.
 */
public final class ItemPayMethodBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivMethod;

    @NonNull
    public final TextView tvMethodName;

    @NonNull
    public final TextView tvStage;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final RadioButton rbAli;

    @NonNull
    public final View divider;

    private ItemPayMethodBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMethod, @NonNull TextView tvMethodName, @NonNull TextView tvStage, @NonNull TextView tvTip, @NonNull RadioButton rbAli, @NonNull View divider) {
        this.rootView = rootView;
        this.ivMethod = ivMethod;
        this.tvMethodName = tvMethodName;
        this.tvStage = tvStage;
        this.tvTip = tvTip;
        this.rbAli = rbAli;
        this.divider = divider;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPayMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pay_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPayMethodBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_method;
            ImageView ivMethod = ViewBindings.findChildViewById(rootView, id);
            if (ivMethod == null) {
                break missingId;
            }
            id = R.id.tv_method_name;
            TextView tvMethodName = ViewBindings.findChildViewById(rootView, id);
            if (tvMethodName == null) {
                break missingId;
            }
            id = R.id.tv_stage;
            TextView tvStage = ViewBindings.findChildViewById(rootView, id);
            if (tvStage == null) {
                break missingId;
            }
            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }
            id = R.id.rb_ali;
            RadioButton rbAli = ViewBindings.findChildViewById(rootView, id);
            if (rbAli == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            return new ItemPayMethodBinding((LinearLayout) rootView, ivMethod, tvMethodName, tvStage, tvTip, rbAli, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
