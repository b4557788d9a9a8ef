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
 * View binding for item_permission_settings.
 */
public final class ItemPermissionSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPermissionIcon;

    @NonNull
    public final TextView tvPermissionName;

    @NonNull
    public final TextView tvPermissionDesc;

    @NonNull
    public final TextView tvPermissionStatus;

    private ItemPermissionSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPermissionIcon, @NonNull TextView tvPermissionName, @NonNull TextView tvPermissionDesc, @NonNull TextView tvPermissionStatus) {
        this.rootView = rootView;
        this.ivPermissionIcon = ivPermissionIcon;
        this.tvPermissionName = tvPermissionName;
        this.tvPermissionDesc = tvPermissionDesc;
        this.tvPermissionStatus = tvPermissionStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPermissionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPermissionSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_permission_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPermissionSettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_permission_icon;
            ImageView ivPermissionIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivPermissionIcon == null) {
                break missingId;
            }

            id = R.id.tv_permission_name;
            TextView tvPermissionName = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionName == null) {
                break missingId;
            }

            id = R.id.tv_permission_desc;
            TextView tvPermissionDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionDesc == null) {
                break missingId;
            }

            id = R.id.tv_permission_status;
            TextView tvPermissionStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionStatus == null) {
                break missingId;
            }

            return new ItemPermissionSettingsBinding((LinearLayout) rootView, ivPermissionIcon, tvPermissionName, tvPermissionDesc, tvPermissionStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
