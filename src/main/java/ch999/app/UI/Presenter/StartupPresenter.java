/*
 * Runs independent startup requests and routes each result. The cookie report config is saved
 * through HeaderInterceptor, and the first privacy entry is stored in AppConfigStore. The IM
 * client config text and the splash image, video, link and countdown go to the ResultCallback
 * view. A demo-machine record is saved after its report succeeds. The constructor builds the
 * request helpers once, and the methods can be called in any order, sharing only those helpers,
 * the context and the view. A splash failure is posted on the bus as action 10089 instead of being
 * sent to the view.
 */
package ch999.app.UI.Presenter;

import android.content.Context;

import ch999.app.UI.Model.Bean.CookieReportConfigBean;
import ch999.app.UI.Model.Bean.SplashDataBean;
import ch999.app.UI.Request.HeaderInterceptor;
import ch999.app.UI.Request.ServerApi;
import ch999.app.UI.View.ResultCallback;

import com.ch999.imjiuji.helper.IMHttpApi;
import com.ch999.jiujibase.request.MallApi;
import com.ch999.jiujibase.util.DemoMachineHelper;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.util.JsonResponseCallback;
import com.ch999.user.model.PrivateServiceInfo;
import com.gardevex.baselib.http.callback.HttpCallback;
import com.gardevex.mylib.http.iface.DataResponse;
import com.gardevex.mylib.ottoBusProvider.BusEvent;
import com.gardevex.mylib.ottoBusProvider.BusProvider;
import com.gardevex.mylib.Tools.LogUtil;

import config.AppConfigStore;

import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 启动页业务处理类
 * <p>
 * 管理启动阶段的各类数据请求和上报逻辑
 */
public class StartupPresenter {

    /**
     * Used by the methods that take no context argument; loadCookieReportConfig and
     * loadPrivacyPolicy use their own parameter instead.
     */
    private Context context;
    private ServerApi configRequest;
    private MallApi welcomeRequest;
    private IMHttpApi chatHelper;
    /**
     * Package-private so that WelcomeInfoCallback, in the same package, can reach the view through
     * the presenter.
     */
    ResultCallback view;

    public StartupPresenter(Context context, ResultCallback view) {
        this.context = context;
        this.view = view;
        this.configRequest = new ServerApi();
        this.welcomeRequest = new MallApi();
        this.chatHelper = new IMHttpApi(context);
    }

    /**
     * 拉取 Cookie 上报配置
     *
     * @param context 上下文
     */
    public void loadCookieReportConfig(Context context) {
        configRequest.loadInterfaceList(context, new JsonResponseCallback<CookieReportConfigBean>(context) {
            @Override
            public void onSucc(CookieReportConfigBean cookieReportConfigBean, @Nullable String errorMsg, @Nullable String successMsg, int id) {
                // Only success calls saveReportConfig; a failed request is dropped without any
                // action.
                HeaderInterceptor.saveReportConfig(cookieReportConfigBean);
            }

            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
            }
        });
    }

    /**
     * 请求欢迎信息
     */
    public void loadWelcomeInfo() {
        chatHelper.getClientConfig(new JsonCallback<String>(context, new HttpCallback())
         {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                LogUtil.log("jchat->getWelcomeInfoFail:" + e.getLocalizedMessage());
                // The view receives the exception's localized message, which can be null.
                view.showError(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String errorMsg, @Nullable String successMsg, int id) {
                LogUtil.log("jchat->getWelcomeInfoSucc:" + errorMsg);
                // The body is cast to String, so a payload of another type throws
                // ClassCastException here.
                view.showMessage((String) t);
            }
        });
    }

    /**
     * 拉取隐私政策信息，并将第一条的标题和链接保存到 AppConfigStore
     *
     * @param context 上下文
     */
    public void loadPrivacyPolicy(Context context) {
        if (context == null || configRequest == null) {
            return;
        }
        configRequest.loadPrivacyAgreement(context, new JsonResponseCallback<List<PrivateServiceInfo>>(context) {
            @Override
            public void onSucc(List<PrivateServiceInfo> privateServiceInfos, @Nullable String errorMsg, @Nullable String successMsg, int id) {
                // The return ends the loop after the first entry. For [A, B] only A's title and
                // link are stored, and an empty list stores nothing.
                for (PrivateServiceInfo info : privateServiceInfos) {
                    AppConfigStore.putString("private_policy_title", info.getTitle());
                    AppConfigStore.putString("private_policy_link", info.getLink());
                    return;
                }
            }

            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {

            }
        });
    }

    /**
     * 上报演示机统计
     *
     * @param machineId 机器id
     * @param productId 产品id
     * @param shopId    门店id
     * @param modelName 型号
     * @param sourceId  来源id
     */
    public void reportDemoMachineStats(String machineId, String productId, String shopId, String modelName,
                                       String sourceId) {
        configRequest.reportMachineRecord(context, machineId, productId, shopId, modelName, sourceId, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                LogUtil.log("演示机统计：" + e.getLocalizedMessage());
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String errorMsg, @Nullable String successMsg, int id) {
                LogUtil.log("演示机统计：" + errorMsg);
                // The record is saved only after the report succeeds, and only machineId and
                // sourceId are passed to it.
                DemoMachineHelper.getInstance().saveRecord(machineId, sourceId);
            }
        });
    }

    /**
     * 拉取启动页广告/视频数据
     */
    public void loadSplashData() {
        configRequest.loadSplashAd(context, new DataResponse() {
            @Override
            public void onFail(String throwable) {
                BusEvent busEvent = new BusEvent();
                // Failure is broadcast as action 10089 instead of going to the view, so only bus
                // subscribers learn of it.
                busEvent.setAction(10089);
                BusProvider.getInstance().post(busEvent);
            }
            @Override
            public void onSucc(Object response) {
                SplashDataBean swipeAdv = (SplashDataBean) response;
                // The response is cast to SplashDataBean, and its image, video, link and countdown
                // are passed to the view.
                view.onLocationPicked(swipeAdv.getImg(), swipeAdv.getVideo(), swipeAdv.getLink(), swipeAdv.getCountDown());
            }
        });
    }
}
