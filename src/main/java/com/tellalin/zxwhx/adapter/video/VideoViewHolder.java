/*
 * Fills one video row from a VideoBean, reusing the news layout. The constructor looks up the
 * cover, title and time views once, and setEntityView writes the title, the creation day and the
 * rounded cover image.
 */
package com.tellalin.zxwhx.adapter.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvaza.framelibrary.base.BaseRecyclerViewHolder;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.entity.video.VideoBean;
import com.tellalin.zxwhx.utlis.DateUtils;

/**
 * Video row: cover, title and date.
 */
public class VideoViewHolder extends BaseRecyclerViewHolder<VideoBean> {

    ImageView mIvPic;
    TextView mTvTitle;
    TextView mTvTime;

    public VideoViewHolder(View itemView) {
        super(itemView);
        // The shared layout also holds id_tv_source, which this holder never looks up or fills.
        mIvPic = itemView.findViewById(R.id.id_iv_pic);
        mTvTitle = itemView.findViewById(R.id.id_tv_title);
        mTvTime = itemView.findViewById(R.id.id_tv_time);
    }

    @Override
    public void setEntityView(VideoBean entity) {
        mTvTitle.setText(entity.getTitle());
        mTvTime.setText(DateUtils.convertToString(entity.getCreateTime(), "yyyy-MM-dd"));
        // videoPic is handed to the loader as it is; there is no logo branch here as in the news
        // row.
        ImageLoaderManager.loadRoundImage(itemView.getContext(), entity.getVideoPic(), mIvPic, 15);
    }
}
