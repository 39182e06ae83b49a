/*
 * Shows a full-width drop-down list below an anchor and turns a given arrow icon while it is open.
 * Rows are kept as two parallel lists, ids and names, which addItem extends together; the adapter
 * displays names and a tap passes the id and name at the same position to the subclass's onPick.
 * show turns the arrow to 180 degrees and dismissal turns it back to 0.
 */
package com.tellalin.zxwhx.view.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down list under a filter row; the row's arrow points up while it is open.
 */
abstract class FilterPopupWindow extends PopupWindow {

    protected final Activity activity;
    /**
     * Shown by the adapter; index i matches ids index i.
     */
    protected final List<String> names = new ArrayList<>();
    /**
     * Hidden values returned with the tapped name.
     */
    protected final List<String> ids = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private final ImageView arrow;

    FilterPopupWindow(Activity activity, ImageView arrow) {
        super(activity);
        this.activity = activity;
        this.arrow = arrow;
        ListView listView = new ListView(activity);
        listView.setBackgroundColor(Color.WHITE);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        // Both lists are read at the tapped position, relying on addItem keeping them aligned.
        listView.setOnItemClickListener((parent, view, position, id) -> onPick(ids.get(position), names.get(position)));
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the window takes key events such as back.
        setFocusable(true);
        // A translucent dark backdrop behind the rows.
        setBackgroundDrawable(new ColorDrawable(0x66000000));
        // Resets the arrow however the window closes.
        setOnDismissListener(() -> arrow.setRotation(0));
    }

    /**
     * A tapped row: its id and its text.
     */
    protected abstract void onPick(String id, String name);

    /**
     * Both lists grow together, then the adapter redraws; rows can be added while the window is
     * already showing.
     */
    protected void addItem(String id, String name) {
        ids.add(id);
        names.add(name);
        adapter.notifyDataSetChanged();
    }

    public void show(View anchor, int x, int y) {
        // Set before showing so the arrow points up for as long as the list is open.
        arrow.setRotation(180);
        showAsDropDown(anchor, x, y);
    }
}
