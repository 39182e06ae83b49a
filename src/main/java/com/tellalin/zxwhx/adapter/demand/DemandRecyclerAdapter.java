/*
 * Supplies rows for the demand list. The context and the SupplyDemandBean list go to the base
 * adapter, and each row is item_layout_demand wrapped in a DemandViewHolder.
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
 * desc   : 需求信息Adapter
 */
public class DemandRecyclerAdapter extends BaseRecyclerViewAdapter<DemandViewHolder, SupplyDemandBean> {
    public DemandRecyclerAdapter(Context context, List<SupplyDemandBean> mData) {
        super(context, mData);
    }

    @Override
    public DemandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not checked, so all rows share this layout; the inflated view is not
        // attached here because the RecyclerView adds it.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_layout_demand,parent,false);
        return new DemandViewHolder(inflate);
    }
}
