package com.ch999.finance.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * The presenters that hand on a JsonCallback's second argument hand on the whole response JSON;
 * their views read the part they show with these.
 */
public final class ResponseText {
    private ResponseText() {
    }

    /** The server's message: userMsg, else msg, as JsonResponseCallback picks it. */
    public static String message(String response) {
        JSONObject json = JSON.parseObject(response);
        return TextUtils.isEmpty(json.getString("userMsg")) ? json.getString("msg") : json.getString("userMsg");
    }

    /** The payload "data" as text. */
    public static String data(String response) {
        return JSON.parseObject(response).getString("data");
    }
}
