/*
 * Lists the categories of one module in a centred ListDialog and reports the picked category's id
 * and name. The constructor asks ClassificationLoader for the module's categories; the callback
 * keeps the category objects and puts their names in the rows in the same order, so a tapped
 * position indexes both. Until that callback runs, the dialog has no rows.
 */
package com.tellalin.zxwhx.view.dialog;

import android.app.Activity;
import android.view.Gravity;

import com.tellalin.zxwhx.entity.classification.AllClassificationContentBean;
import com.tellalin.zxwhx.utlis.ClassificationLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The category picker of the supply and demand forms (module "6"); other areas pass their own
 * module.
 */
public class SupplyDemandClassDialog extends ListDialog {

    /**
     * Same order as the rows; onPick reads id and name by row position.
     */
    private final List<AllClassificationContentBean> categories = new ArrayList<>();
    private OfferClassDialogClickListener listener;

    public interface OfferClassDialogClickListener {
        void offerClassClickListener(String id, String name);
    }

    public SupplyDemandClassDialog(Activity activity) {
        // Module "6" is this picker's own; subclasses pass theirs to the protected constructor.
        this(activity, "6");
    }

    /**
     * The picker of another module's categories.
     */
    protected SupplyDemandClassDialog(Activity activity, String module) {
        super(activity, Gravity.CENTER);
        ClassificationLoader.load(module, loaded -> {
            // Objects and names are taken from the same loaded list, which keeps their indexes
            // aligned.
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
            // For example, a tap on the third row reports the id and name of categories.get(2).
            listener.offerClassClickListener(categories.get(position).getId(), categories.get(position).getCategoryName());
        }
    }
}
