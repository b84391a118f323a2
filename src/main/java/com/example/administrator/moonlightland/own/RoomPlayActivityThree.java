/*
 * Starts playing as soon as the screen is created, using the stream address and title from the
 * launching intent. The bound title and video views are used right after super.onCreate, so they
 * rely on it having bound them.
 */
package com.example.administrator.moonlightland.own;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.moonlightland.R;
import com.example.administrator.moonlightland.base.BaseActivity;

/** Plays the room's stream (extra "roomurl") under its title (extra "roomtitle"). */
public class RoomPlayActivityThree extends BaseActivity {

    @BindView(R.id.text_top_title)
    TextView topTitle;
    @BindView(R.id.video_view)
    VideoView videoView;

    @OnClick(R.id.image_top_back)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topTitle.setText(getIntent().getStringExtra("roomtitle"));
        // The address is parsed as given, with no check, and passed straight to the view.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("roomurl")));
        // start() may come before the stream is prepared; the VideoView begins playing once
        // preparation finishes.
        videoView.start();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_room_play;
    }
}
