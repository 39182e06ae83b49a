/*
 * Binds a list of SupplyDemandBean entries to a RecyclerView. It inflates item_layout_supply for
 * each new row and wraps it in a HomeSupplyViewHolder, which fills in the fields. The context and
 * list are held by the base adapter. viewType is not consulted, so every row uses the same layout.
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

public class HomeSupplyRecyclerAdapter extends BaseRecyclerViewAdapter<HomeSupplyViewHolder, SupplyDemandBean> {

    public HomeSupplyRecyclerAdapter(Context context, List<SupplyDemandBean> datas) {
        super(context, datas);
    }

    @Override
    public HomeSupplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_layout_supply, parent, false);
        return new HomeSupplyViewHolder(itemView);
    }

}
