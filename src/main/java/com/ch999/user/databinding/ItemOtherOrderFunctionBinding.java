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

/**
 * View binding for item_other_order_function.
 */
public final class ItemOtherOrderFunctionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvOtherMenu;

    private ItemOtherOrderFunctionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvOtherMenu) {
        this.rootView = rootView;
        this.rvOtherMenu = rvOtherMenu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOtherOrderFunctionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOtherOrderFunctionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_other_order_function, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOtherOrderFunctionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rv_other_menu;
            RecyclerView rvOtherMenu = ViewBindings.findChildViewById(rootView, id);
            if (rvOtherMenu == null) {
                break missingId;
            }

            return new ItemOtherOrderFunctionBinding((LinearLayout) rootView, rvOtherMenu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
