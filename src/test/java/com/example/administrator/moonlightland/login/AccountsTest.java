package com.example.administrator.moonlightland.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.example.administrator.moonlightland.MainActivity;
import com.example.administrator.moonlightland.R;
import com.example.administrator.moonlightland.TestSupport;
import com.example.administrator.moonlightland.event.FinishEvent;
import com.example.administrator.moonlightland.global.App;
import com.example.administrator.moonlightland.own.ModifySecretActivity;
import com.example.administrator.moonlightland.tools.SharedPreferenceTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;
import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    private static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void toastIs(String text) {
        TestSupport.waitFor(text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loginStoresTheAccountAndLinksWork() {
        String phone = TestSupport.register("pw1");
        LoginActivity a = start(LoginActivity.class);
        type(a, R.id.user, phone);
        type(a, R.id.password, "bad");
        click(a, R.id.btn_login);
        toastIs("用户名或密码错误");
        type(a, R.id.password, "pw1");
        click(a, R.id.btn_login);
        TestSupport.waitFor("login", () -> App.getCurrentUser() != null);
        SharedPreferenceTools p = SharedPreferenceTools.getInstance(a);
        assertEquals(phone, App.getCurrentUser().getAccount());
        assertFalse(p.getString("userId").isEmpty());
        assertFalse(p.getString("token").isEmpty());
        assertEquals(phone, p.getString("nickName"));
        assertEquals("moonlight_kefu", p.getString("wx_num"));
        assertEquals("0", p.getString("end_vip_time"));
        assertEquals("http://media.example/pages/card1.html", p.getString("url1"));
        assertEquals(MainActivity.class.getName(), next(a));
        assertTrue(a.isFinishing());

        LoginActivity b = start(LoginActivity.class);
        assertEquals(phone, ((TextView) b.findViewById(R.id.user)).getText().toString());
        assertEquals("pw1", ((TextView) b.findViewById(R.id.password)).getText().toString());
        click(b, R.id.register);
        assertEquals(RegisterActivity.class.getName(), next(b));
        assertTrue(b.isFinishing());
        LoginActivity c = start(LoginActivity.class);
        click(c, R.id.text_regester);
        assertEquals(RegisterActivity.class.getName(), next(c));
        LoginActivity d = start(LoginActivity.class);
        click(d, R.id.image_top_back);
        assertTrue(d.isFinishing());
        LoginActivity e = start(LoginActivity.class);
        e.modifySecret();
        assertEquals(ModifySecretActivity.class.getName(), next(e));
        EventBus.getDefault().post(new FinishEvent("end"));
        assertTrue(e.isFinishing());
    }

    @Test
    public void registerSendsTheCodeAndLogsIn() {
        RegisterActivity a = start(RegisterActivity.class);
        TextView send = a.findViewById(R.id.bt_yanzhengma);
        click(a, R.id.bt_yanzhengma);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edit_input_mobile, "12345");
        click(a, R.id.bt_yanzhengma);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        String phone = TestSupport.newPhone();
        type(a, R.id.edit_input_mobile, phone);
        click(a, R.id.bt_yanzhengma);
        assertTrue(send.getText().toString().endsWith("秒"));
        assertFalse(send.isClickable());
        toastIs("验证码已发送，请注意查收短信");

        click(a, R.id.btn_register);
        assertEquals("注册信息填写不完整", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edit_input_yanzhengma, Backend.lastSms(phone) + "9");
        type(a, R.id.edit_input_password, "pw1");
        type(a, R.id.edit_input_code, "pw2");
        click(a, R.id.btn_register);
        assertEquals("两次输入的密码不同", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edit_input_code, "pw1");
        click(a, R.id.btn_register);
        toastIs("验证码错误");
        type(a, R.id.edit_input_yanzhengma, Backend.lastSms(phone));
        click(a, R.id.btn_register);
        TestSupport.waitFor("login", () -> App.getCurrentUser() != null);
        assertTrue(ShadowToast.showedToast("注册成功"));
        assertEquals(phone, App.getCurrentUser().getAccount());
        assertEquals(MainActivity.class.getName(), next(a));

        a.stopCountDown();
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isClickable());
        click(a, R.id.image_top_back);
        assertEquals(LoginActivity.class.getName(), next(a));
    }

    @Test
    public void modifySecretChangesThePassword() {
        String phone = TestSupport.register("old1");
        SharedPreferenceTools.getInstance(RuntimeEnvironment.getApplication()).putString("username", phone);
        ModifySecretActivity a = start(ModifySecretActivity.class);
        assertEquals(phone, ((TextView) a.findViewById(R.id.edit_account)).getText().toString());
        type(a, R.id.edit_old_password, "bad");
        type(a, R.id.edit_new_password, "new1");
        click(a, R.id.btn_submit);
        toastIs("原密码错误");
        assertFalse(a.isFinishing());
        type(a, R.id.edit_old_password, "old1");
        click(a, R.id.btn_submit);
        toastIs("修改成功");
        assertTrue(a.isFinishing());
        assertEquals("new1", SharedPreferenceTools.getInstance(a).getString("password"));

        LoginActivity l = start(LoginActivity.class);
        click(l, R.id.btn_login);
        TestSupport.waitFor("login", () -> App.getCurrentUser() != null);
        ModifySecretActivity b = start(ModifySecretActivity.class);
        click(b, R.id.image_top_back);
        assertTrue(b.isFinishing());
    }
}
