/*
 * Counts down on a TextView: each tick shows the whole seconds left and blocks taps, and the
 * finish restores the text captured at construction and allows taps again.
 */
package com.example.administrator.moonlightland.utils.time;

import android.os.CountDownTimer;
import android.widget.TextView;

/** Shows the remaining seconds on a send-code button and keeps it untappable until the end. */
public class MyCountDownTimer extends CountDownTimer {
    private final TextView textView;
    private final CharSequence text;

    public MyCountDownTimer(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        // Captured once here, so the text shown when the timer was built is the one restored at
        // the end.
        this.text = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division truncates: 59 900 ms left shows 59.
        textView.setText(millisUntilFinished / 1000 + "秒");
    }

    @Override
    public void onFinish() {
        cancel();
        textView.setText(text);
        textView.setClickable(true);
    }
}
