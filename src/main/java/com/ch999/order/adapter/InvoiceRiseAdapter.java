/*
 * Shows a RecyclerView list of invoice titles (kind name, name, credit code) with a read-only
 * checkbox that marks the default title. Edit, delete, set-default and whole-row taps go to an
 * OnInvoiceActionListener together with the row's adapter position. Each holder wires its click
 * handlers once, when it is created, and reads the current position at tap time. setInvoiceList
 * replaces the whole list and redraws every row.
 */
package com.ch999.order.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.commonUI.DensityUtils;
import com.ch999.order.R;
import com.ch999.order.model.bean.InvoiceRiseData;

import java.util.List;

public class InvoiceRiseAdapter extends RecyclerView.Adapter<InvoiceRiseAdapter.MyViewHolder> {

    private Context context;
    private OnInvoiceActionListener listener;
    /**
     * Must not be null: getItemCount calls size() on it with no check.
     */
    private List<InvoiceRiseData> invoiceList;

    public InvoiceRiseAdapter(List<InvoiceRiseData> invoiceList, Context context) {
        this.invoiceList = invoiceList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_invoicerise,parent,false));
    }

    /**
     * Must be set before any row can be tapped, because the holder's click handlers call it
     * without a null check.
     */
    public void setListener(OnInvoiceActionListener listener){
        this.listener = listener;
    }

    public void setInvoiceList(List<InvoiceRiseData> invoiceList) {
        this.invoiceList = invoiceList;
        // Any change to the list redraws every row, because the adapter does not track which items
        // changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return invoiceList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Rows are 5dp apart, with doubled 10dp margins at the list's outer edges. For 3 rows, row
        // 0 gets top 10/bottom 5, row 1 gets 5/5 and row 2 gets 5/10. A single row gets 10/10.
        int margin = DensityUtils.dip2px(context,5);
        ViewGroup.MarginLayoutParams lp=  (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        lp.topMargin = position==0?2*margin:margin;
        lp.bottomMargin = position>=getItemCount()-1?2*margin:margin;
        InvoiceRiseData invoiceRise = invoiceList.get(position);
        holder.typeText.setText(invoiceRise.getKindName());
        holder.nameText.setText(invoiceRise.getName());
        holder.noText.setText(invoiceRise.getCreditCode());
        //默认发票
        if(invoiceRise.isIsdefaut()){
            // The check state comes only from the data, so a bound default row always shows
            // checked. Taps cannot toggle it; the only route is onSetDefault.
            holder.checkBox.setChecked(true);
        }else{
            holder.checkBox.setChecked(false);
        }
    }

    public interface OnInvoiceActionListener{
        void onEdit(int position);
        void onDelete(int position);
        void onItemClick(int position);
        void onSetDefault(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView typeText,nameText,noText;
        CheckBox checkBox;
        LinearLayout defaultLayout,editLayout,deleteLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            typeText = itemView.findViewById(R.id.type);
            nameText = itemView.findViewById(R.id.name);
            noText = itemView.findViewById(R.id.no);
            checkBox = itemView.findViewById(R.id.cb);
            defaultLayout = itemView.findViewById(R.id.llDefault);
            editLayout = itemView.findViewById(R.id.llEdit);
            deleteLayout = itemView.findViewById(R.id.llDelete);
            // The checkbox takes no clicks of its own, so a tap on it reaches the surrounding
            // default layout or the row instead.
            checkBox.setClickable(false);
            Drawable d = context.getResources().getDrawable(R.drawable.bg_checkbox);
            int width = DensityUtils.dip2px(context,14);
            // The drawable needs explicit bounds because setCompoundDrawables, unlike the
            // intrinsic-bounds variant, draws it at exactly this 14dp square.
            d.setBounds(0,0,width,width);
            checkBox.setCompoundDrawables(d,null,null,null);
            defaultLayout.setOnClickListener(this::onSetDefaultClick);
            editLayout.setOnClickListener(this::onEditClick);
            deleteLayout.setOnClickListener(this::onDeleteClick);
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onEditClick(View view){
            // getAdapterPosition can be NO_POSITION (-1) if the row is tapped while a data change
            // is waiting for layout; such a tap is dropped.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) listener.onEdit(getAdapterPosition());
        }

        private void onDeleteClick(View view){
            if (getAdapterPosition() != RecyclerView.NO_POSITION) listener.onDelete(getAdapterPosition());
        }private void onItemClick(View view) {
            if (getAdapterPosition() != RecyclerView.NO_POSITION) listener.onItemClick(getAdapterPosition());
        }private void onSetDefaultClick(View view){if (getAdapterPosition() != RecyclerView.NO_POSITION) listener.onSetDefault(getAdapterPosition());}
    }

}
