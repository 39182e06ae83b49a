package com.tellalin.zxwhx.view.popup;

import android.app.Activity;
import android.widget.ImageView;

import com.tellalin.zxwhx.utlis.ClassificationLoader;

/**
 * The category filter of the equipment lists: 全部 (no filter, id "") and the categories of
 * module "11" (equipment).
 */
public class EquipmentClassifyPopupWindow extends FilterPopupWindow {

    private OnSupplySeekClassifyPopClickListener listener;

    public interface OnSupplySeekClassifyPopClickListener {
        void OnSupplySeekClassifyPopClickListener(String classifyId, String classifyName);
    }

    public EquipmentClassifyPopupWindow(Activity activity, ImageView arrow) {
        super(activity, arrow);
        addItem("", "全部");
        ClassificationLoader.load("11", categories -> {
            for (int i = 0; i < categories.size(); i++) {
                addItem(categories.get(i).getId(), categories.get(i).getCategoryName());
            }
        });
    }

    public void setSupplySeekClassifyPopClickListener(OnSupplySeekClassifyPopClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPick(String id, String name) {
        if (listener != null) {
            listener.OnSupplySeekClassifyPopClickListener(id, name);
        }
    }
}
