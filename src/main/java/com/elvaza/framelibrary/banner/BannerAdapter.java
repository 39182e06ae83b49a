/*
 * Supplies ViewPager pages from an array of items, one ImageView per item whose text form is
 * handed to ImageLoaderManager as the picture address. instantiateItem builds each page through
 * the overridable createView, adds it to the container and returns the view itself as the page
 * key. That is why isViewFromObject compares by identity and destroyItem casts the key back to a
 * View to remove it.
 */
package com.elvaza.framelibrary.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.elvaza.framelibrary.utils.imageloader.ImageLoaderManager;

/**
 * The pages of a BannerView: one picture per item (a URL), scaled as given.
 */
public class BannerAdapter extends PagerAdapter {

    protected final Context context;
    protected final ImageView.ScaleType scaleType;
    protected final Object[] items;

    public BannerAdapter(Context context, ImageView.ScaleType scaleType, Object[] items) {
        this.context = context;
        this.scaleType = scaleType;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    /**
     * The page of one item; subclasses may draw an item differently.
     */
    protected View createView(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(scaleType);
        // String.valueOf lets any item type through: its toString() becomes the address, and a
        // null item becomes the text "null".
        ImageLoaderManager.loadImage(context, String.valueOf(items[position]), imageView);
        return imageView;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = createView(container, position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
