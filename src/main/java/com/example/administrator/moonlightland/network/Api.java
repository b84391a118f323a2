/*
 * Sends form-encoded POST requests to the app's backend and hands the decoded JSON reply to an
 * OnRequestDataListener. Each public wrapper pairs one endpoint URL with excutePost, which
 * flattens the caller's JSONObject into RequestParams via getRequestParams and posts it on a fresh
 * AsyncHttpClient. Both response callbacks run the body through getJsonObject, which accepts a
 * reply only when the HTTP status is 200 and the body's own code is 200 or 1; otherwise it reports
 * requestFailure. excuteUpload follows the same flow for caller-built RequestParams sent to the
 * image upload endpoint. Calls return at once, and results arrive later through the listener.
 */
package com.example.administrator.moonlightland.network;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.Iterator;

public class Api {

    public static final String AREA_NAME = "http://api.example/";
    //接口
    private static final String HOST = "https://api.example/index.php/Cgbh/Api/";
    //图片上传
    private static final String PERSONAL = HOST + "up_img_name";
    //注册
    private static final String REGISTER = HOST + "registered";
    //登录
    private static final String LOGIN = HOST + "do_login";
    //密码修改
    private static final String ALTER_PASSWORD = HOST + "alter_password";
    //banner
    public static final String BANNER = HOST + "banner";
    //直播 列表
    public static final String LIVE = HOST + "access_live";
    //直播 播放
    public static final String PLAYER = HOST + "access_player";
    //关于我们
    public static final String ABOUT_ME = HOST + "get_about";
    //聊天内容
    public static final String ROOM_DIALOG_UE = HOST + "RoomDialogue";
    //点卡
    public static final String DIAN_KA = HOST + "dianka";
    //点播
    public static final String VIDEO = HOST + "access_video";
    //最新轮播广告
    public static final String ADVERT = HOST + "advert";
    //发送验证码
    public static final String DUANXIN = HOST + "send_sms";
    //收藏夹列表
    public static final String GET_COLLECTION = HOST + "show_collection";
    //取消收藏
    public static final String DELTE_COLLECTION = HOST + "cancel_collection";
    //加入收藏
    private static final String ADD_COLLECTION = HOST + "collection";
    //刷新获取聊天
    private static final String GET_LIVE_LIST = HOST + "access_data_live";
    //刷新获取文字聊天
    private static final String GET_LIVE_LINK = HOST + "get_live_link";


    /**
     * Used twice: as the HTTP status that getJsonObject requires, and as one of the two body-level
     * codes it treats as success, the other being 1.
     */
    public static final int REQUEST_SUC_CODE = 200;


    /*
     * 发送验证码
     *
     * */
    public static void sendSMS(Context context, JSONObject params, OnRequestDataListener listener) {
        // Like every wrapper below, this passes null as the dialog, so only the URL differs
        // between them. params must be non-null because getRequestParams iterates its keys.
        excutePost(DUANXIN, context, params, null, listener);
    }

    /**
     * 取消收藏
     *
     * @param context
     * @param params
     * @param listener
     */
    public static void delteCollectionList(Context context, JSONObject params, OnRequestDataListener listener) {
        excutePost(DELTE_COLLECTION, context, params, null, listener);
    }

    /*
     * 收藏夹获取
     * */
    public static void getCollectionList(Context context, JSONObject params, OnRequestDataListener listener) {
        excutePost(GET_COLLECTION, context, params, null, listener);
    }

    /*
     * 加入收藏
     * */
    public static void addCollectionList(Context context, JSONObject params, OnRequestDataListener listener) {
        excutePost(ADD_COLLECTION, context, params, null, listener);
    }

    /**
     * 刷新获取聊天
     *
     * @param context
     * @param params
     * @param listener
     */
    public static void getRoomLiveList(Context context, JSONObject params, OnRequestDataListener listener) {
        excutePost(GET_LIVE_LIST, context, params, null, listener);
    }

    /**
     * 文字聊天方式
     *
     * @param context
     * @param params
     * @param listener
     */
    public static void GetLiveLink(Context context, JSONObject params, OnRequestDataListener listener) {
        excutePost(GET_LIVE_LINK, context, params, null, listener);
    }


    /*
     * 注册
     * */
    public static void doRegister(Context context, JSONObject params, OnRequestDataListener listener) {
        excutePost(REGISTER, context, params, null, listener);
    }

    /*
     * 点播
     * */
    public static void accessVideo(Context context, JSONObject params, OnRequestDataListener listener) {
        excutePost(VIDEO, context, params, null, listener);
    }

    /**
     * 登录
     *
     * @param context
     * @param params
     * @param listener
     */
    public static void doLogin(Context context, JSONObject params, OnRequestDataListener listener) {
        excutePost(LOGIN, context, params, null, listener);
    }

    /**
     * 修改密码
     *
     * @param context
     * @param params
     * @param listener
     */
    public static void alterPassword(Context context, JSONObject params, OnRequestDataListener listener) {
        excutePost(ALTER_PASSWORD, context, params, null, listener);
    }

    /**
     * banner
     *
     * @param context
     * @param params
     * @param listener
     */
    public static void getBanner(Context context, JSONObject params, OnRequestDataListener listener) {
        excutePost(BANNER, context, params, null, listener);
    }


    /**
     * 直播列表
     *
     * @param context
     * @param params
     * @param listener
     */
    public static void getLiveList(Context context, JSONObject params, OnRequestDataListener listener) {
        excutePost(LIVE, context, params, null, listener);
    }


    /**
     * 直播 播放
     *
     * @param context
     * @param params
     * @param listener
     */
    public static void getPlayList(Context context, JSONObject params, OnRequestDataListener listener) {
        excutePost(PLAYER, context, params, null, listener);
    }

    /**
     * 关于我们
     *
     * @param context
     * @param params
     * @param listener
     */
    public static void getAbout(Context context, JSONObject params, OnRequestDataListener listener) {
        excutePost(ABOUT_ME, context, params, null, listener);
    }

    /**
     * 房间聊天
     *
     * @param context
     * @param params
     * @param listener
     */
    public static void getRoomDialogue(Context context, JSONObject params, OnRequestDataListener listener) {
        excutePost(ROOM_DIALOG_UE, context, params, null, listener);
    }

    /**
     * 点卡
     *
     * @param context
     * @param params
     * @param listener
     */
    public static void sendDianKa(Context context, JSONObject params, OnRequestDataListener listener) {
        excutePost(DIAN_KA, context, params, null, listener);
    }

    /**
     * 最新轮播广告
     *
     * @param context
     * @param params
     * @param listener
     */
    public static void getAdvert(Context context, JSONObject params, OnRequestDataListener listener) {
        excutePost(ADVERT, context, params, null, listener);
    }

    /**
     * Copies each top-level key into form params and converts every value to a string with
     * getString. Numbers therefore go out as text, and nested objects or arrays are sent as their
     * JSON text. The input must not be null, since keySet() is called on it.
     */
    protected static RequestParams getRequestParams(JSONObject jsonObject) {
        RequestParams params = new RequestParams();
        Iterator<?> iterator = jsonObject.keySet().iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            String value = jsonObject.getString(key);
            params.put(key, value);
        }
        return params;
    }

    /**
     * Returns the parsed body on full success. Otherwise it reports requestFailure to the
     * listener, when one is given, and returns null, so callers need only a null check before
     * calling requestSuccess.
     */
    protected static JSONObject getJsonObject(int code, byte[] responseBody, OnRequestDataListener listener) {
        JSONObject json = null;
        if (code == REQUEST_SUC_CODE) {
            try {
                // Decoding and parsing share one try, so a malformed body lands in the catch and
                // is reported with the HTTP code as a parse failure.
                String message = new String(responseBody, "UTF-8");
                Log.v("ApiDebug", "message from response=" + message);
                if (message != null && !"".equals(message)) {
                    json = JSON.parseObject(message);
                    // getIntValue yields 0 when the key is absent, so a reply without a code field
                    // is treated as a failure.
                    int retCode = json.getIntValue("code");
                    Log.v("ApiDebug", "code=" + retCode);
                    // Example: {"code":1,"data":...} passes through unchanged, while
                    // {"code":0,"msg":"x"} triggers requestFailure(0, "x") and the method returns
                    // null.
                    if (retCode != REQUEST_SUC_CODE && retCode != 1) {
                        String descrp = json.getString("msg");
                        Log.v("ApiDebug", "descrp=" + descrp);
                        if (listener != null) {
                            listener.requestFailure(retCode, descrp);
                        }
                        json = null;
                    }
                } else if (listener != null) {
                    listener.requestFailure(code, "json解析失败!");
                }
            } catch (Exception e) {
                if (listener != null) {
                    listener.requestFailure(code, "json解析失败!");
                }
                json = null;
            }
        } else {
            // Any other HTTP status is reported with that status and the generic network message.
            if (listener != null) {
                listener.requestFailure(code, "网络请求失败!");
            }
        }
        return json;
    }

    /**
     * Builds the params before posting and then returns immediately; the handler's callbacks
     * deliver the outcome later. When context is null, neither callback does anything, so the
     * listener gets no call at all.
     */
    protected static void excutePost(String url, final Context context, JSONObject jsonObject,
                                     final SFProgrssDialog dialog, final OnRequestDataListener listener) {
        AsyncHttpClient client = new AsyncHttpClient();
        final RequestParams params = getRequestParams(jsonObject);
        Log.v("ApiDebug", "url = " + url);
        client.post(context, url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int code, Header[] headers, byte[] responseBody) {
                Log.v("ApiDebug", "executePost onSuccessCode=" + code);
                try {
                    if (context != null) {
                        // The dialog is dismissed only while it still has a context and a window.
                        // Every wrapper in this class passes null here, so this step is skipped
                        // for them.
                        if (dialog != null && dialog.getContext() != null && dialog.getWindow() != null) {
                            dialog.dismiss();
                        }
                        JSONObject json = getJsonObject(code, responseBody, listener);
                        if (json != null) {
                            // Any exception from parsing or from the listener is caught below and
                            // only printed; unlike onFailure, no requestFailure follows.
                            listener.requestSuccess(code, json);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, Header[] headers, byte[] responseBody, Throwable throwable) {
                Log.v("ApiDebug", "executePost onfailesCode=" + code + " throwalbe=" + throwable.toString());
                try {
                    if (context != null) {
                        if (dialog != null && dialog.getContext() != null && dialog.getWindow() != null) {
                            dialog.dismiss();
                        }
                        if (listener != null) {
                            // A non-2xx reply still carries a body, which getJsonObject reports
                            // with its HTTP status, e.g. 500 gives requestFailure(500, ...). When
                            // there is no body, as when no response arrives, the code falls back
                            // to -1.
                            if (responseBody != null) {
                                JSONObject json = getJsonObject(code, responseBody, listener);
                                if (json != null) {
                                    listener.requestSuccess(code, json);
                                }
                            } else {
                                listener.requestFailure(-1, "网络请求失败!");
                            }
                        }
                    }
                } catch (Exception e) {
                    // Here a thrown exception also reaches the listener, as requestFailure(-1,
                    // ...).
                    e.printStackTrace();
                    if (listener != null) {
                        listener.requestFailure(-1, "网络请求失败!");
                    }
                }
            }
        });
    }

    /**
     * Same flow as excutePost, but the caller builds the params itself, for example with file
     * parts, and they are posted to the image upload URL.
     */
    public static void excuteUpload(final Context context, RequestParams params,
                                    final SFProgrssDialog dialog, final OnRequestDataListener listener) {
        AsyncHttpClient client = new AsyncHttpClient();
        Log.v("ApiDebug", "excuteUpload requestParams=" + params);
        client.post(context, PERSONAL, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int code, Header[] headers, byte[] responseBody) {
                Log.v("ApiDebug", "excuteUpload onSuccessCode=" + code);
                try {
                    if (context != null) {
                        if (dialog != null && dialog.getContext() != null && dialog.getWindow() != null) {
                            dialog.dismiss();
                        }
                        if (listener != null) {
                            JSONObject json = getJsonObject(code, responseBody, listener);
                            if (json != null) {
                                listener.requestSuccess(code, json);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.requestFailure(-1, "网络请求失败!");
                    }
                }
            }

            @Override
            public void onFailure(int code, Header[] headers, byte[] responseBody, Throwable throwable) {
                Log.v("ApiDebug", "excuteUpload onfailesCode=" + code + "error" + throwable.toString());
                try {
                    if (context != null) {
                        if (dialog != null && dialog.getContext() != null && dialog.getWindow() != null) {
                            dialog.dismiss();
                        }
                        // Failure ignores the response body: every failed upload is reported as -1
                        // with the generic message, whatever the HTTP status.
                        if (listener != null) {
                            listener.requestFailure(-1, "网络请求失败!");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.requestFailure(-1, "网络请求失败!");
                    }
                }
            }
        });
    }
}
