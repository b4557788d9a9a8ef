/*
 * Loads the shop home page and its side feeds over HTTP, turns JSON responses into typed beans in
 * a HashMap keyed by the KEY_ constants, and hands the result to a ResponseCallback. For the
 * floors page, requestFloors reads a cached response first (page 1 only), then fetches from the
 * network, stores the raw response under the same key, and parses it. Both paths go through
 * loadHomeData, which parses off the main thread with parseFloors and delivers on the main thread.
 * The shared subscription field makes sure only the latest floors parse reaches the callback. The
 * other public methods are one-shot GET or POST requests whose callbacks receive the response
 * directly.
 */
package com.ch999.home.model;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ch999.home.model.bean.AreaIdData;
import com.ch999.home.model.bean.BgHomeModelBean;
import com.ch999.home.model.bean.CommonProductBean;
import com.ch999.home.model.bean.DropDownFloatBean;
import com.ch999.home.model.bean.HoldayCountBean;
import com.ch999.home.model.bean.HomeCommentsBean;
import com.ch999.home.model.bean.HomeFloorExtraBean;
import com.ch999.home.model.bean.HomeLabelBean;
import com.ch999.home.model.bean.HomeMyModeNewBean;
import com.ch999.home.model.bean.HomeMyModelRepairBean;
import com.ch999.home.model.bean.HomeOptimizeBean;
import com.ch999.home.model.bean.HomeStyleBean;
import com.ch999.home.model.bean.HomeTopFloatBean;
import com.ch999.home.model.bean.MyBargainModelBean;
import com.ch999.home.model.bean.NewComperEntity;
import com.ch999.home.model.bean.NewsListEntity;
import com.ch999.home.model.bean.OrderContent;
import com.ch999.home.model.bean.RecycleFloorBean;
import com.ch999.home.model.bean.RecyclerMobileBean;
import com.ch999.home.model.bean.TabbarBean;
import com.ch999.home.model.bean.VideoInfoEntity;
import com.ch999.jiujibase.model.AppThemeBean;
import com.ch999.jiujibase.util.AgreementManager;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.util.JsonResponseCallback;
import com.ch999.jiujibase.util.PriceUtils;
import com.google.gson.Gson;
import com.gardevex.baselib.http.HttpClient;
import com.gardevex.baselib.http.callback.HttpCallback;
import com.gardevex.mylib.RxTools.cache.CacheEntity;
import com.gardevex.mylib.RxTools.cache.CacheManager;
import com.gardevex.mylib.Tools.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.gardevex.baselib.http.callback.ResponseCallback;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.connection.RealCall;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeFloorApi {
    public static final String KEY_COMMENTS = "comments";
    public static final String KEY_EXTRA = "extra";
    public static final String KEY_DROP_DOWN_FLOAT = "dropDownFloat";
    public static final String KEY_SEARCH_AD = "searchAd";
    private static final String BASE_URL = "https://m.mall.example/web/api/";
    public static final String KEY_LABELS = "labels";
    public static final String KEY_TABBARS = "tabbars";
    public static final String KEY_HOME_STYLE_LIST = "home_style_list";
    public static final String KEY_TOTAL_PAGE = "totalPage";
    public static final String KEY_CURRENT_PAGE = "currentPage";
    public static final String KEY_FLOAT = "float";
    public static final String KEY_SET_GREY = "setGrey";
    public static final String KEY_TOP_FLOAT = "topFloat";
    public static final String KEY_SHAKE_AD_FLOAT = "shakeAdFloat";
    public static final String KEY_POPUP_ADV = "popup_adv";
    public static final String KEY_GUESS = "guess";
    public static final String KEY_RECOMMEND = "recommend";
    public static final String KEY_OPTIMIZE = "optimize";
    public static final String KEY_ORDER_CONTENT = "orderContent";
    public static final String KEY_MY_MODEL = "myModel";
    public static final String KEY_HOLIDAY = "holiday";
    public static final String KEY_MY_MODEL_NEW = "myModelNew";
    public static final String KEY_MY_BARGAIN_MODEL = "myBargainModel";
    public static final String KEY_REPAIR_FAULT = "repairFault";
    public static final String KEY_TOPIC_FLOAT = "topicFloat";
    public static final String KEY_HUISHOU_FLOOR_VO = "huishouFloorVO";
    public static final String KEY_REPAIR_FLOOR_VO = "repairFloorVO";
    public static final String KEY_RANK_VO = "rankVO";
    public static final String KEY_RECYCLE_VO = "recycleVO";
    private Context mContext;
    /**
     * Evaluated once, when the class is initialized, so the floors endpoint version cannot change
     * during the process even if PriceUtils.isNewVersion() later returns a different value.
     */
    private static final String FLOORS_PATH = PriceUtils.isNewVersion() ? "floors/v3" : "floors/v2";
    /**
     * The in-flight floors parse. It is shared by the cache and network paths so a newer
     * loadHomeData call can cancel an unfinished older one.
     */
    private Subscription subscription;

    /**
     * The context is used for the cache manager, every HTTP request and the bean parsers that need
     * it.
     */
    public HomeFloorApi(Context context) {
        mContext = context;
    }

    /**
     * Cached floors are delivered only when an entry exists and its value is non-empty. Otherwise
     * the callback hears nothing from this step and waits for the network result.
     */
    private void loadCache(String cacheKey, ResponseCallback<String> callback) {
        CacheEntity entity = CacheManager.getInstance(mContext).getEntity(cacheKey);
        if (entity != null && !TextUtils.isEmpty(entity.getValue())) {
            // isCache is true here, so the callback later gets status 1 and the popup entry is
            // left empty.
            loadHomeData(true, entity.getValue(), callback);
        }
    }

    /**
     * The floors query is sent as GET parameters despite the method name. cityId and page are
     * turned into strings by concatenation.
     */
    private void postFloors(String url, int cityID, String label, boolean isLocationChange, int page, JsonCallback<String> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("cityId", cityID + "");
        map.put("label", label);
        map.put("page", page + "");
        // Only a location change adds "t", set to the current epoch milliseconds, so each such
        // request carries a distinct query value.
        if (isLocationChange) {
            Date tt = new Date();
            map.put("t", tt.getTime() + "");
        }
        new HttpClient().get().url(url).params(map).context(mContext).build().execute(callback);
    }

    /**
     * The key mirrors the query without the "t" parameter. For example, city 10, label "hot" and
     * page 1 give the floors URL followed by ?cityId=10&label=hot&page=1. The reader and writer of
     * the cache therefore match even when a location change added a timestamp.
     */
    private String buildCacheKey(String url, int cityID, String label, int page) {
        return url + "?cityId=" + cityID + "&label=" + label + "&page=" + page;
    }

    /**
     * 获取为您推荐分页数据的接口路径
     */
    private String getRecommendPath() {
        // The v2 recommend path is chosen only when both the new-version check and the agreement
        // check pass. Any other combination uses v1.
        return PriceUtils.isNewVersion() && AgreementManager.isAgreed() ? "nocache/recommend/v2" : "nocache/recommend/v1";
    }

    /**
     * 解析商品数据
     */
    private static void parseHomeData(String result, Subscriber<? super HashMap> subscriber) {
        // Any exception is only printed. No value is emitted and onError is never signalled, so
        // the dispatchHomeData callback receives nothing for an unparseable result.
        try {
            JSONObject json = new JSONObject(result);
            HashMap<String, Object> map = new HashMap<>();
            //猜你喜欢
            List<CommonProductBean> guessList = CommonProductBean.getList(json.optJSONArray(KEY_GUESS));
            //为您推荐
            List<CommonProductBean> recommendList = CommonProductBean.getList(json.optJSONArray(KEY_RECOMMEND));
            // guess, recommend and optimize are always put into the map, even when their keys are
            // absent. The remaining entries are added only when the response has the key.
            HomeOptimizeBean optimizeBean = HomeOptimizeBean.getBean(json.optString(KEY_OPTIMIZE));
            if (json.has(KEY_ORDER_CONTENT))
                map.put(KEY_ORDER_CONTENT, OrderContent.getList(json.optJSONArray(KEY_ORDER_CONTENT)));
            //我的机型
            if (json.has(KEY_MY_MODEL))
                map.put(KEY_MY_MODEL, RecyclerMobileBean.getList(json.optJSONArray(KEY_MY_MODEL)));
            //假期
            if (json.has(KEY_HOLIDAY))
                map.put(KEY_HOLIDAY, new HoldayCountBean(json.optJSONObject(KEY_HOLIDAY)));
            //新版我的机型
            if (json.has(KEY_MY_MODEL_NEW))
                map.put(KEY_MY_MODEL_NEW, HomeMyModeNewBean.getList(json.optJSONArray(KEY_MY_MODEL_NEW)));
            //砍价对象
            if (json.has(KEY_MY_BARGAIN_MODEL)) {
                map.put(KEY_MY_BARGAIN_MODEL, MyBargainModelBean.getBean(json.optJSONObject(KEY_MY_BARGAIN_MODEL)));
            }
            //维修故障
            if (json.has(KEY_REPAIR_FAULT))
                map.put(KEY_REPAIR_FAULT, HomeMyModelRepairBean.getBean(json.optString(KEY_REPAIR_FAULT)));
            map.put(KEY_GUESS, guessList);
            map.put(KEY_RECOMMEND, recommendList);
            map.put(KEY_OPTIMIZE, optimizeBean);
            subscriber.onNext(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 解析首页楼层数据
     */
    private void parseFloors(String result, boolean isCache, Subscriber<? super HashMap<String, Object>> subscriber) {
        try {
            JSONObject json = new JSONObject(result);
            JSONObject container = json.optJSONObject("container");
            List<HomeLabelBean> labels = HomeLabelBean.getList(json.optJSONArray("label"));
            List<TabbarBean> tarbars = TabbarBean.getList(json.optJSONArray("tabBar"));
            // Reading "container" with optJSONObject and then using it without a null check means
            // a response without a container object fails here.
            List<HomeStyleBean> beans = HomeStyleBean.getBeans(mContext, container.optJSONArray("floor"));

            //在指定楼层后插入倒计时楼层
            {
                // Scans the raw floor array. For each floor whose id equals the fixed id in the
                // comparison, it builds a floor of type 1119 with empty content and inserts its
                // parsed beans directly after position i in beans. For example, a match at index 2
                // puts the countdown floor at index 3.
                if (container.optJSONArray("floor") != null && container.optJSONArray("floor").length() > 0) {
                    for (int i = 0; i < container.optJSONArray("floor").length(); i++) {
                        if (container.optJSONArray("floor").optJSONObject(i).optString("id").equals("961490257500565505")) {
                            JSONObject json1 = new JSONObject();
                            json1.put("id", "");
                            json1.put("type", 1119);
                            json1.put("title", "倒计时");
                            json1.put("floorStyleId", "0");
                            json1.put("hasInterval", false);
                            json1.put("level", "0,1,2,3,-1,5,6");
                            json1.put("content", new JSONArray());
                            List<HomeStyleBean> beans1 = HomeStyleBean.getBean(mContext, json1);
                            // Insertion uses the JSON index, so it relies on beans having one
                            // entry per earlier floor in the same order as the array.
                            beans.addAll(i + 1, beans1);
                        }
                    }
                }
            }

            HashMap<String, Object> map = new HashMap<>();
            map.put(KEY_LABELS, labels);
            map.put(KEY_TABBARS, tarbars);
            map.put(KEY_HOME_STYLE_LIST, beans);
            // optInt returns 0 when the container lacks the key, so a missing totalPage or
            // currentPage reads as page 0.
            map.put(KEY_TOTAL_PAGE, container.optInt(KEY_TOTAL_PAGE));
            map.put(KEY_CURRENT_PAGE, container.optInt(KEY_CURRENT_PAGE));
            // The float entry is always present. When the response has no "float" object, it is
            // built from whatever optJSONObject returns.
            map.put(KEY_FLOAT, new CommonProductBean(json.optJSONObject("float")));//浮窗
            //布尔值，true 时首页置灰
            map.put(KEY_SET_GREY, json.optBoolean("isPutGrey"));
            if (json.has(KEY_TOP_FLOAT)) {
                map.put(KEY_TOP_FLOAT, new HomeTopFloatBean(json.optJSONObject(KEY_TOP_FLOAT)));//顶部浮窗
            }
            if (json.has(KEY_SHAKE_AD_FLOAT)) {
                map.put(KEY_SHAKE_AD_FLOAT, new HomeTopFloatBean(json.optJSONObject(KEY_SHAKE_AD_FLOAT)));//摇一摇提示
            }
            //评论
            HomeCommentsBean commentsBean = HomeCommentsBean.getBean(json.optString(KEY_COMMENTS));
            // The comments entry is set only when the bean parser returns non-null, so consumers
            // must expect the key to be missing.
            if (commentsBean != null) {
                map.put(KEY_COMMENTS, commentsBean);
            }


            //楼层扩展信息
            HomeFloorExtraBean newComperBean = new HomeFloorExtraBean();
            // KEY_EXTRA is always set. It starts as an empty HomeFloorExtraBean and is replaced by
            // the Gson mapping of the "extra" object only when that object has at least one field.
            // getJSONObject throws when "extra" is not an object, which ends the parse through the
            // JSONException handler.
            if (json.has(KEY_EXTRA)) {
                JSONObject jsonObject = json.getJSONObject(KEY_EXTRA);
                if (jsonObject != null && jsonObject.length() > 0) {
                    Gson gson = new Gson();
                    newComperBean = gson.fromJson(jsonObject.toString(), HomeFloorExtraBean.class);
                }
            }
            map.put(KEY_EXTRA, newComperBean);

            //回收楼层数据
            JSONObject jsonObject = json.optJSONObject(KEY_HUISHOU_FLOOR_VO);
            // The raw recycle-floor JSON is stored as is. The rank and recycle sub-beans are added
            // only when their objects are non-empty and their parsers return non-null, so either
            // key may be missing while the raw object is present.
            if (jsonObject != null && jsonObject.length() > 0) {
                map.put(HomeFloorApi.KEY_HUISHOU_FLOOR_VO, jsonObject);
                JSONObject rankJo = jsonObject.optJSONObject(KEY_RANK_VO);
                if (rankJo != null && rankJo.length() > 0) {
                    RecycleFloorBean.RankVOBean rankVOBean = RecycleFloorBean.getFloorRecycleTradeIn(rankJo);
                    if (rankVOBean != null) {
                        map.put(HomeFloorApi.KEY_RANK_VO, rankVOBean);
                    }
                }

                JSONObject jsonObjectRecycleVO = jsonObject.optJSONObject(KEY_RECYCLE_VO);
                if (jsonObjectRecycleVO != null && jsonObjectRecycleVO.length() > 0) {
                    RecycleFloorBean.RecycleVOBean recycleVOBean = RecycleFloorBean.getFloorRecycleList(jsonObjectRecycleVO);
                    if (recycleVOBean != null) {
                        map.put(HomeFloorApi.KEY_RECYCLE_VO, recycleVOBean);
                    }
                }
            }

            //找到第一个样式为34或者29的楼层，把它第一项的优惠券字段处理了
            for (HomeStyleBean homeStyleBean : beans) {
                if (homeStyleBean.style == 34 || homeStyleBean.style == 29) {
                    // The floor's object is cast to a list of HomeMyModeNewBean, so these two
                    // styles must carry that list type.
                    for (HomeMyModeNewBean bean : (List<HomeMyModeNewBean>) homeStyleBean.object) {
                        if (homeStyleBean.floorStyleId.equals("1") || homeStyleBean.floorStyleId.equals("2")) {
                            bean.setShowCouponFloor(newComperBean.getShowCouponFloor());
                            break;
                        }
                    }
                    break;
                }
            }

            //首页弹窗，缓存数据不弹
            if (!isCache)
                map.put(KEY_POPUP_ADV, new CommonProductBean(json.optJSONObject("popUp")));
            else
                map.put(KEY_POPUP_ADV, new CommonProductBean(new JSONObject()));

            //主题相关
            if (json.has(KEY_TOPIC_FLOAT)) {
                map.put(KEY_TOPIC_FLOAT, BgHomeModelBean.getBean(json.optJSONObject(KEY_TOPIC_FLOAT)));
            }

            //下拉浮层
            if (json.has(KEY_DROP_DOWN_FLOAT)) {
                map.put(KEY_DROP_DOWN_FLOAT, DropDownFloatBean.getBean(json.optJSONObject(KEY_DROP_DOWN_FLOAT)));
            }
            if (json.has(KEY_SEARCH_AD)) {
                map.put(KEY_SEARCH_AD, new CommonProductBean(json.optJSONObject(KEY_SEARCH_AD)));
            }

            // Only one map is emitted and onCompleted is never called. The subscriber in
            // loadHomeData handles a single onNext.
            subscriber.onNext(map);
        } catch (JSONException e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }

    /**
     * 异步解析商品数据并回调
     */
    private void dispatchHomeData(String result, ResponseCallback callback) {
        // Parsing runs on the computation scheduler and the callback runs on the main thread. The
        // callback always gets status 0 and empty fail and message strings.
        Observable<HashMap> subscription = Observable.create((Subscriber<? super HashMap> subscriber) -> {
            parseHomeData(result, subscriber);
        });
        subscription.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HashMap>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Errors are ignored here, because parseHomeData catches its own exceptions
                    // and never signals onError.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(HashMap hashMap) {
                        callback.onSucc(hashMap, "", "", 0);
                    }
                });
    }

    /**
     * 异步解析楼层数据并回调，取消上一次未完成的解析
     */
    private void loadHomeData(boolean isCache, String result, ResponseCallback callback) {
        // Cancels an unfinished earlier parse before starting a new one. When the network response
        // arrives while the cached one is still being parsed, only the network map reaches the
        // callback. The reverse cannot happen within one requestFloors call, because the cache is
        // parsed first.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }
        // Floors parsing runs on the io scheduler and results are observed on the main thread, so
        // callback methods run on the UI thread.
        subscription = Observable.create((Subscriber<? super HashMap<String, Object>> subscriber) -> {
            parseFloors(result, isCache, subscriber);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HashMap<String, Object>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // onError on the callback needs a Call, so one is built for the home page
                        // URL. The parse error message is wrapped in a new Exception and passed
                        // with id 0.
                        Request request = new Request.Builder().url("https://m.mall.example").build();
                        callback.onError(new RealCall(new OkHttpClient(), request, false), new Exception(e.getMessage()), 0);
                    }

                    @Override
                    public void onNext(HashMap<String, Object> stringObjectHashMap) {
                        // The status tells the callback where the data came from: 1 for cached
                        // data and 0 for network data. Clearing the field afterwards marks that no
                        // parse is pending.
                        callback.onSucc(stringObjectHashMap, "", "", isCache ? 1 : 0);
                        subscription = null;
                    }
                });
    }

    private String getUploadBaseUrl() {
        // The upload host follows the same version check as the other endpoints and is read on
        // every call.
        return PriceUtils.isNewVersion() ? "https://upload.one.example/" : "https://upload.two.example/";
    }

    /**
     * 获取新人权益引导 text
     */
    public void getNewComerTips(JsonResponseCallback<NewComperEntity> callback) {
        // On the old version the method returns without a request, and the callback is never
        // invoked.
        if (!PriceUtils.isNewVersion()) return;
        new HttpClient().get().url(BASE_URL + "newComer/homePageTips/v1").context(mContext).build().execute(callback);
    }

    /**
     * 根据cateIds获取资讯列表
     */
    public void getNewsList(String cateIds, int current, int size, JsonResponseCallback<NewsListEntity> callback) {
        // Paging is passed through unchanged: current is the page number and size is the page
        // length as given by the caller.
        new HttpClient().get().url("https://m.mall.example/web/news/clientNewsList/v1")
                .addParam("cateIds", cateIds)
                .addParam("current", current)
                .addParam("size", size)
                .context(mContext)
                .build()
                .execute(callback);
    }

    /**
     * 获取视频信息
     */
    public void getVideoInfo(String fid, JsonResponseCallback<VideoInfoEntity> callback) {
        // The video lookup uses the upload host chosen by getUploadBaseUrl, not BASE_URL.
        new HttpClient().get().url(getUploadBaseUrl() + "vodserver/getInfoByFidV2")
                .addParam("fid", fid)
                .context(mContext)
                .build()
                .execute(callback);
    }

    /**
     * 添加商品反馈
     */
    public void addProductFeedback(String ppid, int type, JsonResponseCallback<String> callback) {
        // The feedback is a form POST. The meaning of type is passed through to the server
        // unchanged.
        new HttpClient().post().url(BASE_URL + "userProductFeedback/add/v1")
                .addParam("ppid", ppid)
                .addParam("type", type)
                .context(mContext)
                .build()
                .execute(callback);
    }

    /**
     * 取消提醒
     */
    public void cancelRemind(String id, JsonCallback<String> callback) {
        // Pairs with remindSnap: both take the same record id and post it to sibling endpoints.
        new HttpClient().post().url(BASE_URL + "querecord/cancelRemind/v1")
                .addParam("id", id)
                .context(mContext)
                .build()
                .execute(callback);
    }

    /**
     * 检查砍价状态是否有效
     */
    public void checkBargain(int configId, JsonCallback<String> callback) {
        // A GET that sends configId as a parameter. The raw response string goes to the caller's
        // callback.
        new HttpClient().get().url(BASE_URL + "bargainMagage/checkBargain/v2")
                .addParam("configId", configId)
                .context(mContext)
                .build()
                .execute(callback);
    }

    /**
     * 获取回收楼层banner
     */
    public void getHuishouBanner(String ppid, String price, JsonCallback<RecycleFloorBean.RankVOBean.TradeInBean> callback) {
        // price is sent as a string so the caller controls its exact formatting.
        new HttpClient().get().url(BASE_URL + "floors/huishou/banner")
                .addParam("ppid", ppid)
                .addParam("price", price)
                .context(mContext)
                .build()
                .execute(callback);
    }

    /**
     * A GET with no parameters. The response is mapped into AppThemeBean by the callback.
     */
    public void getThemeDetail(JsonCallback<AppThemeBean> callback) {
        new HttpClient().get().url(BASE_URL + "nc/theme/detail/json/v1")
                .context(mContext).build().execute(callback);
    }

    /**
     * 获取地址ID
     */
    @Deprecated
    public void getAreaId(double lat, double lng, JsonCallback<AreaIdData> callback) {
        // The coordinates are sent as decimal strings, and "T" adds the current epoch milliseconds
        // so each call has a different query.
        new HttpClient().get().url("https://m.mall.example/app/2_0/ProductSearch.aspx")
                .addParam("act", "GetAreaId")
                .addParam("lat", String.valueOf(lat))
                .addParam("lng", String.valueOf(lng))
                .addParam("T", new Date().getTime() + "")
                .context(mContext).build()
                .execute(callback);
    }


    /**
     * 获取推荐商品
     */
    public void getSpecialEnjoy(ResponseCallback callback) {
        // The response string is not handed to the caller directly. It is parsed into guess,
        // recommend, optimize and related entries by dispatchHomeData before callback.onSucc runs.
        new HttpClient().get().url(BASE_URL + "floors/specialEnjoy/v3")
                .context(mContext)
                .build()
                .execute(new JsonCallback<String>(mContext, new HttpCallback()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                            // Network errors are forwarded unchanged, with the original call and
                            // id.
                            callback.onError(call, e, id);
                    }

                    @Override
                    public void onSucc(Object data, String fail, String errmsg, int status) {
                        // data is cast to String, so this relies on JsonCallback<String>
                        // delivering the raw body.
                        dispatchHomeData((String) data, callback);
                    }
                });
    }

    /**
     * 获取为您推荐列表数据
     */
    public void getFloorStyles(int index, ResponseCallback callback) {
        // index is sent as the page parameter. The path switches between recommend versions
        // through getRecommendPath on every call.
        new HttpClient().get().url(BASE_URL + getRecommendPath())
                .addParam("page", index)
                .context(mContext)
                .build()
                .execute(new JsonCallback<String>(mContext, new HttpCallback()) {
                    @Override
                    public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                            callback.onError(call, e, id);
                    }

                    @Override
                    public void onSucc(@NotNull Object data, @Nullable String fail, @Nullable String errmsg, int status) {
                        // Only the "floors" array is read, and the list goes to the callback with
                        // the server's fail, message and status values. A parse exception is
                        // printed and the callback is not invoked.
                        try {
                            JSONObject json = new JSONObject((String) data);
                            List<HomeStyleBean> beans = HomeStyleBean.getBeans(mContext, json.optJSONArray("floors"));
                            callback.onSucc(beans, fail, errmsg, status);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取首页数据
     */
    public void requestFloors(int cityID, String label, boolean isLocationChange, int page, ResponseCallback callback) {
        // Builds the URL once so that the cache read, the request and the cache write all use the
        // same string.
        String url = BASE_URL + FLOORS_PATH;
        //从缓存中读取
        if (page == 1) {
            String key = buildCacheKey(url, cityID, label, page);
            loadCache(key, callback);
        }
        //请求主页数据
        postFloors(url, cityID, label, isLocationChange, page, new JsonCallback<String>(mContext, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                callback.onError(call, e, id);
            }

            @Override
            public void onSucc(Object data, String fail, String errmsg, int status) {
                // Writes the raw response under the key built from the request arguments, which
                // the next page-1 request for the same city and label reads back. This runs for
                // every successful page, including pages above 1, which are never read back.
                CacheManager.getInstance(mContext).put(buildCacheKey(url, cityID, label, page), data);
                //解析请求数据
                loadHomeData(false, (String) data, callback);
            }
        });
    }


    /**
     * 提醒抢购
     */
    public void remindSnap(String id, JsonCallback<String> callback) {
        // A form POST that sends the same id parameter as cancelRemind.
        new HttpClient().post().url(BASE_URL + "querecord/remindSnap/v2")
                .addParam("id", id)
                .context(mContext)
                .build()
                .execute(callback);
    }

    /**
     * 上传手机IMEI
     */
    public void addPhoneDevice(Activity activity, JsonCallback<String> callback) {
        // The body is a JSON object with a single "imei" field. If putting the value throws, the
        // error is printed and an empty object is sent.
        JSONObject json = new JSONObject();
        try {
            json.put("imei", StringUtils.getImei(activity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // postJson sends the JSON string as the request body instead of form parameters.
        new HttpClient().postJson().url(BASE_URL + "phoneDevices/add/v1")
                .body(json.toString())
                .context(mContext)
                .build()
                .execute(callback);
    }
}
