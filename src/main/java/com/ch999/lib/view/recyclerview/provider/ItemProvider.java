package com.ch999.lib.view.recyclerview.provider;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.ch999.lib.view.recyclerview.ErrorHandler;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Creates and binds the rows of one item type: the view type is the layout id unless a subclass
 * says otherwise, and rows are inflated from the layout unless onCreateViewHolder is replaced.
 */
public abstract class ItemProvider<T> {

    @LayoutRes
    private final int layoutId;

    public ItemProvider(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    @LayoutRes
    public int getLayoutId() {
        return layoutId;
    }

    public int getItemViewType() {
        return layoutId;
    }

    public abstract void convert(BaseViewHolder holder, T item);

    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    protected void logError(String message) {
        ErrorHandler.INSTANCE.reportMessage(message);
    }
}
