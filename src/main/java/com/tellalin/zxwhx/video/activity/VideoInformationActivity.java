package com.tellalin.zxwhx.video.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.utils.UiManager;
import com.tellalin.zxwhx.adapter.video.VideoRecyclerAdapter;
import com.tellalin.zxwhx.base.PagedListActivity;
import com.tellalin.zxwhx.entity.video.VideoBean;
import com.tellalin.zxwhx.entity.video.VideoListBean;
import com.tellalin.zxwhx.ui.activity.other.ImagePreActivity;

import java.util.ArrayList;

/**
 * 官方视频: the official videos, newest first, with refresh and load more; a tap plays the video
 * in the preview screen. The user's own videos and the videos they collected are listed the same
 * way, from their own list (title() and path()).
 */
public class VideoInformationActivity extends PagedListActivity<VideoBean> {

    private VideoRecyclerAdapter videoRecyclerAdapter;

    @Override
    protected String title() {
        return "官方视频";
    }

    @Override
    protected String path() {
        return "/video/getList";
    }

    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        videoRecyclerAdapter = new VideoRecyclerAdapter(mActivity, items);
        return videoRecyclerAdapter;
    }

    @Override
    protected void initListener() {
        super.initListener();
        videoRecyclerAdapter.setOnItemClickListener((view, position) -> {
            ArrayList<String> imageList = new ArrayList<>();
            imageList.add(items.get(position).getVideoUrl());
            Bundle bundle = new Bundle();
            bundle.putInt("imagePosition", 0);
            bundle.putStringArrayList("imageList", imageList);
            UiManager.startActivity(mActivity, ImagePreActivity.class, bundle);
        });
    }

    @Override
    protected void onAnswer(String response) {
        VideoListBean listBean = JSON.parseObject(response, VideoListBean.class);
        if (isOk(listBean.getCode(), listBean.getMessage())) {
            showPage(listBean.getData().getContent(), listBean.getData().isLast());
        }
    }
}
