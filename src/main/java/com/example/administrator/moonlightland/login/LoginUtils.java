/*
 * Performs a login request and, on success, copies the server's account data into
 * SharedPreferences and into a User set on App. Credentials are written to preferences before the
 * request goes out. Two flags let callers choose whether to jump to MainActivity and whether to
 * show toasts, so the same routine serves the login screen and the automatic login after
 * registration.
 */
package com.example.administrator.moonlightland.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.example.administrator.moonlightland.MainActivity;
import com.example.administrator.moonlightland.global.App;
import com.example.administrator.moonlightland.network.Api;
import com.example.administrator.moonlightland.network.OnRequestDataListener;
import com.example.administrator.moonlightland.tools.SharedPreferenceTools;

public class LoginUtils {

    /**
     * context must be an Activity because a successful login with finish set ends it. No input
     * checks happen here, and empty strings are sent as they are.
     */
    public static void doLogin(final Activity context, final String user, final String pwd, final boolean finish, final boolean tips) {
        JSONObject params = new JSONObject();

        params.put("username", user);
        params.put("password", pwd);
        // Saved unconditionally, before any response arrives; LoginActivity reads these keys to
        // prefill its fields.
        SharedPreferenceTools.getInstance(context).putString("username", user);
        SharedPreferenceTools.getInstance(context).putString("password", pwd);
        Api.doLogin(context, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int statusCode, JSONObject jsonObject) {
                // All account data is read from the nested sign object of the response.
                JSONObject sign = jsonObject.getJSONObject("sign");
                String userId = sign.getString("userId");
                // TextUtils.isEmpty is true for both null and empty, so a missing userId counts as
                // a failed login even though the request itself succeeded.
                if (TextUtils.isEmpty(userId)) {
                    if(tips) {
                        Toast.makeText(context, "登录失败", Toast.LENGTH_LONG).show();
                    }
                } else {
                    if(tips) {
                        Toast.makeText(context, "登录成功", Toast.LENGTH_LONG).show();
                    }
                    // Each field is read as a string, and a key absent from sign yields null.
                    String token = sign.getString("token");
                    String userName = sign.getString("username");
                    String start_vip = sign.getString("start_vip");//会员开始时间
                    String end_vip_time = sign.getString("end_vip_time");//会员结束时间
                    String user_image = sign.getString("user_img");
                    String api_token_status = sign.getString("api_token_status");
                    String wx_num = sign.getString("weichat");
                    String balance = sign.getString("balance");
                    String power = sign.getString("power");
                    String type = sign.getString("type");
                    Log.v("appdev","api_token_status====>"+api_token_status);

                    SharedPreferenceTools.getInstance(context).putString("nickName",userName);
                    SharedPreferenceTools.getInstance(context).putString("userId",userId);
                    SharedPreferenceTools.getInstance(context).putString("wx_num",wx_num);
                    SharedPreferenceTools.getInstance(context).putString("token",token);
                    SharedPreferenceTools.getInstance(context).putString("start_vip",start_vip);
                    SharedPreferenceTools.getInstance(context).putString("end_vip_time",end_vip_time);
                    // The avatar is stored as a full address by putting the fixed host in front of
                    // the returned path, and the User gets the same value.
                    SharedPreferenceTools.getInstance(context).putString("img_avatar","http://moonlight.example/"+user_image);
                    SharedPreferenceTools.getInstance(context).putString("api_token_status",api_token_status);
                    // look_time does not come from the response; each successful login resets it
                    // to this fixed string.
                    SharedPreferenceTools.getInstance(context).putString("look_time","600000");
                    SharedPreferenceTools.getInstance(context).putString("balance",balance);
                    SharedPreferenceTools.getInstance(context).putString("power",power);
                    SharedPreferenceTools.getInstance(context).putString("type",type);
                    SharedPreferenceTools.getInstance(context).putString("url1",sign.getString("url1"));
                    SharedPreferenceTools.getInstance(context).putString("url2",sign.getString("url2"));
                    SharedPreferenceTools.getInstance(context).putString("url3",sign.getString("url3"));
                    SharedPreferenceTools.getInstance(context).putString("url4",sign.getString("url4"));

                    // The User mirrors the stored values plus account and pwd, while start_vip is
                    // kept only in preferences. App.isVIP and getVIPDate read type and
                    // end_vip_time from this object.
                    User u = new User();
                    u.setUserId(userId);
                    u.setUserName(userName);
                    u.setWx_num(wx_num);
                    u.setToken(token);
                    u.setEnd_vip_time(end_vip_time);
                    u.setImg_avatar("http://moonlight.example/"+user_image);
                    u.setApi_token_status(api_token_status);
                    u.setBalance(balance);
                    u.setPower(power);
                    u.setType(type);
                    u.setAccount(user);
                    u.setPwd(pwd);
                    App.setUser(u);
                    if(finish) {
                        Intent intent = new Intent(context, MainActivity.class);
                        // NEW_TASK is added before MainActivity starts. The calling activity is
                        // then finished, so back does not return to the login or registration
                        // screen.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        context.finish();
                    }
                }
            }

            @Override
            public void requestFailure(int statusCode, String error) {
                // The error text from the request layer is shown unchanged. With tips false,
                // failures are silent.
                if(tips) {
                    Toast.makeText(context, error, Toast.LENGTH_LONG).show();
                }
            }

        });
    }
}
