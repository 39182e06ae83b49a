package com.tellalin.zxwhx.utlis.configuration;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.zhongjh.albumcamerarecorder.album.filter.BaseFilter;
import com.zhongjh.common.entity.LocalFile;

/**
 * Keeps GIFs that are too small in pixels or too big in bytes out of the media picker. Other
 * files pass.
 */
public class GifSizeFilter extends BaseFilter {

    private final int minWidth;
    private final int minHeight;
    private final int maxSize;

    /**
     * @param minWidth  smallest width in pixels
     * @param minHeight smallest height in pixels
     * @param maxSize   largest file size in bytes
     */
    public GifSizeFilter(int minWidth, int minHeight, int maxSize) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSize;
    }

    @Override
    public String filter(Context context, LocalFile localFile) {
        if (!localFile.isGif()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(localFile.getPath(), options);
        if (options.outWidth < minWidth || options.outHeight < minHeight || localFile.getSize() > maxSize) {
            return "GIF 的尺寸不能小于 " + minWidth + "x" + minHeight + "，大小不能超过 "
                    + (maxSize / 1024 / 1024) + "M";
        }
        return null;
    }
}
