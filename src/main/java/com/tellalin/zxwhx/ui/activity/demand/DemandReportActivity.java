package com.tellalin.zxwhx.ui.activity.demand;

import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.ui.activity.supply.SupplyReportActivity;
import com.tellalin.zxwhx.view.TitleBuilderView;

/**
 * Report screen for one purchase request: a demand item is a /supply item, so the supply report
 * screen does the work, under its own title.
 */
public class DemandReportActivity extends SupplyReportActivity {

    @Override
    protected void initTitle() {
        new TitleBuilderView(this).setLeftImageRes(R.mipmap.icon_back).setLeftTextOrImageListener(this).setMiddleTitleText("采购举报");
    }
}
