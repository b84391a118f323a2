package com.example.administrator.moonlightland.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.administrator.moonlightland.R;
import com.example.administrator.moonlightland.WebViewActivity;
import com.example.administrator.moonlightland.adapter.FindAdapter;
import com.example.administrator.moonlightland.base.BaseFragment;
import com.example.administrator.moonlightland.decoration.DividerItemDecoration;
import com.example.administrator.moonlightland.intf.OnRecyclerViewItemClickListener;
import com.example.administrator.moonlightland.network.Api;
import com.example.administrator.moonlightland.network.OnRequestDataListener;
import com.example.administrator.moonlightland.own.VideoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The video tab: Api.accessVideo's videos in a grid; a tap opens the video's page.
 */
public class VideoFragment extends BaseFragment {
    @BindView(R.id.recyclerView_video)
    RecyclerView recyclerView;
    @BindView(R.id.videoswipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private FindAdapter myAdapter;
    private List<VideoItem> videoItems = new ArrayList<>();

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_video;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        myAdapter = new FindAdapter(getActivity(), videoItems);
        recyclerView.setAdapter(myAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getVideoList();
            }
        });

        myAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View v, int position) {
                openActivity(WebViewActivity.class, videoItems.get(position).page());
            }
        });

        getVideoList();
        return view;
    }

    private void getVideoList() {
        Api.accessVideo(getActivity(), new JSONObject(), new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject data) {
                mSwipeRefreshLayout.setRefreshing(false);
                videoItems.clear();
                JSONArray array = data.getJSONArray("data");
                for (int i = 0; i < array.size(); i++) {
                    videoItems.add(VideoItem.ofPage(array.getJSONObject(i)));
                }
                myAdapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int code, String msg) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
