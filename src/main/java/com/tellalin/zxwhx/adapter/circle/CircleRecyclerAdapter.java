/*
 * Supplies circle posts to BaseRecyclerViewAdapter and creates each row from item_layout_circle
 * inside a CircleViewHolder; binding is left unchanged.
 */
package com.tellalin.zxwhx.adapter.circle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.entity.circle.CircleBean;

import java.util.List;

public class CircleRecyclerAdapter extends BaseRecyclerViewAdapter<CircleViewHolder, CircleBean> {

    public CircleRecyclerAdapter(Context context, List<CircleBean> datas) {
        super(context, datas);
    }

    @Override
    public CircleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_layout_circle, parent, false);
        return new CircleViewHolder(itemView);
    }
}
