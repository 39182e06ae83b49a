package com.tellalin.zxwhx.adapter.mine;

import android.view.View;
import android.widget.TextView;

import com.elvaza.framelibrary.base.BaseRecyclerViewHolder;
import com.tellalin.zxwhx.R;

/**
 * A row of item_layout_mine_row, which the Mine lists share: a name, an amount, a line of dates
 * or counts, and a state.
 */
public abstract class MineRowViewHolder<T> extends BaseRecyclerViewHolder<T> {

    protected TextView mTvTitle;
    protected TextView mTvPrice;
    protected TextView mTvTime;
    protected TextView mTvState;

    public MineRowViewHolder(View itemView) {
        super(itemView);
        mTvTitle = itemView.findViewById(R.id.id_tv_title);
        mTvPrice = itemView.findViewById(R.id.id_tv_price);
        mTvTime = itemView.findViewById(R.id.id_tv_time);
        mTvState = itemView.findViewById(R.id.id_tv_state);
    }
}
