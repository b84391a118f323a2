package com.example.administrator.moonlightland;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.moonlightland.base.BaseActivity;

/**
 * Shows the page of extra "weburl" under the title of extra "webtitle".
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.text_top_title)
    TextView topTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topTitle.setText(getIntent().getStringExtra("webtitle"));
        webView.loadUrl(getIntent().getStringExtra("weburl"));
    }

    @OnClick(R.id.image_top_back)
    public void back() {
        finish();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_web_view;
    }
}
