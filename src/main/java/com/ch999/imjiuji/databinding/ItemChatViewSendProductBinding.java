package com.ch999.imjiuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ch999.imjiuji.R;

/**
 * View binding for item_chat_view_send_product.
 */
public final class ItemChatViewSendProductBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout productLayout;

    @NonNull
    public final ImageView ivProductImage;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvProductPrice;

    @NonNull
    public final TextView btnSendProduct;

    @NonNull
    public final ImageView ivCloseProduct;

    private ItemChatViewSendProductBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout productLayout, @NonNull ImageView ivProductImage, @NonNull TextView tvProductName, @NonNull TextView tvProductPrice, @NonNull TextView btnSendProduct, @NonNull ImageView ivCloseProduct) {
        this.rootView = rootView;
        this.productLayout = productLayout;
        this.ivProductImage = ivProductImage;
        this.tvProductName = tvProductName;
        this.tvProductPrice = tvProductPrice;
        this.btnSendProduct = btnSendProduct;
        this.ivCloseProduct = ivCloseProduct;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatViewSendProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatViewSendProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat_view_send_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatViewSendProductBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.product_layout;
            LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
            if (productLayout == null) {
                break missingId;
            }

            id = R.id.iv_product_image;
            ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
            if (ivProductImage == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tv_product_price;
            TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvProductPrice == null) {
                break missingId;
            }

            id = R.id.btn_send_product;
            TextView btnSendProduct = ViewBindings.findChildViewById(rootView, id);
            if (btnSendProduct == null) {
                break missingId;
            }

            id = R.id.iv_close_product;
            ImageView ivCloseProduct = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseProduct == null) {
                break missingId;
            }

            return new ItemChatViewSendProductBinding((FrameLayout) rootView, productLayout, ivProductImage, tvProductName, tvProductPrice, btnSendProduct, ivCloseProduct);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
