/*
 * Supplies coupons to BaseRecyclerViewAdapter, creating each row from the shared
 * item_layout_mine_row.
 */
package com.tellalin.zxwhx.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.entity.mine.CouponBean;

import java.util.List;

public class CouponRecyclerAdapter extends BaseRecyclerViewAdapter<CouponViewHolder, CouponBean> {

    public CouponRecyclerAdapter(Context context, List<CouponBean> datas) {
        super(context, datas);
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(LayoutInflater.from(context).inflate(R.layout.item_layout_mine_row, parent, false));
    }
}
