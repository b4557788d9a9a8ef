/*
 * Shows a RecyclerView list of capital records split by section headers, where each TypedValue2
 * entry carries a type code and a payload. getItemViewType returns the entry's type.
 * onCreateViewHolder builds a header holder for TypedValue2.KIND_FIRST and a content holder for
 * any other type. onBindViewHolder then casts the payload to String for headers or
 * CapitalData.ItemsBean for records. Tapping a record opens CapitalDetailActivity with that record
 * as the "data" extra, and the list is kept by reference rather than copied.
 */
package com.ch999.finance.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.finance.R;
import com.ch999.finance.data.CapitalData;
import com.ch999.finance.view.CapitalDetailActivity;

import app.finance.TypedValue2;

import java.util.List;

public class CapitalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The click listener also reads this list, at tap time, so it always sees the entry now at the
     * tapped position.
     */
    private List<TypedValue2> items;
    private Context context;

    public CapitalAdapter(Context context, List<TypedValue2> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type decides which holder is built: KIND_FIRST gives a header, and any other value
        // gives a content row whose payload must be an ItemsBean.
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TypedValue2 typedValue = items.get(position);
        // The branch goes by holder class, not by the type code, so the holder made in
        // onCreateViewHolder decides which cast runs.
        if (holder instanceof HeaderHolder) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            headerHolder.headerView.setText((String) typedValue.getData());
        } else {
            ContentHolder contentHolder = (ContentHolder) holder;
            CapitalData.ItemsBean item = (CapitalData.ItemsBean) typedValue.getData();
            contentHolder.titleView.setText(item.getRemark());
            contentHolder.timeView.setText(item.getTime());
            contentHolder.priceView.setText(item.getAmount());
            contentHolder.descView.setText(item.getOpt());
            // The red colour applies only when the opt text equals this exact label.
            if(item.getOpt().equals("解冻转支付")){
                contentHolder.descView.setTextColor(context.getResources().getColor(R.color.es_red1));
            } else {
                // A recycled holder may still be red from an earlier row, so the saved default
                // colour is put back here.
                contentHolder.descView.setTextColor(contentHolder.descDefaultColors);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TypedValue2.KIND_FIRST) {
            holder = new HeaderHolder(LayoutInflater.from(context).inflate(R.layout.item_repayment_header, parent, false));
        } else {
            holder = new ContentHolder(LayoutInflater.from(context).inflate(R.layout.item_capital_content, parent, false));
        }
        return holder;
    }

    class ContentHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView priceView;
        TextView timeView;
        TextView descView;
        ColorStateList descDefaultColors;

        public ContentHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            priceView = itemView.findViewById(R.id.tv_price);
            timeView = itemView.findViewById(R.id.tv_time);
            descView = itemView.findViewById(R.id.tv_desc);
            // Saved before any bind changes the colour, so it keeps the colour from the layout.
            descDefaultColors = descView.getTextColors();
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CapitalDetailActivity.class);
                    // The bean goes into the Intent as an extra, so ItemsBean must be Parcelable
                    // or Serializable for this putExtra call to compile.
                    intent.putExtra("data", (CapitalData.ItemsBean) items.get(getAdapterPosition()).getData());
                    context.startActivity(intent);
                }
            });
        }
    }


    class HeaderHolder extends RecyclerView.ViewHolder {

        TextView headerView;

        public HeaderHolder(View itemView) {
            super(itemView);
            headerView = itemView.findViewById(R.id.text);
        }
    }
}
