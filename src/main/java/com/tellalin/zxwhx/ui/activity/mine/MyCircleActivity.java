/*
 * Hosts a CardCircleFragment in id_fl_circle and passes it the stored user id and the
 * /mine/getCircleList path to load from.
 */
package com.tellalin.zxwhx.ui.activity.mine;

import com.elvaza.framelibrary.utils.SPUtils;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.ui.fragment.card.CardCircleFragment;
import com.tellalin.zxwhx.view.TitleBuilderView;

/**
 * 我的圈子: the user's own circle posts (/mine/getCircleList), listed as on a business card.
 */
public class MyCircleActivity extends MyBaseActivity {

    @Override
    protected int initLayout() {
        return R.layout.activity_my_circle;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this).setLeftImageRes(R.mipmap.icon_back).setLeftTextOrImageListener(v -> finish()).setMiddleTitleText("我的圈子");
    }

    @Override
    protected void initView() {
        // Falls back to an empty string when no userId has been saved.
        String userId = SPUtils.get(JGApplication.context, "userId", "");
        // commitAllowingStateLoss doesn't throw if the activity's state has already been saved.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.id_fl_circle, new CardCircleFragment(userId, "/mine/getCircleList"))
                .commitAllowingStateLoss();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
