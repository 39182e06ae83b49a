package com.tellalin.zxwhx.view.popup;

import android.app.Activity;
import android.widget.ImageView;

/**
 * The type filter of the equipment and accessories lists: 全部, 供应, 采购. Each list maps the
 * label to its own type code.
 */
public class SupplyDemandTypePopupWindow extends FilterPopupWindow {

    private OnSupplyDemandPopClickListener listener;

    public interface OnSupplyDemandPopClickListener {
        void OnSupplyDemandPopClickListener(String label, String id);
    }

    public SupplyDemandTypePopupWindow(Activity activity, ImageView arrow) {
        super(activity, arrow);
        addItem("", "全部");
        addItem("supply", "供应");
        addItem("demand", "采购");
    }

    public void setSupplyDemandPopClickListener(OnSupplyDemandPopClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPick(String id, String name) {
        if (listener != null) {
            listener.OnSupplyDemandPopClickListener(name, id);
        }
    }
}
