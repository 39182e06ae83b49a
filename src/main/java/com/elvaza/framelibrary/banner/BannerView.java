/*
 * Hosts a ViewPager filling the frame, plus a close label pinned to the top-end corner that stays
 * hidden until seClosetVisibility shows it. start() posts the turnPage runnable, which advances
 * one page and reposts itself every interval. The running flag lets onAttachedToWindow resume that
 * loop after onDetachedFromWindow has cancelled it. Taps are wired by giving every pager child,
 * present or added later, a click listener that reports the pager's current item.
 */
package com.elvaza.framelibrary.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * A paging banner: it turns to the next page every interval once started, reports taps on a page
 * by its position, and can show a close button in its corner.
 */
public class BannerView extends FrameLayout {

    private final ViewPager viewPager;
    private final TextView closeView;
    /**
     * Milliseconds between automatic page turns; turnPage reads it at each repost, so a change
     * through setScrollDuration applies from the next turn on.
     */
    private int interval = 3000;
    /**
     * Set by start() and kept across detach, so reattaching the view restarts the loop.
     */
    private boolean running;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 1) {
                // Wraps to the first page after the last: with 3 items and page 2 showing, (2 + 1)
                // % 3 gives 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % viewPager.getAdapter().getCount(), true);
            }
            // Reposts even with one page or no adapter, so the loop keeps waiting and starts
            // turning once an adapter with two or more items is set.
            postDelayed(this, interval);
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        closeView = new TextView(context);
        closeView.setText("关闭");
        closeView.setTextColor(Color.WHITE);
        closeView.setBackgroundColor(0x80000000);
        closeView.setPadding(16, 8, 16, 8);
        closeView.setVisibility(GONE);
        addView(closeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /**
     * @param interval milliseconds a page stays before the next one
     * @param duration milliseconds of the page animation (the pager's own animation is used)
     */
    public void setScrollDuration(int interval, int duration) {
        this.interval = interval;
    }

    public void setAdapter(BannerAdapter adapter) {
        viewPager.setAdapter(adapter);
        // Starts from the first page without animating, also when a new adapter replaces an old
        // one.
        viewPager.setCurrentItem(0, false);
    }

    /**
     * Taps on the pages; the position indexes the adapter's items.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            bindClick(viewPager.getChildAt(i));
        }
        // Pages the pager creates later get the same click handler; this replaces any hierarchy
        // listener set on the pager before.
        viewPager.setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                bindClick(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

            }
        });
    }

    private void bindClick(View page) {
        page.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                // The listener is read at tap time, so pages bound earlier report to the latest
                // one; the position is the pager's current item, not a value stored per page.
                onItemClickListener.onItemClick(view, viewPager.getCurrentItem());
            }
        });
    }

    public void start() {
        // Dropping a pending turn first keeps repeated start() calls from running two loops at
        // double speed.
        removeCallbacks(turnPage);
        running = true;
        postDelayed(turnPage, interval);
    }

    public void seClosetVisibility(int visibility) {
        closeView.setVisibility(visibility);
    }

    public void setOnCloseClickListener(OnClickListener listener) {
        closeView.setOnClickListener(listener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending turn while the view is off the window; running stays set so
        // onAttachedToWindow restarts it.
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
