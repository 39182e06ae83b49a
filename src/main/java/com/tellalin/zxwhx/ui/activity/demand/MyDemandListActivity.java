/*
 * Supplies the hooks MySupplyListActivity asks for, so that screen lists the user's purchase
 * requests: the type code it sends, the page title, a DemandRecyclerAdapter built over the base's
 * items, and DemandDetailsActivity as its details screen.
 */
package com.tellalin.zxwhx.ui.activity.demand;

import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.zxwhx.adapter.demand.DemandRecyclerAdapter;
import com.tellalin.zxwhx.entity.supply.SupplyDemandBean;
import com.tellalin.zxwhx.ui.activity.supply.MySupplyListActivity;

import java.util.List;

/**
 * 我的采购: my purchase requests (supplyType "4") by review state, as the supply list shows mine.
 */
public class MyDemandListActivity extends MySupplyListActivity {

    @Override
    protected String supplyType() {
        return "4";
    }

    @Override
    protected String title() {
        return "我的采购";
    }

    @Override
    protected BaseRecyclerViewAdapter<?, SupplyDemandBean> adapter(List<SupplyDemandBean> items) {
        return new DemandRecyclerAdapter(mActivity, items);
    }

    @Override
    protected Class<?> detailsActivity() {
        return DemandDetailsActivity.class;
    }
}
