/*
 * Supplies the hooks of MyItemListActivity for accessory items. These are the type code "16", the
 * title, the request path, the bean class used for each item, the row id, the row adapter and the
 * details screen that a row opens.
 */
package com.tellalin.zxwhx.ui.activity.auxiliary;

import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.zxwhx.adapter.auxiliary.AuxiliaryRecyclerAdapter;
import com.tellalin.zxwhx.entity.auxiliary.AuxiliaryBean;
import com.tellalin.zxwhx.ui.activity.supply.MyItemListActivity;

import java.util.List;

/**
 * 我的配件辅料: my accessory items by review state.
 */
public class MyAuxiliaryListActivity extends MyItemListActivity<AuxiliaryBean> {

    @Override
    protected String supplyType() {
        return "16";
    }

    @Override
    protected String title() {
        return "我的配件辅料";
    }

    @Override
    protected String path() {
        return "/mine/getMaterialSupplyList";
    }

    @Override
    protected Class<AuxiliaryBean> beanClass() {
        return AuxiliaryBean.class;
    }

    @Override
    protected String id(AuxiliaryBean item) {
        // Each row's key is the bean's own id.
        return item.getId();
    }

    @Override
    protected BaseRecyclerViewAdapter<?, AuxiliaryBean> adapter(List<AuxiliaryBean> items) {
        // The adapter is built over the list handed in, with this activity as its context.
        return new AuxiliaryRecyclerAdapter(mActivity, items);
    }

    @Override
    protected Class<?> detailsActivity() {
        // The screen for a single item; the base class decides when to open it.
        return AuxiliaryDetailsActivity.class;
    }
}
