package com.example.administrator.moonlightland.own;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.example.administrator.moonlightland.R;
import com.example.administrator.moonlightland.TestSupport;
import com.example.administrator.moonlightland.global.App;
import com.example.administrator.moonlightland.login.LoginActivity;
import com.example.administrator.moonlightland.tools.SharedPreferenceTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RoomsTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    private static RoomListActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomListActivity.class)
                .putExtra("roomid", "3").putExtra("roomname", "音乐")
                .putExtra("roomlogo", "http://media.example/images/cat3.png");
        return Robolectric.buildActivity(RoomListActivity.class, intent).setup().get();
    }

    @Test
    public void roomListShowsTheCategoryAndPlaysARoom() {
        String phone = TestSupport.register("pw");
        LoginActivity host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        SharedPreferenceTools prefs = SharedPreferenceTools.getInstance(host);
        TestSupport.login(host, phone, "pw");
        String stale = prefs.getString("token");
        App.setUser(null);
        TestSupport.login(host, phone, "pw");
        String live = prefs.getString("token");

        prefs.putString("token", stale);
        RoomListActivity old = open();
        TestSupport.waitFor("801", () -> old.isFinishing());
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(old).getNextStartedActivity().getComponent().getClassName());

        prefs.putString("token", live);
        RoomListActivity a = open();
        RecyclerView list = a.findViewById(R.id.recy_roomlist);
        TestSupport.waitFor("rooms", () -> list.getAdapter().getItemCount() == 5);
        assertEquals("4", a.tvRoomCount.getText().toString());
        assertEquals("音乐", a.tvRoomTitle.getText().toString());
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        View last = list.findViewHolderForAdapterPosition(4).itemView;
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.getWidth() > last.getWidth());
        last.performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(RoomPlayActivityThree.class.getName(), play.getComponent().getClassName());
        assertEquals("摇滚现场", play.getStringExtra("roomtitle"));
        assertEquals("http://media.example/live/9.mp4", play.getStringExtra("roomurl"));

        RoomPlayActivityThree p = Robolectric.buildActivity(RoomPlayActivityThree.class, play).setup().get();
        assertEquals("摇滚现场", ((TextView) p.findViewById(R.id.text_top_title)).getText().toString());
        VideoView video = p.findViewById(R.id.video_view);
        assertEquals("http://media.example/live/9.mp4", shadowOf(video).getVideoURIString());
        p.findViewById(R.id.image_top_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(p.isFinishing());
    }
}
