/*
 * Loads picker thumbnails as square bitmaps scaled to the size the picker asks for.
 */
package com.tellalin.zxwhx.utlis.configuration;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhongjh.common.engine.ImageEngine;

/**
 * Draws the media picker's thumbnails with Glide.
 */
public class Glide4Engine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, ImageView imageView, Uri uri) {
        // asBitmap draws a still image even for a GIF, and centerCrop fills the resize-by-resize
        // square, cutting off any overflow.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .override(resize, resize)
                .centerCrop()
                .into(imageView);
    }
}
