/*
 * Supplies rows for an equipment management list: the base adapter keeps the context and
 * EquipmentBean list, and this subclass inflates item_layout_administration_equipment and hands it
 * to an EquipmentAdministrationViewHolder, which binds each bean and its status icon.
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

public class EquipmentAdministrationRecyclerAdapter extends BaseRecyclerViewAdapter<EquipmentAdministrationViewHolder, EquipmentBean> {

    public EquipmentAdministrationRecyclerAdapter(Context context, List<EquipmentBean> dataList) {
        super(context, dataList);
    }

    @Override
    public EquipmentAdministrationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This layout differs from the one EquipmentRecyclerAdapter uses and must contain
        // id_iv_state, which only this holder looks up.
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_administration_equipment, parent, false);
        return new EquipmentAdministrationViewHolder(view);
    }
}
