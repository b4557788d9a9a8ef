package com.ch999.jiujibase.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.Utils;
import com.ch999.jiujibase.RxTools.location.LocationHelper;
import com.ch999.jiujibase.RxTools.location.LocationSubscriber;
import com.ch999.jiujibase.config.Trackable;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.inventory.easy.EasyResultHandler;
import com.ch999.util.BaseData;
import com.gardevex.mylib.utils.DynamicsEvent;
import com.gardevex.mylib.utils.LocalCache;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.math.BigDecimal;
import java.util.Locale;

import androidx.fragment.app.Fragment;

import callback.MediaSelectCallback;

/**
 * Price text parsing and formatting, the login state, app flags and click helpers. Prices come
 * as text or numbers; text that is not a number parses as 0.
 */
public class PriceUtils {
    private static final String NUMBER = "^-?(\\d+\\.?\\d*|\\.\\d+)$";

    // ---- parsing ----

    private static String text(Object value) {
        return value == null ? "" : value.toString().trim();
    }

    public static double parseDouble(Object value) {
        String s = text(value);
        if (!s.matches(NUMBER)) {
            return 0;
        }
        return Double.parseDouble(s);
    }

    public static double parsePrice(Object value) {
        return parseDouble(value);
    }

    public static double parseAmount(Object value) {
        return parseDouble(value);
    }

    public static double toDouble(Object value) {
        return parseDouble(value);
    }

    public static float parseFloat(Object value) {
        return (float) parseDouble(value);
    }

    /** Whole part of the number; 0 for anything else. */
    public static int parseInt(Object value) {
        return (int) parseDouble(value);
    }

    public static int toInt(Object value) {
        return parseInt(value);
    }

    public static int parsePayType(Object value) {
        return parseInt(value);
    }

    public static long parseLong(Object value) {
        String s = text(value);
        if (s.matches("^-?\\d+$")) {
            try {
                return Long.parseLong(s);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return (long) parseDouble(s);
    }

    public static long toLong(Object value) {
        return parseLong(value);
    }

    /** The colour of a "#RRGGBB"/"#AARRGGBB" text, or the fallback when it is none. */
    public static int parseColor(String color, int fallback) {
        if (color == null || color.trim().isEmpty()) {
            return fallback;
        }
        try {
            return Color.parseColor(color.trim());
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    // ---- checks ----

    public static boolean isEmpty(Object value) {
        return text(value).isEmpty();
    }

    /** A number above zero. */
    public static boolean hasPrice(Object value) {
        return parseDouble(value) > 0;
    }

    /** Empty, not a number, or not above zero. */
    public static boolean isEmptyPrice(Object value) {
        return !hasPrice(value);
    }

    public static boolean isZeroPrice(Object value) {
        return !hasPrice(value);
    }

    public static boolean isPriceEmpty(Object value) {
        return !hasPrice(value);
    }

    /** A plain number, which formatPrice shortens. */
    public static boolean needsFormat(Object value) {
        return text(value).matches(NUMBER);
    }

    /** A price given as text other than a number (e.g. "1999起"), shown as it is. */
    public static boolean isSpecialPrice(Object value) {
        String s = text(value);
        return !s.isEmpty() && !s.matches(NUMBER);
    }

    // ---- formatting ----

    /** A number without trailing zeros ("16.50" gives "16.5", "5.00" gives "5"); other text as is. */
    public static String formatPrice(Object value) {
        String s = text(value);
        if (!s.matches(NUMBER)) {
            return s;
        }
        BigDecimal d = new BigDecimal(s).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros();
        return d.compareTo(BigDecimal.ZERO) == 0 ? "0" : d.toPlainString();
    }

    public static String formatDisplayPrice(Object value) {
        return formatPrice(value);
    }

    public static String formatOriginalPrice(Object value) {
        return formatPrice(value);
    }

    public static String formatSpecialPrice(Object value) {
        return formatPrice(value);
    }

    /** Two decimals ("16.5" gives "16.50"); "" for empty or non-numeric text. */
    public static String formatDoublePrice(Object value) {
        String s = text(value);
        if (!s.matches(NUMBER)) {
            return "";
        }
        return new BigDecimal(s).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String formatAddress(String address) {
        return address == null ? "" : address.replace("null", "").trim();
    }

    /**
     * A countdown as "hh:mm:ss", with ":d" (whole days) appended when at least one day is left,
     * the hours then being those beyond the days.
     */
    public static String formatTime(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        String time = String.format(Locale.ROOT, "%02d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        return days > 0 ? time + ":" + days : time;
    }

    public static long minutesBetween(long startMillis, long endMillis) {
        return (endMillis - startMillis) / 60000;
    }

    /** An id from a link: spaces, a "#fragment" and a trailing "/" removed. */
    public static String getLegalId(String id) {
        if (id == null) {
            return "";
        }
        String s = id.trim();
        int hash = s.indexOf('#');
        if (hash >= 0) {
            s = s.substring(0, hash);
        }
        while (s.endsWith("/")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /** The colour with its alpha set to the given share (0..1). */
    public static int adjustAlpha(int color, float alpha) {
        return Color.argb(Math.round(255 * alpha), Color.red(color), Color.green(color), Color.blue(color));
    }

    public static int getAlphaColor(int color, float alpha) {
        return adjustAlpha(color, alpha);
    }

    // ---- login ----

    public static boolean isLogin(Context context) {
        return !isEmpty(BaseInfo.getInstance(context).getInfo().getUserId());
    }

    public static boolean isLogin() {
        return isLogin(Utils.getApp());
    }

    public static boolean isLoggedIn(Context context) {
        return isLogin(context);
    }

    /** True while a login screen is open. */
    public static boolean isLoginPending(Context context) {
        for (Activity activity : ActivityUtils.getActivityList()) {
            if (activity.getClass().getSimpleName().equals("LoginActivity") && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /** Forgets the signed-in user. */
    public static void clearLoginInfo(Context context) {
        BaseInfo info = BaseInfo.getInstance(context);
        info.update("userid", "");
        info.update("signticket", "");
        info.update("authorization", "");
        info.update("nickname", "");
    }

    public static void logout(Context context) {
        clearLoginInfo(context);
    }

    public static int getCityId() {
        return BaseInfo.getInstance(Utils.getApp()).getInfo().getCityId();
    }

    /** Receives a position as "lng,lat" ("" when none is known) and the fix it came from (null when cached). */
    public interface LocationResult {
        void onLocation(String location, DynamicsEvent event);
    }

    /**
     * Locates the device once; a fix is saved as BaseInfo lat/lng and handed on as "lng,lat". When
     * locating fails, useCache hands on the saved position instead of "".
     */
    public static void requestLocation(boolean useCache, LocationResult result) {
        Context context = Utils.getApp();
        LocationHelper.getInstance().locate(context).subscribe(new LocationSubscriber() {
            @Override
            public void onLocationSuccess(DynamicsEvent gps) {
                BaseInfo.getInstance(context).update("lat", "" + gps.getLatitude());
                BaseInfo.getInstance(context).update("lng", "" + gps.getLongitude());
                result.onLocation(gps.getLongitude() + "," + gps.getLatitude(), gps);
            }

            @Override
            public void onLocationError(Throwable e) {
                BaseData info = BaseInfo.getInstance(context).getInfo();
                boolean known = info.getLat() != 0 || info.getLng() != 0;
                result.onLocation(useCache && known ? info.getLngLatStr() : "", null);
            }
        });
    }

    // ---- app ----

    /** This build is the main app, not the partner variant. */
    public static boolean isMainApp() {
        return true;
    }

    /** The new home and floor APIs are in use. */
    public static boolean isNewVersion() {
        return true;
    }

    public static boolean isShowMedal() {
        return true;
    }

    public static boolean isActiveTagEnabled() {
        return true;
    }

    public static boolean canShowStoreDetail() {
        return true;
    }

    public static boolean isSpecialPriceEnabled(Context context) {
        return true;
    }

    /** Whether the key is stored in the app settings (config.AppConfigStore's file). */
    public static boolean hasKey(String key) {
        return Utils.getApp().getSharedPreferences("app_config", Context.MODE_PRIVATE).contains(key);
    }

    /** The service phone number stored from the user info (LocalCache "servicephone"), or null. */
    public static String getServicePhone(Context context) {
        return LocalCache.get(context).getAsString("servicephone");
    }

    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean isWeChatInstalled(Context context) {
        return AppUtils.isAppInstalled("com.tencent.mm");
    }

    public static boolean isWeixinInstalled(Context context) {
        return isWeChatInstalled(context);
    }

    /**
     * Opens the mini program page at path (with the staff's userId when not 0) in WeChat; an empty
     * userName opens the app's staff mini program.
     */
    public static void openMiniProgram(Context context, String path, int userId, int miniProgramType, String userName) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Trackable.WX_APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = isEmpty(userName) ? Trackable.WX_MINI_PROGRAM_NAME : userName;
        String page = path == null ? "" : path;
        if (userId != 0) {
            page += (page.contains("?") ? "&" : "?") + "userId=" + userId;
        }
        req.path = page;
        req.miniprogramType = miniProgramType;
        api.sendReq(req);
    }

    /** The text as a Code 128 barcode of (at least) the given size in px, or null when it can't be encoded. */
    public static Bitmap createBarCode(String content, int width, int height) {
        return createCode(content, BarcodeFormat.CODE_128, width, height);
    }

    /** The text as a QR code of (at least) the given size in px, or null when it can't be encoded. */
    public static Bitmap createQrCode(String content, int size) {
        return createCode(content, BarcodeFormat.QR_CODE, size, size);
    }

    private static Bitmap createCode(String content, BarcodeFormat format, int width, int height) {
        try {
            BitMatrix matrix = new MultiFormatWriter().encode(content, format, width, height);
            // The matrix is at least as large as asked, wider when the code needs more bars.
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }

    // ---- clicks ----

    /** Runs the listener for the first of quick repeated clicks only. */
    public static void setOnClickListener(View view, View.OnClickListener listener) {
        if (view != null) {
            ClickUtils.applySingleDebouncing(view, listener);
        }
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        setOnClickListener(view, listener);
    }

    public static void bindClick(View view, View.OnClickListener listener) {
        setOnClickListener(view, listener);
    }

    public static void setOnSingleClickListener(View view, View.OnClickListener listener) {
        setOnClickListener(view, listener);
    }

    public static void setSafeOnClickListener(View view, View.OnClickListener listener) {
        setOnClickListener(view, listener);
    }

    public static void setOnClick(View view, View.OnClickListener listener) {
        setOnClickListener(view, listener);
    }

    // ---- picking media ----

    private static final int REQUEST_PICK_IMAGES = 0x2101;
    private static final int REQUEST_PICK_VIDEO = 0x2102;

    /** Lets the user pick up to count pictures (the system picker); the fragment passes its results to EasyResultHandler. */
    public static void pickImages(Activity activity, Fragment fragment, int count, MediaSelectCallback callback) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
        EasyResultHandler.startPick(fragment, intent, REQUEST_PICK_IMAGES, callback);
    }

    /** Lets the user pick count videos of at most maxSeconds; the fragment passes its results to EasyResultHandler. */
    public static void pickVideo(Activity activity, Fragment fragment, int maxSeconds, int count, MediaSelectCallback callback) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("video/*").addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
        intent.putExtra("android.intent.extra.durationLimit", maxSeconds);
        EasyResultHandler.startPick(fragment, intent, REQUEST_PICK_VIDEO, callback);
    }
}
