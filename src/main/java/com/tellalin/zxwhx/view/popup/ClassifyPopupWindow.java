/*
 * Fills a FilterPopupWindow with a 全部 row and then the categories of the module passed in by the
 * subclass, and forwards a tapped row's id and name to its listener. The 全部 row is added at once;
 * the module's categories are appended when ClassificationLoader delivers them.
 */
package com.tellalin.zxwhx.view.popup;

import android.app.Activity;
import android.widget.ImageView;

import com.tellalin.zxwhx.utlis.ClassificationLoader;

/**
 * The category filter of an item area's lists: 全部 (no filter, id "") and the categories of the
 * area's module.
 */
public class ClassifyPopupWindow extends FilterPopupWindow {

    private OnSupplySeekClassifyPopClickListener listener;

    public interface OnSupplySeekClassifyPopClickListener {
        void OnSupplySeekClassifyPopClickListener(String classifyId, String classifyName);
    }

    /**
     * Package-private: subclasses choose the module, for example "11" or "16".
     */
    ClassifyPopupWindow(Activity activity, ImageView arrow, String module) {
        super(activity, arrow);
        // Added first, so row 0 is always the no-filter choice with id "".
        addItem("", "全部");
        ClassificationLoader.load(module, categories -> {
            for (int i = 0; i < categories.size(); i++) {
                // Appended after 全部 in the order the loader delivers them.
                addItem(categories.get(i).getId(), categories.get(i).getCategoryName());
            }
        });
    }

    public void setSupplySeekClassifyPopClickListener(OnSupplySeekClassifyPopClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPick(String id, String name) {
        // Without a listener a tap has no effect.
        if (listener != null) {
            listener.OnSupplySeekClassifyPopClickListener(id, name);
        }
    }
}
