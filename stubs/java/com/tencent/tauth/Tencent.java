// Stands in for the QQ open SDK's Tencent (com.tencent.tauth), not served here: QQ, which signs the
// user in, is not on this host.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ authorization. login opens nothing here and tells the listener so; the answer of QQ's
 * authorization page comes back through the caller's onActivityResult as the extra "key_response"
 * (the JSON with access_token and openid), which onActivityResultData hands to onComplete.
 */
public class Tencent {
    public static final int REQUEST_LOGIN = 11101;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(-1, "QQ未安装", null));
        return -1;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN || data == null || data.getStringExtra("key_response") == null) {
            return false;
        }
        try {
            listener.onComplete(new JSONObject(data.getStringExtra("key_response")));
        } catch (JSONException e) {
            listener.onError(new UiError(-4, e.getMessage(), null));
        }
        return true;
    }
}
