/*
 * Shows a two-column grid of player entries under an image banner, with pull-to-refresh.
 * onCreateView sets up the grid and its click handler, then sends three requests: the player list
 * through Api.getPlayList, the banner through Api.getBanner, and a blocking OkHttp POST on a
 * worker thread whose JSON reply is checked in showResponse. videoItems is one list shared by the
 * adapter, the click handler and the list callback, so each reload changes it in place and then
 * notifies the adapter. getPlayerList loads api_token_status from preferences and the POST thread
 * reads it, so in onCreateView the list call comes first.
 */
package com.example.administrator.moonlightland.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.example.administrator.moonlightland.loader.GlideImageLoader;
import com.example.administrator.moonlightland.login.LoginActivity;
import com.example.administrator.moonlightland.network.Api;
import com.example.administrator.moonlightland.network.OnRequestDataListener;
import com.example.administrator.moonlightland.own.DialogEnsureUtiles;
import com.example.administrator.moonlightland.own.OnCustomClickListener;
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

public class FindFragment extends BaseFragment {
    @BindView(R.id.recyclerView_find)
    RecyclerView recyclerView;
    /**
     * Created in onCreateView over videoItems; the list callbacks call notifyDataSetChanged on it
     * after they change that list.
     */
    private FindAdapter myAdapter;
    @BindView(R.id.findswipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Form value for the access POST; getPlayerList fills it from preferences, and the worker
     * thread sets it to "1" if it is still null.
     */
    private String api_token_status;
    /**
     * This is the list instance handed to FindFragment's adapter. It is only cleared and appended,
     * never replaced, so a click position indexes the same entries the adapter shows.
     */
    private List<VideoItem> videoItems = new ArrayList<>();
    @BindView(R.id.banner)
    Banner mBanner;


    @Override
    public int getLayoutResource() {
        return R.layout.fragment_find;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    /**
     * Pull-to-refresh repeats the access POST and reloads the player list; the list callbacks stop
     * the spinner. The banner is not reloaded here.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            sendRequestWithOkHttp();
            getPlayerList(mSwipeRefreshLayout);
        }
    };

    /**
     * Banner captions and link targets. Both are appended in the same loop as the banner images,
     * so index i in each list belongs to slide i.
     */
    ArrayList<String> titles = new ArrayList<>();
    ArrayList<String> urls = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Two columns per row.
        GridLayoutManager grid = new GridLayoutManager(getActivity(), 2);
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        recyclerView.setLayoutManager(grid);
        recyclerView.addItemDecoration(decoration);

        // The spinner starts on; the success and failure callbacks in getPlayerList turn it off.
        mSwipeRefreshLayout.setRefreshing(true);
        myAdapter = new FindAdapter(getActivity(), videoItems);
        recyclerView.setAdapter(myAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(onRefreshListener);

        myAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View v, int position) {
                // position indexes videoItems directly, which matches the adapter because both use
                // the same list. The entry's play_url opens in WebViewActivity with the username
                // as the page title.
                VideoItem videoItem = videoItems.get(position);
                Bundle data = new Bundle();
                data.putString("weburl", videoItem.getPlay_url());
                data.putString("webtitle", videoItem.getUsername());
                openActivity(WebViewActivity.class, data);

            }
        });


        // Runs before sendRequestWithOkHttp below, so api_token_status is read from preferences
        // before the worker thread uses it.
        getPlayerList(mSwipeRefreshLayout);
        JSONObject params = new JSONObject();

        Api.getBanner(getActivity(), params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject data) {
                int retCode = data.getInteger("code");
                Log.v("MoonLog", " find code/////" + retCode);
                // On code 548 this shows a toast and opens LoginActivity, but the banner parsing
                // below still runs.
                if (retCode == 548) {
                    toast("该账号已在另外一台设备登录");
                    openActivity(LoginActivity.class);
                }
                List<String> list = new ArrayList();
                // Each entry gives picurl, which the media host prefix turns into a full image
                // URL, plus linkurl and content. For example, two entries give two image URLs,
                // titles[0..1] and urls[0..1].
                JSONArray images = data.getJSONArray("data");
                for (int i = 0; i < images.size(); i++) {
                    JSONObject image = images.getJSONObject(i);
                    String url = image.getString("picurl");
                    list.add("http://media.example/" + url);
                    String linkurl = image.getString("linkurl");
                    String content = image.getString("content");
                    
                    titles.add(content);
                    urls.add(linkurl);
                }

                // Banner style 1 with titles, and GlideImageLoader loads the images. A click at
                // position p opens urls[p] in WebViewActivity with titles[p] as the title.
                mBanner.setImages(list)
                        .setBannerAnimation(DefaultTransformer.class)
                        .setBannerStyle(1)
                        .setBannerTitles(titles)
                        .setImageLoader(new GlideImageLoader())
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(int position) {
                                Bundle data = new Bundle();
                                data.putString("weburl", urls.get(position));
                                data.putString("webtitle",titles.get(position));
                                openActivity(WebViewActivity.class, data);
                            }
                        })
                        .start();
            }

            @Override
            public void requestFailure(int code, String msg) {
                // Only stops the spinner; the banner keeps whatever it showed before.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        // The access check runs once here and again from onResume.
        sendRequestWithOkHttp();
        return view;

    }

    /**
     * Sends api_token_status and the stored token as a form POST to the access_player endpoint on
     * a new thread, because execute() blocks and Android does not allow network calls on the main
     * thread. The reply body goes to showResponse on that same worker thread. Any exception, from
     * the network or from parsing, is only printed.
     */
    private void sendRequestWithOkHttp() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String token = SharedPreferenceTools.getInstance(getContext()).getString("token");
                    // FormBody.Builder.add throws on a null value, so "1" is sent when no status
                    // has been loaded.
                    if (api_token_status == null) {
                        api_token_status = "1";
                    }

                    OkHttpClient client = new OkHttpClient();

                    RequestBody requestBody = new FormBody.Builder()
                            .add("api_token_status", api_token_status)
                            .add("token", token)
                            .build();
                    Request request = new Request.Builder()
                            .url("https://media.example/index.php/Cgbh/Api/access_player")
                            .post(requestBody)
                            .build();
                    // execute() blocks this worker thread until the server answers; string() then
                    // reads the whole body.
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
     * Runs on the worker thread. It parses code and desc, and only for code 548 posts a confirm
     * dialog that opens LoginActivity when confirmed. A reply without code or desc throws
     * JSONException, which is printed and otherwise ignored.
     */
    private void showResponse(final String response) {
        try {
            final org.json.JSONObject object = new org.json.JSONObject(response);
            int code = object.getInt("code");
            final String desc = object.getString("desc");
            if (code == 548) {
                // Views may only be touched on the main thread, so the dialog is posted there.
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

    /**
     * Loads the player list through Api.getPlayList and refills videoItems. The layout argument
     * also decides whether the list is cleared, so passing null appends new items to the existing
     * ones.
     */
    public void getPlayerList(final SwipeRefreshLayout mSwipeRefreshLayout) {
        //配置数据
        JSONObject params = new JSONObject();
        // Side effect: caches api_token_status from preferences for the next
        // sendRequestWithOkHttp.
        api_token_status = SharedPreferenceTools.getInstance(getContext()).getString("api_token_status");
        Api.getPlayList(getActivity(), params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject data) {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    // Cleared before parsing, so a refresh replaces the entries instead of adding
                    // to them.
                    videoItems.clear();
                }
                int retCode = data.getInteger("code");
                Log.v("MoonLog", " find code/////" + retCode);
                if (retCode == 548) {
                    toast("该账号已在另外一台设备登录");
                    openActivity(LoginActivity.class);
                }
                // The items sit two levels deep: data.data is an object, and its own data field is
                // the array.
                JSONArray array = data.getJSONObject("data").getJSONArray("data");
                Log.v("MoonLog", "array.size/////////////=" + array.size());
                for (int i = 0; i < array.size(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    VideoItem item = new VideoItem();
                    // picurl is relative, and the media host prefix makes it a full URL for the
                    // adapter. audio becomes the play_url that a click opens.
                    item.setAvatar("http://media.example/" + object.getString("picurl"));
                    item.setUsername(object.getString("name"));

                    item.setPlay_url(object.getString("audio"));

                    videoItems.add(item);
                }

                // Redraws the grid from the refilled list.
                myAdapter.notifyDataSetChanged();

            }


            @Override
            public void requestFailure(int code, String msg) {
                // On failure the grid is emptied, unlike the banner failure handler, which only
                // stops the spinner.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    videoItems.clear();
                    myAdapter.notifyDataSetChanged();

                }
            }
        });

    }

    /**
     * Repeats the access POST every time the fragment resumes, including right after creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        sendRequestWithOkHttp();
    }
}
