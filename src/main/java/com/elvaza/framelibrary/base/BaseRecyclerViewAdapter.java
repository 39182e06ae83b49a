/*
 * Binds each row by handing the list entry at its position to the holder's setEntityView and
 * hooking a click handler that reports the row's position. The item count follows the list's size,
 * and a null list counts as empty.
 */
package com.elvaza.framelibrary.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter over the caller's own list instance: callers change that list and call
 * notifyDataSetChanged(). A row click reports the row's adapter position.
 */
public abstract class BaseRecyclerViewAdapter<VH extends BaseRecyclerViewHolder<T>, T> extends RecyclerView.Adapter<VH> {

    protected Context context;
    protected List<T> list;
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerViewAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.setEntityView(list.get(position));
        holder.itemView.setOnClickListener(view -> {
            // The position is read when the tap happens, not captured at bind time, because rows
            // may have moved since. A row removed but not yet laid out reports NO_POSITION and is
            // ignored.
            int adapterPosition = holder.getAdapterPosition();
            if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(view, adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(android.view.View view, int position);
    }
}
