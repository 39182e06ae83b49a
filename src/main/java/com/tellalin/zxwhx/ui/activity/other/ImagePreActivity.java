/*
 * Shows the image and video paths passed in "imageList" in a pager built on `ImagePreAdapter`,
 * starting at "imagePosition". A counter shows "page/total". `initView` must run before
 * `initListener` and `initData`, because both read `imageList`. When the screen pauses, any video
 * player the adapter created is released.
 */
package com.tellalin.zxwhx.ui.activity.other;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.adapter.other.ImagePreAdapter;
import com.tellalin.zxwhx.base.MyBaseActivity;

import java.util.ArrayList;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * Full-screen preview of pictures and videos ("imageList"), opened at "imagePosition".
 */
public class ImagePreActivity extends MyBaseActivity {

    @BindView(R.id.id_view_pager_pre)
    ViewPager mViewPager;
    @BindView(R.id.id_tv_image_num)
    TextView mTvImageNum;

    private ImagePreAdapter imagePreAdapter;
    private ArrayList<String> imageList;

    @Override
    protected int initLayout() {
        return R.layout.activity_image_pre;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // `imageList` is read once here and later used by the adapter and by both counter updates.
        imageList = getIntent().getStringArrayListExtra("imageList");
        imagePreAdapter = new ImagePreAdapter(mActivity, imageList);
        mViewPager.setAdapter(imagePreAdapter);
    }

    @Override
    protected void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so with 4 entries the second page shows "2/4".
                mTvImageNum.setText((position + 1) + "/" + imageList.size());
            }
        });
    }

    @Override
    protected void initData() {
        // Defaults to the first page when the caller sent no position.
        int position = getIntent().getIntExtra("imagePosition", 0);
        // With `false` the pager jumps to the page without animating to it.
        mViewPager.setCurrentItem(position, false);
        // Set directly because selecting page 0, which is already current, fires no page-selected
        // callback, so the counter would otherwise stay blank.
        mTvImageNum.setText((position + 1) + "/" + imageList.size());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This is null when no video page has created a player; releasing the player stops
        // playback once the screen leaves the foreground.
        JCVideoPlayerStandard player = imagePreAdapter.getJCVideoPlayerStandardView();
        if (player != null) {
            player.release();
        }
    }
}
