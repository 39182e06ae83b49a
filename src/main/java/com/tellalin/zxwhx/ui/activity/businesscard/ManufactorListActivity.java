/*
 * Hosts a BusinessCardFragment in R.id.id_fl_business_card and hands it the endpoint plus a
 * one-entry parameter map built from the launching Intent. The loading, the list and its taps all
 * belong to that fragment.
 */
package com.tellalin.zxwhx.ui.activity.businesscard;

import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.ui.fragment.mine.BusinessCardFragment;
import com.tellalin.zxwhx.view.TitleBuilderView;

import java.util.HashMap;

/**
 * The manufacturers of one class (extras "manufacturerClassificationId" and
 * "manufacturerClassificationName", the title), from /manufactor/getRecommend2AllList; a tap opens
 * the manufacturer page.
 */
public class ManufactorListActivity extends MyBaseActivity {

    @Override
    protected int initLayout() {
        return R.layout.activity_business_card_list;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initTitle() {
        // The title comes straight from the launching Intent, with no default if the extra is
        // missing.
        new TitleBuilderView(this).setLeftImageRes(R.mipmap.icon_back).setLeftTextOrImageListener(v -> finish())
                .setMiddleTitleText(getIntent().getStringExtra("manufacturerClassificationName"));
    }

    @Override
    protected void initView() {
        HashMap<String, String> params = new HashMap<>();
        // The class id is the only parameter sent; it is null when the Intent lacks the extra.
        params.put("manufacturerClassificationId", getIntent().getStringExtra("manufacturerClassificationId"));
        // The fragment is added, not replaced, into the frame of the shared list layout.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.id_fl_business_card, BusinessCardFragment.newInstance("/manufactor/getRecommend2AllList", params))
                .commit();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
