/*
 * A named JsonCallback that logs a welcome-info result under "Old" log tags. It forwards the text
 * or the error to the view of the presenter it holds, in the same way as the anonymous callback in
 * StartupPresenter.loadWelcomeInfo.
 */
package ch999.app.UI.Presenter;

import android.content.Context;

import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.callback.HttpCallback;
import com.gardevex.mylib.Tools.LogUtil;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

class WelcomeInfoCallback extends JsonCallback<String> {
    final StartupPresenter presenter;

    WelcomeInfoCallback(StartupPresenter presenter, Context context, HttpCallback callBack) {
        super(context, callBack);
        this.presenter = presenter;
    }

    @Override
    public void onError(@NotNull Call call, @NotNull Exception e, int id) {
        LogUtil.log("jchat->getWelcomeInfoOldFail:" + e.getLocalizedMessage());
        // The view is read from the presenter when the callback runs, not stored at construction.
        this.presenter.view.showError(e.getLocalizedMessage());
    }

    @Override
    public void onSucc(@NotNull Object t, @Nullable String errorMsg, @Nullable String successMsg, int id) {
        LogUtil.log("jchat->getWelcomeInfoOldSucc:" + errorMsg);
        this.presenter.view.showMessage((String) t);
    }
}
