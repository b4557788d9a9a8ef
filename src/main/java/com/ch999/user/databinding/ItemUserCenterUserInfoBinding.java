package com.ch999.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.user.R;

/**
 * View binding for item_user_center_user_info.
 */
public final class ItemUserCenterUserInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutUserInfoBinding clUserInfo;

    @NonNull
    public final LayoutUserVipclubBinding clUserVipClub;

    private ItemUserCenterUserInfoBinding(@NonNull LinearLayout rootView, @NonNull LayoutUserInfoBinding clUserInfo, @NonNull LayoutUserVipclubBinding clUserVipClub) {
        this.rootView = rootView;
        this.clUserInfo = clUserInfo;
        this.clUserVipClub = clUserVipClub;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserCenterUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserCenterUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_user_center_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserCenterUserInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cl_user_info;
            View clUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (clUserInfo == null) {
                break missingId;
            }
            LayoutUserInfoBinding clUserInfo_binding = LayoutUserInfoBinding.bind(clUserInfo);

            id = R.id.cl_user_vip_club;
            View clUserVipClub = ViewBindings.findChildViewById(rootView, id);
            if (clUserVipClub == null) {
                break missingId;
            }
            LayoutUserVipclubBinding clUserVipClub_binding = LayoutUserVipclubBinding.bind(clUserVipClub);

            return new ItemUserCenterUserInfoBinding((LinearLayout) rootView, clUserInfo_binding, clUserVipClub_binding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
