/*
 * Builds banner pages: each page starts as the base adapter's picture view. An item that
 * FormatUtils classes as "video" is wrapped in a FrameLayout with a large white play glyph centred
 * over it.
 */
package com.tellalin.zxwhx.adapter.businesscard;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvaza.framelibrary.banner.BannerAdapter;
import com.elvaza.framelibrary.utils.FormatUtils;

/**
 * Banner pages of pictures and videos: a video page shows its first frame with a play mark.
 */
public class ManufacturerBannerAdapter extends BannerAdapter {

    public ManufacturerBannerAdapter(Context context, Object[] items) {
        // CENTER_CROP is the scale type when the caller gives none.
        this(context, ImageView.ScaleType.CENTER_CROP, items);
    }

    public ManufacturerBannerAdapter(Context context, ImageView.ScaleType scaleType, Object[] items) {
        super(context, scaleType, items);
    }

    @Override
    protected View createView(ViewGroup container, int position) {
        View picture = super.createView(container, position);
        // String.valueOf lets any item type be classified, and a null item becomes the text
        // "null"; only the exact type "video" gets the overlay.
        if (!"video".equals(FormatUtils.getFileType(String.valueOf(items[position])))) {
            return picture;
        }
        FrameLayout page = new FrameLayout(context);
        page.addView(picture);
        TextView play = new TextView(context);
        play.setText("▶");
        play.setTextSize(36);
        play.setTextColor(Color.WHITE);
        // The picture is added first so the glyph draws above it, and WRAP_CONTENT with
        // Gravity.CENTER keeps the glyph in the middle at any page size.
        page.addView(play, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return page;
    }
}
