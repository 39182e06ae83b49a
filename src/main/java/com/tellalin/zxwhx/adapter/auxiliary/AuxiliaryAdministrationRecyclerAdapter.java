/*
 * Feeds AuxiliaryBean rows to the administration list. The context and list go to the base
 * adapter. This class only inflates item_layout_administration_auxiliary for each new row and
 * wraps it in an AuxiliaryAdministrationViewHolder, which fills in the views.
 */
package com.tellalin.zxwhx.adapter.auxiliary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.entity.auxiliary.AuxiliaryBean;

import java.util.List;

/**
 * 自定义的适配器
 */
public class AuxiliaryAdministrationRecyclerAdapter extends BaseRecyclerViewAdapter<AuxiliaryAdministrationViewHolder, AuxiliaryBean> {
    /**
     * 构造函数
     * @param context 上下文
     * @param list 实体类数据源
     */
    public AuxiliaryAdministrationRecyclerAdapter(Context context, List<AuxiliaryBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public AuxiliaryAdministrationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_administration_auxiliary, parent, false);
        return new AuxiliaryAdministrationViewHolder(view);
    }
}
