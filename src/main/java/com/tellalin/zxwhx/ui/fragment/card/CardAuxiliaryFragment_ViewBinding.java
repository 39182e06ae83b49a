/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields to views found by id in the
 * given root view, and nulls them again on unbind. findRequiredViewAsType fails if a view is
 * missing or has the wrong type. A second unbind throws because target is cleared after the first.
 */
package com.tellalin.zxwhx.ui.fragment.card;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.zxwhx.R;

public class CardAuxiliaryFragment_ViewBinding implements Unbinder {
    private CardAuxiliaryFragment target;

    public CardAuxiliaryFragment_ViewBinding(CardAuxiliaryFragment target, View source) {
        this.target = target;

        target.mRecyclerViewCard = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_card, "field 'mRecyclerViewCard'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CardAuxiliaryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerViewCard = null;
        target.mSmartRefreshLayout = null;
    }
}
