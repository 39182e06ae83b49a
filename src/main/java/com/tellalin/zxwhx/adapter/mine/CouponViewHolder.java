/*
 * Fills a shared row with a coupon's name, amount and expiry date, and maps its status to a label.
 */
package com.tellalin.zxwhx.adapter.mine;

import android.view.View;

import com.tellalin.zxwhx.config.ClassificationModule;
import com.tellalin.zxwhx.entity.mine.CouponBean;
import com.tellalin.zxwhx.utlis.DateUtils;

public class CouponViewHolder extends MineRowViewHolder<CouponBean> {

    public CouponViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setEntityView(CouponBean entity) {
        mTvTitle.setText(entity.getCouponName());
        mTvPrice.setText("¥" + entity.getAmount());
        mTvTime.setText("有效期至：" + DateUtils.convertToString(entity.getExpireTime(), "yyyy-MM-dd"));
        // The case labels are ClassificationModule constants, so they must be compile-time
        // constants. An unknown status writes empty text, which clears a recycled row's old label.
        switch (entity.getStatus()) {
            case ClassificationModule.not_used:
                mTvState.setText("未使用");
                break;
            case ClassificationModule.used:
                mTvState.setText("已使用");
                break;
            case ClassificationModule.expired:
                mTvState.setText("已过期");
                break;
            default:
                mTvState.setText("");
                break;
        }
    }
}
