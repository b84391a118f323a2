/*
 * Feedback screen: sets its title and, on confirm, shows a success toast and clears the input. No
 * request is sent from this code.
 */
package com.example.administrator.moonlightland.own;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.moonlightland.R;
import com.example.administrator.moonlightland.base.BaseActivity;

public class AdviceActivity extends BaseActivity {
    @BindView(R.id.advice)
    TextView advice;

    @BindView(R.id.text_top_title)
    TextView topTitle;

    @OnClick(R.id.image_top_back)
    public void backto() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topTitle.setText("意见反馈");
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_advice;
    }

    //提交意见
    @OnClick(R.id.certain)
    public void commitAdvice() {
        Toast.makeText(this, "提交成功", Toast.LENGTH_LONG).show();
        advice.setText("");
    }

    /**
     * Shares the back view with backto, so one tap calls both and each one finishes the activity.
     */
    @OnClick(R.id.image_top_back)
    public void back() {
        finish();
    }


}
