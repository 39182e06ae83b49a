/*
 * Fills a shared row with a membership's description and price, then a limit line: limitType "2"
 * shows a count of contacts, and any other value shows the validity in days.
 */
package com.tellalin.zxwhx.adapter.member;

import android.view.View;

import com.tellalin.zxwhx.adapter.mine.MineRowViewHolder;
import com.tellalin.zxwhx.entity.member.MemberModelBean;

/**
 * A membership on sale: its price and how long or how often it lasts.
 */
public class MemberModelViewHolder extends MineRowViewHolder<MemberModelBean> {

    public MemberModelViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setEntityView(MemberModelBean entity) {
        mTvTitle.setText(entity.getMemberTypeDesc());
        // For example a price of 99 shows as ¥99.
        mTvPrice.setText("¥" + entity.getPrice());
        if ("2".equals(entity.getLimitType())) {
            mTvTime.setText("可查看" + entity.getTotalTimes() + "条联系方式");
        } else {
            mTvTime.setText("有效期" + entity.getValidDays() + "天");
        }
    }

    void setPicked(boolean picked) {
        // False writes empty text rather than leaving the view alone, so an unpicked recycled row
        // is cleared.
        mTvState.setText(picked ? "已选" : "");
    }
}
