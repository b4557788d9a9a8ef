package com.ch999.jiujibase.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ch999.jiujibase.config.PririlixRoutes;
import com.ch999.lib.common.provider.PririlixContextProvider;
import com.ch999.jiujibase.util.PriceUtils;
import com.ch999.util.BaseData;
import com.gardevex.mylib.Routers;

import java.util.UUID;

import rx.Observable;

/**
 * The signed-in user, city and location, kept in shared preferences. update(key, value) stores
 * one value (as text) under the key the callers use: userid, signticket, authorization, nickname,
 * username, userface, mobile, user_level, pid/pname, zid/zname, did/dname, cityid/cityname,
 * hasshop, lat, lng, uuid, ...; getInfo() reads them back into a BaseData.
 */
public class BaseInfo {
    private static final String PREFS = "base_info";
    private static volatile BaseInfo instance;
    private final SharedPreferences prefs;

    private BaseInfo(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static BaseInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (BaseInfo.class) {
                if (instance == null) {
                    instance = new BaseInfo(context);
                }
            }
        }
        return instance;
    }

    public void update(String key, Object value) {
        prefs.edit().putString(key, value == null ? "" : String.valueOf(value)).apply();
    }

    public BaseData getInfo() {
        BaseData data = new BaseData();
        data.setUserId(get("userid"));
        data.setSignTicket(get("signticket"));
        data.setAuthorization(get("authorization"));
        data.setNikeName(get("nickname"));
        data.setUserMobile(get("mobile"));
        data.setUUID(get("uuid"));
        data.setPid(getInt("pid"));
        data.setPname(get("pname"));
        data.setZid(getInt("zid"));
        data.setZname(get("zname"));
        data.setCityId(getInt("cityid"));
        data.setCityName(get("cityname"));
        data.setHasShop(Boolean.parseBoolean(get("hasshop")) || "1".equals(get("hasshop")));
        data.setLat(getDouble("lat"));
        data.setLng(getDouble("lng"));
        return data;
    }

    /**
     * Emits whether a user is signed in (a stored user id). A signed-out user is first sent to the
     * login screen: the callers act only on true and leave the prompt to this check.
     */
    public Observable<Boolean> checkLogin() {
        boolean signedIn = !TextUtils.isEmpty(get("userid"));
        Context context = PririlixContextProvider.getApplication();
        if (!signedIn && !PriceUtils.isLoginPending(context)) {
            new Routers.Router.RouterBuilder().url(PririlixRoutes.LOGIN).context(context).go();
        }
        return Observable.just(signedIn);
    }

    /** Stores a random UUID once; later calls keep the stored one. */
    public void saveUUID() {
        if (TextUtils.isEmpty(get("uuid"))) {
            update("uuid", UUID.randomUUID().toString());
        }
    }

    private String get(String key) {
        return prefs.getString(key, "");
    }

    private int getInt(String key) {
        try {
            return Integer.parseInt(get(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private double getDouble(String key) {
        try {
            return Double.parseDouble(get(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
