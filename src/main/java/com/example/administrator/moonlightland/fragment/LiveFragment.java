/*
 * Shows a three-column grid of live rooms with a banner, a marquee area, a room count, an ad text
 * and pull-to-refresh. onCreateView starts the room list load, attaches the adapter and click
 * handler, loads the banner, sends an OkHttp access POST on a worker thread whose reply goes to
 * showResponse, and loads adverts. Tapping a room opens RoomListActivity only when App reports a
 * current user who is a VIP. videoItems is shared by the adapter, the click handler and
 * getLiveList. api_token_status is written by getLiveList and read by the POST thread, so
 * getLiveList runs first in onCreateView.
 */
package com.example.administrator.moonlightland.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalong.marqueeview.MarqueeView;
import com.example.administrator.moonlightland.AdvertBean;
import com.example.administrator.moonlightland.R;
import com.example.administrator.moonlightland.WebViewActivity;
import com.example.administrator.moonlightland.adapter.MyLiveAdapter;
import com.example.administrator.moonlightland.base.BaseFragment;
import com.example.administrator.moonlightland.decoration.DividerItemDecoration;
import com.example.administrator.moonlightland.global.App;
import com.example.administrator.moonlightland.intf.OnRecyclerViewItemClickListener;
import com.example.administrator.moonlightland.loader.GlideImageLoader;
import com.example.administrator.moonlightland.login.LoginActivity;
import com.example.administrator.moonlightland.network.Api;
import com.example.administrator.moonlightland.network.OnRequestDataListener;
import com.example.administrator.moonlightland.own.DialogEnsureUtiles;
import com.example.administrator.moonlightland.own.OnCustomClickListener;
import com.example.administrator.moonlightland.own.RoomListActivity;
import com.example.administrator.moonlightland.own.VideoItem;
import com.example.administrator.moonlightland.tools.SharedPreferenceTools;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.DefaultTransformer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;

public class LiveFragment extends BaseFragment {
    /**
     * Holds the binding made at the end of onCreateView; onDestroyView releases it.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerView_live)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private MyLiveAdapter myAdapter;
    /**
     * Form value sent by sendRequestWithOkHttp; each getLiveList call overwrites it from
     * preferences.
     */
    private String api_token_status = "";
    /**
     * This same instance is given to MyLiveAdapter. It is only cleared and appended, so click
     * positions index the entries the adapter shows.
     */
    private List<VideoItem> videoItems = new ArrayList<>();
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tv_marquee)
    MarqueeView marqueeView;
    @BindView(R.id.tv_live_count)
    TextView tvLiveCount;
    @BindView(R.id.tv_ad)
    TextView tv_ad;

    /**
     * Pull-to-refresh repeats the access POST and reloads the rooms; the banner and adverts are
     * not reloaded.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            sendRequestWithOkHttp();
            getLiveList(mSwipeRefreshLayout);
        }
    };

    /**
     * Parallel banner captions and link targets; index i in each list belongs to slide i.
     */
    ArrayList<String> titles = new ArrayList<>();
    ArrayList<String> urls = new ArrayList<>();


    @Override
    public int getLayoutResource() {
        return R.layout.fragment_live;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        LayoutInflater lif = LayoutInflater.from(getActivity());
        View layout = lif.inflate(R.layout.broadcast, null);
        LinearLayout broadcastLayout = layout.findViewById(R.id.broadcast_broad);

        // Three columns per row.
        GridLayoutManager grid = new GridLayoutManager(getActivity(), 3);
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        recyclerView.setLayoutManager(grid);

        // Also caches api_token_status from preferences before sendRequestWithOkHttp below reads
        // it.
        getLiveList(mSwipeRefreshLayout);
        myAdapter = new MyLiveAdapter(getActivity(), videoItems);
        recyclerView.setAdapter(myAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(refreshListener);
        myAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View v, int position) {

                // There are three outcomes: with no user, the login screen opens; with a user who
                // is not a VIP, only a toast shows; with a VIP, the room opens.
                if (App.getCurrentUser() == null) {
                    toast("请先登陆后观看！");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    if (!App.isVIP()) {
                        Toast.makeText(getActivity(), "您不是会员，观看时间已结束，请及时充值，谢谢！！！, ", Toast.LENGTH_SHORT).show();

                    } else {
                        // The tapped item's id, name and avatar become the extras roomid, roomname
                        // and roomlogo.
                        VideoItem item = videoItems.get(position);
                        Bundle datas = new Bundle();
                        datas.putString("roomid", item.getId());
                        datas.putString("roomname", item.getUsername());
                        datas.putString("roomlogo", item.getAvatar());
                        openActivity(RoomListActivity.class, datas);
                    }

                }
            }
        });
        JSONObject params = new JSONObject();
        Api.getBanner(getActivity(), params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject data) {
                // Each banner entry's picurl gets the media host prefix, and its content and
                // linkurl go to titles and urls in the same step, which keeps the three lists
                // aligned.
                List<String> list = new ArrayList();
                JSONArray images = data.getJSONArray("data");
                Log.v("MoonLog", "images.size()=" + images.size());
                for (int i = 0; i < images.size(); i++) {
                    JSONObject image = images.getJSONObject(i);
                    String url = image.getString("picurl");
                    String linkurl = image.getString("linkurl");
                    String content = image.getString("content");
                    Log.v("MoonLog", "url=http://media.example/" + url);
                    list.add("http://media.example/" + url);
                    titles.add(content);
                    urls.add(linkurl);
                }

                // Banner style 0. A click at position p opens urls[p] in WebViewActivity with
                // titles[p] as the title.
                mBanner.setImages(list)
                        .setBannerAnimation(DefaultTransformer.class)
                        .setBannerStyle(0)
                        .setBannerTitles(titles)
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                Bundle data = new Bundle();
                                data.putString("weburl", urls.get(position));
                                data.putString("webtitle", titles.get(position));
                                openActivity(WebViewActivity.class, data);
                            }
                        })
                        .setImageLoader(new GlideImageLoader())
                        .start();
            }

            @Override
            public void requestFailure(int code, String msg) {
                // Only stops the spinner; the banner is left as it was.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        sendRequestWithOkHttp();
        getAdvert();
        // unbinder keeps this binding so that onDestroyView can release it.
        unbinder = ButterKnife.bind(this, view);


        return view;
    }


    /**
     * Fetches the advert entries and routes them by id: id 1 sets tv_ad, id 7 is stored under
     * app_gonggao in preferences, and other ids are ignored. If an entry has no id, getInteger
     * returns null and unboxing it throws. The catch then ends the loop, so the later entries are
     * skipped. Request failures are ignored.
     */
    private void getAdvert() {
        JSONObject params = new JSONObject();
        Api.getAdvert(getActivity(), params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject data) {
                try {
                    JSONArray dataJSONArray = data.getJSONArray("data");
                    for (int i = 0; i < dataJSONArray.size(); i++) {
                        JSONObject object = dataJSONArray.getJSONObject(i);
                        AdvertBean bean = new AdvertBean();
                        int id = object.getInteger("id");
                        String content = object.getString("content");
                        bean.setId(id);
                        bean.setContent(content);
                        if (id == 1) {
                            tv_ad.setText(content);
                        } else if (id == 7) {
                            SharedPreferenceTools.getInstance(getActivity()).putString("app_gonggao", content);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(int code, String msg) {

            }
        });
    }

    /**
     * Sends api_token_status and the stored token as a form POST to access_live on a new thread,
     * because execute() blocks. The reply body goes to showResponse on that thread, and any
     * exception is only printed.
     */
    private void sendRequestWithOkHttp() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String token = SharedPreferenceTools.getInstance(getContext()).getString("token");

                    Log.i("MoonLog", "api_token_status =  " + api_token_status);
                    // A null here would make FormBody.Builder.add throw, so an empty string is
                    // sent instead.
                    if (api_token_status == null) {
                        api_token_status = "";
                    }

                    OkHttpClient client = new OkHttpClient();

                    RequestBody requestBody = new FormBody.Builder()
                            .add("api_token_status", api_token_status)
                            .add("token", token)
                            .build();
                    Request request = new Request.Builder()
                            .url("https://media.example/index.php/Cgbh/Api/access_live")
                            .post(requestBody)
                            .build();
                    Response response = client.newCall(request).execute();
                    String data = response.body().string();
                    showResponse(data);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Runs on the worker thread. For code 548 it posts a confirm dialog that opens LoginActivity
     * when confirmed; other codes are only logged. A reply without code or desc throws
     * JSONException, which is printed.
     */
    private void showResponse(final String response) {
        try {
            final org.json.JSONObject object = new org.json.JSONObject(response);
            int code = object.getInt("code");
            final String desc = object.getString("desc");
            if (code == 548) {
                // The dialog must be shown on the main thread.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        DialogEnsureUtiles.showConfirm(getContext(), desc, new OnCustomClickListener() {
                            @Override
                            public void onClick(String msg) {
                                openActivity(LoginActivity.class);
                            }
                        });
                    }

                });
            }
            Log.v("MoonLog", "desc" + desc);
            Log.v("MoonLog", "desc=====>" + object.getString("desc"));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    private LinearLayout broadcastbroad;

    /**
     * Loads the rooms through Api.getLiveList, rebuilds videoItems, then updates the count label
     * and the adapter. The layout argument decides both stopping the spinner and clearing the
     * list, so passing null appends the new rooms.
     */
    public void getLiveList(final SwipeRefreshLayout mSwipeRefreshLayout) {
        //配置数据
        JSONObject params = new JSONObject();
        // Side effect: caches api_token_status for the next sendRequestWithOkHttp.
        api_token_status = SharedPreferenceTools.getInstance(getContext()).getString("api_token_status");
        Api.getLiveList(getActivity(), params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject data) {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    videoItems.clear();
                }
                // A missing array skips the parsing, so the count shows whatever the list already
                // holds.
                JSONArray array = data.getJSONArray("data");
                if (array != null) {
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        VideoItem item = new VideoItem();
                        try {
                            // Drops the first three characters of room_name, so "abcdef" gives
                            // "def". A missing name, or one shorter than three characters, throws,
                            // and a fixed placeholder text is used instead.
                            String name = object.getString("room_name").substring(3);
                            item.setUsername(name);
                        } catch (Exception e) {
                            item.setUsername("暂时无法获取数据");
                        }
                        // room_img loses its first four characters and room_rtmp its first three.
                        // The trimmed room_rtmp becomes the id that a click passes as roomid.
                        item.setAvatar(object.getString("room_img").substring(4));
                        item.setId(object.getString("room_rtmp").substring(3));
                        Log.v("MoonLog", "item.username====" + item.getId());
                        videoItems.add(item);
                    }
                }
                // The count text is built from the list size; for example, five rooms put 5
                // between the fixed prefix and suffix.
                tvLiveCount.setText("共" + videoItems.size() + "个");

                // Redraws the grid from the rebuilt list.
                myAdapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int code, String msg) {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Repeats the access POST every time the fragment resumes, on top of the call in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
        sendRequestWithOkHttp();
    }

    /**
     * Releases the views bound at the end of onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
