/*
 * Shows text choices at the bottom of the screen through ListDialog and forwards the tapped row's
 * position to the registered callback.
 */
package com.tellalin.zxwhx.view.dialog;

import android.app.Activity;
import android.view.Gravity;

import java.util.ArrayList;

/**
 * Choices at the bottom of the screen, such as 删除视频 / 上传视频.
 */
public class ListBottomDialog extends ListDialog {

    private Callback callback;

    public interface Callback {
        void onItemClick(int pos);
    }

    public ListBottomDialog(Activity activity) {
        super(activity, Gravity.BOTTOM);
    }

    /**
     * Replaces all rows; positions later reported index this list.
     */
    public void setList(ArrayList<String> list) {
        setNames(list);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onPick(int position) {
        // Without a callback, the tap only closes the dialog.
        if (callback != null) {
            callback.onItemClick(position);
        }
    }
}
