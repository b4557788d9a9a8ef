/*
 * Binds the warranty list item layout: it inflates the layout, looks up the logo image, the
 * description text and the bold title text by id, and holds them with the ConstraintLayout root.
 * Both inflate overloads end in bind, which is the single place where the views are checked and
 * the binding is built.
 */
package com.ch999.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.jiujibase.view.CustomBoldTextView;
import com.ch999.payment.R;

public final class ItemWarrantyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvWarrantyDesc;

    @NonNull
    public final CustomBoldTextView tvWarrantyTitle;

    private ItemWarrantyBinding(@NonNull ConstraintLayout root,
                                @NonNull ImageView ivLogo,
                                @NonNull TextView tvWarrantyDesc,
                                @NonNull CustomBoldTextView tvWarrantyTitle) {
        this.root = root;
        this.ivLogo = ivLogo;
        this.tvWarrantyDesc = tvWarrantyDesc;
        this.tvWarrantyTitle = tvWarrantyTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ItemWarrantyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWarrantyBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed but never attached here, so the inflater can build layout params
        // from it; attaching happens through addView only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_warranty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWarrantyBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, when a lookup returns null, the exception
        // below names the first missing view; later lookups are skipped after that first miss.
        int id = R.id.iv_logo;
        ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivLogo != null) {
            id = R.id.tv_warranty_desc;
            TextView tvWarrantyDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvWarrantyDesc != null) {
                id = R.id.tv_warranty_title;
                CustomBoldTextView tvWarrantyTitle = (CustomBoldTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvWarrantyTitle != null) {
                    // rootView is cast to ConstraintLayout, so a root of any other type fails with
                    // ClassCastException.
                    return new ItemWarrantyBinding((ConstraintLayout) rootView, ivLogo, tvWarrantyDesc,
                            tvWarrantyTitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
