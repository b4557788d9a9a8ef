package com.ch999.payment.utils;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A one-layout list adapter: the subclass names its row layout in setItemLayout (through
 * setLayoutId) and fills each row in convert.
 */
public abstract class RecyclerViewAdapterCommon<T> extends RecyclerView.Adapter<RecyclerViewHolderCommon> {
    private int layoutId;
    private ArrayList<T> data = new ArrayList<>();

    public RecyclerViewAdapterCommon() {
        setItemLayout();
    }

    protected abstract void setItemLayout();

    protected abstract void convert(RecyclerViewHolderCommon viewHolder, T item, int position);

    protected void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setData(ArrayList<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public ArrayList<T> getData() {
        return data;
    }

    @NonNull
    @Override
    public RecyclerViewHolderCommon onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerViewHolderCommon(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolderCommon holder, int position) {
        convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
