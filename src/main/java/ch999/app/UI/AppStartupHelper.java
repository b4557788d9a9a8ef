package ch999.app.UI;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import ch999.app.UI.View.MainActivity;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.util.AppTools;
import com.ch999.util.BaseData;
import com.ch999.util.CookieTools;
import com.gardevex.mylib.Routers.Router;

import config.AppConfigStore;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AppStartupHelper {

    /** 注册应用状态监听：当前页面不是 MainActivity 时检查剪贴板路由 */
    public static void registerResumeListener() {
        // If the route flag is off at this call, no listener is registered, so turning the flag on
        // later has no effect until this method runs again.
        if (!AppTools.isClipboardRouteEnabled()) return;
        AppUtils.registerAppStatusChangedListener(new Utils.OnAppStatusChangedListener() {
            @Override public void onForeground(Activity activity) {
                if (!(activity instanceof MainActivity)) {
                    scheduleClipboardCheck();
                }
            }
            @Override public void onBackground(Activity activity) {}
        });
    }

    private static void readClipboardRoute(View decorView) {
        // The "clipBoardSet" preference defaults to true, so the check runs unless the preference
        // has been stored as false.
        if (SPUtils.getInstance().getBoolean("clipBoardSet", true)) {
            // If getText yields null, String.valueOf turns it into the text "null", which fails
            // the prefix test.
            String clipText = String.valueOf(ClipboardUtils.getText());
            if (!TextUtils.isEmpty(clipText) && clipText.startsWith("appshop://")) {
                new Router.RouterBuilder().url(clipText).context(decorView.getContext()).go();
                // Emptying the clipboard keeps the same link from routing again on the next
                // foreground.
                ClipboardUtils.copyText("");
            }
        }
    }

    private static void postClipboardRoute(View decorView) {
        decorView.post(() -> readClipboardRoute(decorView));
    }

    private static void postClipboardCheck() {
        // The view comes from whichever activity is on top now, and this same view is still used
        // when the task runs 300 ms later.
        View decorView = com.blankj.utilcode.util.ActivityUtils.getTopActivity().getWindow().getDecorView();
        if (decorView == null || !AppTools.isClipboardRouteEnabled()) return;
        ThreadUtils.getMainHandler().postDelayed(() -> postClipboardRoute(decorView), 300);
    }

    /** 调度剪贴板检查 */
    public static void scheduleClipboardCheck() {
        postClipboardCheck();
    }

    /** 将城市、登录、定位等信息同步到 Cookie */
    public static void syncCookies(Context context) {
        CookieTools.getCookie(context, ".shop.example");
        ThreadUtils.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BaseData data = BaseInfo.getInstance(context).getInfo();
                // For province 1 "A", zone 2 "B" and city 3 "C" with a shop, this builds
                // "1_A-2_B-3_C-s_1", which is then URL-encoded as UTF-8.
                String cookieCity = data.getPid() + "_" + data.getPname() + "-" + data.getZid() + "_" + data.getZname() + "-" + data.getCityId() + "_" + data.getCityName() + "-s_" + (data.isHasShop() ? 1 : 0);
                try {
                    CookieTools.setCookie(context, ".shop.example", "city=" + URLEncoder.encode(cookieCity, "UTF-8"));
                    // Because it shares the try block, cityid is skipped too if encoding the city
                    // value throws.
                    CookieTools.setCookie(context, ".shop.example", "cityid=" + data.getCityId());
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(data.getAuthorization())) {
                    CookieTools.setCookie(context, ".shop.example", "Authorization=" + data.getAuthorization());
                }
                CookieTools.setCookie(context, ".shop.example", "latitude=" + data.getLatStr());
                CookieTools.setCookie(context, ".shop.example", "longitude=" + data.getLngStr());
                CookieTools.setCookie(context, ".shop.example", "uuid=" + data.getUUID());
                // The cookie value is the inverse of the config flag: 0 when
                // show_product_detail_living is true or unset, 1 when it is false.
                CookieTools.setCookie(context, ".shop.example", "hide_live_product=" + (AppConfigStore.getBoolean("show_product_detail_living", true) ? 0 : 1));
            }
        }, 50);
    }
}
