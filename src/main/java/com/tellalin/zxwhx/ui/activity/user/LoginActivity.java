/*
 * Signs a user in with two chained requests. login() checks the phone and password and posts them
 * to /oauth/token. On a "000" reply it stores the access and refresh tokens in JGApplication and
 * calls getUserInfo(), which reads that access token for its header. Only when the user request
 * also answers "000" is the user cached, the keys saved, the event posted and the screen closed;
 * any other code shows the server's message and leaves the form open. Both steps run in
 * OkHttpUtils callbacks, so their order comes from the callbacks and not from returns.
 */
package com.tellalin.zxwhx.ui.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.utils.CheckFormatUtil;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.SPUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.bus.LoginInBus;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.entity.user.TokenBean;
import com.tellalin.zxwhx.entity.user.UserDetailsBean;
import com.tellalin.zxwhx.view.ClearWriteEditText;
import com.tellalin.zxwhx.view.TitleBuilderView;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 登录: phone and password are exchanged for tokens, then the user is fetched and cached, the
 * keys other screens read are saved, and LoginInBus(1) tells the tabs.
 */
public class LoginActivity extends MyBaseActivity {

    /**
     * Filled by LoginActivity_ViewBinding from id_et_phone; read only by login().
     */
    @BindView(R.id.id_et_phone)
    ClearWriteEditText mPhoneEt;
    @BindView(R.id.id_et_password)
    ClearWriteEditText mPasswordEt;

    @Override
    protected int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initTitle() {
        // The back arrow only finishes the screen; nothing is sent or saved.
        new TitleBuilderView(this).setLeftImageRes(R.mipmap.icon_back).setLeftTextOrImageListener(v -> finish()).setMiddleTitleText("登录");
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
     * Both ids share this method, and it branches on the clicked view's id. Only the login branch
     * checks for a double click; the forget-password branch opens a new screen on each click.
     */
    @OnClick({R.id.id_btn_login, R.id.id_tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_btn_login:
                // Repeated login taps are filtered here, so a quick second tap does not send
                // another token request.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                login();
                break;
            case R.id.id_tv_forget_password:
                startActivity(new Intent(mActivity, ForgetPasswordActivity.class));
                break;
            default:
                break;
        }
    }

    private void login() {
        // Both inputs are trimmed, so input of spaces alone counts as empty, and a password with
        // spaces at its ends is sent without them.
        String phone = mPhoneEt.getText().toString().trim();
        String password = mPasswordEt.getText().toString().trim();
        // The checks run in this order: empty phone, phone format, empty password. The first
        // failure shakes its field, shows a toast and returns, so no request goes out.
        if (TextUtils.isEmpty(phone)) {
            mPhoneEt.setShakeAnimation();
            ToastUtil.showShort(mActivity, "手机号不能为空！");
            return;
        }
        if (!CheckFormatUtil.isPhoneNumberValid(phone)) {
            mPhoneEt.setShakeAnimation();
            ToastUtil.showShort(mActivity, "手机号格式不正确！");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            mPasswordEt.setShakeAnimation();
            ToastUtil.showShort(mActivity, "密码不能为空！");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // grant_type=password with username and password is the OAuth 2.0 password grant form, and
        // the phone number is sent as the username.
        params.put("grant_type", "password");
        params.put("username", phone);
        params.put("password", password);
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/oauth/token"))
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("登录" + e.toString());
                ToastUtil.showShort(mActivity, "登录失败，请检查网络");
            }

            @Override
            public void onResponse(String response, int id) {
                TokenBean tokenBean = JSON.parseObject(response, TokenBean.class);
                // Only code "000" counts as success; for any other code the server's message is
                // shown as it is.
                if ("000".equals(tokenBean.getCode())) {
                    // The tokens must be stored before getUserInfo() runs, because that request
                    // reads the access token from JGApplication to build its Authorization header.
                    JGApplication.setAccess_token(tokenBean.getData().getAccess_token());
                    JGApplication.setRefresh_token(tokenBean.getData().getRefresh_token());
                    getUserInfo();
                } else {
                    ToastUtil.showShort(mActivity, tokenBean.getMessage());
                }
            }
        });
    }

    /**
     * Caches the signed-in user and saves userId, name, phone and the recommendation setting.
     */
    private void getUserInfo() {
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/user/userInfo/get"))
                .addHeader("Authorization", "bearer" + JGApplication.getAccess_token())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failure here only logs. The tokens stored by login() stay set, but the user is
                // not cached, no message appears, and the screen stays open.
                LogUtils.i("获取用户信息" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("获取用户信息" + response);
                UserDetailsBean userDetailsBean = JSON.parseObject(response, UserDetailsBean.class);
                if ("000".equals(userDetailsBean.getCode())) {
                    UserDetailsBean.DataBean data = userDetailsBean.getData();
                    // The whole response bean is cached, so later screens can skip their own
                    // fetch; PersonalInfoActivity.initData() does this when the cache is set.
                    JGApplication.setUserTypeBean(userDetailsBean);
                    SPUtils.put(JGApplication.context, "userId", data.getUserId());
                    SPUtils.put(JGApplication.context, "name", data.getName());
                    SPUtils.put(JGApplication.context, "phone", data.getPhone());
                    SPUtils.put(JGApplication.context, "personalizedRecommendationStatus", data.isPersonalizedRecommendationStatus());
                    // LoginInBus(1) marks a completed sign-in; PersonalInfoActivity posts
                    // LoginInBus(3) after a profile edit.
                    EventBus.getDefault().post(new LoginInBus(1));
                    // The screen closes only on this path, so every failure above leaves the user
                    // on the login form.
                    finish();
                } else {
                    ToastUtil.showShort(mActivity, userDetailsBean.getMessage());
                }
            }
        });
    }
}
