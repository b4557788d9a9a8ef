package com.ch999.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;

/**
 * View binding for fragmen_new_user.
 */
public final class FragmenNewUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TwoLevelHeader twoLevelHeader;

    @NonNull
    public final RecyclerView mlyFunction;

    @NonNull
    public final ViewStub stubHeaderBg;

    @NonNull
    public final LinearLayout layoutHeader;

    @NonNull
    public final View viewStatusBar;

    @NonNull
    public final View viewHeaderBg;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View layoutUserInfo;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final ImageView ivMemberCode;

    @NonNull
    public final ImageView ivUserFace;

    @NonNull
    public final ImageView ivBackTop;

    private FragmenNewUserBinding(@NonNull ConstraintLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull TwoLevelHeader twoLevelHeader, @NonNull RecyclerView mlyFunction, @NonNull ViewStub stubHeaderBg, @NonNull LinearLayout layoutHeader, @NonNull View viewStatusBar, @NonNull View viewHeaderBg, @NonNull TextView tvTitle, @NonNull View layoutUserInfo, @NonNull ImageView ivSetting, @NonNull ImageView ivMemberCode, @NonNull ImageView ivUserFace, @NonNull ImageView ivBackTop) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.twoLevelHeader = twoLevelHeader;
        this.mlyFunction = mlyFunction;
        this.stubHeaderBg = stubHeaderBg;
        this.layoutHeader = layoutHeader;
        this.viewStatusBar = viewStatusBar;
        this.viewHeaderBg = viewHeaderBg;
        this.tvTitle = tvTitle;
        this.layoutUserInfo = layoutUserInfo;
        this.ivSetting = ivSetting;
        this.ivMemberCode = ivMemberCode;
        this.ivUserFace = ivUserFace;
        this.ivBackTop = ivBackTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmenNewUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmenNewUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragmen_new_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmenNewUserBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.two_level_header;
            TwoLevelHeader twoLevelHeader = ViewBindings.findChildViewById(rootView, id);
            if (twoLevelHeader == null) {
                break missingId;
            }

            id = R.id.mly_function;
            RecyclerView mlyFunction = ViewBindings.findChildViewById(rootView, id);
            if (mlyFunction == null) {
                break missingId;
            }

            id = R.id.stub_header_bg;
            ViewStub stubHeaderBg = ViewBindings.findChildViewById(rootView, id);
            if (stubHeaderBg == null) {
                break missingId;
            }

            id = R.id.layout_header;
            LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.view_status_bar;
            View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusBar == null) {
                break missingId;
            }

            id = R.id.view_header_bg;
            View viewHeaderBg = ViewBindings.findChildViewById(rootView, id);
            if (viewHeaderBg == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.layout_user_info;
            View layoutUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutUserInfo == null) {
                break missingId;
            }

            id = R.id.iv_setting1;
            ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.iv_member_code;
            ImageView ivMemberCode = ViewBindings.findChildViewById(rootView, id);
            if (ivMemberCode == null) {
                break missingId;
            }

            id = R.id.iv_user_face1;
            ImageView ivUserFace = ViewBindings.findChildViewById(rootView, id);
            if (ivUserFace == null) {
                break missingId;
            }

            id = R.id.iv_back_top;
            ImageView ivBackTop = ViewBindings.findChildViewById(rootView, id);
            if (ivBackTop == null) {
                break missingId;
            }

            return new FragmenNewUserBinding((ConstraintLayout) rootView, refreshLayout, twoLevelHeader, mlyFunction, stubHeaderBg, layoutHeader, viewStatusBar, viewHeaderBg, tvTitle, layoutUserInfo, ivSetting, ivMemberCode, ivUserFace, ivBackTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
