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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.user.R;

/**
 * View binding for item_user_function_one_adv.
 */
public final class ItemUserFunctionOneAdvBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvBrandTitle;

    @NonNull
    public final TextView tvBrandMore;

    @NonNull
    public final RecyclerView rvBrand;

    @NonNull
    public final ConstraintLayout clAd1;

    @NonNull
    public final ImageView ivAd1;

    @NonNull
    public final TextView tvAdTitle1;

    @NonNull
    public final ConstraintLayout clAd2;

    @NonNull
    public final ImageView ivAd2;

    @NonNull
    public final TextView tvAdTitle2;

    private ItemUserFunctionOneAdvBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBrandTitle, @NonNull TextView tvBrandMore, @NonNull RecyclerView rvBrand, @NonNull ConstraintLayout clAd1, @NonNull ImageView ivAd1, @NonNull TextView tvAdTitle1, @NonNull ConstraintLayout clAd2, @NonNull ImageView ivAd2, @NonNull TextView tvAdTitle2) {
        this.rootView = rootView;
        this.tvBrandTitle = tvBrandTitle;
        this.tvBrandMore = tvBrandMore;
        this.rvBrand = rvBrand;
        this.clAd1 = clAd1;
        this.ivAd1 = ivAd1;
        this.tvAdTitle1 = tvAdTitle1;
        this.clAd2 = clAd2;
        this.ivAd2 = ivAd2;
        this.tvAdTitle2 = tvAdTitle2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserFunctionOneAdvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserFunctionOneAdvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user_function_one_adv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserFunctionOneAdvBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_brand_title;
            TextView tvBrandTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBrandTitle == null) {
                break missingId;
            }

            id = R.id.tv_brand_more;
            TextView tvBrandMore = ViewBindings.findChildViewById(rootView, id);
            if (tvBrandMore == null) {
                break missingId;
            }

            id = R.id.rv_brand;
            RecyclerView rvBrand = ViewBindings.findChildViewById(rootView, id);
            if (rvBrand == null) {
                break missingId;
            }

            id = R.id.cl_ad1;
            ConstraintLayout clAd1 = ViewBindings.findChildViewById(rootView, id);
            if (clAd1 == null) {
                break missingId;
            }

            id = R.id.iv_ad1;
            ImageView ivAd1 = ViewBindings.findChildViewById(rootView, id);
            if (ivAd1 == null) {
                break missingId;
            }

            id = R.id.tv_ad_title1;
            TextView tvAdTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvAdTitle1 == null) {
                break missingId;
            }

            id = R.id.cl_ad2;
            ConstraintLayout clAd2 = ViewBindings.findChildViewById(rootView, id);
            if (clAd2 == null) {
                break missingId;
            }

            id = R.id.iv_ad2;
            ImageView ivAd2 = ViewBindings.findChildViewById(rootView, id);
            if (ivAd2 == null) {
                break missingId;
            }

            id = R.id.tv_ad_title2;
            TextView tvAdTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvAdTitle2 == null) {
                break missingId;
            }

            return new ItemUserFunctionOneAdvBinding((LinearLayout) rootView, tvBrandTitle, tvBrandMore, rvBrand, clAd1, ivAd1, tvAdTitle1, clAd2, ivAd2, tvAdTitle2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
