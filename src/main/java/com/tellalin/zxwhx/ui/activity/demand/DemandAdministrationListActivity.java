package com.tellalin.zxwhx.ui.activity.demand;

import com.elvaza.framelibrary.base.BaseRecyclerViewAdapter;
import com.tellalin.zxwhx.adapter.demand.DemandAdministrationRecyclerAdapter;
import com.tellalin.zxwhx.entity.supply.SupplyDemandBean;
import com.tellalin.zxwhx.ui.activity.supply.SupplyAdministrationListActivity;

import java.util.List;

/**
 * Administrators' list of the purchase requests (supplyType "4"), enabled and disabled, by state,
 * category and keyword. A row opens its administration details.
 */
public class DemandAdministrationListActivity extends SupplyAdministrationListActivity {

    @Override
    protected String supplyType() {
        return "4";
    }

    @Override
    protected String title() {
        return "采购专区管理";
    }

    @Override
    protected BaseRecyclerViewAdapter<?, SupplyDemandBean> adapter(List<SupplyDemandBean> items) {
        return new DemandAdministrationRecyclerAdapter(mActivity, items);
    }

    @Override
    protected Class<?> detailsActivity() {
        return DemandAdministrationDetailsActivity.class;
    }
}
