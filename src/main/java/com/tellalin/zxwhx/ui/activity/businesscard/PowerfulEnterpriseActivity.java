/*
 * Hosts a BusinessCardFragment in R.id.id_fl_business_card with the recommended-list endpoint and
 * no parameters. The fragment does all the loading, showing and tap handling.
 */
package com.tellalin.zxwhx.ui.activity.businesscard;

import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.ui.fragment.mine.BusinessCardFragment;
import com.tellalin.zxwhx.view.TitleBuilderView;

import java.util.HashMap;

/**
 * 实力企业: the recommended enterprises (/card/getRecommendAllList); a tap opens the
 * manufacturer page.
 */
public class PowerfulEnterpriseActivity extends MyBaseActivity {

    @Override
    protected int initLayout() {
        // The same list layout as ManufactorListActivity, which provides the frame the fragment
        // goes into.
        return R.layout.activity_business_card_list;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this).setLeftImageRes(R.mipmap.icon_back).setLeftTextOrImageListener(v -> finish())
                .setMiddleTitleText("实力企业");
    }

    @Override
    protected void initView() {
        // The empty map means no filter parameters are sent with the request.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.id_fl_business_card, BusinessCardFragment.newInstance("/card/getRecommendAllList", new HashMap<>()))
                .commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
