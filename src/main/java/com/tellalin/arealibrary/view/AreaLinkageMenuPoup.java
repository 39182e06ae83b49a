/*
 * Builds a half-screen drop-down with two side-by-side lists from AreaUntil's province tree.
 * Tapping a province on the left refills the right list with that province and its cities. Tapping
 * "全国" or any right-hand entry reports a code and name to the listener. show() turns the caller's
 * arrow icon upside down before dropping the menu below the anchor, and the dismiss listener turns
 * it back however the menu closes.
 */
package com.tellalin.arealibrary.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tellalin.arealibrary.until.AreaUntil;

import java.util.ArrayList;
import java.util.List;

/**
 * The area filter of the list screens: provinces on the left ("全国" first), the chosen
 * province and its cities on the right. A pick reports the area's code and name; "全国" means the
 * whole country. The row's arrow points up while the menu is open.
 */
public class AreaLinkageMenuPoup extends PopupWindow {

    private final ImageView arrow;
    /**
     * cityNames and cityCodes are parallel, so one index holds an entry's name and code; cityNames
     * is also the right list adapter's backing list.
     */
    private final List<String> cityNames = new ArrayList<>();
    private final List<String> cityCodes = new ArrayList<>();
    private final ArrayAdapter<String> cityAdapter;
    private OnAreaLinkageMenuClickListener listener;

    public interface OnAreaLinkageMenuClickListener {
        void OnLinkageMenuClickListener(String areaCode, String areaName);
    }

    public AreaLinkageMenuPoup(Activity activity, ImageView arrow) {
        super(activity);
        this.arrow = arrow;
        JSONArray provinces = AreaUntil.getProvinces();
        List<String> provinceNames = new ArrayList<>();
        provinceNames.add("全国");
        for (int i = 0; i < provinces.size(); i++) {
            provinceNames.add(provinces.getJSONObject(i).getString("name"));
        }
        ListView provinceList = new ListView(activity);
        provinceList.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, provinceNames));
        ListView cityList = new ListView(activity);
        cityAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, cityNames);
        cityList.setAdapter(cityAdapter);
        provinceList.setOnItemClickListener((parent, view, position, id) -> {
            // Row 0 is the extra "全国" entry, so row n maps to province n - 1 of the tree.
            if (position == 0) {
                // The whole country is reported with an empty code.
                pick("", "全国");
            } else {
                showCities(provinces.getJSONObject(position - 1));
            }
        });
        cityList.setOnItemClickListener((parent, view, position, id) -> pick(cityCodes.get(position), cityNames.get(position)));
        LinearLayout content = new LinearLayout(activity);
        content.setBackgroundColor(Color.WHITE);
        content.addView(provinceList, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        content.addView(cityList, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(activity.getResources().getDisplayMetrics().heightPixels / 2);
        setFocusable(true);
        // With focusable set and a background drawable present, a tap outside the popup or the
        // back key dismisses it.
        setBackgroundDrawable(new ColorDrawable(0x66000000));
        setOnDismissListener(() -> arrow.setRotation(0));
    }

    /**
     * The province itself, then its cities; the placeholder cities of the municipalities
     * (市辖区, 县) are left out.
     */
    private void showCities(JSONObject province) {
        // Both lists are refilled together to keep them index-aligned; otherwise a tap would
        // report a code from the previous province.
        cityNames.clear();
        cityCodes.clear();
        // The province heads the list, so picking it selects the whole province with its own code;
        // a province whose only cities are the placeholders ends up with just this entry.
        cityNames.add(province.getString("name"));
        cityCodes.add(province.getString("code"));
        JSONArray cities = province.getJSONArray("children");
        for (int i = 0; i < cities.size(); i++) {
            String name = cities.getJSONObject(i).getString("name");
            if (!"市辖区".equals(name) && !"县".equals(name)) {
                cityNames.add(name);
                cityCodes.add(cities.getJSONObject(i).getString("code"));
            }
        }
        // The adapter holds cityNames itself, so notifying it is enough to redraw the right list.
        cityAdapter.notifyDataSetChanged();
    }

    private void pick(String code, String name) {
        if (listener != null) {
            // A pick does not dismiss the menu; the listener decides whether to.
            listener.OnLinkageMenuClickListener(code, name);
        }
    }

    public void setOnAreaPopClickListener(OnAreaLinkageMenuClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor, int x, int y) {
        arrow.setRotation(180);
        showAsDropDown(anchor, x, y);
    }
}
