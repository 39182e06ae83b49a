/*
 * Binds SupplyDemandBean entries to a RecyclerView with the item_layout_shopping row layout and
 * fills each row through ShoppingViewHolder. The context and list are held by the base adapter,
 * and every row uses the same layout regardless of viewType.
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

public class ShoppingRecyclerAdapter extends BaseRecyclerViewAdapter<ShoppingViewHolder, SupplyDemandBean> {

    public ShoppingRecyclerAdapter(Context context, List<SupplyDemandBean> datas) {
        super(context, datas);
    }

    @Override
    public ShoppingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_layout_shopping, parent, false);
        return new ShoppingViewHolder(itemView);
    }

}
