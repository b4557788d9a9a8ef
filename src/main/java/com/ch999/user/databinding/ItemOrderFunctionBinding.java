package com.ch999.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.user.R;
import com.ch999.user.widget.IconTextView;
import com.youth.banner.Banner;

/**
 * View binding for item_order_function.
 */
public final class ItemOrderFunctionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IconTextView tvAllOrder;

    @NonNull
    public final RecyclerView rvOrderMenu;

    @NonNull
    public final Banner bannerIndexOrder;

    private ItemOrderFunctionBinding(@NonNull LinearLayout rootView, @NonNull IconTextView tvAllOrder, @NonNull RecyclerView rvOrderMenu, @NonNull Banner bannerIndexOrder) {
        this.rootView = rootView;
        this.tvAllOrder = tvAllOrder;
        this.rvOrderMenu = rvOrderMenu;
        this.bannerIndexOrder = bannerIndexOrder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderFunctionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_order_function, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderFunctionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_all_order;
            IconTextView tvAllOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvAllOrder == null) {
                break missingId;
            }

            id = R.id.rv_order_menu;
            RecyclerView rvOrderMenu = ViewBindings.findChildViewById(rootView, id);
            if (rvOrderMenu == null) {
                break missingId;
            }

            id = R.id.banner_index_order;
            Banner bannerIndexOrder = ViewBindings.findChildViewById(rootView, id);
            if (bannerIndexOrder == null) {
                break missingId;
            }

            return new ItemOrderFunctionBinding((LinearLayout) rootView, tvAllOrder, rvOrderMenu, bannerIndexOrder);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
