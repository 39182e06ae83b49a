package com.tellalin.zxwhx.view.popup;

import android.app.Activity;
import android.widget.ImageView;

/**
 * The category filter of the accessory lists: the categories of module "16" (accessories).
 */
public class AuxiliaryClassifyPopupWindow extends ClassifyPopupWindow {

    public AuxiliaryClassifyPopupWindow(Activity activity, ImageView arrow) {
        super(activity, arrow, "16");
    }
}
