/*
 * Pages through a list of media addresses. Each address the file-type check reports as "video"
 * becomes an inflated video player page, and every other address becomes a zoomable PhotoView. The
 * player is given the application proxy's URL for the address, while its thumbnail is loaded from
 * the raw address. The field jcVideoPlayerStandard is overwritten each time a video page is built,
 * so getJCVideoPlayerStandardView returns the player of the most recently created video page.
 * Because the pager creates neighbouring pages ahead of time, that player may not belong to the
 * page on screen. Pages are removed from the container when the pager destroys them.
 */
package com.tellalin.zxwhx.adapter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.elvaza.framelibrary.utils.FormatUtils;
import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.config.JGApplication;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

public class ImagePreAdapter extends PagerAdapter {

    private List<String> stringList;
    private Context mContext;
    private JCVideoPlayerStandard jcVideoPlayerStandard;

    public ImagePreAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.stringList = list;
    }

    @Override
    public int getCount() {
        return stringList == null ? 0 : stringList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String picStr = stringList.get(position);

        if ("video".equals(FormatUtils.getFileType(picStr))) {
            // The player streams through the caching proxy.
            String proxyUrl = JGApplication.getProxy(mContext).getProxyUrl(picStr);
            View videoView = LayoutInflater.from(mContext).inflate(R.layout.itemt_layout_vide_view, container,
                    false);
            jcVideoPlayerStandard = videoView.findViewById(R.id.id_jzvd_std);
            jcVideoPlayerStandard.setUp(proxyUrl, 0, "");
            // The thumbnail uses the original address, not the proxied one, so the image loader
            // fetches it directly.
            ImageLoaderManager.loadImage(mContext, stringList.get(position)
                    , jcVideoPlayerStandard.thumbImageView);
            container.addView(videoView);
            return videoView;
        } else {
            PhotoView photoView = new PhotoView(mContext);
            // A failed load is only logged, and the PhotoView is still added and returned, so the
            // pager always gets a page for this position.
            try {
                ImageLoaderManager.loadImage(mContext, stringList.get(position), photoView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            container.addView(photoView);
            return photoView;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Works for both page kinds because instantiateItem returns the same view it adds to the
        // container.
        container.removeView((View) object);
    }

    public JCVideoPlayerStandard getJCVideoPlayerStandardView() {
        return jcVideoPlayerStandard;
    }

}
