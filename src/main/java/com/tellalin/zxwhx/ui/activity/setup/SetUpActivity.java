/*
 * Shows and changes the personalized-recommendation switch. The switch starts from the value
 * stored under "personalizedRecommendationStatus". A click needs a signed-in user and sends the
 * new state to the server. The local value and the cached user bean change only after the server
 * answers "000"; a refused login, a network error or any other code puts the switch back.
 */
package com.tellalin.zxwhx.ui.activity.setup;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.SPUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.entity.BaseBean;
import com.tellalin.zxwhx.utlis.CheckLoginDialog;
import com.tellalin.zxwhx.view.TitleBuilderView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 设置: the personalized-recommendation switch. The details screens read it from SPUtils
 * ("personalizedRecommendationStatus") to show "guess you like".
 */
public class SetUpActivity extends MyBaseActivity {

    @BindView(R.id.id_switch_recommendation)
    SwitchCompat mSwitchRecommendation;

    @Override
    protected int initLayout() {
        return R.layout.activity_set_up;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this).setLeftImageRes(R.mipmap.icon_back).setLeftTextOrImageListener(v -> finish()).setMiddleTitleText("设置");
    }

    @Override
    protected void initView() {
        // Defaults to off when nothing has been stored yet.
        mSwitchRecommendation.setChecked(SPUtils.get(mActivity, "personalizedRecommendationStatus", false));
    }

    @Override
    protected void initData() {

    }

    /**
     * The setting belongs to the account, so the switch needs a signed-in user; a refused change
     * puts the switch back.
     */
    @Override
    protected void initListener() {
        mSwitchRecommendation.setOnClickListener(v -> {
            // `SwitchCompat` has already toggled when the click listener runs, so `checked` is the
            // state the user just asked for.
            boolean checked = mSwitchRecommendation.isChecked();
            // When the login check returns false, the toggle is undone and nothing is sent.
            if (!CheckLoginDialog.againJudgeLogin(mActivity, "请先登录/注册了再设置。")) {
                mSwitchRecommendation.setChecked(!checked);
                return;
            }
            saveRecommendation(checked);
        });
    }

    /**
     * `checked` is the requested state; every failure path restores its opposite.
     */
    private void saveRecommendation(boolean checked) {
        HashMap<String, String> params = new HashMap<>();
        // Sent as the text "true" or "false".
        params.put("status", String.valueOf(checked));
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/user/personalizedRecommendationStatus"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("个性化推荐" + e.toString());
                // A transport failure leaves the stored value unchanged, so the switch is turned
                // back to match it.
                mSwitchRecommendation.setChecked(!checked);
            }

            @Override
            public void onResponse(String response, int id) {
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                if ("000".equals(baseBean.getCode())) {
                    // Stored with the application context, so the saved value does not depend on
                    // this activity.
                    SPUtils.put(JGApplication.context, "personalizedRecommendationStatus", checked);
                    // The cached user data is updated only when present, which keeps it in step
                    // with the stored flag without a reload.
                    if (JGApplication.getUserTypeBean() != null) {
                        JGApplication.getUserTypeBean().getData().setPersonalizedRecommendationStatus(checked);
                    }
                } else {
                    // The server refused the change, so the switch is reverted and its message is
                    // shown.
                    mSwitchRecommendation.setChecked(!checked);
                    ToastUtil.showShort(mActivity, baseBean.getMessage());
                }
            }
        });
    }
}
