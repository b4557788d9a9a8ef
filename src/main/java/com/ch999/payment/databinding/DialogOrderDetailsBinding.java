package com.ch999.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.payment.R;

/**
 * Typed view holder for R.layout.dialog_order_details.
 */
public final class DialogOrderDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView closeBtn;

    @NonNull
    public final TextView orderAddressTv;

    @NonNull
    public final View lineAddress;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView confirmBtn;

    private DialogOrderDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeBtn, @NonNull TextView orderAddressTv, @NonNull View lineAddress, @NonNull RecyclerView recyclerView, @NonNull TextView confirmBtn) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.orderAddressTv = orderAddressTv;
        this.lineAddress = lineAddress;
        this.recyclerView = recyclerView;
        this.confirmBtn = confirmBtn;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_order_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOrderDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.close_btn;
            ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }
            id = R.id.order_address_tv;
            TextView orderAddressTv = ViewBindings.findChildViewById(rootView, id);
            if (orderAddressTv == null) {
                break missingId;
            }
            id = R.id.line_address;
            View lineAddress = ViewBindings.findChildViewById(rootView, id);
            if (lineAddress == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.confirm_btn;
            TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) {
                break missingId;
            }
            return new DialogOrderDetailsBinding((LinearLayout) rootView, closeBtn, orderAddressTv, lineAddress, recyclerView, confirmBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
