package com.tellalin.zxwhx.view.dialog;

import android.app.Activity;

import com.elvaza.framelibrary.dialog.RadishDialog;

public class BaseShowDialog {

    /**
     * Shows a wait dialog with the message and returns it; the caller dismisses it.
     */
    public static RadishDialog showWaitForDialog(Activity activity, String message) {
        RadishDialog dialog = new RadishDialog(activity, message);
        dialog.show();
        return dialog;
    }
}
