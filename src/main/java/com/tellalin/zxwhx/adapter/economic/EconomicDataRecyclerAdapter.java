/*
 * Builds rows for a RecyclerView list of EconomicDataBean items: the base adapter keeps the
 * context and data list, and this subclass only inflates the row and wraps it in an
 * EconomicDataViewHolder, which fills it from each bean.
 */
package com.tellalin.zxwhx.adapter.economic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.entity.economic.EconomicDataBean;

import java.util.List;

public class EconomicDataRecyclerAdapter extends BaseRecyclerViewAdapter<EconomicDataViewHolder, EconomicDataBean> {

    public EconomicDataRecyclerAdapter(Context context, List<EconomicDataBean> dataList) {
        super(context, dataList);
    }

    @Override
    public EconomicDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the row's layout params without adding
        // it, leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_economic_data, parent, false);
        return new EconomicDataViewHolder(view);
    }
}
