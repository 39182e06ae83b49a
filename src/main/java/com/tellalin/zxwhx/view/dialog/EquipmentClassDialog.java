package com.tellalin.zxwhx.view.dialog;

import android.app.Activity;
import android.view.Gravity;

import com.tellalin.zxwhx.entity.classification.AllClassificationContentBean;
import com.tellalin.zxwhx.utlis.ClassificationLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The category picker of the equipment forms (module "11").
 */
public class EquipmentClassDialog extends ListDialog {

    private final List<AllClassificationContentBean> categories = new ArrayList<>();
    private OfferClassDialogClickListener listener;

    public interface OfferClassDialogClickListener {
        void offerClassClickListener(String id, String name);
    }

    public EquipmentClassDialog(Activity activity) {
        super(activity, Gravity.CENTER);
        ClassificationLoader.load("11", loaded -> {
            categories.addAll(loaded);
            List<String> list = new ArrayList<>();
            for (AllClassificationContentBean category : loaded) {
                list.add(category.getCategoryName());
            }
            setNames(list);
        });
    }

    public void setOfferClassDialogClickListener(OfferClassDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPick(int position) {
        if (listener != null) {
            listener.offerClassClickListener(categories.get(position).getId(), categories.get(position).getCategoryName());
        }
    }
}
