/*
 * Shows the live rooms of one channel in a two-column grid, under a header with the channel logo,
 * name and room count. The channel id, name and logo come from the launching intent's extras; the
 * token and user id come from SharedPreferenceTools. getData posts these to Api.getRoomLiveList on
 * first open and on each pull-to-refresh. Its callback refills roomItems, which the adapter and
 * the item click handler share. Tapping a room opens RoomPlayActivityThree with that room's stream
 * URL, title and image. A reply code of 801 sends the user to LoginActivity and closes this
 * screen.
 */
package com.example.administrator.moonlightland.own;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.administrator.moonlightland.R;
import com.example.administrator.moonlightland.adapter.ChatEntry;
import com.example.administrator.moonlightland.adapter.MyRoomAdapter;
import com.example.administrator.moonlightland.adapter.RoomDialogAdapter;
import com.example.administrator.moonlightland.base.BaseActivity;
import com.example.administrator.moonlightland.decoration.DividerItemDecoration;
import com.example.administrator.moonlightland.intf.OnRecyclerViewItemClickListener;
import com.example.administrator.moonlightland.login.LoginActivity;
import com.example.administrator.moonlightland.network.Api;
import com.example.administrator.moonlightland.network.OnRequestDataListener;
import com.example.administrator.moonlightland.tools.SharedPreferenceTools;

import java.util.ArrayList;
import java.util.List;

public class RoomListActivity extends BaseActivity {

    /**
     * These header views are not bound by annotation; onCreate looks them up inside the inflated
     * header layout.
     */
    TextView tvRoomTitle;
    TextView tvRoomCount;
    ImageView ivRoomLogo;

    private MyRoomAdapter adapter;
    private RoomDialogAdapter chatAdapter;
    /**
     * Shared list: the adapter renders it, getData's callback rewrites it and the click handler
     * reads from it by position.
     */
    private List<RoomItem> roomItems = new ArrayList<>();
    private ArrayList<ChatEntry> chatData = new ArrayList<>();
    @BindView(R.id.image_top_back)
    ImageView topBack;
    @BindView(R.id.text_top_title)
    TextView topTitle;
    @BindView(R.id.recy_roomlist)
    RecyclerView recyclerView;
    @BindView(R.id.room_swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @OnClick(R.id.image_top_back)
    public void back(View view){
        finish();
    }
    @Override
    public int getLayoutResource() {
        return R.layout.activity_roomlist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View header = LayoutInflater.from(this).inflate(R.layout.item_room_header,null);
        ivRoomLogo = header.findViewById(R.id.iv_room_logo);
        tvRoomCount = header.findViewById(R.id.tv_room_count);
        tvRoomTitle = header.findViewById(R.id.tv_room_title);
        GridLayoutManager grid = new GridLayoutManager(this, 2);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.setLayoutManager(grid);
        recyclerView.addItemDecoration(decoration);

        // The spinner is turned on by hand because no swipe starts the first load; the callback
        // turns it off.
        swipeRefreshLayout.setRefreshing(true);
        getData(swipeRefreshLayout);
        adapter = new MyRoomAdapter(this, roomItems);
        // The header is inflated with no parent and handed to the adapter as its header view.
        adapter.setHeaderView(header);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(listener);
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                // The position indexes roomItems directly. The three values are passed under the
                // keys roomurl, roomtitle and roomimg for the play screen to read.
                RoomItem item = roomItems.get(position);
                Bundle data = new Bundle();
                data.putString("roomurl", item.getUrl());
                data.putString("roomtitle", item.getName());
                data.putString("roomimg",item.getImage());
                openActivity(RoomPlayActivityThree.class, data);
                Log.v("devlog",item.toString());
            }
        });
    }
    /**
     * Pull-to-refresh re-runs the same request with the bound layout, so the callback stops the
     * spinner and clears the old items before adding new ones.
     */
    private SwipeRefreshLayout.OnRefreshListener listener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getData(swipeRefreshLayout);
        }
    };

    public void getChatData(ListView listView) {

    }

    /**
     * 获取房间直播列表
     */
    public void getData(SwipeRefreshLayout mSwipeRefreshLayout) {
        // The launching intent must carry extras with roomid, roomname and roomlogo; they are read
        // again on every refresh.
        Bundle bundlefromIntent=this.getIntent().getExtras() ;
        final String roomid = bundlefromIntent.getString("roomid");
        final String roomname = bundlefromIntent.getString("roomname");
        final String roomlogo = bundlefromIntent.getString("roomlogo");
        final String token = SharedPreferenceTools.getInstance(RoomListActivity.this).getString("token");
        final String userId = SharedPreferenceTools.getInstance(RoomListActivity.this).getString("userId");
        Glide.with(RoomListActivity.this).load(roomlogo).error(R.drawable.wolf).into(ivRoomLogo);
        Log.v("devlog","room token===="+token);
        topTitle.setText(roomname);
        tvRoomTitle.setText(roomname);
        // The request body has three keys: data holds the channel id, and token and userId hold
        // the login values.
        JSONObject requestparms = new JSONObject();
        requestparms.put("data",roomid);
        requestparms.put("token",token);
        requestparms.put("userId",userId);
        Api.getRoomLiveList(RoomListActivity.this,requestparms,new OnRequestDataListener(){

            @Override
            public void requestSuccess(int code, JSONObject data) {
                if(null != mSwipeRefreshLayout){
                    mSwipeRefreshLayout.setRefreshing(false);
                    // Clearing happens in the callback, not before the request, so old rooms stay
                    // visible until the reply arrives. Both callers pass a layout, so this always
                    // runs.
                    roomItems.clear();
                }
                // 801 is handled as a login-required reply here and in requestFailure.
                if(code ==801){
                    Toast.makeText(RoomListActivity.this,"请登录",Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(RoomListActivity.this,LoginActivity.class));
                    finish();
                }
                else{
                    JSONArray list = data.getJSONArray("data");
                    for(int i =0;i<list.size();i++) {
                        JSONObject item = list.getJSONObject(i);
                        RoomItem gameItem = new RoomItem();
                        try{
                            // Each field drops its first three characters; for example, "abcRoom
                            // 5" becomes "Room 5". Only the name has a fallback, so a name that is
                            // too short or missing gets the placeholder text instead.
                            String name = item.getString("room_name").substring(3);
                            gameItem.setName(name);
                        }catch (Exception e){
                            gameItem.setName("暂时无法获取数据");
                        }
                        gameItem.setImage(item.getString("room_img").substring(3));
                        gameItem.setUrl(item.getString("room_rtmp").substring(3));
                        roomItems.add(gameItem);
                    }
                    // The header count shows the number of parsed rooms, and notifyDataSetChanged
                    // redraws the grid from the refilled list.
                    tvRoomCount.setText(""+roomItems.size());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void requestFailure(int code, String msg) {
                // On failure the grid is emptied rather than left showing stale rooms.
                if(null != mSwipeRefreshLayout){
                    mSwipeRefreshLayout.setRefreshing(false);
                    roomItems.clear();
                    adapter.notifyDataSetChanged();
                }
                if(code ==801){
                    Toast.makeText(RoomListActivity.this,"请登录",Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(RoomListActivity.this,LoginActivity.class));
                    finish();
                }
            }
        });
    }

}
