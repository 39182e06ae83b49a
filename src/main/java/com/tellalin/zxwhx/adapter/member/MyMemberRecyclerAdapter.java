/*
 * Supplies the user's memberships to BaseRecyclerViewAdapter, creating each row from the shared
 * item_layout_mine_row.
 */
package com.tellalin.zxwhx.adapter.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.entity.member.MyMemberBean;

import java.util.List;

public class MyMemberRecyclerAdapter extends BaseRecyclerViewAdapter<MyMemberViewHolder, MyMemberBean> {

    public MyMemberRecyclerAdapter(Context context, List<MyMemberBean> datas) {
        super(context, datas);
    }

    @Override
    public MyMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyMemberViewHolder(LayoutInflater.from(context).inflate(R.layout.item_layout_mine_row, parent, false));
    }
}
