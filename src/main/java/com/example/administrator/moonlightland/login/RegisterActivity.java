/*
 * Registration screen. It validates a mobile number and requests an SMS code while a 60-second
 * countdown runs on the code button. It then submits the username, code, password and an optional
 * share code. A successful registration hands the same credentials to LoginUtils.doLogin, which on
 * success opens MainActivity and finishes this screen. The countdown timer is created for each
 * send, ended early when sending fails and cancelled in onDestroy.
 */
package com.example.administrator.moonlightland.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.administrator.moonlightland.R;
import com.example.administrator.moonlightland.base.BaseActivity;
import com.example.administrator.moonlightland.network.Api;
import com.example.administrator.moonlightland.network.OnRequestDataListener;
import com.example.administrator.moonlightland.utils.time.MyCountDownTimer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.edit_input_mobile)
    EditText userName;
    @BindView(R.id.edit_input_yanzhengma)
    EditText edit_input_yanzhengma;
    @BindView(R.id.edit_input_password)
    EditText password;
    @BindView(R.id.edit_input_code)
    EditText repassword;
    @BindView(R.id.push_code)
    EditText pushCode;
    @BindView(R.id.image_top_back)
    ImageView topback;
    @BindView(R.id.text_top_title)
    TextView text_top_title;
    @BindView(R.id.bt_yanzhengma)
    TextView bt_yanzhengma;

    @OnClick(R.id.image_top_back)
    public void back() {
        // Starts LoginActivity again, because LoginActivity finished itself when it opened this
        // screen.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    MyCountDownTimer myCountDownTimer;

    public void startCountDown() {
        // 60000 ms in total at 1000 ms steps, so 60 ticks, with the code button handed to the
        // timer.
        myCountDownTimer = new MyCountDownTimer(60000L, 1000L,
                bt_yanzhengma);
        myCountDownTimer.start();
    }

    public void stopCountDown(){
        if(myCountDownTimer != null){
            // Runs the timer's finish callback right away instead of waiting out the 60 seconds.
            // myCountDownTimer stays non-null afterwards.
            myCountDownTimer.onFinish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myCountDownTimer != null) {
            // Cancelling stops the timer from ticking against this activity's views once it is
            // destroyed.
            myCountDownTimer.cancel();
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        text_top_title.setText("注册");
    }

    @OnClick(R.id.bt_yanzhengma)
    public void sengCode() {
        String phone = userName.getText().toString().trim();
        // Three outcomes: an empty number, a number failing isValidMobileNo, or a send. Only the
        // send starts the countdown.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
        } else {
            if (!isValidMobileNo(phone)) {
                Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            } else {
                // The countdown starts before the request returns, so the button is already
                // counting while the SMS is requested.
                startCountDown();
                JSONObject obj = new JSONObject();
                obj.put("smsMob", phone);
                Api.sendSMS(this, obj, new OnRequestDataListener() {
                    @Override
                    public void requestSuccess(int statusCode, JSONObject jsonObject) {
                        // Both callbacks treat REQUEST_SUC_CODE as sent, even the failure
                        // callback. Any other code shows the failure toast and ends the countdown.
                        if (statusCode == Api.REQUEST_SUC_CODE) {
                            Toast.makeText(RegisterActivity.this, "验证码已发送，请注意查收短信", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(RegisterActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
                            stopCountDown();
                        }
                    }

                    @Override
                    public void requestFailure(int statusCode, String error) {
                        if (statusCode == Api.REQUEST_SUC_CODE) {
                            Toast.makeText(RegisterActivity.this, "验证码已发送，请注意查收短信", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(RegisterActivity.this, "发送失败", Toast.LENGTH_SHORT).show();
                            stopCountDown();
                        }
                    }
                });
            }
        }
    }

    public boolean isValidMobileNo(String mobileNo) {
        boolean flag = false;
        // Accepts exactly 11 digits: a 1, then a digit from 3 to 9, then eight more. For example,
        // 13812345678 matches, while 12812345678 and 1381234567 do not.
        Pattern p = Pattern.compile("^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$");
        Matcher match = p.matcher(mobileNo);
        if (mobileNo != null) {
            flag = match.matches();
        }

        return flag;
    }

    @OnClick(R.id.btn_register)
    public void register() {
        Log.v("appdev", "RegisterActivity.register()");
        JSONObject params = new JSONObject();
        // TextUtils.isEmpty checks the raw text, so a field holding only spaces passes this check.
        if (TextUtils.isEmpty(userName.getText()) ||
                TextUtils.isEmpty(edit_input_yanzhengma.getText())
                || TextUtils.isEmpty(password.getText())
                || TextUtils.isEmpty(repassword.getText())) {
            Toast.makeText(RegisterActivity.this, "注册信息填写不完整", Toast.LENGTH_LONG).show();

        } else {
            params.put("username", userName.getText().toString());
            params.put("v_code", edit_input_yanzhengma.getText().toString());
            params.put("password", password.getText().toString());
            // The passwords are compared after trimming, so " abc" and "abc" count as equal.
            if (password.getText().toString().trim().equals(repassword.getText().toString().trim())) {
                // share_ma is sent only when a push code was typed.
                if (!TextUtils.isEmpty(pushCode.getText())) {
                    params.put("share_ma", pushCode.getText().toString());
                }
                Api.doRegister(this, params, new OnRequestDataListener() {
                    @Override
                    public void requestSuccess(int statusCode, JSONObject jsonObject) {
                        // Any non-null body counts as a successful registration; its contents are
                        // not inspected.
                        if (jsonObject != null) {
                            Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_LONG).show();
                            try {
                                // Logs in with the entered credentials. With finish=true, doLogin
                                // closes this screen after a successful login, and an exception
                                // thrown from the call closes it here instead.
                                LoginUtils.doLogin(RegisterActivity.this, userName.getText().toString(), password.getText().toString(), true, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                                finish();
                            }
                        } else {
                            Toast.makeText(RegisterActivity.this, "注册失败", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void requestFailure(int statusCode, String error) {
                        // Shows the server's error text when there is any, otherwise a generic
                        // failure message.
                        if (error != null && !"".equals(error)) {
                            Toast.makeText(RegisterActivity.this, error, Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(RegisterActivity.this, "注册失败", Toast.LENGTH_LONG).show();
                        }
                    }

                });

            } else {
                Toast.makeText(RegisterActivity.this, "两次输入的密码不同", Toast.LENGTH_LONG).show();
            }
        }
    }
}
