/*
 * Receives Api results: parsed JSON on success, or a code and message on failure.
 */
package com.example.administrator.moonlightland.network;

import com.alibaba.fastjson.JSONObject;

public interface OnRequestDataListener {
    public void requestSuccess(int code, JSONObject json);

    public void requestFailure(int code, String descrip);
}
