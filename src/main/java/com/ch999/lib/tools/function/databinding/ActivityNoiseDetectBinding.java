package com.ch999.lib.tools.function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.lib.tools.function.R;

/**
 * View binding for activity_noise_detect.
 */
public final class ActivityNoiseDetectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDecibel;

    @NonNull
    public final RecyclerView rvLevels;

    @NonNull
    public final TextView tvAction;

    private ActivityNoiseDetectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDecibel, @NonNull RecyclerView rvLevels, @NonNull TextView tvAction) {
        this.rootView = rootView;
        this.tvDecibel = tvDecibel;
        this.rvLevels = rvLevels;
        this.tvAction = tvAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNoiseDetectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNoiseDetectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_noise_detect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNoiseDetectBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvDecibel;
            TextView tvDecibel = ViewBindings.findChildViewById(rootView, id);
            if (tvDecibel == null) {
                break missingId;
            }

            id = R.id.rvLevels;
            RecyclerView rvLevels = ViewBindings.findChildViewById(rootView, id);
            if (rvLevels == null) {
                break missingId;
            }

            id = R.id.tvAction;
            TextView tvAction = ViewBindings.findChildViewById(rootView, id);
            if (tvAction == null) {
                break missingId;
            }

            return new ActivityNoiseDetectBinding((LinearLayout) rootView, tvDecibel, rvLevels, tvAction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
