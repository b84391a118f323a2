/*
 * Shows a top-up screen with a code entry field, a fixed title, a label filled from the cached
 * "wx_num" value, and four buttons that open stored links. Submitting the code posts the stored
 * user ID and the trimmed entry through Api.sendDianKa. A success shows the server's "msg" and
 * logs the cached user in again, while a failure shows the error text. Each link button reads its
 * own preference key and opens that address in a viewer.
 */
package com.example.administrator.moonlightland;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.administrator.moonlightland.base.BaseActivity;
import com.example.administrator.moonlightland.global.App;
import com.example.administrator.moonlightland.login.LoginUtils;
import com.example.administrator.moonlightland.network.Api;
import com.example.administrator.moonlightland.network.OnRequestDataListener;
import com.example.administrator.moonlightland.tools.SharedPreferenceTools;

public class KaMiActivity extends BaseActivity {
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.text_top_title)
    TextView topTitle;
    @BindView(R.id.textViewWeixin)
    TextView textViewWeixin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so they must already be bound once
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        topTitle.setText("续费充值");
        textViewWeixin.setText(SharedPreferenceTools.getInstance(this).getString("wx_num"));
    }

    @Override
    public int getLayoutResource() {
        // The layout must contain every ID used by the @BindView and @OnClick annotations in this
        // class.
        return R.layout.activity_ka_mi;
    }

    @OnClick(R.id.kami)
    public void kami(){
        // Builds the request body with two keys. trim strips surrounding spaces, so an entry of "
        // ab12 " goes out as "ab12", and an empty field is still sent as an empty string.
        JSONObject object=new JSONObject();
        object.put("uid",SharedPreferenceTools.getInstance(this).getString("userId"));
        object.put("dianka",etNumber.getText().toString().trim());
        Api.sendDianKa(this, object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject data) {
                String msg=data.getString("msg");
                Toast.makeText(KaMiActivity.this,msg,Toast.LENGTH_LONG).show();
                // After a success the user is logged in again with the cached account and
                // password. App.getCurrentUser() must therefore be non-null here.
                LoginUtils.doLogin(KaMiActivity.this, App.getCurrentUser().getAccount(), App.getCurrentUser().getPwd(), true, false);
            }

            @Override
            public void requestFailure(int code, String msg) {
                Toast.makeText(KaMiActivity.this,msg,Toast.LENGTH_LONG).show();
            }
        });
    }

    @OnClick(R.id.yueka)
    public void yueka(){
        // url1 to url4 feed the four link buttons. A missing or empty value makes the click do
        // nothing rather than launch an Intent with no address.
        String url=SharedPreferenceTools.getInstance(this).getString("url1");
        if (url!=null&&url.length()!=0){
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        }
    }

    @OnClick(R.id.jika)
    public void jika(){
        // Same flow as yueka, reading url2.
        String url=SharedPreferenceTools.getInstance(this).getString("url2");
        if (url!=null&&url.length()!=0){
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        }
    }

    @OnClick(R.id.nianka)
    public void nianka(){
        // Same flow as yueka, reading url3.
        String url=SharedPreferenceTools.getInstance(this).getString("url3");
        if (url!=null&&url.length()!=0){
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        }
    }

    @OnClick(R.id.zhongshenka)
    public void zhongshen(){
        // Same flow as yueka, reading url4.
        String url=SharedPreferenceTools.getInstance(this).getString("url4");
        if (url!=null&&url.length()!=0){
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        }
    }

    @OnClick(R.id.image_top_back)
    public void back(){
        finish();
    }
}
