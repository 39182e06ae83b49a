/*
 * Fills a shared row with a membership's title, a limit line and an open state. The price view is
 * never set here.
 */
package com.tellalin.zxwhx.adapter.member;

import android.view.View;

import com.elvaza.framelibrary.utils.StringUtils;
import com.tellalin.zxwhx.adapter.mine.MineRowViewHolder;
import com.tellalin.zxwhx.entity.member.MyMemberBean;
import com.tellalin.zxwhx.utlis.DateUtils;

/**
 * A membership: its dates (limitType "1") or its counts (limitType "2"), and whether it is open.
 */
public class MyMemberViewHolder extends MineRowViewHolder<MyMemberBean> {

    public MyMemberViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setEntityView(MyMemberBean entity) {
        mTvTitle.setText(entity.getMemberTypeDesc());
        if ("1".equals(entity.getLimitType())) {
            mTvTime.setText(StringUtils.appand(DateUtils.convertToString(entity.getStartTime(), "yyyy-MM-dd"), " 至 ",
                    DateUtils.convertToString(entity.getExpireTime(), "yyyy-MM-dd")));
        } else if ("2".equals(entity.getLimitType())) {
            mTvTime.setText(StringUtils.appand("总共", entity.getTotalTimes(), "条，剩余", entity.getRemainTimes(), "条"));
        } else {
            // An unknown limitType clears the line, so a recycled row does not keep another
            // membership's dates or counts.
            mTvTime.setText("");
        }
        // Only openStatus "1" reads as open; any other value, null included, reads 未开通.
        mTvState.setText("1".equals(entity.getOpenStatus()) ? "已开通" : "未开通");
    }
}
