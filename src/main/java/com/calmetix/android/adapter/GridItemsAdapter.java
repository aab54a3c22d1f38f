/*
 * Shows a list of items in a RecyclerView: each row's layout is inflated and its icon and title
 * text views are filled from the item at that position. A tap is forwarded with the view and
 * position to a listener set after construction. The list is held by reference, not copied, so
 * changes the caller makes to it show up on the next bind or count.
 */
package com.calmetix.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calmetix.android.R;
import com.calmetix.android.model.Item;

import java.util.List;

public class GridItemsAdapter extends RecyclerView.Adapter<GridItemsAdapter.ItemViewHolder> {

    private List<Item> items;
    private int layout;
    private OnItemClickListener itemClickListner;

    public GridItemsAdapter(List<Item> items) {
        this.items = items;
        // Default row layout; the other constructor accepts any layout that still contains the
        // txt_icon and txt_title ids.
        this.layout = R.layout.adapter_grid_item;
    }

    public GridItemsAdapter(List<Item> items, int layout) {
        this.items = items;
        this.layout = layout;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing false inflates with the parent's layout params but leaves attaching the row to
        // the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);

        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {

        Item item = items.get(position);

        holder.icon.setText(item.icon);
        holder.title.setText(item.title);

        //-- on item click
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps made before a listener is set are ignored.
                if (itemClickListner != null)
                    itemClickListner.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListner) {
        this.itemClickListner = itemClickListner;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_icon)
        TextView icon;
        @BindView(R.id.txt_title)
        TextView title;


        public ItemViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
