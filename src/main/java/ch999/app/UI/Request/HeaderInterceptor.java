package ch999.app.UI.Request;

import android.text.TextUtils;
import android.webkit.CookieManager;

import androidx.annotation.NonNull;

import ch999.app.UI.Model.Bean.CookieReportConfigBean;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the cookies the app keeps for web pages (city, location, uuid, login; see
 * AppStartupHelper.syncCookies) along with requests to the interfaces the server lists in its
 * cookie-report config.
 */
public class HeaderInterceptor implements Interceptor {

    private static volatile List<String> reportAddresses;

    /**
     * Keeps the addresses of the latest config; a config without addresses turns reporting off.
     */
    public static void saveReportConfig(CookieReportConfigBean config) {
        reportAddresses = config == null ? null : config.getAddressReport();
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        if (!shouldReport(url) || request.header("Cookie") != null) {
            return chain.proceed(request);
        }
        String cookie = CookieManager.getInstance().getCookie(url);
        if (TextUtils.isEmpty(cookie)) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("Cookie", cookie).build());
    }

    /**
     * An address matches a request whose URL contains it, e.g. "lbs/beaconInfo/list" matches
     * https://m.shop.example/web/api/lbs/beaconInfo/list.
     */
    static boolean shouldReport(String url) {
        List<String> addresses = reportAddresses;
        if (addresses == null) {
            return false;
        }
        for (String address : addresses) {
            if (!TextUtils.isEmpty(address) && url.contains(address)) {
                return true;
            }
        }
        return false;
    }
}
