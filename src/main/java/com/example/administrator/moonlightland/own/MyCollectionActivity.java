/*
 * Loads the collection for the stored token through Api.getCollectionList and shows it in a
 * FindAdapter. The videoItems list is shared by the adapter and the click handler. Each load,
 * whether from onCreate or a pull, empties that list and refills it from the reply's data array
 * before notifying the adapter. A failed load keeps the old items and shows the error. The spinner
 * is switched on by hand for the first load and switched off in both callbacks.
 */
package com.example.administrator.moonlightland.own;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.administrator.moonlightland.R;
import com.example.administrator.moonlightland.WebViewActivity;
import com.example.administrator.moonlightland.adapter.FindAdapter;
import com.example.administrator.moonlightland.base.BaseActivity;
import com.example.administrator.moonlightland.intf.OnRecyclerViewItemClickListener;
import com.example.administrator.moonlightland.network.Api;
import com.example.administrator.moonlightland.network.OnRequestDataListener;
import com.example.administrator.moonlightland.tools.SharedPreferenceTools;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's collected items in a two-column grid; pull to refresh reloads, a tap opens the item's page.
 */
public class MyCollectionActivity extends BaseActivity {
    @BindView(R.id.collection_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView_collect)
    RecyclerView recyclerView;
    @BindView(R.id.image_top_back)
    ImageView topBack;
    @BindView(R.id.text_top_title)
    TextView topTitle;
    private FindAdapter adapter;
    /**
     * This instance is handed to the adapter, so getData must change it in place; assigning a new
     * list would leave the adapter showing the old one.
     */
    private List<VideoItem> videoItems = new ArrayList<>();

    @Override
    public int getLayoutResource() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topTitle.setText("我的收藏");
        // Two columns: positions 0 and 1 share the first row, 2 and 3 the second.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new FindAdapter(this, videoItems);
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View v, int position) {
                // position indexes videoItems directly, which holds because the adapter was built
                // on this same list.
                openActivity(WebViewActivity.class, videoItems.get(position).page());
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        // setRefreshing(true) only shows the spinner and does not call onRefresh, so the first
        // load is started explicitly on the next line.
        refreshLayout.setRefreshing(true);
        getData();
    }

    private void getData() {
        JSONObject params = new JSONObject();
        // With no stored token this sends an empty string.
        params.put("token", SharedPreferenceTools.getInstance(this).getString("token"));
        Api.getCollectionList(this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject data) {
                refreshLayout.setRefreshing(false);
                // Clearing before adding makes a refresh replace rather than append: two loads of
                // 3 items leave 3, not 6.
                videoItems.clear();
                JSONArray array = data.getJSONArray("data");
                for (int i = 0; i < array.size(); i++) {
                    videoItems.add(VideoItem.ofPage(array.getJSONObject(i)));
                }
                // One full notify suits the clear-and-refill, since any position may have changed.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int code, String msg) {
                refreshLayout.setRefreshing(false);
                Toast.makeText(MyCollectionActivity.this, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    @OnClick(R.id.image_top_back)
    public void backto() {
        finish();
    }

    @OnClick(R.id.image_top_back)
    public void back(View view) {
        finish();
    }
}
