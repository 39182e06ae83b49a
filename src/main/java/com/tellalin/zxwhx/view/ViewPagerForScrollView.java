/*
 * Sizes a ViewPager to the height of its current page so it can sit inside a scroll view. Callers
 * register each page's view by position; onMeasure looks up the view at the current item, measures
 * it with no height limit and hands that height to ViewPager as an exact spec. Selecting another
 * page requests a new layout, so the height follows the selected page.
 */
package com.tellalin.zxwhx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.Map;

/**
 * A pager inside a scroll view: it takes the height of the current page, whose view each page
 * registers with setObjectForPosition.
 */
public class ViewPagerForScrollView extends ViewPager {

    /**
     * Page views by position; registering a position again replaces its view.
     */
    private final Map<Integer, View> pages = new HashMap<>();

    public ViewPagerForScrollView(Context context) {
        this(context, null);
    }

    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Re-measures so the pager takes the height of the page just selected.
                requestLayout();
            }
        });
    }

    public void setObjectForPosition(View view, int position) {
        pages.put(position, view);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no view registered for the current position, the incoming height spec is used
        // unchanged.
        View page = pages.get(getCurrentItem());
        if (page != null) {
            // An UNSPECIFIED height lets the page report its whole content height instead of the
            // space the parent offers.
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
