package com.ch999.lib.tools.function.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.lib.tools.function.R;
import com.ch999.lib.tools.function.compass.view.CompassView;

/**
 * View binding for activity_compass_function.
 */
public final class ActivityCompassFunctionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CompassView compassView;

    @NonNull
    public final TextView tvAzimuth;

    @NonNull
    public final TextView tvLongitude;

    @NonNull
    public final TextView tvLatitude;

    @NonNull
    public final TextView tvAltitude;

    @NonNull
    public final TextView tvPressure;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvAddressTitle;

    @NonNull
    public final TextView tvAddress;

    private ActivityCompassFunctionBinding(@NonNull LinearLayout rootView, @NonNull CompassView compassView, @NonNull TextView tvAzimuth, @NonNull TextView tvLongitude, @NonNull TextView tvLatitude, @NonNull TextView tvAltitude, @NonNull TextView tvPressure, @NonNull TextView tvSpeed, @NonNull TextView tvAddressTitle, @NonNull TextView tvAddress) {
        this.rootView = rootView;
        this.compassView = compassView;
        this.tvAzimuth = tvAzimuth;
        this.tvLongitude = tvLongitude;
        this.tvLatitude = tvLatitude;
        this.tvAltitude = tvAltitude;
        this.tvPressure = tvPressure;
        this.tvSpeed = tvSpeed;
        this.tvAddressTitle = tvAddressTitle;
        this.tvAddress = tvAddress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompassFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompassFunctionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_compass_function, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompassFunctionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.compassView;
            CompassView compassView = ViewBindings.findChildViewById(rootView, id);
            if (compassView == null) {
                break missingId;
            }

            id = R.id.tvAzimuth;
            TextView tvAzimuth = ViewBindings.findChildViewById(rootView, id);
            if (tvAzimuth == null) {
                break missingId;
            }

            id = R.id.tvLongitude;
            TextView tvLongitude = ViewBindings.findChildViewById(rootView, id);
            if (tvLongitude == null) {
                break missingId;
            }

            id = R.id.tvLatitude;
            TextView tvLatitude = ViewBindings.findChildViewById(rootView, id);
            if (tvLatitude == null) {
                break missingId;
            }

            id = R.id.tvAltitude;
            TextView tvAltitude = ViewBindings.findChildViewById(rootView, id);
            if (tvAltitude == null) {
                break missingId;
            }

            id = R.id.tvPressure;
            TextView tvPressure = ViewBindings.findChildViewById(rootView, id);
            if (tvPressure == null) {
                break missingId;
            }

            id = R.id.tvSpeed;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.tvAddressTitle;
            TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressTitle == null) {
                break missingId;
            }

            id = R.id.tvAddress;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            return new ActivityCompassFunctionBinding((LinearLayout) rootView, compassView, tvAzimuth, tvLongitude, tvLatitude, tvAltitude, tvPressure, tvSpeed, tvAddressTitle, tvAddress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
