/*
 * Holds typed references to the views of the item_collection_or_history layout, whose root is a
 * LinearLayout. inflate builds that layout and hands the root to bind. bind finds 15 required
 * descendants by id and creates the binding through the private constructor, or throws a
 * NullPointerException naming the first id that was not found. The root is exposed only through
 * getRoot, not as a public field.
 */
package com.ch999.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.jiujibase.view.RoundButton;
import com.ch999.user.R;
import com.daimajia.swipe.SwipeLayout;
import com.gcssloop.widget.RCImageView;

public final class ItemCollectionOrHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found under the id bottom_delete. Several fields here differ from their ids: llBottomWrapper
     * is bottom_wrapper, llListHintTag is list_hint_tag and swipeLayout is swipelayout. Search the
     * layout by the id, not the field name.
     */
    @NonNull
    public final RoundButton btnBottomDelete;

    @NonNull
    public final LinearLayout llBottomWrapper;

    @NonNull
    public final CheckBox cbEdit;

    @NonNull
    public final ConstraintLayout clItem;

    /**
     * A plain ImageView here, so bind expects that class for iv_add_cart in this layout, while the
     * activity binding expects a ShadowLayout under the same id name.
     */
    @NonNull
    public final ImageView ivAddCart;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final RCImageView ivProduct;

    @NonNull
    public final LinearLayout llListHintTag;

    @NonNull
    public final SwipeLayout swipeLayout;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvLoseEfficacy;

    @NonNull
    public final TextView tvMoneySymbol;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvProductPrice;

    @NonNull
    public final RoundButton tvStatus;

    /**
     * Private; bind calls it only after every lookup has returned a view.
     */
    private ItemCollectionOrHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull RoundButton btnBottomDelete, @NonNull LinearLayout llBottomWrapper,
            @NonNull CheckBox cbEdit, @NonNull ConstraintLayout clItem,
            @NonNull ImageView ivAddCart, @NonNull ImageView ivDelete,
            @NonNull RCImageView ivProduct, @NonNull LinearLayout llListHintTag,
            @NonNull SwipeLayout swipeLayout, @NonNull TextView tvDate,
            @NonNull TextView tvLoseEfficacy, @NonNull TextView tvMoneySymbol,
            @NonNull TextView tvProductName, @NonNull TextView tvProductPrice,
            @NonNull RoundButton tvStatus) {
        this.rootView = rootView;
        this.btnBottomDelete = btnBottomDelete;
        this.llBottomWrapper = llBottomWrapper;
        this.cbEdit = cbEdit;
        this.clItem = clItem;
        this.ivAddCart = ivAddCart;
        this.ivDelete = ivDelete;
        this.ivProduct = ivProduct;
        this.llListHintTag = llListHintTag;
        this.swipeLayout = swipeLayout;
        this.tvDate = tvDate;
        this.tvLoseEfficacy = tvLoseEfficacy;
        this.tvMoneySymbol = tvMoneySymbol;
        this.tvProductName = tvProductName;
        this.tvProductPrice = tvProductPrice;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCollectionOrHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater drops the root's layout_ attributes; pass a parent
        // through the three-argument form to keep them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollectionOrHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that the inflated root, not the parent, comes back for
        // bind. When attachToParent is true, the root is added afterwards, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_collection_or_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCollectionOrHistoryBinding bind(@NonNull View rootView) {
        // Tracks the id currently being looked up, so the throw below can name the missing view.
        int id;
        // Every null lookup breaks out of this block to the throw; the return inside is reached
        // only when all 15 views are found, in the order listed.
        missingId: {
            id = R.id.bottom_delete;
            RoundButton btnBottomDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnBottomDelete == null) {
                break missingId;
            }

            id = R.id.bottom_wrapper;
            LinearLayout llBottomWrapper = ViewBindings.findChildViewById(rootView, id);
            if (llBottomWrapper == null) {
                break missingId;
            }

            id = R.id.cb_edit;
            CheckBox cbEdit = ViewBindings.findChildViewById(rootView, id);
            if (cbEdit == null) {
                break missingId;
            }

            id = R.id.cl_item;
            ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
            if (clItem == null) {
                break missingId;
            }

            id = R.id.iv_add_cart;
            ImageView ivAddCart = ViewBindings.findChildViewById(rootView, id);
            if (ivAddCart == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_product;
            RCImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
            if (ivProduct == null) {
                break missingId;
            }

            id = R.id.list_hint_tag;
            LinearLayout llListHintTag = ViewBindings.findChildViewById(rootView, id);
            if (llListHintTag == null) {
                break missingId;
            }

            id = R.id.swipelayout;
            SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayout == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_lose_efficacy;
            TextView tvLoseEfficacy = ViewBindings.findChildViewById(rootView, id);
            if (tvLoseEfficacy == null) {
                break missingId;
            }

            id = R.id.tv_money_symbol;
            TextView tvMoneySymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneySymbol == null) {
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

            id = R.id.tv_status;
            RoundButton tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a LinearLayout.
            return new ItemCollectionOrHistoryBinding((LinearLayout) rootView, btnBottomDelete,
                    llBottomWrapper, cbEdit, clItem, ivAddCart, ivDelete, ivProduct, llListHintTag,
                    swipeLayout, tvDate, tvLoseEfficacy, tvMoneySymbol, tvProductName,
                    tvProductPrice, tvStatus);
        }
        // Yields the package:id/entry form, so a row without tv_status is reported with a name
        // ending in id/tv_status.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported, because the lookups stop at the first break.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
