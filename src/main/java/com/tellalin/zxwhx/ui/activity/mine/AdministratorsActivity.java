/*
 * Menu screen that opens one of four administration list screens from four text entries.
 * initListener makes this activity the click listener for each entry, and onClick picks the screen
 * from the clicked view's id.
 */
package com.tellalin.zxwhx.ui.activity.mine;

import android.view.View;

import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.UiManager;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.ui.activity.auxiliary.AuxiliaryAdministrationListActivity;
import com.tellalin.zxwhx.ui.activity.demand.DemandAdministrationListActivity;
import com.tellalin.zxwhx.ui.activity.equipment.EquipmentAdministrationListActivity;
import com.tellalin.zxwhx.ui.activity.supply.SupplyAdministrationListActivity;
import com.tellalin.zxwhx.view.TitleBuilderView;

/**
 * 管理员: the entries to the four administration lists (supply, demand, equipment, accessories).
 * The lists themselves are reviewed by the server, which lets only administrators act.
 */
public class AdministratorsActivity extends MyBaseActivity implements View.OnClickListener {

    @Override
    protected int initLayout() {
        return R.layout.activity_administrators;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initTitle() {
        // Back uses its own lambda, so the activity's onClick receives only the four entries.
        new TitleBuilderView(this).setLeftImageRes(R.mipmap.icon_back).setLeftTextOrImageListener(v -> finish()).setMiddleTitleText("管理员");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // These views are looked up directly rather than bound, so each id must exist in
        // activity_administrators or setOnClickListener is called on null and throws.
        findViewById(R.id.id_tv_supply_administration).setOnClickListener(this);
        findViewById(R.id.id_tv_demand_administration).setOnClickListener(this);
        findViewById(R.id.id_tv_equipment_administration).setOnClickListener(this);
        findViewById(R.id.id_tv_auxiliary_administration).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        // A quick repeat tap returns early, so the same list isn't opened twice.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.id_tv_supply_administration:
                UiManager.startActivity(mActivity, SupplyAdministrationListActivity.class);
                break;
            case R.id.id_tv_demand_administration:
                UiManager.startActivity(mActivity, DemandAdministrationListActivity.class);
                break;
            case R.id.id_tv_equipment_administration:
                UiManager.startActivity(mActivity, EquipmentAdministrationListActivity.class);
                break;
            case R.id.id_tv_auxiliary_administration:
                UiManager.startActivity(mActivity, AuxiliaryAdministrationListActivity.class);
                break;
        }
    }
}
