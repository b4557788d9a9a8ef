/*
 * Presenter that sends user-center requests through UserCenterRequest and routes each result to
 * one of several view or callback interfaces. Each constructor fills only some of those receivers,
 * and each method calls one fixed receiver, so a caller must build the presenter with the
 * constructor that sets the receiver its methods use. The WeChat login path runs loginWithWeChat,
 * then WeChatTokenCallback, WeChatUserInfoCallback and AvatarDownloadTask, and ends in
 * uploadAvatarFile. Along the way those classes use the package-private fields wxData,
 * avatarBitmap, avatarFile, userRequest and fileView, and they report through fileView.
 */
package com.ch999.user.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ch999.commonUI.ToastUtils2;
import com.ch999.jiujibase.config.BaseConfig;
import com.ch999.jiujibase.data.FileResultBean;
import com.ch999.jiujibase.request.MallApi;
import com.ch999.jiujibase.util.BaseCallback;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.util.JsonResponseCallback;
import com.ch999.user.model.NewUserCenterData;
import com.ch999.user.model.SettingUserCenterData;
import com.ch999.user.model.UserCenterMedalData;
import com.ch999.user.model.UserCenterRecommendBean;
import com.ch999.user.request.UserCenterCallbacks;
import com.ch999.user.request.UserCenterRequest;
import com.ch999.util.ImageData;
import com.ch999.util.WXData;
import com.gardevex.baselib.http.callback.HttpCallback;
import com.gardevex.mylib.Tools.StringUtils;
import com.gardevex.mylib.http.iface.DataResponse;
import com.gardevex.mylib.utils.FileUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.Date;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UserCenterPresenter {
    /**
     * Receives results of submitForm, loadSettings and loadBalance.
     */
    private UserCenterCallbacks.UserCenterView loginView;
    /**
     * Receives results of the content-page loads such as medals, recommendations, user data,
     * counts, orders and pay-password status.
     */
    private UserCenterCallbacks.UserCenterContentView view;
    /**
     * Used only by requestCode, which checks it for null first.
     */
    private UserCenterCallbacks.ErrorCallback callback;
    /**
     * Receives fetchSetting and bindAccount results, tagged with the caller's type value.
     */
    private UserCenterCallbacks.SectionCallback indexCallback;
    /**
     * Receives bindPhoneCode and loadAddress results, tagged with the caller's type value.
     */
    private UserCenterCallbacks.RefreshCallback positionCallback;
    /**
     * Receives avatar upload and change results and every failure in the WeChat login chain.
     */
    UserCenterCallbacks.DataCallback fileView;
    UserCenterRequest userRequest;
    WXData wxData;
    Bitmap avatarBitmap;
    File avatarFile;
    /**
     * Set only by the (content view, error callback) constructor; loadRecords is the only method
     * that uses it.
     */
    private MallApi requestHelper;

    /**
     * The only constructor that creates requestHelper; it leaves loginView, indexCallback,
     * positionCallback and fileView unset.
     */
    public UserCenterPresenter(UserCenterCallbacks.UserCenterContentView view, UserCenterCallbacks.ErrorCallback callback) {
        this.view = view;
        this.callback = callback;
        this.userRequest = new UserCenterRequest();

        requestHelper = new MallApi();
    }

    public void loadMedals(Context context) {
        // Failures are ignored, so the view is only called when medal data arrives.
        userRequest.getUserMedalWindow(new JsonResponseCallback<UserCenterMedalData>(context) {
            @Override
            public void onSucc(UserCenterMedalData data, @androidx.annotation.Nullable String errorMsg, @androidx.annotation.Nullable String errorCode, int id) {
                view.showMedal(data);
            }

            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int id) {
            }
        });
    }

    public void fetchSetting(int type, Context context) {
        userRequest.checkPasswordIsNull(context, new BaseCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
            }

            @Override
            public void onSucc(@NotNull Object o, @Nullable String errMsg, @Nullable String errCode, int totalPages) {
                // Echoes type back so one SectionCallback can tell which request answered; errors
                // are not reported.
                indexCallback.onSectionSuccess(type, o);
            }
        });
    }



    /**
     * 获取AccessToken请求 (同时会请求UserInfo)
     * @param context
     * @param code
     */
    public void loginWithWeChat(Context context, String code) {
        // Starts the WeChat chain: the code from WeChat authorization is exchanged for a token,
        // and the final result reaches fileView, so this presenter needs fileView set.
        userRequest.getWeixinAccessToken(context, BaseConfig.WX_APP_ID, "YOUR_WX_APP_SECRET", code,
                new WeChatTokenCallback(this, context, new HttpCallback(), context));
    }

    public void logout(Context context) {
        // Sent without a callback, so its outcome is never reported.
        userRequest.sendMemberUpgradeNotify(context);
    }


    /**
     * 请求推荐
     * @param context
     * @param type
     */
    public void loadRecommend(Context context, int type) {
        userRequest.getMemberRecommendProduct(context, type, new JsonResponseCallback<UserCenterRecommendBean>(context) {
            @Override
            public void onSucc(UserCenterRecommendBean data, @androidx.annotation.Nullable String errorMsg, @androidx.annotation.Nullable String errorCode, int id) {
                view.showRecommend(data);
            }

            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                // Passing null on failure still lets the view handle the recommendation area when
                // the request fails.
                view.showRecommend(null);
            }
        });
    }


    public void submitForm(Activity context, String name, String content) {
        userRequest.submitFeedback(context, name, content, new JsonCallback<String>(context, new HttpCallback()) {

            @Override
            public void onError(Call call, Exception e, int i) {
                loginView.onFail(e.getMessage());
            }

            @Override
            public void onSucc(Object data, String errMsg, String errCode, int totalPages) {
                loginView.onSucc(data);
            }
        });
    }

    public UserCenterPresenter(UserCenterCallbacks.UserCenterView loginView) {
        this.loginView = loginView;
        userRequest = new UserCenterRequest();
    }

    /**
     * 修改头像
     * @param context
     * @param file
     */
    public void uploadAvatarFile(Context context, File file) {
        // Builds its own MallApi instead of using requestHelper, so this also works on presenters
        // from constructors that leave requestHelper null.
        new MallApi().uploadFileDefault(context, file, "javaweb", new JsonCallback<FileResultBean>(context, new HttpCallback()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                fileView.onDataError(e.getMessage());
            }

            @Override
            public void onSucc(@NotNull Object data, @Nullable String errMsg, @Nullable String errCode, int totalPages) {
                final FileResultBean bean = (FileResultBean) data;
                // Two steps: the file is uploaded first, then its relative path is saved as the
                // avatar; with no relative path nothing is reported.
                if (!StringUtils.isEmpty(bean.getFileRelativePath())) {
                    userRequest.updateAvatar(context, bean.getFileRelativePath(), new BaseCallback<String>(context, new HttpCallback()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            fileView.onDataError(e.getMessage());
                        }

                        @Override
                        public void onSucc(Object o, String errMsg, String errCode, int totalPages) {
                            if (!StringUtils.isEmpty(bean.getFilePath())) {
                                // The view gets the full file path, and only after the avatar
                                // update succeeds and the path is non-empty.
                                fileView.onDataLoaded(bean.getFilePath());
                            }
                        }
                    });
                }
            }
        });
    }

    public UserCenterPresenter(UserCenterCallbacks.UserCenterView loginView, UserCenterCallbacks.SectionCallback indexCallback) {
        this.loginView = loginView;
        this.indexCallback = indexCallback;
        userRequest = new UserCenterRequest();
    }

    public UserCenterPresenter(UserCenterCallbacks.SectionCallback indexCallback) {
        this.indexCallback = indexCallback;
        userRequest = new UserCenterRequest();
    }

    public UserCenterPresenter(UserCenterCallbacks.SectionCallback indexCallback, UserCenterCallbacks.ErrorCallback callback) {
        this.indexCallback = indexCallback;
        this.callback = callback;
        userRequest = new UserCenterRequest();
    }


    public UserCenterPresenter(UserCenterCallbacks.DataCallback fileView) {
        this.fileView = fileView;
        userRequest = new UserCenterRequest();
    }

    public UserCenterPresenter(UserCenterCallbacks.RefreshCallback positionCallback) {
        this.positionCallback = positionCallback;
        userRequest = new UserCenterRequest();
    }

    public void requestCode(Context context, String onlineType) {
        userRequest.updateBiometrics(onlineType, new JsonResponseCallback<Object>(context) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                // Unlike the other callbacks, this one may be absent, so both outcomes are skipped
                // when it is null.
                if (UserCenterPresenter.this.callback != null)
                    UserCenterPresenter.this.callback.onLoadError(e.getLocalizedMessage());
            }
            @Override
            public void onSucc(@Nullable Object data, @Nullable String errorMsg, @Nullable String errorCode, int id) {
                if (UserCenterPresenter.this.callback != null)
                    UserCenterPresenter.this.callback.onLoadDone();
            }

        });
    }

    public void bindAccount(final int type, Context context, String uPhone, String uPhoneCode, String uPwd) {
        userRequest.updatePassword(context, uPhone, uPhoneCode, uPwd, new BaseCallback<String>(context, new HttpCallback()) {

            @Override
            public void onError(Call call, Exception e, int i) {
                indexCallback.onSectionError(type, e.getMessage());
            }

            @Override
            public void onSucc(Object data, String errMsg, String errCode, int totalPages) {
                indexCallback.onSectionSuccess(type, data);
            }
        });
    }

    public void loadRecords(Context context, final int page, int pageSize) {
        // Needs requestHelper, so only presenters from the (content view, error callback)
        // constructor can call this.
        requestHelper.addToBasket(context, page, pageSize, new JsonCallback<String>(context, new HttpCallback()) {

            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                view.showMessage(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(@NotNull Object data, @Nullable String errMsg, @Nullable String errCode, int totalPages) {
                // On success the response's error code string, not the data, is what the view
                // shows.
                view.showMessage(errCode);
            }
        });
    }


    /**
     * 记录扫码事件
     */
    public void scanQrCode(Context context, boolean isScanned, String msg) {
        // A request is made only for a successful scan with a non-empty message.
        if (isScanned && !TextUtils.isEmpty(msg)) {
            userRequest.getQrCode(context, msg, new JsonResponseCallback<String>(context) {
                @Override
                public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                    // Failures are sent to Bugly as a caught exception rather than shown to the
                    // user; success needs no handling.
                    CrashReport.postCatchedException(new Throwable("扫描加单二维码调用 open/qrCode 接口失败\n" + e.getMessage()));
                }

                @Override
                public void onSucc(String data, @Nullable String desc, @Nullable String extData, int id) {
                }
            });
        }
    }

    public void loadUserInfo(Context context) {
        userRequest.getCreditAuditDetail(context, new BaseCallback<String>(context, new HttpCallback()) {

            @Override
            public void onError(Call call, Exception e, int i) {
                view.onFail(e.getMessage());
            }

            @Override
            public void onSucc(Object data, String errMsg, String errCode, int totalPages) {
                view.onSucc(data);
            }

        });
    }

    public void loadUserCenter(Context context) {
        userRequest.getMemberIndex(context, new JsonResponseCallback<NewUserCenterData>(context) {
            @Override
            public void onSucc(NewUserCenterData data, @androidx.annotation.Nullable String errorMsg, @androidx.annotation.Nullable String errorCode, int id) {
                view.showUserData(data, false);
            }

            @Override
            public void onCache(@androidx.annotation.Nullable NewUserCenterData data, int id) {
                // Cached data is shown first with the flag true, and fresh data follows through
                // onSucc with false; the cached value may be null.
                super.onCache(data, id);
                view.showUserData(data, true);
            }

            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                view.onFail(e.getLocalizedMessage());
            }
        });
    }

    public void loadCounts(Context context) {
        userRequest.getUserTokenCode(context, new JsonCallback<String>(context, new HttpCallback()) {

            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                view.showMessage(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(@NotNull Object data, @Nullable String errMsg, @Nullable String errCode, int totalPages) {
                // The raw response text is shown as a warning.
                view.showWarning(data.toString());
            }
        });
    }

    public void changeAvatar(final Context context, String sid, String avatar) {
        userRequest.changeHeadByWx(context, sid, avatar, new BaseCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                fileView.onDataError(e.getMessage());
            }

            @Override
            public void onSucc(Object s, String errMsg, String errCode, int totalPages) {
                // The response is parsed as a JSON object and its "data" field is passed on;
                // fastjson returns null if that key is absent.
                JSONObject json = JSON.parseObject(s.toString());
                fileView.onDataLoaded(json.getString("data"));
                // The toast only follows a successful change.
                ToastUtils2.showToast(context, "头像已更换");
            }
        });
    }

    public void bindPhoneCode(int type, Context context, String phone, String code) {
        // The update request is sent with an empty first value and with the phone and code as the
        // next two values; results go to positionCallback.
        userRequest.updatePassword(context, "", phone, code, new BaseCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int i) {
                positionCallback.onRefreshError(type, e.getMessage());
            }

            @Override
            public void onSucc(@NotNull Object s, @Nullable String errMsg, @Nullable String errCode, int totalPages) {
                positionCallback.onRefreshSuccess(type, s);
            }
        });
    }

    public void checkStatus(Context context) {
        userRequest.checkHavePayPwd(context, new JsonCallback<Boolean>(context, new HttpCallback()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int i) {
                view.onFail(e.getMessage());
            }

            @Override
            public void onSucc(@NotNull Object data, @Nullable String errMsg, @Nullable String errCode, int totalPages) {
                // The response data must be a Boolean, or this cast throws.
                view.showOnlineStatus((Boolean) data);
            }
        });
    }

    public void compressAvatar(Context context, ImageData data, DataResponse response) {
        // With null data the response is never called.
        if (data != null) {
            String fileName = new Date().getTime() + ".jpg";
            String outPath = data.compress(context, 480, 800, fileName);
            // Returns both paths joined by a comma, for example "<files dir>/1234.jpg,<compressed
            // output>", so the receiver must split on the comma.
            response.onSucc(FileUtils.getFilePath(context, fileName) + "," + outPath);
        }
    }

    public void loadAddress(int type, Context context) {
        userRequest.sendRegisterVerify(context, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int i) {
                positionCallback.onRefreshError(type, e.getMessage());
            }

            @Override
            public void onSucc(@NotNull Object s, @Nullable String errMsg, @Nullable String errCode, int totalPages) {
                positionCallback.onRefreshSuccess(type, s);
            }
        });
    }

    public void loadOrderList(Context context) {
        userRequest.getIndexOrderInfo(context, new JsonResponseCallback<NewUserCenterData>(context) {
            @Override
            public void onSucc(NewUserCenterData data, @androidx.annotation.Nullable String errorMsg, @androidx.annotation.Nullable String errorCode, int id) {
                 // Errors are ignored, and only the order list part of the response reaches the
                 // view.
                 view.showOrders(data.getIndexOrderInfoList());
            }

            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int id) {
            }
        });
    }

    public void loadSettings(Context context) {
        userRequest.getSettingIndex(context, new DataResponse() {
            @Override
            public void onSucc(Object data) {
                // The response object is expected to be SettingUserCenterData; any other type
                // makes this cast throw.
                SettingUserCenterData settings = (SettingUserCenterData) data;
                loginView.onSucc(settings);
            }

            @Override
            public void onFail(String msg) {
                loginView.onFail(msg);
            }
        });
    }

    public void loadBalance(Context context) {
        userRequest.getSettingPageContent(context, new DataResponse() {
            @Override
            public void onSucc(Object data) {
                loginView.showUserCenter(data);
            }

            // Failures are ignored, so the view is only called on success.
            @Override
            public void onFail(String msg) {

            }
        });
    }

}
