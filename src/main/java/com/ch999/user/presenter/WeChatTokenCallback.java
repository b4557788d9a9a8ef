/*
 * Handles the WeChat access-token response, the first step of the WeChat login chain. When an
 * access_token is present, it requests the user's info with that token and openid, passing itself
 * on so later steps can reach the presenter and Context. Any failure goes to the presenter's
 * fileView.
 */
package com.ch999.user.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ch999.jiujibase.util.BaseCallback;
import com.gardevex.baselib.http.callback.HttpCallback;

import okhttp3.Call;

class WeChatTokenCallback extends BaseCallback<String> {
    final Context context;
    final UserCenterPresenter presenter;

    /**
     * The first Context goes to BaseCallback; the second is stored for the user-info request and
     * the avatar download.
     */
    WeChatTokenCallback(UserCenterPresenter presenter, Context context, HttpCallback httpCallback, Context context1) {
        super(context, httpCallback);
        this.presenter = presenter;
        this.context = context1;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        presenter.fileView.onDataError("微信授权失败 \n" + e.getMessage());
    }

    @Override
    public void onSucc(Object data, String errMsg, String errCode, int totalPages) {
        JSONObject json = JSON.parseObject(data.toString());
        if (json.containsKey("access_token")) {
            presenter.userRequest.getWeixinUserInfo(context, json.getString("access_token"), json.getString("openid"), new WeChatUserInfoCallback(this, context, new HttpCallback()));
        } else {
            // The raw response is added to the message so the reason for the failure stays
            // visible.
            presenter.fileView.onDataError("微信授权失败 \n" + data.toString());
        }
    }
}
