/*
 * Binds a list of VideoBean rows to a RecyclerView, reusing the news row layout
 * item_layout_information and handing each row to a VideoViewHolder.
 */
package com.tellalin.zxwhx.adapter.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.entity.video.VideoBean;

import java.util.List;

/**
 * The official videos, in the rows of the news list.
 */
public class VideoRecyclerAdapter extends BaseRecyclerViewAdapter<VideoViewHolder, VideoBean> {

    public VideoRecyclerAdapter(Context context, List<VideoBean> datas) {
        super(context, datas);
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is shared with the news list, so a change to item_layout_information changes
        // both lists.
        return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_layout_information, parent, false));
    }
}
