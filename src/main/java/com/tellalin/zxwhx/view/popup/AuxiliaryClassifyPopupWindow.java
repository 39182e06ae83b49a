package com.tellalin.zxwhx.view.popup;

import android.app.Activity;
import android.widget.ImageView;

import com.tellalin.zxwhx.utlis.ClassificationLoader;

/**
 * The category filter of the accessory lists: 全部 (no filter, id "") and the categories of
 * module "16" (accessories).
 */
public class AuxiliaryClassifyPopupWindow extends FilterPopupWindow {

    private OnSupplySeekClassifyPopClickListener listener;

    public interface OnSupplySeekClassifyPopClickListener {
        void OnSupplySeekClassifyPopClickListener(String classifyId, String classifyName);
    }

    public AuxiliaryClassifyPopupWindow(Activity activity, ImageView arrow) {
        super(activity, arrow);
        addItem("", "全部");
        ClassificationLoader.load("16", categories -> {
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
