/*
 * Finds a post row's views once, then on each bind writes the name, content and date, and shows or
 * hides the picture.
 */
package com.tellalin.zxwhx.adapter.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvaza.framelibrary.base.BaseRecyclerViewHolder;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.entity.circle.CircleBean;
import com.tellalin.zxwhx.utlis.DateUtils;

/**
 * One circle post: its author, text, first picture (hidden when there is none) and date.
 */
public class CircleViewHolder extends BaseRecyclerViewHolder<CircleBean> {

    ImageView mIvPic;
    TextView mTvName;
    TextView mTvContent;
    TextView mTvTime;

    public CircleViewHolder(View itemView) {
        super(itemView);
        mIvPic = itemView.findViewById(R.id.id_iv_pic);
        mTvName = itemView.findViewById(R.id.id_tv_name);
        mTvContent = itemView.findViewById(R.id.id_tv_content);
        mTvTime = itemView.findViewById(R.id.id_tv_time);
    }

    @Override
    public void setEntityView(CircleBean entity) {
        mTvName.setText(entity.getName());
        mTvContent.setText(entity.getContent());
        // The creation time is shown as a day only, in yyyy-MM-dd form.
        mTvTime.setText(DateUtils.convertToString(entity.getCreateTime(), "yyyy-MM-dd"));
        if (StringUtils.isNotEmpty(entity.getPic())) {
            // pic holds comma-separated paths and only the first is loaded; for example
            // "a.jpg,b.jpg" shows a.jpg.
            ImageLoaderManager.loadImage(itemView.getContext(), entity.getPic().split(",")[0], mIvPic);
            mIvPic.setVisibility(View.VISIBLE);
        } else {
            // The view is hidden in this branch and made visible in the other, so a recycled row
            // shows a picture only when its own post has one.
            mIvPic.setVisibility(View.GONE);
        }
    }
}
