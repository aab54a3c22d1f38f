/*
 * Shows transactions in a RecyclerView list. Each row is inflated from the transaction layout and
 * filled with the formatted amount, the description and the creation text, then colored and given
 * a direction arrow by the sign of the amount. A tap is passed with the view and position to a
 * listener set after construction. getItemCount reads the current list, which clear swaps for an
 * empty one.
 */
package com.calmetix.android.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calmetix.android.R;
import com.calmetix.android.helper.Utility;
import com.calmetix.android.model.Transaction;

import java.util.ArrayList;
import java.util.List;

public class TransactionsAdapter extends RecyclerView.Adapter<TransactionsAdapter.TransactionViewHolder> {

    private List<Transaction> items;
    private int layout;
    private OnItemClickListener itemClickListner;

    public TransactionsAdapter(List<Transaction> items) {
        this.items = items;
        this.layout = R.layout.adapter_transaction;
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);

        return new TransactionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TransactionViewHolder holder, final int position) {

        Transaction item = items.get(position);

        holder.icon.setText(item.icon);
        holder.amount.setText(Utility.priceFormat(item.amount));
        holder.description.setText(item.description);
        // The icon text set above is always replaced below, so item.icon never stays on screen.
        holder.created.setText(item.getCreated());

        // Only a strictly positive amount counts as incoming: 150 shows green with a down arrow,
        // while 0 or -150 shows red with an up arrow.
        if (item.amount > 0) {
            holder.amount.setTextColor(Color.rgb(0, 128, 0));
            holder.icon.setText("{fa-long-arrow-down}");
            holder.icon.setTextColor(Color.rgb(0, 128, 0));
        } else {
            holder.amount.setTextColor(Color.rgb(255, 0, 0));
            holder.icon.setText("{fa-long-arrow-up}");
            holder.icon.setTextColor(Color.rgb(255, 0, 0));
        }

        //-- on item click
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until a listener has been set.
                if (itemClickListner != null)
                    itemClickListner.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void clear() {
        // Replaces the reference rather than emptying the old list, so the list passed to the
        // constructor keeps its elements and getItemCount reports 0 afterwards.
        items = new ArrayList<>();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListner) {
        this.itemClickListner = itemClickListner;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class TransactionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_icon)
        TextView icon;
        @BindView(R.id.txt_title)
        TextView amount;
        @BindView(R.id.txt_description)
        TextView description;
        @BindView(R.id.txt_created)
        TextView created;


        public TransactionViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
