/*
 * Counts down on a text view: each tick shows the remaining whole seconds in a formatted label and
 * blocks clicks, and finishing restores a fixed label and clicks.
 */
package com.dorvotro.iotms.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.template.apptemplate.component.utils.ResourceUtils;
import com.dorvotro.iotms.R;

/**
 *
 * Countdown for the SMS verification code button.
 * The button stays disabled until the countdown finishes.
 */

public class TimeCount extends CountDownTimer {

    private TextView tvSmsCode;

    public TimeCount(long millisInFuture, long countDownInterval, TextView tvSmsCode) {
        super(millisInFuture, countDownInterval);
        this.tvSmsCode = tvSmsCode;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59999 ms remaining shows as 59.
        tvSmsCode.setText(ResourceUtils.getString(R.string.tv_sms_code, (millisUntilFinished / 1000)));
        tvSmsCode.setClickable(false);
    }

    @Override
    public void onFinish() {
        tvSmsCode.setText("重新获取验证码");
        tvSmsCode.setClickable(true);
    }
}
