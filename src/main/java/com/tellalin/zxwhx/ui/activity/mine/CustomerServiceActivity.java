/*
 * Shows the customer service number and dials it when the call button is pressed.
 */
package com.tellalin.zxwhx.ui.activity.mine;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.utlis.CallPhoneUtils;
import com.tellalin.zxwhx.view.TitleBuilderView;

/**
 * 联系客服: the service number, and a button that dials it.
 */
public class CustomerServiceActivity extends MyBaseActivity {

    @BindView(R.id.id_tv_custom_phone)
    TextView mTvCustomPhone;

    @Override
    protected int initLayout() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this).setLeftImageRes(R.mipmap.icon_back).setLeftTextOrImageListener(v -> finish()).setMiddleTitleText("联系客服");
    }

    @Override
    protected void initView() {
        // The shown number and the dialled number both come from R.string.custom_phone, so
        // changing that resource changes both.
        mTvCustomPhone.setText(getString(R.string.custom_phone));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.id_btn_call)
    public void onViewClicked() {
        // Dials the same resource string that initView displays.
        CallPhoneUtils.DIALPhone(mActivity, getString(R.string.custom_phone));
    }
}
