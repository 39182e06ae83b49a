/*
 * Fills a shared row with an order's description, price and order time. A payStatus of "1" reads
 * 已支付; any other value, null included, reads 待支付.
 */
package com.tellalin.zxwhx.adapter.member;

import android.view.View;

import com.tellalin.zxwhx.adapter.mine.MineRowViewHolder;
import com.tellalin.zxwhx.entity.member.MemberOrderBean;
import com.tellalin.zxwhx.utlis.DateUtils;

public class MemberOrderViewHolder extends MineRowViewHolder<MemberOrderBean> {

    public MemberOrderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setEntityView(MemberOrderBean entity) {
        mTvTitle.setText(entity.getMemberTypeDesc());
        mTvPrice.setText("¥" + entity.getPrice());
        mTvTime.setText("下单时间：" + DateUtils.convertToString(entity.getCreateTime(), "yyyy-MM-dd HH:mm"));
        mTvState.setText("1".equals(entity.getPayStatus()) ? "已支付" : "待支付");
    }
}
