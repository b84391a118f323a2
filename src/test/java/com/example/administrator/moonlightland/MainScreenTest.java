/*
 * Drives MainActivity under Robolectric against the backend from TestSupport.backend() and
 * compares the screen with stubs/backend/content.json. launch builds the activity and waits until
 * the live count is filled. tab and assertShown check which of the four fragments is visible and
 * which label is highlighted, and laidOut waits for a grid's first item. started pops the next
 * started intent and checks its target. Replies arrive from other threads, so they are awaited
 * with waitFor rather than a single idle.
 */
package com.example.administrator.moonlightland;

import static com.example.administrator.moonlightland.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.administrator.moonlightland.fragment.LiveFragment;
import com.example.administrator.moonlightland.global.App;
import com.example.administrator.moonlightland.login.LoginActivity;
import com.example.administrator.moonlightland.own.RoomListActivity;
import com.example.administrator.moonlightland.tools.SharedPreferenceTools;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen: its tabs, the live, find and video grids, the token check, the web page. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Every id here must name a fragment in MainActivity's layout, because assertShown
     * dereferences each lookup.
     */
    private static final int[] FRAGMENTS = {R.id.fragment_live, R.id.fragment_find, R.id.fragment_own, R.id.fragment_video};
    private JSONObject content;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        // The expectations are read afresh for each test, so one test's data can't leak into
        // another.
        content = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/backend/content.json")), "UTF-8"));
    }

    @Test
    public void launchShowsTheLiveTabAndTheTabsSwitch() {
        launch();
        assertShown(R.id.fragment_live, R.id.live_text);
        JSONArray categories = content.getJSONArray("categories");
        // Example: 5 categories must show 共5个.
        assertEquals("共" + categories.size() + "个", text(activity.findViewById(R.id.tv_live_count)));
        assertEquals(categories.size(), laidOut(R.id.recyclerView_live).getAdapter().getItemCount());
        // The grid shows room_name without its first three characters, so the expectation drops
        // the same three.
        assertEquals(first("categories").getString("room_name").substring(3),
                text(laidOut(R.id.recyclerView_live).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_name)));
        // Adverts 1 and 7 go to different places: the first to the ad text view, the other into
        // the preferences under app_gonggao.
        waitFor("adverts", () -> advert(1).equals(text(activity.findViewById(R.id.tv_ad)))
                && advert(7).equals(SharedPreferenceTools.getInstance(activity).getString("app_gonggao")));

        tab(R.id.find_layout, R.id.fragment_find, R.id.found_text);
        tab(R.id.video_layout, R.id.fragment_video, R.id.vido_text);
        tab(R.id.zhibo_layout, R.id.fragment_live, R.id.live_text);

        // With no user, the own tab does not switch: a toast appears, LoginActivity is started and
        // the live tab stays shown.
        click(activity.findViewById(R.id.me_layout));
        assertEquals("请先登陆后观看！", ShadowToast.getTextOfLatestToast());
        started(LoginActivity.class);
        assertShown(R.id.fragment_live, R.id.live_text);
    }

    @Test
    public void aRoomTapNeedsAUserWhoIsAMember() {
        launch();
        tapFirst(R.id.recyclerView_live);
        assertEquals("请先登陆后观看！", ShadowToast.getTextOfLatestToast());
        started(LoginActivity.class);

        // A freshly registered user is not a member, so the tap is refused with a toast and starts
        // nothing.
        TestSupport.login(activity, TestSupport.register("secret1"), "secret1");
        tapFirst(R.id.recyclerView_live);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("您不是会员"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Setting type 1 and end_vip_time 0 on the current user is what lets the next tap through.
        App.getCurrentUser().setType("1");
        App.getCurrentUser().setEnd_vip_time("0");
        tapFirst(R.id.recyclerView_live);
        Bundle room = started(RoomListActivity.class).getExtras();
        JSONObject category = first("categories");
        // The extras cut 3 characters from room_rtmp and room_name and 4 from room_img.
        assertEquals(category.getString("room_rtmp").substring(3), room.getString("roomid"));
        assertEquals(category.getString("room_name").substring(3), room.getString("roomname"));
        assertEquals(category.getString("room_img").substring(4), room.getString("roomlogo"));
    }

    @Test
    public void bannerAndItemTapsOpenTheirWebPage() {
        launch();
        // The banner's first child holds its pages, which appear only after the banner data
        // arrives, hence the wait.
        ViewGroup pager = (ViewGroup) ((ViewGroup) fragmentView(R.id.fragment_live).findViewById(R.id.banner)).getChildAt(0);
        waitFor("banner", () -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        assertEquals(first("banner").getString("linkurl"), started(WebViewActivity.class).getStringExtra("weburl"));

        tab(R.id.find_layout, R.id.fragment_find, R.id.found_text);
        tapFirst(R.id.recyclerView_find);
        assertEquals(first("players").getString("audio"), started(WebViewActivity.class).getStringExtra("weburl"));

        tab(R.id.video_layout, R.id.fragment_video, R.id.vido_text);
        tapFirst(R.id.recyclerView_video);
        Intent page = started(WebViewActivity.class);
        JSONObject video = first("videos");
        assertEquals(video.getString("url"), page.getStringExtra("weburl"));

        // The intent captured from the video tap is used to build the web screen itself.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals(video.getString("name"), text(web.findViewById(R.id.text_top_title)));
        assertEquals(video.getString("url"), shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(web.findViewById(R.id.image_top_back));
        assertTrue(web.isFinishing());
    }

    @Test
    public void aStaleTokenAsksToLogInAgain() {
        // A plain Activity hosts the logins, so no MainActivity and none of its token checks exist
        // yet.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String phone = TestSupport.register("secret1");
        TestSupport.login(host, phone, "secret1");
        // The token from the first login is kept; the second login issues a new one, and restoring
        // the first leaves a token that the check expects the backend to reject.
        String stale = SharedPreferenceTools.getInstance(host).getString("token");
        App.setUser(null);
        TestSupport.login(host, phone, "secret1");
        SharedPreferenceTools.getInstance(host).putString("token", stale);

        launch();
        waitFor("the confirm dialog with the stand-in's desc", () -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            View message = shown == null ? null : shown.findViewById(android.R.id.message);
            return message != null && "该账号已在另外一台设备登录".equals(text(message));
        });
        // the tabs' token checks show it on the main thread and leave no thread of theirs behind
        waitFor("the token checks' threads to end", () -> Thread.getAllStackTraces().values().stream()
                .flatMap(Arrays::stream).noneMatch(frame -> frame.getClassName().startsWith(LiveFragment.class.getPackage().getName())));
        // Taken after the wait, so this is the dialog that carries the expected message.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peek leaves the intent in place, so started below can still take and check it.
        waitFor("the login screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        started(LoginActivity.class);
    }

    private void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The count text stays empty until the categories reply is shown, so a non-empty text
        // marks the first load as done.
        waitFor("the categories", () -> text(activity.findViewById(R.id.tv_live_count)).length() > 0);
    }

    private void tab(int layout, int fragment, int label) {
        click(activity.findViewById(layout));
        assertShown(fragment, label);
    }

    /** Clicks and idles, so ButterKnife's debouncing takes the next click, in this test or the next. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertShown(int fragment, int label) {
        FragmentManager manager = activity.getSupportFragmentManager();
        for (int id : FRAGMENTS) {
            // Exactly the given fragment must be visible and every other one hidden.
            assertEquals(id == fragment, !manager.findFragmentById(id).isHidden());
        }
        // The active tab's label must take buttonColor.
        assertEquals(activity.getResources().getColor(R.color.buttonColor),
                ((TextView) activity.findViewById(label)).getCurrentTextColor());
    }

    private View fragmentView(int fragment) {
        return activity.getSupportFragmentManager().findFragmentById(fragment).getView();
    }

    private RecyclerView laidOut(int grid) {
        RecyclerView list = activity.findViewById(grid);
        // A view holder for position 0 exists only after the adapter has data and layout has run.
        waitFor("the grid's items", () -> list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    private void tapFirst(int grid) {
        laidOut(grid).findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    private Intent started(Class<?> screen) {
        // Consumes the intent, so successive calls check starts in the order they happened.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private JSONObject first(String key) {
        return content.getJSONArray(key).getJSONObject(0);
    }

    /**
     * Returns null when no advert has the given id.
     */
    private String advert(int id) {
        for (Object advert : content.getJSONArray("advert")) {
            if (((JSONObject) advert).getIntValue("id") == id) {
                return ((JSONObject) advert).getString("content");
            }
        }
        return null;
    }

    /**
     * Throws ClassCastException for a view that is not a TextView.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
