/*
 * Declares a row holder whose subclass fills its item view from one entity whenever the adapter
 * binds it.
 */
package com.elvaza.framelibrary.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row that draws one entity.
 */
public abstract class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void setEntityView(T entity);
}
