/*
 * Lays out a main button centred on the bottom edge and fans the added items over a half circle
 * above it. Child 0 is always the main button, added in the constructor, and every later child is
 * an item. Toggling flips the open flag and shows or hides all items together.
 */
package com.tellalin.zxwhx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tellalin.zxwhx.R;

/**
 * The old home page's menu: a round button at the bottom centre that opens and closes its items,
 * laid out on a half circle above it. Each item hands its touches to the listener it was added
 * with.
 */
public class ArcMenu extends ViewGroup {

    private final ImageView mainButton;
    private boolean open;

    public ArcMenu(Context context) {
        this(context, null);
    }

    public ArcMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        mainButton = new ImageView(context);
        mainButton.setImageResource(R.mipmap.icon_arc_menu);
        mainButton.setOnClickListener(v -> toggle());
        addView(mainButton);
    }

    public void addItem(View item, OnTouchListener listener) {
        item.setOnTouchListener(listener);
        // An item added later takes the menu's current state, so it never shows while the rest are
        // hidden.
        item.setVisibility(open ? VISIBLE : GONE);
        addView(item);
    }

    public boolean isOpen() {
        return open;
    }

    public void toggle() {
        open = !open;
        // Starting at 1 skips the main button, which stays visible.
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(open ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int centreX = (r - l) / 2;
        int bottom = b - t;
        layoutCentred(mainButton, centreX, bottom - mainButton.getMeasuredHeight() / 2);
        int items = getChildCount() - 1;
        // The radius keeps the arc within both half the width and the height, less one button
        // height.
        int radius = Math.min(centreX, bottom) - mainButton.getMeasuredHeight();
        for (int i = 0; i < items; i++) {
            // Angles run evenly from 0 to pi, and cos is subtracted from the centre. So 3 items
            // land left, straight above and right, and a lone item sits straight above.
            double angle = items == 1 ? Math.PI / 2 : Math.PI * i / (items - 1);
            layoutCentred(getChildAt(i + 1), centreX - (int) (radius * Math.cos(angle)),
                    bottom - mainButton.getMeasuredHeight() / 2 - (int) (radius * Math.sin(angle)));
        }
    }

    private static void layoutCentred(View child, int x, int y) {
        int w = child.getMeasuredWidth();
        int h = child.getMeasuredHeight();
        child.layout(x - w / 2, y - h / 2, x - w / 2 + w, y - h / 2 + h);
    }
}
