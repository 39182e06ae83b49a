/*
 * Shows a list of image addresses in a ViewPager, one zoomable PhotoView per page. instantiateItem
 * inflates the page, loads its image, adds it to the container and returns the view itself as the
 * page key. isViewFromObject compares that key by identity, and destroyItem removes it again.
 */
package com.tellalin.zxwhx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.zxwhx.R;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {


    private Context context;
    private List<String> imgList;

    public ViewPagerAdapter(Context context ,List<String> imgList){
        this.context = context;
        this.imgList = imgList;
    }

    @Override
    public int getCount() {
        // The list must not be null, and its size is the page count.
        return imgList.size();
    }

    /**
     * 判断 View 和 item 的关系
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    /**
     * 将要展示的 View 添加到 ViewGroup 中
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getItemView(R.layout.view_pager_img);

        PhotoView mImgIv = view.findViewById(R.id.img_iv);


        try {
            // A load failure is only printed, so the page is still added and appears empty.
            ImageLoaderManager.loadImage(context, imgList.get(position), mImgIv);
        } catch (Exception e) {
            e.printStackTrace();
        }
        container.addView(view);

        return view;
    }

    /**
     * 销毁 View
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private View getItemView(int id){
        return LayoutInflater.from(context).inflate(id, null, false);
    }

    /**
     * 更新数据
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE for every page makes ViewPager destroy and rebuild all pages on
        // notifyDataSetChanged, so edits to the shared list show up.
        return PagerAdapter.POSITION_NONE;
    }
}
