package com.ch999.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.jiujibase.view.DividerView;
import com.ch999.jiujibase.view.RoundButton;
import com.ch999.user.R;

/**
 * View binding for item_my_exchange_coupon.
 */
public final class ItemMyExchangeCouponBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout cardBackground;

    @NonNull
    public final ImageView ivLabel;

    @NonNull
    public final TextView tvCodeTitle;

    @NonNull
    public final TextView tvCodeLabel;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvExtra;

    @NonNull
    public final TextView tvValidTime;

    @NonNull
    public final RoundButton btnAction;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final DividerView borderLine;

    @NonNull
    public final LinearLayout cardBottom;

    private ItemMyExchangeCouponBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardBackground, @NonNull ImageView ivLabel, @NonNull TextView tvCodeTitle, @NonNull TextView tvCodeLabel, @NonNull TextView tvCode, @NonNull TextView tvName, @NonNull TextView tvDes, @NonNull TextView tvExtra, @NonNull TextView tvValidTime, @NonNull RoundButton btnAction, @NonNull TextView tvAction, @NonNull DividerView borderLine, @NonNull LinearLayout cardBottom) {
        this.rootView = rootView;
        this.cardBackground = cardBackground;
        this.ivLabel = ivLabel;
        this.tvCodeTitle = tvCodeTitle;
        this.tvCodeLabel = tvCodeLabel;
        this.tvCode = tvCode;
        this.tvName = tvName;
        this.tvDes = tvDes;
        this.tvExtra = tvExtra;
        this.tvValidTime = tvValidTime;
        this.btnAction = btnAction;
        this.tvAction = tvAction;
        this.borderLine = borderLine;
        this.cardBottom = cardBottom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyExchangeCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyExchangeCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_my_exchange_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyExchangeCouponBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.card_background;
            LinearLayout cardBackground = ViewBindings.findChildViewById(rootView, id);
            if (cardBackground == null) {
                break missingId;
            }

            id = R.id.iv_label;
            ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
            if (ivLabel == null) {
                break missingId;
            }

            id = R.id.tv_code_title;
            TextView tvCodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCodeTitle == null) {
                break missingId;
            }

            id = R.id.tv_code_label;
            TextView tvCodeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCodeLabel == null) {
                break missingId;
            }

            id = R.id.tv_code;
            TextView tvCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_extra;
            TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
            if (tvExtra == null) {
                break missingId;
            }

            id = R.id.tv_valid_time;
            TextView tvValidTime = ViewBindings.findChildViewById(rootView, id);
            if (tvValidTime == null) {
                break missingId;
            }

            id = R.id.btn_action;
            RoundButton btnAction = ViewBindings.findChildViewById(rootView, id);
            if (btnAction == null) {
                break missingId;
            }

            id = R.id.tv_action;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.border_line;
            DividerView borderLine = ViewBindings.findChildViewById(rootView, id);
            if (borderLine == null) {
                break missingId;
            }

            id = R.id.card_bottom;
            LinearLayout cardBottom = ViewBindings.findChildViewById(rootView, id);
            if (cardBottom == null) {
                break missingId;
            }

            return new ItemMyExchangeCouponBinding((LinearLayout) rootView, cardBackground, ivLabel, tvCodeTitle, tvCodeLabel, tvCode, tvName, tvDes, tvExtra, tvValidTime, btnAction, tvAction, borderLine, cardBottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
