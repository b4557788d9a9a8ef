package com.ch999.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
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
 * View binding for layout_user_info.
 */
public final class LayoutUserInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvLoginHint;

    @NonNull
    public final TextView btnLogin;

    @NonNull
    public final LinearLayout layoutUserDetail;

    @NonNull
    public final ImageView ivLevel;

    @NonNull
    public final TextView tvStarCount;

    @NonNull
    public final TextView tvGrowthValue;

    @NonNull
    public final TextView tvMedal;

    @NonNull
    public final ImageView ivWechat;

    @NonNull
    public final GridView gvProperty;

    private LayoutUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvUserName, @NonNull TextView tvLoginHint, @NonNull TextView btnLogin, @NonNull LinearLayout layoutUserDetail, @NonNull ImageView ivLevel, @NonNull TextView tvStarCount, @NonNull TextView tvGrowthValue, @NonNull TextView tvMedal, @NonNull ImageView ivWechat, @NonNull GridView gvProperty) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvUserName = tvUserName;
        this.tvLoginHint = tvLoginHint;
        this.btnLogin = btnLogin;
        this.layoutUserDetail = layoutUserDetail;
        this.ivLevel = ivLevel;
        this.tvStarCount = tvStarCount;
        this.tvGrowthValue = tvGrowthValue;
        this.tvMedal = tvMedal;
        this.ivWechat = ivWechat;
        this.gvProperty = gvProperty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUserInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_login_hint;
            TextView tvLoginHint = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginHint == null) {
                break missingId;
            }

            id = R.id.btn_login;
            TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.layout_user_detail;
            LinearLayout layoutUserDetail = ViewBindings.findChildViewById(rootView, id);
            if (layoutUserDetail == null) {
                break missingId;
            }

            id = R.id.iv_level;
            ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivLevel == null) {
                break missingId;
            }

            id = R.id.tv_star_count;
            TextView tvStarCount = ViewBindings.findChildViewById(rootView, id);
            if (tvStarCount == null) {
                break missingId;
            }

            id = R.id.tv_growth_value;
            TextView tvGrowthValue = ViewBindings.findChildViewById(rootView, id);
            if (tvGrowthValue == null) {
                break missingId;
            }

            id = R.id.tv_medal;
            TextView tvMedal = ViewBindings.findChildViewById(rootView, id);
            if (tvMedal == null) {
                break missingId;
            }

            id = R.id.iv_wechat;
            ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
            if (ivWechat == null) {
                break missingId;
            }

            id = R.id.gv_property;
            GridView gvProperty = ViewBindings.findChildViewById(rootView, id);
            if (gvProperty == null) {
                break missingId;
            }

            return new LayoutUserInfoBinding((ConstraintLayout) rootView, ivAvatar, tvUserName, tvLoginHint, btnLogin, layoutUserDetail, ivLevel, tvStarCount, tvGrowthValue, tvMedal, ivWechat, gvProperty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
