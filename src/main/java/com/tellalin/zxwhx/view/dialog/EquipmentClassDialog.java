package com.tellalin.zxwhx.view.dialog;

import android.app.Activity;

/**
 * The category picker of the equipment forms (module "11").
 */
public class EquipmentClassDialog extends SupplyDemandClassDialog {

    public EquipmentClassDialog(Activity activity) {
        super(activity, "11");
    }
}
