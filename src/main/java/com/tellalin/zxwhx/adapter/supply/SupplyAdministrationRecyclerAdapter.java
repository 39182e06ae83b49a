/*
 * Binds SupplyDemandBean entries to a RecyclerView using the item_layout_administration_supply row
 * layout. Each new row is wrapped in SupplyAdministrationViewHolder, which fills it. The context
 * and list live in the base adapter, and every row shares one layout whatever the viewType.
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

public class SupplyAdministrationRecyclerAdapter extends BaseRecyclerViewAdapter<SupplyAdministrationViewHolder, SupplyDemandBean> {

    public SupplyAdministrationRecyclerAdapter(Context context, List<SupplyDemandBean> datas) {
        super(context, datas);
    }

    @Override
    public SupplyAdministrationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_layout_administration_supply, parent, false);
        return new SupplyAdministrationViewHolder(itemView);
    }

}
