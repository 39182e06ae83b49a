/*
 * Binds the generic item list of MyItemListActivity to supply items; every hook returns a fixed
 * value, so the base class decides when each one is called, while this subclass only picks the
 * endpoint, the type code sent with it, the bean and row types and the screen a row opens.
 */
package com.tellalin.zxwhx.ui.activity.supply;

import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.zxwhx.adapter.supply.SupplyRecyclerAdapter;
import com.tellalin.zxwhx.entity.supply.SupplyDemandBean;

import java.util.List;

/**
 * 我的化纤商城: my supply items by review state. The other areas served by /mine/getSupplyList
 * override the hooks below.
 */
public class MySupplyListActivity extends MyItemListActivity<SupplyDemandBean> {

    @Override
    protected String supplyType() {
        return "2";
    }

    @Override
    protected String title() {
        return "我的化纤商城";
    }

    @Override
    protected String path() {
        return "/mine/getSupplyList";
    }

    @Override
    protected Class<SupplyDemandBean> beanClass() {
        return SupplyDemandBean.class;
    }

    @Override
    protected String id(SupplyDemandBean item) {
        // Rows are keyed by the bean's own id, unchanged.
        return item.getId();
    }

    @Override
    protected BaseRecyclerViewAdapter<?, SupplyDemandBean> adapter(List<SupplyDemandBean> items) {
        return new SupplyRecyclerAdapter(mActivity, items);
    }

    @Override
    protected Class<?> detailsActivity() {
        return SupplyDetailsActivity.class;
    }
}
