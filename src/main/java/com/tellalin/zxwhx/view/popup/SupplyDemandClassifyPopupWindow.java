/*
 * Fills a FilterPopupWindow with a 全部 row followed by the categories of module "6" from
 * ClassificationLoader, and reports a tapped row's id and name. 全部 is added at once; the
 * categories are appended when the loader delivers them.
 */
package com.tellalin.zxwhx.view.popup;

import android.app.Activity;
import android.widget.ImageView;

import com.tellalin.zxwhx.utlis.ClassificationLoader;

/**
 * The category filter of the supply and demand lists: 全部 (no filter, id "") and the categories
 * of module "6" (supply and demand).
 */
public class SupplyDemandClassifyPopupWindow extends FilterPopupWindow {

    private OnSupplyDemandClassifyPopClickListener listener;

    public interface OnSupplyDemandClassifyPopClickListener {
        void OnSupplyDemandClassifyPopClickListener(String id, String name);
    }

    public SupplyDemandClassifyPopupWindow(Activity activity, ImageView arrow) {
        super(activity, arrow);
        // Row 0 is the no-filter choice with id "".
        addItem("", "全部");
        // The categories land after 全部, keeping their delivered order.
        ClassificationLoader.load("6", categories -> {
            for (int i = 0; i < categories.size(); i++) {
                addItem(categories.get(i).getId(), categories.get(i).getCategoryName());
            }
        });
    }

    /**
     * Registers the listener that receives a tapped row's id and name.
     */
    public void setSupplySeekClassifyPopClickListener(OnSupplyDemandClassifyPopClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPick(String id, String name) {
        // Without a listener a tap has no effect.
        if (listener != null) {
            listener.OnSupplyDemandClassifyPopClickListener(id, name);
        }
    }
}
