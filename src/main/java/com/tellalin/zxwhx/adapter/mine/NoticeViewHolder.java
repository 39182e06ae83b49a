/*
 * Puts a message's send value in the title; the price, time and state views are not set.
 */
package com.tellalin.zxwhx.adapter.mine;

import android.view.View;

import com.tellalin.zxwhx.entity.notice.PushMessage;

/**
 * A system message: its text.
 */
public class NoticeViewHolder extends MineRowViewHolder<PushMessage> {

    public NoticeViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setEntityView(PushMessage entity) {
        mTvTitle.setText(entity.getSendValue());
    }
}
