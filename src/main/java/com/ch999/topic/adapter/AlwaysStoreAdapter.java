package com.ch999.topic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.topic.R;
import com.ch999.topic.model.AlwaysStoreData;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the stores the user bought from: name, address, services, and call / navigate /
 * parking actions.
 */
public class AlwaysStoreAdapter extends RecyclerView.Adapter<AlwaysStoreAdapter.Holder> {
    private final Context context;
    private final List<AlwaysStoreData> data = new ArrayList<>();
    private OnStoreClickListener listener;

    public interface OnStoreClickListener {
        void onStoreClick(AlwaysStoreData data);

        void onPhoneClick(AlwaysStoreData data);

        void onNavigationClick(AlwaysStoreData data);

        void onParkingClick(AlwaysStoreData data);
    }

    public AlwaysStoreAdapter(Context context) {
        this.context = context;
    }

    public void setOnStoreClickListener(OnStoreClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<AlwaysStoreData> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_always_store, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AlwaysStoreData store = data.get(position);
        holder.name.setText(store.getName());
        holder.address.setText(store.getAddress());
        holder.service.setText(store.getServiceStr());
        holder.itemView.setOnClickListener(v -> { if (listener != null) listener.onStoreClick(store); });
        holder.phone.setOnClickListener(v -> { if (listener != null) listener.onPhoneClick(store); });
        holder.navigation.setOnClickListener(v -> { if (listener != null) listener.onNavigationClick(store); });
        holder.parking.setOnClickListener(v -> { if (listener != null) listener.onParkingClick(store); });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;
        final TextView service;
        final View phone;
        final View navigation;
        final View parking;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.store_name);
            address = itemView.findViewById(R.id.store_address);
            service = itemView.findViewById(R.id.store_service);
            phone = itemView.findViewById(R.id.store_phone);
            navigation = itemView.findViewById(R.id.store_navigation);
            parking = itemView.findViewById(R.id.store_parking);
        }
    }
}
