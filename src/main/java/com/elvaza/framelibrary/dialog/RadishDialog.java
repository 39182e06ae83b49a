package com.elvaza.framelibrary.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A wait dialog: a spinner and a message; the user cannot cancel it, the work that opened it
 * dismisses it.
 */
public class RadishDialog extends Dialog {

    public RadishDialog(Activity activity, String message) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(48, 48, 48, 48);
        content.addView(new ProgressBar(activity));
        TextView messageTv = new TextView(activity);
        messageTv.setText(message);
        messageTv.setPadding(32, 0, 0, 0);
        content.addView(messageTv);
        setContentView(content);
        setCancelable(false);
    }
}
