/*
 * Changes the signed-in user's password. The confirm handler checks the trimmed inputs locally:
 * the old password must be non-empty, the new one must be 6 to 14 characters, and the confirmation
 * must match it. Only then does it POST both passwords to "/user/changePassword" with the stored
 * access token. A reply with code "000" closes the screen; any other code shows the server's
 * message, and a network error shows a generic failure toast.
 */
package com.tellalin.zxwhx.ui.activity.setup;

import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.entity.BaseBean;
import com.tellalin.zxwhx.view.ClearWriteEditText;
import com.tellalin.zxwhx.view.TitleBuilderView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 修改密码: the old password and the new one twice; the new one is 6 to 14 characters.
 */
public class ChangePaswordActivity extends MyBaseActivity {

    @BindView(R.id.id_et_old_password)
    ClearWriteEditText mOldPswEt;
    @BindView(R.id.id_et_new_password)
    ClearWriteEditText mNewPswEt;
    @BindView(R.id.id_et_confirm_password)
    ClearWriteEditText mConfirmPswEt;

    @Override
    protected int initLayout() {
        return R.layout.activity_change_pasword;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this).setLeftImageRes(R.mipmap.icon_back).setLeftTextOrImageListener(v -> finish()).setMiddleTitleText("修改密码");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Bound by the generated binding, which calls this without the view.
     */
    @OnClick(R.id.id_btn_confirm)
    public void onViewClicked() {
        // Ignores taps that follow a previous one too closely, so a single tap does not send two
        // requests.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Inputs are trimmed first, so surrounding spaces neither count toward the length nor get
        // sent.
        String oldPassword = mOldPswEt.getText().toString().trim();
        String newPassword = mNewPswEt.getText().toString().trim();
        if (TextUtils.isEmpty(oldPassword)) {
            mOldPswEt.setShakeAnimation();
            ToastUtil.showShort(mActivity, "原密码不能为空！");
            return;
        }
        // The length is of the trimmed text: "12345" (5) fails, "123456" (6) passes, and a
        // 15-character entry fails.
        if (newPassword.length() < 6 || newPassword.length() > 14) {
            mNewPswEt.setShakeAnimation();
            ToastUtil.showShort(mActivity, "新密码长度应为6到14位！");
            return;
        }
        // The confirmation needs no separate empty check, because it must equal a new password
        // that is already at least 6 characters long.
        if (!newPassword.equals(mConfirmPswEt.getText().toString().trim())) {
            mConfirmPswEt.setShakeAnimation();
            ToastUtil.showShort(mActivity, "两次输入的新密码不一致！");
            return;
        }
        // Both passwords go as form parameters; the old one is checked only by the server.
        HashMap<String, String> params = new HashMap<>();
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/user/changePassword"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(params)
                .build().execute(new StringCallback() {
            // Reached on transport failure; the screen stays open so the user can try again.
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("修改密码" + e.toString());
                ToastUtil.showShort(mActivity, "修改失败，请检查网络");
            }

            @Override
            public void onResponse(String response, int id) {
                // Only code "000" counts as success; for any other code the server's message is
                // shown and the screen stays open.
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                if ("000".equals(baseBean.getCode())) {
                    ToastUtil.showShort(mActivity, "修改成功");
                    finish();
                } else {
                    ToastUtil.showShort(mActivity, baseBean.getMessage());
                }
            }
        });
    }
}
