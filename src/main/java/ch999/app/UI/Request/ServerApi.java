package ch999.app.UI.Request;

import android.content.Context;

import ch999.app.UI.Model.Bean.CookieReportConfigBean;
import ch999.app.UI.Model.Bean.SplashDataBean;

import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.util.JsonResponseCallback;
import com.ch999.user.model.PrivateServiceInfo;
import com.gardevex.baselib.http.HttpClient;
import com.gardevex.baselib.http.callback.HttpCallback;
import com.gardevex.mylib.http.iface.DataResponse;

import java.util.List;

import okhttp3.Call;

/**
 * Requests of the start: cookie-report config, privacy agreement, demo-machine record and the
 * splash ad.
 */
public class ServerApi {

    private static final String HOST = "https://m.shop.example/web/api/";

    /**
     * 拉取需要上报 Cookie 的接口列表
     */
    public void loadInterfaceList(Context context, JsonResponseCallback<CookieReportConfigBean> callback) {
        new HttpClient().get()
                .url(HOST + "app/cookieReport/config/v1")
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 拉取隐私政策标题和链接
     */
    public void loadPrivacyAgreement(Context context, JsonResponseCallback<List<PrivateServiceInfo>> callback) {
        new HttpClient().get()
                .url(HOST + "app/privacyAgreement/v1")
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 上报演示机记录
     */
    public void reportMachineRecord(Context context, String machineId, String productId, String shopId,
                                    String modelName, String sourceId, JsonCallback<String> callback) {
        new HttpClient().post()
                .url(HOST + "demoMachine/record/v1")
                .addParam("machineId", machineId)
                .addParam("productId", productId)
                .addParam("shopId", shopId)
                .addParam("modelName", modelName)
                .addParam("sourceId", sourceId)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 拉取启动页广告/视频
     */
    public void loadSplashAd(Context context, final DataResponse callback) {
        new HttpClient().get()
                .url(HOST + "app/splash/v1")
                .tag(context)
                .build()
                .execute(new JsonCallback<SplashDataBean>(context, new HttpCallback()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        callback.onFail(e.getMessage());
                    }

                    @Override
                    public void onSucc(Object data, String msg, String successMsg, int id) {
                        callback.onSucc(data);
                    }
                });
    }
}
