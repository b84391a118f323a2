/*
 * Login screen that prefills the last saved username and password, sends them through
 * LoginUtils.doLogin and links to registration. It is subscribed to EventBus from onCreate until
 * onDestroy, so another screen can close it by posting a FinishEvent whose content is "end".
 */
package com.example.administrator.moonlightland.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.moonlightland.R;
import com.example.administrator.moonlightland.base.BaseActivity;
import com.example.administrator.moonlightland.event.FinishEvent;
import com.example.administrator.moonlightland.own.ModifySecretActivity;
import com.example.administrator.moonlightland.tools.SharedPreferenceTools;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.user)
    TextView user;
    @BindView(R.id.password)
    TextView password;
    @BindView(R.id.text_top_title)
    TextView topTitle;

    @OnClick(R.id.image_top_back)
    public void back() {
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // LoginUtils saves these keys before every request, so the fields show the last attempt
        // even when that attempt failed.
        user.setText(SharedPreferenceTools.getInstance(this).getString("username"));
        password.setText(SharedPreferenceTools.getInstance(this).getString("password"));


        topTitle.setText("登录");
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_login;
    }

    @OnClick(R.id.btn_login)
    public void login() {
        // finish=true moves to MainActivity and closes this screen on success, and tips=true shows
        // a toast for each outcome.
        LoginUtils.doLogin(this, user.getText().toString(), password.getText().toString(), true, true);
    }

    @OnClick(R.id.register)
    public void regester() {
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
        // Because this screen closes here, RegisterActivity's back button has to start a new
        // LoginActivity.
        finish();
    }

    @OnClick(R.id.text_regester)
    public void regester1() {
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
        finish();
    }

    public void modifySecret() {
        Intent intent = new Intent(this, ModifySecretActivity.class);
        startActivity(intent);
    }

    //void 方法是接受事件的方法名称，名称可随便取。
    @Subscribe
    public void onEvent(FinishEvent event) {
        // Any other content is ignored and the screen stays open.
        Log.v("appdev", "LoginActivity.onEvent");
        if (event.getContent().equals("end")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus drops its reference to this
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
