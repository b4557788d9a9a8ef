package com.ch999.imjiuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.imjiuji.R;

/**
 * View binding for item_chat_view_title.
 */
public final class ItemChatViewTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final LinearLayout titleView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView titleTip;

    @NonNull
    public final TextView titleAction;

    private ItemChatViewTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibBack, @NonNull LinearLayout titleView, @NonNull TextView tvTitle, @NonNull TextView titleTip, @NonNull TextView titleAction) {
        this.rootView = rootView;
        this.ibBack = ibBack;
        this.titleView = titleView;
        this.tvTitle = tvTitle;
        this.titleTip = titleTip;
        this.titleAction = titleAction;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatViewTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatViewTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat_view_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatViewTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ib_back;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.title_view;
            LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.title_tip;
            TextView titleTip = ViewBindings.findChildViewById(rootView, id);
            if (titleTip == null) {
                break missingId;
            }

            id = R.id.title_action;
            TextView titleAction = ViewBindings.findChildViewById(rootView, id);
            if (titleAction == null) {
                break missingId;
            }

            return new ItemChatViewTitleBinding((RelativeLayout) rootView, ibBack, titleView, tvTitle, titleTip, titleAction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
