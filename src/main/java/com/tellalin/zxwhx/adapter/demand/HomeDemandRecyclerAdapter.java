/*
 * Supplies demand rows for the home page. It reuses item_layout_demand, the same layout as
 * DemandRecyclerAdapter, but binds each row through HomeDemandViewHolder.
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
 * desc   :首页——需求信息Adapter
 */
public class HomeDemandRecyclerAdapter extends BaseRecyclerViewAdapter<HomeDemandViewHolder, SupplyDemandBean> {


    public HomeDemandRecyclerAdapter(Context context, List<SupplyDemandBean> mData) {
        super(context, mData);
    }

    @Override
    public HomeDemandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so each row is inflated from this one layout and left unattached
        // for the RecyclerView to add.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_layout_demand,parent,false);
        return new HomeDemandViewHolder(inflate);
    }
}
