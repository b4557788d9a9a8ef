package com.ch999.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.View.MDToolbar;
import com.ch999.user.R;

/**
 * View binding for activity_clipboard_setting.
 */
public final class ActivityClipboardSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MDToolbar toolbar;

    @NonNull
    public final SwitchCompat clipboardSwitch;

    private ActivityClipboardSettingBinding(@NonNull LinearLayout rootView, @NonNull MDToolbar toolbar, @NonNull SwitchCompat clipboardSwitch) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.clipboardSwitch = clipboardSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityClipboardSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityClipboardSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_clipboard_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityClipboardSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            MDToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.clipboard_switch;
            SwitchCompat clipboardSwitch = ViewBindings.findChildViewById(rootView, id);
            if (clipboardSwitch == null) {
                break missingId;
            }

            return new ActivityClipboardSettingBinding((LinearLayout) rootView, toolbar, clipboardSwitch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
