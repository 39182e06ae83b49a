/*
 * Supplies push messages to BaseRecyclerViewAdapter, creating each row from the shared
 * item_layout_mine_row.
 */
package com.tellalin.zxwhx.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.entity.notice.PushMessage;

import java.util.List;

public class NoticeRecyclerAdapter extends BaseRecyclerViewAdapter<NoticeViewHolder, PushMessage> {

    public NoticeRecyclerAdapter(Context context, List<PushMessage> datas) {
        super(context, datas);
    }

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoticeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_layout_mine_row, parent, false));
    }
}
