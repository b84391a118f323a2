package com.example.administrator.moonlightland;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.example.administrator.moonlightland.global.App;
import com.example.administrator.moonlightland.login.LoginUtils;

import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import standin.Backend;

/** Shared steps of the tests: the backend stand-in, waiting for its answers, accounts. */
public final class TestSupport {
    private static final AtomicInteger PHONES = new AtomicInteger();

    private TestSupport() {
    }

    /**
     * Starts the backend stand-in once and forgets the previous test's user; a click that an earlier
     * test left undrained would keep ButterKnife's debounce shut, so it is opened again.
     */
    public static void backend() {
        Backend.start();
        App.setUser(null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Runs the main looper until the condition holds, as the app's async callbacks arrive. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets the looper and the network run for a while when nothing is expected to change. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1000;
        waitFor("settling", () -> System.currentTimeMillis() > end);
    }

    /** A phone number no other test has registered. */
    public static String newPhone() {
        return String.format("139%04d%04d", (int) (System.currentTimeMillis() % 10000), PHONES.incrementAndGet());
    }

    /** POSTs a form (key, value, key, value …) to the stand-in as the app does and returns the reply. */
    public static String post(String name, String... form) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(form[i]).append('=')
                        .append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL("https://api.example/index.php/Cgbh/Api/" + name).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return s.hasNext() ? s.next() : "";
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Registers a new account through the stand-in, with the SMS code it sent. */
    public static String register(String password) {
        String phone = newPhone();
        post("send_sms", "smsMob", phone);
        post("registered", "username", phone, "v_code", Backend.lastSms(phone), "password", password);
        return phone;
    }

    /** Logs in through the app's own LoginUtils from the given screen, without leaving it. */
    public static void login(Activity activity, String phone, String password) {
        LoginUtils.doLogin(activity, phone, password, false, false);
        waitFor("login", () -> App.getCurrentUser() != null && phone.equals(App.getCurrentUser().getAccount()));
    }
}
