package com.example.administrator.moonlightland.adapter;

import android.content.Context;

import com.example.administrator.moonlightland.own.VideoItem;

import java.util.List;

/**
 * The live tab's grid of room categories; it shows and reports them as FindAdapter does.
 */
public class MyLiveAdapter extends FindAdapter {

    public MyLiveAdapter(Context context, List<VideoItem> items) {
        super(context, items);
    }
}
