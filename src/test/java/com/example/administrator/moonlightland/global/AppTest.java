package com.example.administrator.moonlightland.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.administrator.moonlightland.login.User;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppTest {
    private static User user(String type, long end) {
        User user = new User();
        user.setType(type);
        user.setEnd_vip_time(String.valueOf(end));
        App.setUser(user);
        return user;
    }

    @Test
    public void membershipRules() {
        user("1", 0);
        assertTrue(App.isVIP());
        assertEquals("永久会员", App.getVIPDate());

        long end = System.currentTimeMillis() / 1000 + 3600;
        user("0", end);
        assertTrue(App.isVIP());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(end * 1000)), App.getVIPDate());

        user("1", System.currentTimeMillis() / 1000 - 60);
        assertFalse(App.isVIP());
        assertEquals("会员已过期", App.getVIPDate());

        user("0", 0);
        assertFalse(App.isVIP());
        assertEquals("会员已过期", App.getVIPDate());
        App.setUser(null);
    }
}
