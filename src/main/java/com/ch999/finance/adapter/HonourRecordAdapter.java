/*
 * Shows repayment records grouped under headers in a RecyclerView. An entry whose type is
 * TypedValue2.KIND_FIRST becomes a header row with a String payload. Any other entry becomes a
 * repayment row with a RepaymentsEntity.RepaymentsBean.ItemBean payload. onBindViewHolder fills
 * four text views from the item's pay type, amount, time and pay way. Tapping a row starts the
 * activity that PaymentRecordActivity.intent builds for that record's repayment year and month.
 */
package com.ch999.finance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.finance.R;
import com.ch999.finance.data.RepaymentsEntity;
import com.ch999.finance.view.PaymentRecordActivity;

import app.finance.TypedValue2;

import java.util.List;

public class HonourRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Used both for binding and by each row's click listener, which reads the entry at the
     * holder's current adapter position.
     */
    private List<TypedValue2> items;
    private Context context;

    public HonourRecordAdapter(Context context, List<TypedValue2> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // KIND_FIRST means a header with a String payload; any other type needs an ItemBean
        // payload, or the cast in onBindViewHolder fails.
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TypedValue2 typedValue = items.get(position);
        // Chooses the cast by holder class, so it always matches the layout built in
        // onCreateViewHolder.
        if (holder instanceof HeaderHolder) {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            headerHolder.headerView.setText((String) typedValue.getData());
        } else {
            ContentHolder contentHolder = (ContentHolder) holder;
            RepaymentsEntity.RepaymentsBean.ItemBean itemBean = (RepaymentsEntity.RepaymentsBean.ItemBean) typedValue.getData();
            contentHolder.payTypeView.setText(itemBean.getPayType());
            contentHolder.amountView.setText(itemBean.getAmount());
            contentHolder.timeView.setText(itemBean.getTime());
            // No colour or visibility is changed here, so setting all four texts is enough to
            // fully rebind a recycled row.
            contentHolder.payWayView.setText(itemBean.getPayWay());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TypedValue2.KIND_FIRST) {
            // Uses the same header layout as CapitalAdapter, with the header text in R.id.text.
            holder = new HeaderHolder(LayoutInflater.from(context).inflate(R.layout.item_repayment_header, parent, false));
        } else {
            holder = new ContentHolder(LayoutInflater.from(context).inflate(R.layout.item_repaymnets, parent, false));
        }
        return holder;
    }

    class ContentHolder extends RecyclerView.ViewHolder {

        TextView payTypeView;
        TextView amountView;
        TextView timeView;
        TextView payWayView;

        public ContentHolder(View itemView) {
            super(itemView);
            // The ids are positional: tv1 holds the pay type, tv2 the amount, tv3 the time and tv4
            // the pay way, matching the order of the setters in onBindViewHolder.
            payTypeView = itemView.findViewById(R.id.tv1);
            amountView = itemView.findViewById(R.id.tv2);
            timeView = itemView.findViewById(R.id.tv3);
            payWayView = itemView.findViewById(R.id.tv4);
            // The listener is set once per holder and looks up its item only when tapped, so it
            // follows whichever record the holder was last bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped record's year and month pick the repayments shown.
                    RepaymentsEntity.RepaymentsBean.ItemBean itemBean = (RepaymentsEntity.RepaymentsBean.ItemBean) items.get(getAdapterPosition()).getData();
                    context.startActivity(PaymentRecordActivity.intent(context, itemBean.getRepaymentDateY(), itemBean.getRepaymentDateM()));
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
