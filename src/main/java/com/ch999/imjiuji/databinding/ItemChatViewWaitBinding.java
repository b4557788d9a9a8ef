package com.ch999.imjiuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.imjiuji.R;
import com.ch999.imjiuji.widget.ExpandLayout;

/**
 * View binding for item_chat_view_wait.
 */
public final class ItemChatViewWaitBinding implements ViewBinding {
    @NonNull
    private final ExpandLayout rootView;

    @NonNull
    public final ExpandLayout expandLayout;

    @NonNull
    public final TextView tvRankTips;

    @NonNull
    public final TextView tvWaitAction;

    @NonNull
    public final ImageButton ibWaitClose;

    private ItemChatViewWaitBinding(@NonNull ExpandLayout rootView, @NonNull ExpandLayout expandLayout, @NonNull TextView tvRankTips, @NonNull TextView tvWaitAction, @NonNull ImageButton ibWaitClose) {
        this.rootView = rootView;
        this.expandLayout = expandLayout;
        this.tvRankTips = tvRankTips;
        this.tvWaitAction = tvWaitAction;
        this.ibWaitClose = ibWaitClose;
    }

    @Override
    @NonNull
    public ExpandLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatViewWaitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatViewWaitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat_view_wait, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatViewWaitBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv_rank_tips;
            TextView tvRankTips = ViewBindings.findChildViewById(rootView, id);
            if (tvRankTips == null) {
                break missingId;
            }

            id = R.id.tv_wait_action;
            TextView tvWaitAction = ViewBindings.findChildViewById(rootView, id);
            if (tvWaitAction == null) {
                break missingId;
            }

            id = R.id.ib_wait_close;
            ImageButton ibWaitClose = ViewBindings.findChildViewById(rootView, id);
            if (ibWaitClose == null) {
                break missingId;
            }

            return new ItemChatViewWaitBinding((ExpandLayout) rootView, (ExpandLayout) rootView, tvRankTips, tvWaitAction, ibWaitClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
