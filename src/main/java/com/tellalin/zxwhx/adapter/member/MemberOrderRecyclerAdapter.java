/*
 * Supplies membership orders to BaseRecyclerViewAdapter, reusing the shared item_layout_mine_row
 * for each row.
 */
package com.tellalin.zxwhx.adapter.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.entity.member.MemberOrderBean;

import java.util.List;

public class MemberOrderRecyclerAdapter extends BaseRecyclerViewAdapter<MemberOrderViewHolder, MemberOrderBean> {

    public MemberOrderRecyclerAdapter(Context context, List<MemberOrderBean> datas) {
        super(context, datas);
    }

    @Override
    public MemberOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MemberOrderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_layout_mine_row, parent, false));
    }
}
