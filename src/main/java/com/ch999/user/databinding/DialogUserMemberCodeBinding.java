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
import com.ch999.user.R;

/**
 * View binding for dialog_user_member_code.
 */
public final class DialogUserMemberCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivMemberCode;

    @NonNull
    public final TextView tvMemberCode;

    private DialogUserMemberCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull ImageView ivMemberCode, @NonNull TextView tvMemberCode) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivMemberCode = ivMemberCode;
        this.tvMemberCode = tvMemberCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUserMemberCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUserMemberCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_user_member_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUserMemberCodeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_member_code;
            ImageView ivMemberCode = ViewBindings.findChildViewById(rootView, id);
            if (ivMemberCode == null) {
                break missingId;
            }

            id = R.id.tv_member_code;
            TextView tvMemberCode = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberCode == null) {
                break missingId;
            }

            return new DialogUserMemberCodeBinding((LinearLayout) rootView, ivClose, ivMemberCode, tvMemberCode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
