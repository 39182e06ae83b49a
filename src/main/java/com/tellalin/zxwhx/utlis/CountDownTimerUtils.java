package com.tellalin.zxwhx.utlis;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.tellalin.zxwhx.config.JGApplication;

/**
 * The "send code" countdown: the button shows the seconds left and cannot be tapped until the
 * end. The time left is kept in JGApplication.millisUntilFinished, so a screen opened again
 * resumes it; it is back to 60000 at the end.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        JGApplication.millisUntilFinished = millisUntilFinished;
        mTextView.setClickable(false);
        mTextView.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        JGApplication.millisUntilFinished = 60000;
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);
    }
}
