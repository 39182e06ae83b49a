/*
 * Supplies rows for the equipment listing: the base adapter keeps the context and EquipmentBean
 * list, and this subclass inflates item_layout_equipment and wraps it in an EquipmentViewHolder
 * that fills each row.
 */
package com.tellalin.zxwhx.adapter.equipment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.entity.equipment.EquipmentBean;

import java.util.List;

public class EquipmentRecyclerAdapter extends BaseRecyclerViewAdapter<EquipmentViewHolder, EquipmentBean> {

    public EquipmentRecyclerAdapter(Context context, List<EquipmentBean> dataList) {
        super(context, dataList);
    }

    @Override
    public EquipmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // HomeEquipmentRecyclerAdapter inflates this same layout, so view IDs changed in it affect
        // both holders.
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_equipment, parent, false);
        return new EquipmentViewHolder(view);
    }
}
