package com.tellalin.zxwhx.view.dialog;

import android.app.Activity;

/**
 * The category picker of the accessory forms (module "16").
 */
public class AuxiliaryClassDialog extends SupplyDemandClassDialog {

    public AuxiliaryClassDialog(Activity activity) {
        super(activity, "16");
    }
}
