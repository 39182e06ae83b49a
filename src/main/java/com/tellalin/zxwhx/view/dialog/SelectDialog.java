package com.tellalin.zxwhx.view.dialog;

import android.app.Activity;
import android.view.Gravity;

import java.util.List;

/**
 * Choices at the bottom of the screen in a window of the given theme; a tap reports its position.
 */
public class SelectDialog extends ListDialog {

    private final SelectDialogListener listener;

    public interface SelectDialogListener {
        void onItemClick(int position);
    }

    public SelectDialog(Activity activity, int themeResId, SelectDialogListener listener, List<String> names) {
        super(activity, themeResId, Gravity.BOTTOM);
        this.listener = listener;
        setNames(names);
    }

    @Override
    protected void onPick(int position) {
        if (listener != null) {
            listener.onItemClick(position);
        }
    }
}
