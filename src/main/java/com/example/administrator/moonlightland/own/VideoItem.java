package com.example.administrator.moonlightland.own;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;

/**
 * One entry of the grids: a room category, a player or a video.
 */
public class VideoItem {
    private String id;
    private String username;
    private String avatar;
    private String play_url;

    /** A video or collected item as the backend sends it: name, picurl, url. */
    public static VideoItem ofPage(JSONObject object) {
        VideoItem item = new VideoItem();
        item.setAvatar("http://media.example/" + object.getString("picurl"));
        item.setUsername(object.getString("name"));
        item.setPlay_url(object.getString("url"));
        return item;
    }

    /** The extras with which WebViewActivity shows this item's page. */
    public Bundle page() {
        Bundle data = new Bundle();
        data.putString("weburl", play_url);
        data.putString("webtitle", username);
        return data;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }
}
