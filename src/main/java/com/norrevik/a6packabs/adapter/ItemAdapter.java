/*
 * RecyclerView adapter for a single-type list of ItemInfo rows: each row shows the item's title,
 * and a tap on its card reaches the OnItemClickListener given to setListener through
 * ItemClickListener, which reads back the items and listener fields. All rows use the row_item
 * layout, and the view type is never consulted.
 */
package com.norrevik.a6packabs.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrevik.a6packabs.R;
import com.norrevik.a6packabs.model.ItemInfo;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter {

    /**
     * Final reference read by ItemClickListener when a row is tapped; this class never adds or
     * removes entries.
     */
    final List<ItemInfo> items;
    /**
     * Null until setListener is called; ItemClickListener skips the callback while it is null.
     */
    OnItemClickListener listener;
    private LayoutInflater inflater;
    private Context context;

    public ItemAdapter(List<ItemInfo> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only one kind of holder is ever created, so this cast always matches.
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

    public void bindItem(ItemViewHolder holder, int position) {
        holder.caption.setText(items.get(position).title);
        // The listener keeps the bind-time position and fetches the ItemInfo from items only when
        // tapped.
        holder.cardView.setOnClickListener(new ItemClickListener(this, position));
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Refreshed from the parent on every call, although nothing shown in this class reads it.
        context = parent.getContext();
        // The inflater comes from the first parent's context and is reused for all later holders.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.row_item, parent, false);
        return new ItemViewHolder(view);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView caption;

        ItemViewHolder(View view) {
            super(view);
            caption = (TextView) view.findViewById(R.id.caption);
            cardView = (CardView) view.findViewById(R.id.card_view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ItemInfo item);
    }

}
