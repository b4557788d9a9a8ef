/*
 * Holds typed references to the views of the activity_collect_or_history layout, whose root is a
 * RelativeLayout. The inflate overloads inflate that layout and pass its root to bind. bind looks
 * up 26 required descendants by id and passes them to the private constructor, together with the
 * root itself cast as rootLayout. If any lookup fails, bind throws a NullPointerException naming
 * the first id not found, so a binding only exists when every field points at a view. All fields
 * are final and set once in the constructor.
 */
package com.ch999.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.jiujibase.view.RoundButton;
import com.ch999.user.R;
import com.dd.ShadowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public final class ActivityCollectOrHistoryBinding implements ViewBinding {
    /**
     * The same object as rootLayout; kept private and exposed through getRoot as the ViewBinding
     * interface requires.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnDelete;

    @NonNull
    public final CheckBox cbCheckAll;

    @NonNull
    public final ConstraintLayout clAddCart;

    @NonNull
    public final View fakeStatusBar;

    /**
     * bind assigns the view found under iv_add_cart to this type, so if the layout declares a
     * different class for that id the assignment throws ClassCastException.
     */
    @NonNull
    public final ShadowLayout ivAddCart;

    @NonNull
    public final ImageView ivBack;

    /**
     * Same rule as ivAddCart: the view under iv_back_to_top must be a ShadowLayout or bind fails
     * with ClassCastException.
     */
    @NonNull
    public final ShadowLayout ivBackToTop;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final LinearLayout llCheckAll;

    @NonNull
    public final LinearLayout llOperation;

    @NonNull
    public final LinearLayout llRight;

    @NonNull
    public final RelativeLayout rlBottom;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final RelativeLayout rlEmpty;

    /**
     * Not looked up by id: bind casts the root view itself, so this refers to the same object
     * getRoot returns.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout rlTitle;

    /**
     * swipeRefreshHeader and swipeLoadMoreFooter are looked up separately by their own ids, so all
     * three must exist in the layout for bind to succeed.
     */
    @NonNull
    public final SmartRefreshLayout swipeLoadLayout;

    @NonNull
    public final ClassicsFooter swipeLoadMoreFooter;

    @NonNull
    public final ClassicsHeader swipeRefreshHeader;

    @NonNull
    public final RecyclerView swipeTarget;

    /**
     * A RoundButton, not a TextView; bind requires that class for tv_cart_num.
     */
    @NonNull
    public final RoundButton tvCartNum;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvEmptyLink;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so only bind can create instances, and only after every lookup has succeeded; the
     * arguments follow the field order.
     */
    private ActivityCollectOrHistoryBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView btnDelete, @NonNull CheckBox cbCheckAll,
            @NonNull ConstraintLayout clAddCart, @NonNull View fakeStatusBar,
            @NonNull ShadowLayout ivAddCart, @NonNull ImageView ivBack,
            @NonNull ShadowLayout ivBackToTop, @NonNull ImageView ivEmpty,
            @NonNull LinearLayout llCheckAll, @NonNull LinearLayout llOperation,
            @NonNull LinearLayout llRight, @NonNull RelativeLayout rlBottom,
            @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlEmpty,
            @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout rlTitle,
            @NonNull SmartRefreshLayout swipeLoadLayout, @NonNull ClassicsFooter swipeLoadMoreFooter,
            @NonNull ClassicsHeader swipeRefreshHeader, @NonNull RecyclerView swipeTarget,
            @NonNull RoundButton tvCartNum, @NonNull TextView tvClear, @NonNull TextView tvComplete,
            @NonNull TextView tvEdit, @NonNull TextView tvEmpty, @NonNull TextView tvEmptyLink,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.cbCheckAll = cbCheckAll;
        this.clAddCart = clAddCart;
        this.fakeStatusBar = fakeStatusBar;
        this.ivAddCart = ivAddCart;
        this.ivBack = ivBack;
        this.ivBackToTop = ivBackToTop;
        this.ivEmpty = ivEmpty;
        this.llCheckAll = llCheckAll;
        this.llOperation = llOperation;
        this.llRight = llRight;
        this.rlBottom = rlBottom;
        this.rlContent = rlContent;
        this.rlEmpty = rlEmpty;
        this.rootLayout = rootLayout;
        this.rlTitle = rlTitle;
        this.swipeLoadLayout = swipeLoadLayout;
        this.swipeLoadMoreFooter = swipeLoadMoreFooter;
        this.swipeRefreshHeader = swipeRefreshHeader;
        this.swipeTarget = swipeTarget;
        this.tvCartNum = tvCartNum;
        this.tvClear = tvClear;
        this.tvComplete = tvComplete;
        this.tvEdit = tvEdit;
        this.tvEmpty = tvEmpty;
        this.tvEmptyLink = tvEmptyLink;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCollectOrHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCollectOrHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, because with true LayoutInflater returns the
        // parent instead of the layout root and bind would search the wrong view. Passing parent
        // still lets layout parameters for the root be generated to suit that parent.
        View root = inflater.inflate(R.layout.activity_collect_or_history, parent, false);
        // A true flag with a null parent fails here with a NullPointerException, so attaching
        // requires a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCollectOrHistoryBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup being tried, so after a break it names the view that was
        // missing.
        int id;
        // Labelled block: every failed lookup breaks out to the throw below, and only a run where
        // all lookups succeed reaches the return inside it.
        missingId: {
            id = R.id.btn_delete;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when nothing carries this id.
            TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.cb_check_all;
            CheckBox cbCheckAll = ViewBindings.findChildViewById(rootView, id);
            if (cbCheckAll == null) {
                break missingId;
            }

            id = R.id.cl_add_cart;
            ConstraintLayout clAddCart = ViewBindings.findChildViewById(rootView, id);
            if (clAddCart == null) {
                break missingId;
            }

            id = R.id.fake_status_bar;
            View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (fakeStatusBar == null) {
                break missingId;
            }

            id = R.id.iv_add_cart;
            ShadowLayout ivAddCart = ViewBindings.findChildViewById(rootView, id);
            if (ivAddCart == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_back_to_top;
            ShadowLayout ivBackToTop = ViewBindings.findChildViewById(rootView, id);
            if (ivBackToTop == null) {
                break missingId;
            }

            id = R.id.iv_empty;
            ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.ll_check_all;
            LinearLayout llCheckAll = ViewBindings.findChildViewById(rootView, id);
            if (llCheckAll == null) {
                break missingId;
            }

            id = R.id.ll_operation;
            LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
            if (llOperation == null) {
                break missingId;
            }

            id = R.id.ll_right;
            LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
            if (llRight == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.rl_content;
            RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.rl_empty;
            RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
            if (rlEmpty == null) {
                break missingId;
            }

            // The root is cast directly rather than searched for, since findChildViewById never
            // matches rootView itself; a ViewGroup root of another class throws ClassCastException
            // here.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.swipe_load_layout;
            SmartRefreshLayout swipeLoadLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLoadLayout == null) {
                break missingId;
            }

            id = R.id.swipe_load_more_footer;
            ClassicsFooter swipeLoadMoreFooter = ViewBindings.findChildViewById(rootView, id);
            if (swipeLoadMoreFooter == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_header;
            ClassicsHeader swipeRefreshHeader = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshHeader == null) {
                break missingId;
            }

            id = R.id.swipe_target;
            RecyclerView swipeTarget = ViewBindings.findChildViewById(rootView, id);
            if (swipeTarget == null) {
                break missingId;
            }

            id = R.id.tv_cart_num;
            RoundButton tvCartNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCartNum == null) {
                break missingId;
            }

            id = R.id.tv_clear;
            TextView tvClear = ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tv_empty_link;
            TextView tvEmptyLink = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyLink == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all 26 lookups succeeded; rootView is cast again for the private
            // root field.
            return new ActivityCollectOrHistoryBinding((RelativeLayout) rootView, btnDelete,
                    cbCheckAll, clAddCart, fakeStatusBar, ivAddCart, ivBack, ivBackToTop, ivEmpty,
                    llCheckAll, llOperation, llRight, rlBottom, rlContent, rlEmpty, rootLayout,
                    rlTitle, swipeLoadLayout, swipeLoadMoreFooter, swipeRefreshHeader, swipeTarget,
                    tvCartNum, tvClear, tvComplete, tvEdit, tvEmpty, tvEmptyLink, tvTitle);
        }
        // getResourceName yields the full name in package:type/entry form, so a missing title view
        // is reported with a name ending in id/tv_title rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported; a view lacking btn_delete stops at the first
        // lookup even if later views are also missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
