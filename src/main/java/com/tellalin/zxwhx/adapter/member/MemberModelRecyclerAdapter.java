/*
 * Lists memberships and tracks one picked position. onBindViewHolder lets the base class bind the
 * row, then sets the pick mark. setSelected redraws every row, so the previous pick loses its
 * mark.
 */
package com.tellalin.zxwhx.adapter.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.entity.member.MemberModelBean;

import java.util.List;

/**
 * The memberships on sale; the one picked is marked 已选.
 */
public class MemberModelRecyclerAdapter extends BaseRecyclerViewAdapter<MemberModelViewHolder, MemberModelBean> {

    /**
     * -1 matches no position, so no row is marked at the start.
     */
    private int selected = -1;

    public MemberModelRecyclerAdapter(Context context, List<MemberModelBean> datas) {
        super(context, datas);
    }

    @Override
    public MemberModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MemberModelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_layout_mine_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MemberModelViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The mark is written on every bind, so a recycled row does not carry another position's
        // mark.
        holder.setPicked(position == selected);
    }

    /**
     * The position picked, -1 while none is.
     */
    public int getSelected() {
        return selected;
    }

    /**
     * The value is not range-checked; a position outside the list simply marks no row.
     */
    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }
}
