package com.example.administrator.moonlightland.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSONObject;
import com.example.administrator.moonlightland.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    private JSONObject success;
    private String failure;
    private final OnRequestDataListener listener = new OnRequestDataListener() {
        @Override
        public void requestSuccess(int code, JSONObject json) {
            success = json;
        }

        @Override
        public void requestFailure(int code, String descrip) {
            failure = code + " " + descrip;
        }
    };

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    @Test
    public void code200ReachesSuccessWithTheJson() {
        Api.getBanner(RuntimeEnvironment.getApplication(), new JSONObject(), listener);
        TestSupport.waitFor("banner", () -> success != null);
        assertEquals(3, success.getJSONArray("data").size());
        assertNull(failure);
    }

    @Test
    public void anotherCodeReachesFailureWithCodeAndMsg() {
        JSONObject params = new JSONObject();
        params.put("username", "13000000000");
        params.put("password", "wrong");
        Api.doLogin(RuntimeEnvironment.getApplication(), params, listener);
        TestSupport.waitFor("refusal", () -> failure != null);
        assertEquals("0 用户名或密码错误", failure);
        assertNull(success);
    }

    @Test
    public void httpErrorAndUnreadableJsonAreReported() {
        Api.getAbout(RuntimeEnvironment.getApplication(), new JSONObject(), listener);
        TestSupport.waitFor("http error", () -> failure != null);
        assertEquals("404 网络请求失败!", failure);

        assertNull(Api.getJsonObject(200, "<html>".getBytes(StandardCharsets.UTF_8), listener));
        assertEquals("200 json解析失败!", failure);
        assertNotNull(Api.getJsonObject(200, "{\"code\":1}".getBytes(StandardCharsets.UTF_8), listener));
    }
}
