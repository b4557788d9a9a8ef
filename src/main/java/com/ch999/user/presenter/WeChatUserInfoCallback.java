/*
 * Second step of the WeChat login chain: it stores the returned user data on the presenter and
 * starts the avatar download. Errors go to the presenter's fileView.
 */
package com.ch999.user.presenter;

import android.content.Context;

import com.ch999.jiujibase.util.BaseCallback;
import com.ch999.util.WXData;
import com.gardevex.baselib.http.callback.HttpCallback;

import okhttp3.Call;

class WeChatUserInfoCallback extends BaseCallback<WXData> {
    final WeChatTokenCallback tokenCallback;
    WeChatUserInfoCallback(WeChatTokenCallback tokenCallback, Context context, HttpCallback httpCallback) {
        super(context, httpCallback);
        this.tokenCallback = tokenCallback;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        tokenCallback.presenter.fileView.onDataError("微信授权失败 \n" + e.getMessage());
    }

    @Override
    public void onSucc(Object data, String errMsg, String errCode, int totalPages) {
        // This must be set before the task starts, because its background step reads the avatar
        // URL from wxData.
        tokenCallback.presenter.wxData = (WXData) data;
        new AvatarDownloadTask(this).execute();
    }
}
