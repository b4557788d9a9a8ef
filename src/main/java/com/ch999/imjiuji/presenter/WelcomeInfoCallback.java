/*
 * A JsonCallback for a welcome-info request that reports to the ChatView of the presenter it was
 * built with. On success it parses the raw JSON string into IMWelcomeInfoBeanOld with Gson, shows
 * it through showWelcomeInfoOld and saves the raw string. Failures go to showError.
 */
package com.ch999.imjiuji.presenter;

import android.content.Context;

import com.ch999.imjiuji.model.IMWelcomeInfoBeanOld;
import com.ch999.jiujibase.util.CustomerServiceUtils;
import com.ch999.jiujibase.util.JsonCallback;
import com.google.gson.Gson;
import com.gardevex.baselib.http.callback.HttpCallback;
import com.gardevex.mylib.Tools.LogUtil;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class WelcomeInfoCallback extends JsonCallback<String> {

    /**
     * Reads presenter.view directly, so the presenter must have been built with a ChatView.
     */
    final ChatPresenter presenter;

    WelcomeInfoCallback(ChatPresenter presenter, Context context, HttpCallback httpCallback) {
        super(context, httpCallback);
        this.presenter = presenter;
    }

    @Override
    public void onError(@NotNull Call call, @NotNull Exception e, int id) {
        LogUtil.log("jchat->getWelcomeInfoFail:" + e.getLocalizedMessage());
        presenter.view.showError(e.getLocalizedMessage());
    }

    @Override
    public void onSucc(@NotNull Object t, @Nullable String msg, @Nullable String extra, int id) {
        LogUtil.log("jchat->getWelcomeInfoSucc:" + msg);

        String welcomeInfo = (String) t;
        IMWelcomeInfoBeanOld welcomeInfoBean = new Gson().fromJson(welcomeInfo, IMWelcomeInfoBeanOld.class);
        presenter.view.showWelcomeInfoOld(welcomeInfoBean);
        CustomerServiceUtils.saveWelcomeInfo(welcomeInfo);
    }
}
