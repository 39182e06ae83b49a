/*
 * Scrolls itself by re-posting one runnable every 30 ms. A flag lets the scrolling resume after
 * the view is detached and attached again.
 */
package com.tellalin.zxwhx.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A ticker: once started, the rows scroll up slowly by themselves and start over at the end.
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final long FRAME_MILLIS = 30;
    private boolean running;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            // 2 pixels every 30 ms is about 67 pixels a second; at the bottom it jumps back to the
            // first row.
            if (canScrollVertically(1)) {
                scrollBy(0, 2);
            } else {
                scrollToPosition(0);
            }
            postDelayed(this, FRAME_MILLIS);
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Stopping first keeps a second start from queuing a second runnable, which would double
        // the speed.
        stop();
        running = true;
        postDelayed(poll, FRAME_MILLIS);
    }

    public void stop() {
        running = false;
        removeCallbacks(poll);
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
        // Only the posting stops here; running stays set so onAttachedToWindow can restart it.
        removeCallbacks(poll);
        super.onDetachedFromWindow();
    }
}
