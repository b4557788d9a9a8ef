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
import androidx.viewpager.widget.ViewPager;
import com.ch999.user.R;

/**
 * View binding for layout_user_vipclub.
 */
public final class LayoutUserVipclubBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout clVipClub;

    @NonNull
    public final ConstraintLayout clVipClubNormal;

    @NonNull
    public final ImageView ivVipClubBg;

    @NonNull
    public final ImageView ivVipClubIconBg;

    @NonNull
    public final ImageView ivVipClubIcon;

    @NonNull
    public final TextView tvVipClubTitle;

    @NonNull
    public final TextView tvVipClubTip;

    @NonNull
    public final ViewPager vpTopAdv;

    @NonNull
    public final ConstraintLayout clVipClubYearCard;

    @NonNull
    public final ImageView ivYearClubBg;

    @NonNull
    public final ImageView ivYearClubIcon;

    @NonNull
    public final TextView tvYearClubTitle;

    @NonNull
    public final TextView tvYearClubTip;

    @NonNull
    public final ImageView ivYearCardBg;

    @NonNull
    public final ImageView ivYearCardIcon;

    @NonNull
    public final TextView tvYearCardName;

    @NonNull
    public final TextView tvYearCardDesc;

    private LayoutUserVipclubBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clVipClub, @NonNull ConstraintLayout clVipClubNormal, @NonNull ImageView ivVipClubBg, @NonNull ImageView ivVipClubIconBg, @NonNull ImageView ivVipClubIcon, @NonNull TextView tvVipClubTitle, @NonNull TextView tvVipClubTip, @NonNull ViewPager vpTopAdv, @NonNull ConstraintLayout clVipClubYearCard, @NonNull ImageView ivYearClubBg, @NonNull ImageView ivYearClubIcon, @NonNull TextView tvYearClubTitle, @NonNull TextView tvYearClubTip, @NonNull ImageView ivYearCardBg, @NonNull ImageView ivYearCardIcon, @NonNull TextView tvYearCardName, @NonNull TextView tvYearCardDesc) {
        this.rootView = rootView;
        this.clVipClub = clVipClub;
        this.clVipClubNormal = clVipClubNormal;
        this.ivVipClubBg = ivVipClubBg;
        this.ivVipClubIconBg = ivVipClubIconBg;
        this.ivVipClubIcon = ivVipClubIcon;
        this.tvVipClubTitle = tvVipClubTitle;
        this.tvVipClubTip = tvVipClubTip;
        this.vpTopAdv = vpTopAdv;
        this.clVipClubYearCard = clVipClubYearCard;
        this.ivYearClubBg = ivYearClubBg;
        this.ivYearClubIcon = ivYearClubIcon;
        this.tvYearClubTitle = tvYearClubTitle;
        this.tvYearClubTip = tvYearClubTip;
        this.ivYearCardBg = ivYearCardBg;
        this.ivYearCardIcon = ivYearCardIcon;
        this.tvYearCardName = tvYearCardName;
        this.tvYearCardDesc = tvYearCardDesc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUserVipclubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUserVipclubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_user_vipclub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUserVipclubBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cl_vip_club;
            LinearLayout clVipClub = ViewBindings.findChildViewById(rootView, id);
            if (clVipClub == null) {
                break missingId;
            }

            id = R.id.cl_vip_club_normal;
            ConstraintLayout clVipClubNormal = ViewBindings.findChildViewById(rootView, id);
            if (clVipClubNormal == null) {
                break missingId;
            }

            id = R.id.iv_vip_club_bg;
            ImageView ivVipClubBg = ViewBindings.findChildViewById(rootView, id);
            if (ivVipClubBg == null) {
                break missingId;
            }

            id = R.id.iv_vip_club_icon_bg;
            ImageView ivVipClubIconBg = ViewBindings.findChildViewById(rootView, id);
            if (ivVipClubIconBg == null) {
                break missingId;
            }

            id = R.id.iv_vip_club_icon;
            ImageView ivVipClubIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivVipClubIcon == null) {
                break missingId;
            }

            id = R.id.tv_vip_club_title;
            TextView tvVipClubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVipClubTitle == null) {
                break missingId;
            }

            id = R.id.tv_vip_club_tip;
            TextView tvVipClubTip = ViewBindings.findChildViewById(rootView, id);
            if (tvVipClubTip == null) {
                break missingId;
            }

            id = R.id.vp_top_adv;
            ViewPager vpTopAdv = ViewBindings.findChildViewById(rootView, id);
            if (vpTopAdv == null) {
                break missingId;
            }

            id = R.id.cl_vip_club_year_card;
            ConstraintLayout clVipClubYearCard = ViewBindings.findChildViewById(rootView, id);
            if (clVipClubYearCard == null) {
                break missingId;
            }

            id = R.id.iv_year_club_bg;
            ImageView ivYearClubBg = ViewBindings.findChildViewById(rootView, id);
            if (ivYearClubBg == null) {
                break missingId;
            }

            id = R.id.iv_year_club_icon;
            ImageView ivYearClubIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivYearClubIcon == null) {
                break missingId;
            }

            id = R.id.tv_year_club_title;
            TextView tvYearClubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvYearClubTitle == null) {
                break missingId;
            }

            id = R.id.tv_year_club_tip;
            TextView tvYearClubTip = ViewBindings.findChildViewById(rootView, id);
            if (tvYearClubTip == null) {
                break missingId;
            }

            id = R.id.iv_year_card_bg;
            ImageView ivYearCardBg = ViewBindings.findChildViewById(rootView, id);
            if (ivYearCardBg == null) {
                break missingId;
            }

            id = R.id.iv_year_card_icon;
            ImageView ivYearCardIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivYearCardIcon == null) {
                break missingId;
            }

            id = R.id.tv_year_card_name;
            TextView tvYearCardName = ViewBindings.findChildViewById(rootView, id);
            if (tvYearCardName == null) {
                break missingId;
            }

            id = R.id.tv_year_card_desc;
            TextView tvYearCardDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvYearCardDesc == null) {
                break missingId;
            }

            return new LayoutUserVipclubBinding((LinearLayout) rootView, clVipClub, clVipClubNormal, ivVipClubBg, ivVipClubIconBg, ivVipClubIcon, tvVipClubTitle, tvVipClubTip, vpTopAdv, clVipClubYearCard, ivYearClubBg, ivYearClubIcon, tvYearClubTitle, tvYearClubTip, ivYearCardBg, ivYearCardIcon, tvYearCardName, tvYearCardDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
