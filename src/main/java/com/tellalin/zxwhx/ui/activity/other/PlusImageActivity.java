/*
 * Lets the user page through the chosen picture paths from "img_list" and delete the current one
 * from the title bar. Every exit goes through `back()`, which returns the remaining list under
 * "img_list" with result code 11. `titleBuilderView` is created in `initTitle`, and `showNumber`
 * needs it together with `imgList` from `initView`.
 */
package com.tellalin.zxwhx.ui.activity.other;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.adapter.ViewPagerAdapter;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.view.TitleBuilderView;

import java.util.ArrayList;

/**
 * The chosen pictures of a publish form, one per page ("img_list", opened at "position"); a
 * picture can be deleted. Leaving hands the remaining list back with result code 11.
 */
public class PlusImageActivity extends MyBaseActivity {

    /**
     * This is a custom result code, not `RESULT_OK`, so the caller must compare against 11 to
     * accept the returned list.
     */
    public static final int RESULT_IMAGES = 11;

    @BindView(R.id.id_view_pager_plus)
    ViewPager mViewPager;

    private ArrayList<String> imgList;
    private ViewPagerAdapter viewPagerAdapter;
    private TitleBuilderView titleBuilderView;

    @Override
    protected int initLayout() {
        return R.layout.activity_plus_image;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initTitle() {
        // The title view is kept because `showNumber` rewrites its middle text on each page change
        // and each deletion.
        titleBuilderView = new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setLeftTextOrImageListener(v -> back())
                .setRightText("删除")
                .setRightTextListener(v -> deleteCurrent());
    }

    @Override
    protected void initView() {
        // The activity changes this same list when pictures are deleted, and sends it back in
        // `back()`.
        imgList = getIntent().getStringArrayListExtra("img_list");
        viewPagerAdapter = new ViewPagerAdapter(mActivity, imgList);
        mViewPager.setAdapter(viewPagerAdapter);
    }

    @Override
    protected void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showNumber();
            }
        });
    }

    @Override
    protected void initData() {
        // Jumps without animation; the counter is then set by hand because no page-selected
        // callback is guaranteed.
        mViewPager.setCurrentItem(getIntent().getIntExtra("position", 0), false);
        showNumber();
    }

    /**
     * With the current item at index 1 and 3 pictures left, the title reads "2/3".
     */
    private void showNumber() {
        titleBuilderView.setMiddleTitleText((mViewPager.getCurrentItem() + 1) + "/" + imgList.size());
    }

    private void deleteCurrent() {
        // The adapter is notified right after the removal so the pager stops showing the removed
        // picture.
        imgList.remove(mViewPager.getCurrentItem());
        viewPagerAdapter.notifyDataSetChanged();
        // Deleting the last picture leaves the screen at once and returns an empty list instead of
        // showing "1/0".
        if (imgList.isEmpty()) {
            back();
            return;
        }
        showNumber();
    }

    private void back() {
        // The result is set before `finish()` so the caller receives it.
        setResult(RESULT_IMAGES, new Intent().putStringArrayListExtra("img_list", imgList));
        finish();
    }

    /**
     * Routes the system back key through `back()` so the caller still gets the list; `super` is
     * not called because `back()` finishes the activity itself.
     */
    @Override
    public void onBackPressed() {
        back();
    }
}
