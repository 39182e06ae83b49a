/*
 * Supplies the avatar choices to BaseRecyclerViewAdapter, creating each cell from
 * item_layout_default_avatar inside a DefaultAvatarViewHolder.
 */
package com.tellalin.zxwhx.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.entity.mine.DefaultAvatarBean;

import java.util.List;

public class DefaultAvatarRecyclerAdapter extends BaseRecyclerViewAdapter<DefaultAvatarViewHolder, DefaultAvatarBean> {

    public DefaultAvatarRecyclerAdapter(Context context, List<DefaultAvatarBean> datas) {
        super(context, datas);
    }

    @Override
    public DefaultAvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_layout_default_avatar, parent, false);
        return new DefaultAvatarViewHolder(itemView);
    }
}
