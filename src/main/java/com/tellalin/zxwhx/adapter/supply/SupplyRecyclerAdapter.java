/*
 * Binds SupplyDemandBean entries to a RecyclerView with the item_layout_supply row layout and
 * fills each row through SupplyViewHolder. The context and list belong to the base adapter, and no
 * viewType distinction is made, so every row uses this layout.
 */
package com.tellalin.zxwhx.adapter.supply;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.entity.supply.SupplyDemandBean;

import java.util.List;

public class SupplyRecyclerAdapter extends BaseRecyclerViewAdapter<SupplyViewHolder, SupplyDemandBean> {

    public SupplyRecyclerAdapter(Context context, List<SupplyDemandBean> datas) {
        super(context, datas);
    }

    @Override
    public SupplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_layout_supply, parent, false);
        return new SupplyViewHolder(itemView);
    }

}
