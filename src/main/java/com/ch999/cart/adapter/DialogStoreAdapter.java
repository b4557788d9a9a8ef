package com.ch999.cart.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ch999.cart.R;
import com.ch999.jiujibase.data.StoreBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/** The store picker's rows: name, address and distance; the chosen store is marked. */
public class DialogStoreAdapter extends BaseQuickAdapter<StoreBean, BaseViewHolder> {
    private final Context context;
    private int selectedStoreId;

    public DialogStoreAdapter(Context context, List<StoreBean> stores) {
        super(R.layout.item_dialog_store, stores);
        this.context = context;
    }

    public void setSelectedStoreId(int selectedStoreId) {
        this.selectedStoreId = selectedStoreId;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StoreBean store) {
        holder.setText(R.id.tv_store_name, store.getName());
        holder.setText(R.id.tv_store_address, store.getAddress());
        holder.setText(R.id.tv_store_distance, store.getDistance() == null ? "" : store.getDistance());
        holder.setImageResource(R.id.iv_store_selected,
                store.getId() == selectedStoreId ? R.mipmap.check_true : R.mipmap.check_false);
    }
}
