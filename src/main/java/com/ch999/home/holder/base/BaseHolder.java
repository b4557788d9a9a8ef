package com.ch999.home.holder.base;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gardevex.mylib.utils.ImageLoader;

/**
 * Base of the home floor holders. HomeStyleFactory calls setup() once after building a holder
 * (initViews, then initData); each bind goes to bindData unless a holder overrides bind itself.
 */
public abstract class BaseHolder<T> extends BaseViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
    }

    /** Runs initViews and initData; called once, after the subclass is fully built. */
    public void setup() {
        initViews(itemView);
        initData();
    }

    public void initViews(View view) {
    }

    public void initData() {
    }

    public void bind(T bean) {
        bindData(bean);
    }

    public void bindData(T bean) {
    }

    public void recycle() {
    }

    public void onRecycled() {
    }

    public void onViewRecycled() {
    }

    public void release() {
    }

    public View getRootView() {
        return itemView;
    }

    public View getContentView() {
        return itemView;
    }

    public int getVisibility() {
        return itemView.getVisibility();
    }

    /** A gone floor also gives up its height, so the list closes the gap. */
    public void setVisibility(int visibility) {
        itemView.setVisibility(visibility);
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params != null) {
            params.height = visibility == View.GONE ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
            itemView.setLayoutParams(params);
        }
    }

    public void setItemVisibility(int visibility) {
        setVisibility(visibility);
    }

    /** The floor's background: a colour such as "#FFFFFF" and/or a picture loaded over it. */
    public void setBackground(String picture, String color) {
        if (!TextUtils.isEmpty(color)) {
            try {
                itemView.setBackgroundColor(Color.parseColor(color));
            } catch (IllegalArgumentException ignored) {
                itemView.setBackground(null);
            }
        } else {
            itemView.setBackground(null);
        }
        if (!TextUtils.isEmpty(picture)) {
            ImageLoader.loadDrawable(picture, new CustomViewTarget<View, Drawable>(itemView) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, Transition<? super Drawable> transition) {
                    getView().setBackground(resource);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                }

                @Override
                protected void onResourceCleared(Drawable placeholder) {
                }
            });
        }
    }
}
