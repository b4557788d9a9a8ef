package ch999.app.UI.Presenter;

import android.content.Context;

import ch999.app.UI.Model.BeaconServiceControl;
import ch999.app.UI.Model.Bean.BeaconInfoList;

import com.blankj.utilcode.util.DeviceUtils;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.callback.HttpCallback;
import com.gardevex.mylib.Tools.StringUtils;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Beacon 信标业务处理类
 * <p>
 * 负责 Beacon 信标列表的获取和数据上报
 */
public class BeaconPresenter {

    /**
     * Both request results go only to this view.
     */
    private BeaconView view;
    private BeaconServiceControl beaconService;

    public BeaconPresenter(BeaconView view) {
        this.view = view;
        this.beaconService = new BeaconServiceControl();
    }

    /**
     * 拉取 Beacon 信标配置列表
     *
     * @param context 上下文
     */
    public void loadBeaconList(Context context) {
        // On success the result is cast to BeaconInfoList. On failure the exception message is
        // passed on and may be null.
        BeaconServiceControl.getBeaconInfoList(context, new JsonCallback<BeaconInfoList>(context, new HttpCallback()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                view.showBeaconError(e.getMessage());
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String errorMsg, @Nullable String successMsg, int id) {
                view.showBeaconList((BeaconInfoList) t);
            }
        });
    }

    /**
     * 上报 Beacon 数据
     *
     * @param context   上下文
     * @param url       上报接口完整地址
     * @param eventType 事件类型
     * @param pageId    页面标识
     * @param pageName  页面名称
     * @param rssi      信号强度
     * @param distance  测量距离
     */
    public void reportBeacon(Context context, String url, String eventType, String pageId, String pageName,
                             int rssi, double distance) {
        // Created before the try, so a report is still sent even if filling a field throws.
        BeaconServiceControl.BeaconReportData beaconReportData = new BeaconServiceControl.BeaconReportData();
        // Caller values are set first, so they survive a failure in BaseInfo, DeviceUtils or getImei.
        // Fields after the failing one stay null. rssi keeps the caller's value.
        try {
            beaconReportData.pageId = pageId;
            beaconReportData.pageName = pageName;
            beaconReportData.rssi = rssi;
            beaconReportData.eventType = eventType;
            // String.valueOf gives "2.0" for 2 and "NaN" for NaN.
            beaconReportData.distance = String.valueOf(distance);
            beaconReportData.latitude = BaseInfo.getInstance(context).getInfo().getLatStr();
            beaconReportData.longitude = BaseInfo.getInstance(context).getInfo().getLngStr();
            beaconReportData.userId = BaseInfo.getInstance(context).getInfo().getUserId();
            // beaconUuid is not set here and stays null.
            beaconReportData.deviceId = DeviceUtils.getUniqueDeviceId();
            beaconReportData.imei = StringUtils.getImei(context);
        } catch (Exception e) {

        }

        BeaconServiceControl.reportData(context, url, beaconReportData, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                view.showReportResult(false, e.getMessage());
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String errorMsg, @Nullable String successMsg, int id) {
                // On success the message is errorMsg, the message slot from the response.
                view.showReportResult(true, errorMsg);
            }
        });
    }

    /**
     * Receives beacon list, list error and report results.
     */
    public interface BeaconView {
        /**
         * 展示拉取到的 Beacon 信标配置列表
         */
        void showBeaconList(BeaconInfoList list);

        /**
         * 展示 Beacon 信标列表拉取失败
         */
        void showBeaconError(String errorMsg);

        /**
         * 展示上报结果
         */
        void showReportResult(boolean success, String message);
    }
}
