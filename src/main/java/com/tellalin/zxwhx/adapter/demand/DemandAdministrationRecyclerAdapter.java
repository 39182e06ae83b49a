/*
 * Supplies rows for the management list of demand entries. It hands the context and the list of
 * SupplyDemandBean to the base adapter, and builds each row from item_layout_administration_demand
 * wrapped in a DemandAdministrationViewHolder.
 */
package com.tellalin.zxwhx.adapter.demand;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.entity.supply.SupplyDemandBean;

import java.util.List;

/**
 * desc   :我的管理——需求信息——Adapter
 */
public class DemandAdministrationRecyclerAdapter extends BaseRecyclerViewAdapter<DemandAdministrationViewHolder, SupplyDemandBean> {
    public DemandAdministrationRecyclerAdapter(Context context, List<SupplyDemandBean> mData) {
        super(context, mData);
    }

    @Override
    public DemandAdministrationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row gets this one layout; attachToRoot is false because
        // the RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_layout_administration_demand,parent,false);
        return new DemandAdministrationViewHolder(inflate);
    }
}
