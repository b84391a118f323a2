/*
 * Shows the about screen: sets the header title and the app name, and uses a stored preference
 * string as the hint of the body field. The bound views are used right after super.onCreate, so
 * the code relies on the base class to inflate getLayoutResource() and bind the views there.
 */
package com.example.administrator.moonlightland.own;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.moonlightland.R;
import com.example.administrator.moonlightland.base.BaseActivity;
import com.example.administrator.moonlightland.tools.SharedPreferenceTools;

public class AboutActivity extends BaseActivity {


    @BindView(R.id.text_top_title)
    TextView topTitle;

    @BindView(R.id.info)
    TextView versionName;

    @BindView(R.id.et_body)
    EditText bodyEditText;

    @OnClick(R.id.image_top_back)
    public void backto() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topTitle.setText("关于我们");
        versionName.setText(R.string.app_name);
        bodyEditText.setHint(null);
        bodyEditText.setHint(SharedPreferenceTools.getInstance(this).getString("app_gonggao"));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_about;
    }

    /**
     * Bound to the same back view as backto. The generated binding calls backto and then back on
     * one click, so finish() runs twice.
     */
    @OnClick(R.id.image_top_back)
    public void back() {
        finish();
    }
}
