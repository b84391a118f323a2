package com.example.administrator.moonlightland.own;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;


import com.alibaba.fastjson.JSON;
import com.example.administrator.moonlightland.KaMiActivity;
import com.example.administrator.moonlightland.MainActivity;
import com.example.administrator.moonlightland.R;
import com.example.administrator.moonlightland.TestSupport;
import com.example.administrator.moonlightland.tools.SharedPreferenceTools;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class OwnScreensTest {
    private static final String PW = "pw1234";

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    /** Logs a new account in (from a plain screen) and returns its phone. */
    private String login() {
        String phone = TestSupport.register(PW);
        TestSupport.login(start(AdviceActivity.class), phone, PW);
        return phone;
    }

    private static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String pref(String key) {
        return SharedPreferenceTools.getInstance(RuntimeEnvironment.getApplication()).getString(key);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ownTabShowsUserAndOpensEachScreen() {
        String phone = login();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.me_layout);
        assertEquals(phone, text(main, R.id.own_nickname));
        assertEquals("会员已过期", text(main, R.id.own_vip));
        int[] rows = {R.id.own_data, R.id.own_collection, R.id.own_renew, R.id.own_password,
                R.id.own_advice, R.id.own_about, R.id.own_animation};
        Class<?>[] screens = {MyDataActivity.class, MyCollectionActivity.class, KaMiActivity.class,
                ModifySecretActivity.class, AdviceActivity.class, AboutActivity.class, AnimationActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void myDataSavesNicknameAndOwnTabShowsIt() {
        String phone = login();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        click(main, R.id.me_layout);
        click(main, R.id.own_data);
        MyDataActivity a = Robolectric.buildActivity(MyDataActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        EditText nick = a.findViewById(R.id.edit_nick);
        assertEquals(phone, nick.getText().toString());
        nick.setText("月亮小兔");
        click(a, R.id.text_top_right);
        TestSupport.waitFor("save", a::isFinishing);
        controller.pause().resume();
        assertEquals("月亮小兔", text(main, R.id.own_nickname));
    }

    @Test
    public void avatarIsChosenCroppedAndUploaded() throws Exception {
        login();
        MyDataActivity a = start(MyDataActivity.class);
        click(a, R.id.photo_head);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.photo));
        assertNotNull(dialog.findViewById(R.id.cancel));
        dialog.findViewById(R.id.choose_pic).performClick();
        assertFalse(dialog.isShowing());
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        File png = new File(a.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Intent crop = shadowOf(a).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(Uri.fromFile(png), crop.getParcelableExtra("uri"));

        CropActivity c = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
        click(c, R.id.text_top_right);
        assertTrue(c.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        Intent result = shadowOf(c).getResultIntent();
        Bitmap cropped = BitmapFactory.decodeFile(((Uri) result.getParcelableExtra("uri")).getPath());
        assertEquals(30, cropped.getWidth());
        assertEquals(30, cropped.getHeight());

        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, result);
        String token = pref("token");
        TestSupport.waitFor("upload", () -> TestSupport.post("up_img_name", "token", token).contains("uploads/"));
        assertTrue(new File(pref("img_avatar")).isFile());
    }

    @Test
    public void collectionListsItemsAndRefreshReloads() {
        login();
        String token = pref("token");
        TestSupport.post("collection", "token", token, "name", "收藏一", "picurl", "images/player1.png", "url", "http://media.example/pages/p1.html");
        MyCollectionActivity a = start(MyCollectionActivity.class);
        RecyclerView list = a.findViewById(R.id.recyclerView_collect);
        TestSupport.waitFor("collection", () -> list.getAdapter().getItemCount() == 1);
        TestSupport.post("collection", "token", token, "name", "收藏二", "picurl", "images/player2.png", "url", "http://media.example/pages/p2.html");
        SwipeRefreshLayout refresh = a.findViewById(R.id.collection_refresh);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        TestSupport.waitFor("refresh", () -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void kaMiShowsWeixinRefusesCodeAndOpensCardLinks() {
        login();
        KaMiActivity a = start(KaMiActivity.class);
        assertEquals(pref("wx_num"), text(a, R.id.textViewWeixin));
        assertFalse(pref("wx_num").isEmpty());
        ((EditText) a.findViewById(R.id.et_number)).setText("123456");
        click(a, R.id.kami);
        String refusal = JSON.parseObject(TestSupport.post("dianka", "dianka", "1")).getString("msg");
        TestSupport.waitFor("refusal", () -> refusal.equals(ShadowToast.getTextOfLatestToast()));

        click(a, R.id.yueka);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(pref("url1"), open.getDataString());
        assertFalse(pref("url1").isEmpty());
        SharedPreferenceTools.getInstance(a).putString("url2", "");
        click(a, R.id.jika);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aboutAdviceAndAnimation() {
        SharedPreferenceTools.getInstance(RuntimeEnvironment.getApplication()).putString("app_gonggao", "公告");
        AboutActivity about = start(AboutActivity.class);
        assertEquals(about.getString(R.string.app_name), text(about, R.id.info));
        assertEquals("公告", ((EditText) about.findViewById(R.id.et_body)).getHint().toString());

        AdviceActivity advice = start(AdviceActivity.class);
        ((EditText) advice.findViewById(R.id.advice)).setText("很好");
        click(advice, R.id.certain);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(advice, R.id.advice));

        AnimationActivity anim = start(AnimationActivity.class);
        ImageView image = anim.findViewById(R.id.imageShow);
        click(anim, R.id.randomAnimation);
        assertTrue(((AnimationDrawable) image.getDrawable()).isRunning());
        for (int id : new int[] {R.id.alpha, R.id.scale, R.id.translate, R.id.rotate}) {
            image.clearAnimation();
            anim.findViewById(id).performClick();
            assertNotNull(image.getAnimation());
            idle();
        }
    }
}
