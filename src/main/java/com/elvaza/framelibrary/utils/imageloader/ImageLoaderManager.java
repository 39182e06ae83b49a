/*
 * Wraps Glide requests for three source kinds, a URL string, a resource id and a file, loading
 * them plain, with rounded corners or cropped to a circle. Each call starts from
 * Glide.with(context), which ties the request to that context's lifecycle.
 */
package com.elvaza.framelibrary.utils.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.io.File;

/**
 * Loads pictures (a URL, a resource id or a file) into image views through Glide.
 */
public class ImageLoaderManager {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    public static void loadImage(Context context, File file, ImageView imageView) {
        Glide.with(context).load(file).into(imageView);
    }

    public static void loadRoundImage(Context context, String url, ImageView imageView, int radius) {
        round(Glide.with(context).load(url), radius).into(imageView);
    }

    public static void loadRoundImage(Context context, int resId, ImageView imageView, int radius) {
        round(Glide.with(context).load(resId), radius).into(imageView);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).circleCrop().into(imageView);
    }

    private static <T> RequestBuilder<T> round(RequestBuilder<T> builder, int radius) {
        // The image is center-cropped to fill the view first, and only then are the corners
        // rounded, radius in pixels, so the rounding lies on the visible edges.
        return builder.transform(new CenterCrop(), new RoundedCorners(radius));
    }
}
