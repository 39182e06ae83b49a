/*
 * Resets a forgotten password by phone number through two server calls. The send-code button
 * checks the phone number and shows a swipe captcha; once it is passed, the countdown starts and
 * an SMS code is requested, whose ffId is kept in mServiceCodeStr and whose timeId goes to
 * JGApplication. The commit button rereads all inputs, checks them, and posts the new password
 * with the typed code and the stored ffId, closing the screen only on success. The countdown
 * starts from JGApplication.millisUntilFinished, so a value left by an earlier run resumes it when
 * the screen opens.
 */
package com.tellalin.zxwhx.ui.activity.user;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.utils.CheckFormatUtil;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.NoDoubleClickUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.tellalin.zxwhx.R;
import com.tellalin.zxwhx.base.MyBaseActivity;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.entity.BaseBean;
import com.tellalin.zxwhx.entity.VerificationCodeBean;
import com.tellalin.zxwhx.utlis.CountDownTimerUtils;
import com.tellalin.zxwhx.utlis.TOTP;
import com.tellalin.zxwhx.view.ClearWriteEditText;
import com.tellalin.zxwhx.view.dialog.SwipeCaptchaViewDialog;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends MyBaseActivity {

    @BindView(R.id.forget_psw_phone_et)
    ClearWriteEditText mPhoneEt;
    @BindView(R.id.forget_psw_send_code_tv)
    TextView mSendCodeTv;
    @BindView(R.id.forget_psw_code_et)
    ClearWriteEditText mCodeEt;
    @BindView(R.id.forget_password_see_iv)
    ImageView mSeePwdIv;
    @BindView(R.id.forget_psw_new_et)
    ClearWriteEditText mPswEt;
    @BindView(R.id.forget_psw_bt)
    Button mCommitBt;
    @BindView(R.id.id_tv_title)
    TextView mTvTitle;
    @BindView(R.id.id_tv_welcome)
    TextView mTvWelcome;

    /**
     * A new timer is created on each countdown start; the field keeps only the latest one.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    //   输入手机号
    private String mPhoneStr;
    //   输入验证码
    private String mUserCodeStr;
    //   服务器获得验证码
    private String mServiceCodeStr;

    // 输入内容的值
    private String mPswStr;
    //        是否可见
    private boolean IsSee =false;
    @Override

    protected int initLayout() {
//        状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);// 需要设置这个flag contentView才能延伸到状态栏
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initBundle() {

    }

    @Override

    protected void initView() {
        mTvTitle.setText("找回密码");
        mTvWelcome.setText("欢迎来到化纤圈");

        // Any value other than the full 60000 ms means a countdown was left running, so the
        // send-code label resumes counting from the stored remaining time.
        if (JGApplication.millisUntilFinished != 60000) {
            countDown();
        }
    }

    /**
     * 验证码倒计时
     */
    private void countDown() {
        // The send-code text shows the countdown, ticking every 1000 ms from the shared remaining
        // time.
        mCountDownTimerUtils = new CountDownTimerUtils(mSendCodeTv, JGApplication.millisUntilFinished, 1000);
        mCountDownTimerUtils.start();
    }

    @Override

    protected void initData() {

    }

    @Override

    protected void initListener() {

    }

    @OnClick({R.id.id_ib_return, R.id.forget_psw_send_code_tv, R.id.forget_password_see_iv, R.id.forget_psw_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_ib_return:
                finish();
                break;
            case R.id.forget_password_see_iv://是否可见
                // A tap that NoDoubleClickUtils reports as a double click is ignored, here and in
                // the other handled cases.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Toggles between plain and masked input, then puts the cursor at the end of the
                // trimmed text, e.g. after six characters it goes to index 6.
                if (IsSee==false){
                    IsSee =true;
                    mSeePwdIv.setImageResource(R.mipmap.icon_eye_open);
                    mPswEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//true为可见
                    mPswEt.setSelection(mPswEt.getText().toString().trim().length());
                }else {
                    IsSee =false;
                    mPswEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mPswEt.setSelection(mPswEt.getText().toString().trim().length());
                    mSeePwdIv.setImageResource(R.mipmap.icon_eye_close);
                }
                break;
//            发送验证码
            case R.id.forget_psw_send_code_tv:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Fields are reread on every tap, so the checks see the current text.
                getInputContent();
                if (TextUtils.isEmpty(mPhoneStr)) {
                    mPhoneEt.setShakeAnimation();
                    ToastUtil.showShort(this, "手机号不能为空！");
                    return;
                }
                if (!CheckFormatUtil.isPhoneNumberValid(mPhoneStr)) {
                    mPhoneEt.setShakeAnimation();
                    ToastUtil.showShort(this, "手机号格式不正确！");
                    return;
                }
//              滑动验证
                SwipeCaptchaViewDialog swipeCaptchaViewDialog = new SwipeCaptchaViewDialog(this);
                swipeCaptchaViewDialog.setOnSuccessClickListener(new SwipeCaptchaViewDialog.OnSuccessClickListener() {
                    @Override
                    public void OnSuccessClickListener() {
//                      发送验证码
                        getCode();
                    }
                });
                swipeCaptchaViewDialog.show();
                break;
//            提交
            case R.id.forget_psw_bt:
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                getInputContent();
                if (TextUtils.isEmpty(mPhoneStr)) {
                    mPhoneEt.setShakeAnimation();
                    ToastUtil.showShort(this, "手机号不能为空！");
                    return;
                }
                if (!CheckFormatUtil.isPhoneNumberValid(mPhoneStr)) {
                    mPhoneEt.setShakeAnimation();
                    ToastUtil.showShort(this, "手机号格式不正确！");
                    return;
                }
                if (TextUtils.isEmpty(mUserCodeStr)) {
                    mCodeEt.setShakeAnimation();
                    ToastUtil.showShort(this, "验证码不能为空！");
                    return;
                }

                if (TextUtils.isEmpty(mPswStr)) {
                    mPswEt.setShakeAnimation();
                    ToastUtil.showShort(this, "新密码不能为空！");
                    return;
                }

                // The trimmed password must be 6 to 14 characters long: 5 fails here and 15 fails
                // below.
                if (mPswStr.length() < 6) {
                    mPswEt.setShakeAnimation();
                    ToastUtil.showShort(this, "确认密码长度过短!");
                    return;
                }

                if (mPswStr.length() > 14) {
                    mPswEt.setShakeAnimation();
                    ToastUtil.showShort(this, "确认密码长度过长!");
                    return;
                }
                // mServiceCodeStr is set only by a successful getCode answer, so commit is refused
                // until a code has been issued.
                if (TextUtils.isEmpty(mServiceCodeStr)) {
                    mCodeEt.setShakeAnimation();
                    ToastUtil.showShort(mActivity, "请获得正确的验证码！");
                    return;
                }
//              提交找回密码
                getFindPsw();
                break;
            default:
                break;
        }
    }
    //   提交找回密码
    private void getFindPsw() {
        HashMap<String, String> pamars = new HashMap<>();
        // verifySerial carries the ffId from the code request, and verifyCode the code the user
        // typed.
        pamars.put("password", mPswStr);
        pamars.put("phone", mPhoneStr);
        pamars.put("verifyCode", mUserCodeStr);
        pamars.put("verifySerial", mServiceCodeStr);
        // 只记录参数名，不把密码和验证码写进日志
        LogUtils.i(pamars.keySet().toString());
        OkHttpUtils.post()
                .url(InterfaceUrl.getInterfaceUrl("/user/resetPassword"))
                .params(pamars)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request is only logged; the screen stays open with its input.
                LogUtils.i("找回密码" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("找回密码" + response.toString());
                BaseBean baseBean = JSON.parseObject(response, BaseBean.class);
                // "000" marks success, and only then does the screen close. Any other code shows
                // the server's message and leaves it open.
                if ("000".equals(baseBean.getCode())) {
                    finish();
                } else {
                    ToastUtil.showLong(mActivity, baseBean.getMessage());
                }

            }
        });
    }

    /**
     * 获得验证码
     */
    private void getCode() {
        // The countdown starts before the request and runs whether or not it succeeds.
        countDown();
        HashMap<String, String> pamars = new HashMap<>();
        pamars.put("phone", mPhoneStr);
        pamars.put("verify", "1");
        // A fresh checkCode comes from TOTP on each request.
        pamars.put("checkCode", TOTP.generateMyTOTP());
        // A timeId kept from an earlier code request is sent back when one is stored.
        if (StringUtils.isNotEmpty(JGApplication.timeId)) {
            pamars.put("timeId", JGApplication.timeId);
        }

        PostFormBuilder builder = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            builder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }

        builder.url(InterfaceUrl.getInterfaceUrl("/user/sms/getVerify"))
                .params(pamars)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.i("获得验证码" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i(response);
                VerificationCodeBean verificationCodeBean = JSON.parseObject(response, VerificationCodeBean.class);
                if ("000".equals(verificationCodeBean.getCode())) {
                    // Both values are kept: ffId for the reset request, timeId for the next code
                    // request.
                    mServiceCodeStr = verificationCodeBean.getData().getFfId();
                    JGApplication.timeId = verificationCodeBean.getData().getTimeId();
                } else {
                    ToastUtil.showLong(mActivity, verificationCodeBean.getMessage());
                }
            }
        });

    }
    /*获取输入内容*/
    private void getInputContent() {
        // All three values are trimmed, so spaces around the password are neither counted nor
        // sent.
        mPhoneStr = mPhoneEt.getText().toString().trim();
        mUserCodeStr = mCodeEt.getText().toString().trim();
        mPswStr = mPswEt.getText().toString().trim();
    }

    @Override
    protected void initTitle() {

    }
}
