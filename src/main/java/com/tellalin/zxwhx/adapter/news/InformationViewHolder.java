/*
 * Fills one news row from an InformationBean. The constructor looks up the four views once per
 * inflated row, so later binds only set content. setEntityView then writes the title and source,
 * formats the creation time as a day, and loads a rounded cover.
 */
package com.tellalin.zxwhx.adapter.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvaza.framelibrary.base.BaseRecyclerViewHolder;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.entity.news.InformationBean;
import com.tellalin.zxwhx.utlis.DateUtils;

/**
 * News row: cover (the logo without one), title, source and date.
 */
public class InformationViewHolder extends BaseRecyclerViewHolder<InformationBean> {

    ImageView mIvPic;
    TextView mTvTitle;
    TextView mTvSource;
    TextView mTvTime;

    public InformationViewHolder(View itemView) {
        super(itemView);
        mIvPic = itemView.findViewById(R.id.id_iv_pic);
        mTvTitle = itemView.findViewById(R.id.id_tv_title);
        mTvSource = itemView.findViewById(R.id.id_tv_source);
        mTvTime = itemView.findViewById(R.id.id_tv_time);
    }

    @Override
    public void setEntityView(InformationBean entity) {
        mTvTitle.setText(entity.getTitle());
        mTvSource.setText(entity.getSource());
        // The pattern keeps only year, month and day, so items from the same day show the same
        // text.
        mTvTime.setText(DateUtils.convertToString(entity.getCreateTime(), "yyyy-MM-dd"));
        // A cover is always loaded, either the item's pic or the logo, so a recycled row never
        // keeps the image of the item it showed before.
        if (StringUtils.isNotEmpty(entity.getPic())) {
            ImageLoaderManager.loadRoundImage(itemView.getContext(), entity.getPic(), mIvPic, 15);
        } else {
            // The same 15 is passed in both branches, so a logo row is shaped like a row with a
            // cover.
            ImageLoaderManager.loadRoundImage(itemView.getContext(), R.mipmap.icon_logo, mIvPic, 15);
        }
    }
}
