/*
 * Lists invoices with their type, status, name, price and date, and opens the invoice detail route
 * when a row is tapped. setInvoices swaps the list and redraws every row. The click handler reads
 * the current list by adapter position, so taps follow the replacement.
 */
package com.ch999.order.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.commonUI.DensityUtils;
import com.ch999.order.R;
import com.ch999.order.model.bean.InvoiceData;
import com.gardevex.mylib.Routers.Router;

import java.util.List;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.MyViewHolder> {
    private List<InvoiceData> invoices;
    private Context context;

    public InvoiceAdapter(List<InvoiceData> invoices, Context context) {
        this.invoices = invoices;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_invoice, parent, false));
    }

    public void setInvoices(List<InvoiceData> invoices) {
        this.invoices = invoices;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return invoices.size();
    }

    /**
     * Only the last row gets a 10dp bottom margin and all others get 0, reset on every bind
     * because holders are recycled. With five invoices, only position 4 gets the margin.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).bottomMargin=position<getItemCount()-1?0:DensityUtils.dp2px(context,10);


        InvoiceData data = invoices.get(position);
        // Invoice type 3 is labelled "电子发票"; every other value is labelled "纸质发票".
        holder.typeText.setText(data.getInvoiceType() == 3 ? "电子发票" : "纸质发票");
        holder.stateText.setText(data.getStatusName());
        holder.nameText.setText(data.getName());
        holder.typeNameText.setText(data.getKindName());

        // The kind name is filled in but the view is always hidden.
        holder.typeNameText.setVisibility(View.GONE);

        // 价格拆分为整数部分和小数部分
        String orderPriceStr = data.getPrice() + "";
        // The price string is split at its first dot, with the dot kept on the second part; 12.5
        // becomes "12" and ".5".
        int index = orderPriceStr.indexOf(".");
        if (index != -1) {
            holder.price1Text.setText(orderPriceStr.substring(0, index));
            holder.price2Text.setText(orderPriceStr.substring(index));
        } else {
            holder.price1Text.setText(orderPriceStr);
            // With no dot, the second part shows "00" without a leading dot.
            holder.price2Text.setText("00");
        }

        holder.dateText.setText(data.getDate());
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView typeText, stateText, nameText, typeNameText, price1Text, price2Text, dateText;

        public MyViewHolder(View view) {
            super(view);
            typeText = view.findViewById(R.id.type);
            stateText = view.findViewById(R.id.state);
            nameText = view.findViewById(R.id.name);
            typeNameText = view.findViewById(R.id.tv_type_name);
            price1Text = view.findViewById(R.id.price1);
            price2Text = view.findViewById(R.id.price2);
            dateText = view.findViewById(R.id.date);
            view.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // A holder no longer tied to a position, such as one being removed, ignores the
                // tap.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The invoice id is passed to the detail route as a string under the key "id".
                bundle.putString("id", invoices.get(position).getId() + "");
                new Router.RouterBuilder().setUrl("invoiceDetail").setBundle(bundle).setContext(context).go();
            });
        }
    }
}
