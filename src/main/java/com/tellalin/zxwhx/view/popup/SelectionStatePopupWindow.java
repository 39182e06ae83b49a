/*
 * Offers three fixed state filters, 全部, 启用 and 屏蔽, and reports a tapped row to the listener as
 * label and key.
 */
package com.tellalin.zxwhx.view.popup;

import android.app.Activity;
import android.widget.ImageView;

/**
 * The state filter of the administration lists: 全部, 启用 (enabled, "1"), 屏蔽 (disabled, "0").
 */
public class SelectionStatePopupWindow extends FilterPopupWindow {

    private OnSelectionStatePopClickListener listener;

    public interface OnSelectionStatePopClickListener {
        void OnSelectionStatePopClickListener(String label, String key);
    }

    public SelectionStatePopupWindow(Activity activity, ImageView arrow) {
        super(activity, arrow);
        // The empty key stands for no state filter.
        addItem("", "全部");
        addItem("1", "启用");
        addItem("0", "屏蔽");
    }

    public void setSelectionStatePopClickListener(OnSelectionStatePopClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPick(String id, String name) {
        if (listener != null) {
            // Order is swapped: the label goes first, so a tap on 启用 reports ("启用", "1").
            listener.OnSelectionStatePopClickListener(name, id);
        }
    }
}
