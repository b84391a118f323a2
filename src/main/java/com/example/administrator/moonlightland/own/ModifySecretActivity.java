/*
 * Lets the user change the password. onCreate prefills the account from the stored username.
 * submit sends the account, the old password and the new one to Api.alterPassword; the callback
 * then either stores the new password and closes, or shows the error and stays. The bound views
 * are used right after super.onCreate, so they rely on it having bound them.
 */
package com.example.administrator.moonlightland.own;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.administrator.moonlightland.R;
import com.example.administrator.moonlightland.base.BaseActivity;
import com.example.administrator.moonlightland.network.Api;
import com.example.administrator.moonlightland.network.OnRequestDataListener;
import com.example.administrator.moonlightland.tools.SharedPreferenceTools;

public class ModifySecretActivity extends BaseActivity {

    @BindView(R.id.text_top_title)
    TextView topTitle;
    @BindView(R.id.edit_account)
    EditText account;
    @BindView(R.id.edit_old_password)
    EditText oldPassword;
    @BindView(R.id.edit_new_password)
    EditText newPassword;

    @OnClick(R.id.image_top_back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topTitle.setText("修改密码");
        // A missing username reads as an empty string, so the field starts blank rather than
        // showing null.
        account.setText(SharedPreferenceTools.getInstance(this).getString("username"));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_modify_secret;
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        // Held as a final local so the callback stores exactly the value that was sent, even if
        // the field is edited while the request runs.
        final String pwd = newPassword.getText().toString();
        JSONObject params = new JSONObject();
        params.put("username", account.getText().toString());
        params.put("password", oldPassword.getText().toString());
        params.put("new_password", pwd);
        Api.alterPassword(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int statusCode, JSONObject jsonObject) {
                // The toast shows the reply's msg text.
                Toast.makeText(ModifySecretActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                // The stored password is replaced only on success; after a failure the previous
                // value stays.
                SharedPreferenceTools.getInstance(ModifySecretActivity.this).putString("password", pwd);
                finish();
            }

            @Override
            public void requestFailure(int statusCode, String error) {
                Toast.makeText(ModifySecretActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
