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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.user.R;

/**
 * View binding for item_user_function_three_adv.
 */
public final class ItemUserFunctionThreeAdvBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout clItem1;

    @NonNull
    public final ImageView ivImage1;

    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final ConstraintLayout clItem2;

    @NonNull
    public final ImageView ivImage2;

    @NonNull
    public final TextView tvTitle2;

    private ItemUserFunctionThreeAdvBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clItem1, @NonNull ImageView ivImage1, @NonNull TextView tvTitle1, @NonNull ConstraintLayout clItem2, @NonNull ImageView ivImage2, @NonNull TextView tvTitle2) {
        this.rootView = rootView;
        this.clItem1 = clItem1;
        this.ivImage1 = ivImage1;
        this.tvTitle1 = tvTitle1;
        this.clItem2 = clItem2;
        this.ivImage2 = ivImage2;
        this.tvTitle2 = tvTitle2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserFunctionThreeAdvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserFunctionThreeAdvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user_function_three_adv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserFunctionThreeAdvBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cl_item1;
            ConstraintLayout clItem1 = ViewBindings.findChildViewById(rootView, id);
            if (clItem1 == null) {
                break missingId;
            }

            id = R.id.iv_image1;
            ImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
            if (ivImage1 == null) {
                break missingId;
            }

            id = R.id.tv_title1;
            TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle1 == null) {
                break missingId;
            }

            id = R.id.cl_item2;
            ConstraintLayout clItem2 = ViewBindings.findChildViewById(rootView, id);
            if (clItem2 == null) {
                break missingId;
            }

            id = R.id.iv_image2;
            ImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
            if (ivImage2 == null) {
                break missingId;
            }

            id = R.id.tv_title2;
            TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle2 == null) {
                break missingId;
            }

            return new ItemUserFunctionThreeAdvBinding((LinearLayout) rootView, clItem1, ivImage1, tvTitle1, clItem2, ivImage2, tvTitle2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
