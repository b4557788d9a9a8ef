package com.ch999.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.payment.R;

/**
 * Typed view holder for R.layout.item_pay_goods.
 */
public final class ItemPayGoodsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivGoodsImage;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvGoodsInfo;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvGoodsCount;

    @NonNull
    public final FrameLayout flWarranty;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View divider;

    private ItemPayGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGoodsImage, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsInfo, @NonNull TextView tvPrice, @NonNull TextView tvGoodsCount, @NonNull FrameLayout flWarranty, @NonNull RecyclerView recyclerView, @NonNull View divider) {
        this.rootView = rootView;
        this.ivGoodsImage = ivGoodsImage;
        this.tvGoodsName = tvGoodsName;
        this.tvGoodsInfo = tvGoodsInfo;
        this.tvPrice = tvPrice;
        this.tvGoodsCount = tvGoodsCount;
        this.flWarranty = flWarranty;
        this.recyclerView = recyclerView;
        this.divider = divider;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPayGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPayGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pay_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPayGoodsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_goods_image;
            ImageView ivGoodsImage = ViewBindings.findChildViewById(rootView, id);
            if (ivGoodsImage == null) {
                break missingId;
            }
            id = R.id.tv_goods_name;
            TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsName == null) {
                break missingId;
            }
            id = R.id.tv_goods_info;
            TextView tvGoodsInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsInfo == null) {
                break missingId;
            }
            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }
            id = R.id.tv_goods_count;
            TextView tvGoodsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsCount == null) {
                break missingId;
            }
            id = R.id.fl_warranty;
            FrameLayout flWarranty = ViewBindings.findChildViewById(rootView, id);
            if (flWarranty == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            return new ItemPayGoodsBinding((LinearLayout) rootView, ivGoodsImage, tvGoodsName, tvGoodsInfo, tvPrice, tvGoodsCount, flWarranty, recyclerView, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
