package com.tellalin.zxwhx.view.popup;

import android.app.Activity;
import android.widget.ImageView;

/**
 * The category filter of the equipment lists: the categories of module "11" (equipment).
 */
public class EquipmentClassifyPopupWindow extends ClassifyPopupWindow {

    public EquipmentClassifyPopupWindow(Activity activity, ImageView arrow) {
        super(activity, arrow, "11");
    }
}
