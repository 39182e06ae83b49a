/*
 * Shows a full-width list of strings in a title-less dialog placed by the given gravity.
 * Subclasses fill the rows with setNames and receive the tapped row's position in onPick, which
 * runs after the dialog has been dismissed.
 */
package com.tellalin.zxwhx.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog listing choices; a tap on a row reports its position and closes the dialog.
 */
abstract class ListDialog extends Dialog {

    /**
     * The adapter reads this list itself, so rows change only by editing it in place and
     * notifying.
     */
    protected final List<String> names = new ArrayList<>();
    private final ArrayAdapter<String> adapter;

    ListDialog(Activity activity, int gravity) {
        // Theme 0 makes Dialog use its default theme.
        this(activity, 0, gravity);
    }

    ListDialog(Activity activity, int themeResId, int gravity) {
        super(activity, themeResId);
        // Must run before setContentView, since Android refuses window features once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ListView listView = new ListView(activity);
        listView.setBackgroundColor(Color.WHITE);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The dialog is closed first, so onPick may open another dialog or screen.
            dismiss();
            onPick(position);
        });
        setContentView(listView);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(gravity);
            // Full width, and only as tall as the rows need.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    protected abstract void onPick(int position);

    protected void setNames(List<String> list) {
        // Clear then add: an empty list leaves a dialog with no rows.
        names.clear();
        names.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
