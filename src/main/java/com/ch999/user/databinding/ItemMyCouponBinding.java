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
 * View binding for item_my_coupon.
 */
public final class ItemMyCouponBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvRecommendTitle;

    @NonNull
    public final LinearLayout layoutCouponTop;

    @NonNull
    public final TextView tvLargeCategory;

    @NonNull
    public final ImageView ivLabel;

    @NonNull
    public final ImageView ivCouponImage;

    @NonNull
    public final TextView tvPriceUnit;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvLimitPrice;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView btnLimit;

    @NonNull
    public final TextView tvValidTime;

    @NonNull
    public final RoundButton tvAction;

    @NonNull
    public final DividerView borderLineView;

    @NonNull
    public final LinearLayout layoutCouponBottom;

    private ItemMyCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRecommendTitle, @NonNull LinearLayout layoutCouponTop, @NonNull TextView tvLargeCategory, @NonNull ImageView ivLabel, @NonNull ImageView ivCouponImage, @NonNull TextView tvPriceUnit, @NonNull TextView tvPrice, @NonNull TextView tvLimitPrice, @NonNull TextView tvCategory, @NonNull TextView btnLimit, @NonNull TextView tvValidTime, @NonNull RoundButton tvAction, @NonNull DividerView borderLineView, @NonNull LinearLayout layoutCouponBottom) {
        this.rootView = rootView;
        this.tvRecommendTitle = tvRecommendTitle;
        this.layoutCouponTop = layoutCouponTop;
        this.tvLargeCategory = tvLargeCategory;
        this.ivLabel = ivLabel;
        this.ivCouponImage = ivCouponImage;
        this.tvPriceUnit = tvPriceUnit;
        this.tvPrice = tvPrice;
        this.tvLimitPrice = tvLimitPrice;
        this.tvCategory = tvCategory;
        this.btnLimit = btnLimit;
        this.tvValidTime = tvValidTime;
        this.tvAction = tvAction;
        this.borderLineView = borderLineView;
        this.layoutCouponBottom = layoutCouponBottom;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_my_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyCouponBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_recommend_title;
            TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendTitle == null) {
                break missingId;
            }

            id = R.id.layout_coupon_top;
            LinearLayout layoutCouponTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutCouponTop == null) {
                break missingId;
            }

            id = R.id.tv_large_category;
            TextView tvLargeCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvLargeCategory == null) {
                break missingId;
            }

            id = R.id.iv_label;
            ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
            if (ivLabel == null) {
                break missingId;
            }

            id = R.id.iv_coupon_image;
            ImageView ivCouponImage = ViewBindings.findChildViewById(rootView, id);
            if (ivCouponImage == null) {
                break missingId;
            }

            id = R.id.tv_price_unit;
            TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceUnit == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_limit_price;
            TextView tvLimitPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvLimitPrice == null) {
                break missingId;
            }

            id = R.id.tv_category;
            TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            id = R.id.btn_limit;
            TextView btnLimit = ViewBindings.findChildViewById(rootView, id);
            if (btnLimit == null) {
                break missingId;
            }

            id = R.id.tv_valid_time;
            TextView tvValidTime = ViewBindings.findChildViewById(rootView, id);
            if (tvValidTime == null) {
                break missingId;
            }

            id = R.id.tv_action;
            RoundButton tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.border_line_view;
            DividerView borderLineView = ViewBindings.findChildViewById(rootView, id);
            if (borderLineView == null) {
                break missingId;
            }

            id = R.id.layout_coupon_bottom;
            LinearLayout layoutCouponBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutCouponBottom == null) {
                break missingId;
            }

            return new ItemMyCouponBinding((LinearLayout) rootView, tvRecommendTitle, layoutCouponTop, tvLargeCategory, ivLabel, ivCouponImage, tvPriceUnit, tvPrice, tvLimitPrice, tvCategory, btnLimit, tvValidTime, tvAction, borderLineView, layoutCouponBottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
