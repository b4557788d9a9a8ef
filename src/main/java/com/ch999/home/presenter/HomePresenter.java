/*
 * Home screen presenter: it sends network requests through HomeFloorApi, MallApi and UserRequest
 * and hands each result to a HomeView. Most results go through onLoadSucceed or onLoadFailed,
 * tagged with a TYPE_ constant so the view can tell which request answered; others use dedicated
 * view callbacks. The user-info and location results also write to local stores (UserInfoCache,
 * LocalCache, BaseInfo, AppConfigStore) before or after notifying the view. Boolean guards drop
 * overlapping calls for the special-area, floor-by-type and location requests. The static
 * cachedData and needsRefresh are shared by every instance, so a new presenter can replay the last
 * special-area result without a request. A failed member-relegation request chains into the
 * birthday-dialog request.
 */
package com.ch999.home.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.CollectionUtils;
import com.ch999.home.model.HomeFloorApi;
import com.ch999.home.model.bean.BargainResultBean;
import com.ch999.home.model.bean.HeadNewTabBean;
import com.ch999.home.model.bean.HomeStyleBean;
import com.ch999.home.model.bean.MemberRelegationData;
import com.ch999.home.model.bean.NewComperEntity;
import com.ch999.home.model.bean.NewsListEntity;
import com.ch999.home.model.bean.RecycleFloorBean;
import com.ch999.home.model.bean.ToutiaoBean;
import com.ch999.jiujibase.data.BaseInfo;
import com.ch999.jiujibase.data.BaseUserInfoData;
import com.ch999.jiujibase.data.LocationCity;
import com.ch999.jiujibase.model.AppThemeBean;
import com.ch999.jiujibase.model.DialogBean;
import com.ch999.jiujibase.request.MallApi;
import com.ch999.jiujibase.util.AgreementManager;
import com.ch999.jiujibase.util.CustomerServiceUtils;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.util.JsonResponseCallback;
import com.ch999.jiujibase.util.UserInfoCache;
import com.gardevex.baselib.http.callback.HttpCallback;
import com.gardevex.mylib.Tools.LogUtil;
import com.gardevex.mylib.Tools.StringUtils;
import com.gardevex.mylib.ottoBusProvider.BusEvent;
import com.gardevex.mylib.ottoBusProvider.BusProvider;
import com.gardevex.mylib.utils.LocalCache;

import callback.SimpleCallback;
import config.AppConfigStore;
import contract.HomeView;
import request.UserRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

public class HomePresenter {
    /**
     * Public; true only while a loadHomeData request is in flight, and cleared in both its success
     * and error callbacks.
     */
    public boolean isLoadingData = false;
    private HomeView view;
    /**
     * Never reassigned, so callbacks and caches always use the application context; the
     * constructor's context is only passed to the repositories.
     */
    private Context context = Utils.getApp();
    private HomeFloorApi homeRepository;
    /*一直轮询到的数据*/
    private static Object cachedData;
    MallApi requestManager;
    private UserRequest userRepository;
    /**
     * The TYPE_ values tag results as used below: 0 recommend list, 1 special area, 2 remindSnap,
     * 3 cancelRemind, 4 user info, 5 addPhoneDevice, 6 location failure, 7 first floor styles, 8
     * theme, 9 member relegation, 10 birthday dialog, 11 news tab.
     */
    public final static int TYPE_0 = 0;
    public final static int TYPE_1 = 1;
    public final static int TYPE_2 = 2;
    public final static int TYPE_3 = 3;
    public final static int TYPE_4 = 4;
    public final static int TYPE_5 = 5;
    public final static int TYPE_6 = 6;
    public final static int TYPE_7 = 7;
    public final static int TYPE_8 = 8;
    public final static int TYPE_9 = 9;
    public final static int TYPE_10 = 10;
    public final static int TYPE_11 = 11;
    /**
     * Starts true so the first loadHomeData goes to the network; set false after a success, and
     * being public it can be set back to true to force the next call to reload.
     */
    public static boolean needsRefresh = true;
    //  是否需要刷新 <轮询数据>

    public HomePresenter(Context context, HomeView view) {
        this.view = view;
        this.homeRepository = new HomeFloorApi(context);
        this.requestManager = new MallApi();
        this.userRepository = new UserRequest(context);
        // Marks the MallApi instance as used by the home screen before any request is made with
        // it.
        requestManager.setHome(true);
    }

    /*一直轮询的数据(专区轮询)*/
    public void loadHomeData(boolean isForceRefresh) {
        // A non-forced call with fresh data makes no request; it replays cachedData with the
        // second argument true, and reports nothing at all if no success has been cached yet.
        if (!isForceRefresh && !needsRefresh) {
            if (cachedData!=null){
                view.onLoadSucceed(TYPE_1, true, cachedData);
            }
            return;
        }
        // An overlapping call returns silently, and only the request already in flight will report
        // to the view.
        if (isLoadingData) {
            return;
        }
        // The flag is set before the request starts, so a call arriving meanwhile stops at the
        // guard above.
        isLoadingData = true;
        homeRepository.getSpecialEnjoy(new SimpleCallback<String>(new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                isLoadingData = false;
                view.onLoadFailed(TYPE_1, e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String message, String userMsg, int id) {
                // On success the data is marked fresh and stored before the view is told, so later
                // non-forced calls can replay this payload.
                needsRefresh = false;
                isLoadingData = false;
                cachedData = data;
                view.onLoadSucceed(TYPE_1, false, data);
            }
        });
    }

    /*首页楼层列表首次加载*/
    public void fetchHomeFloors() {
        // Always asks for floor style type 1 and reports it as TYPE_7; unlike fetchFloorsByType it
        // has no in-flight guard.
        homeRepository.getFloorStyles(1, new SimpleCallback<String>(new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.onLoadFailed(TYPE_7, e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String message, String userMsg, int id) {
                view.onLoadSucceed(TYPE_7, false, data);
            }
        });
    }

    /*查询用户推荐专区*/
    public void fetchRecommendList(int page, String id, boolean isHis, int type) {
        homeRepository.requestFloors(page, id, isHis, type, new SimpleCallback<String>(new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id1) {
                view.onLoadFailed(TYPE_0, e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String message, String userMsg, int id1) {
                // The second argument is true only when the callback id equals 1; id1 is named
                // that way because the method parameter id is in scope.
                view.onLoadSucceed(TYPE_0, id1 == 1, data);
            }
        });
    }

    /*按类型加载楼层列表*/
    public void fetchFloorsByType(int type) {
        // While a floor request is in flight, further calls are ignored, not queued.
        if (!isLoadingFloors) {
            isLoadingFloors = true;
            homeRepository.getFloorStyles(type, new SimpleCallback<String>(new HttpCallback()) {
                @Override
                public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                    // A failure is reported as a null list, so onFloorsLoaded must accept null.
                    view.onFloorsLoaded(null);
                    isLoadingFloors = false;
                }

                @Override
                public void onSucc(Object data, @Nullable String message, @Nullable String userMsg, int id) {
                    // Raw cast: the element type is not checked here.
                    view.onFloorsLoaded((List) data);
                    isLoadingFloors = false;
                }
            });
        }
    }

    /*首页信息更新*/
    public void refreshUserInfo() {
        // Errors are ignored, so the view gets no callback and the stored values stay as they
        // were.
        requestManager.getUserInfo(context, new JsonCallback<BaseUserInfoData>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onSucc(Object data, String message, String userMsg, int id) {
                // The view is notified first; the stores below are written afterwards.
                view.onLoadSucceed(TYPE_4, false, data);
                BaseUserInfoData userInfoData = (BaseUserInfoData) data;
                UserInfoCache.saveBaseUserInfo(context, userInfoData);
                // The level is kept as a string in both LocalCache and BaseInfo.
                LocalCache.get(context).put("userlevel", String.valueOf(userInfoData.getLevel()));
                LocalCache.get(context).put("servicephone", userInfoData.getFreePhone());
                AppConfigStore.put("key_addr_switch", userInfoData.getAddressSwitch());
                AppConfigStore.put("user_add_order_switch", userInfoData.isAddCode());
                // The stored mobile is overwritten only by a non-empty value, so an empty field in
                // the response keeps the old number.
                if (!StringUtils.isEmpty(userInfoData.getMobile())) {
                    BaseInfo.getInstance(context).update("mobile", userInfoData.getMobile());
                }
                BaseInfo.getInstance(context).update("user_level", String.valueOf(userInfoData.getLevel()));
                BaseInfo.getInstance(context).update("username", userInfoData.getUserName());
                BaseInfo.getInstance(context).update("userface", userInfoData.getAvatar());
                AppConfigStore.putInt("msgCount", userInfoData.getUnreadCount());

                // Posted after all stores are updated, so subscribers to action 10031 read the new
                // values.
                BusEvent event = new BusEvent();
                event.setAction(10031);
                BusProvider.getInstance().post(event);
                // Consulting is enabled exactly when isConsultingCustomerService is false.
                CustomerServiceUtils.setConsultEnabled(!userInfoData.isConsultingCustomerService());
            }
        });
    }

    /*定位商家信息*/
    public void locateStore(String latitude, String longitude) {
        // Drops the call while a location request is pending.
        if (isLoadingLocation) return;
        isLoadingLocation = true;
        requestManager.getPosition(context, latitude, longitude, new JsonCallback<LocationCity>(context, new HttpCallback()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                isLoadingLocation = false;
                // A failure fires both the generic TYPE_6 failure and the dedicated
                // location-failed callback.
                view.onLoadFailed(TYPE_6, e.getLocalizedMessage());
                view.onLocationFailed();
            }

            @Override
            public void onSucc(@NotNull Object data, @org.jetbrains.annotations.Nullable String message, @org.jetbrains.annotations.Nullable String userMsg, int id) {
                isLoadingLocation = false;
                LocationCity city = (LocationCity) data;
                // The request's own coordinates are written into the returned area, when there is
                // one, before it reaches the view.
                if (city.getArea() != null) {
                    city.getArea().setLat(latitude);
                    city.getArea().setLng(longitude);
                }
                LocationCity.StoreInfo storeInfo = city.getStoreSimInfo();
                // Store fields in BaseInfo are updated only when store info is present; otherwise
                // the previous values remain.
                if (storeInfo != null) {
                    BaseInfo.getInstance(context).update("locationStoreName", storeInfo.getName());
                    BaseInfo.getInstance(context).update("locationStoreCityName", storeInfo.getCityName());
                    BaseInfo.getInstance(context).update("locationStoreCityId", storeInfo.getCityId());
                }

                // Same object as city, so the view sees the lat/lng written above.
                view.onLocationLoaded((LocationCity) data);
            }
        });


    }

    /*查询入会特权，失败时改查生日弹窗*/
    public void fetchMemberRelegation() {
        userRepository.getUserGetApplyDelayInfo(new JsonResponseCallback<MemberRelegationData>(context) {

            @Override
            public void onSucc(MemberRelegationData data, @Nullable String message, @Nullable String status, int what) {
                view.onLoadSucceed(TYPE_9, false, data);
            }

            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int what) {
                // Only the error path falls back to the birthday dialog, so a successful
                // relegation response never triggers it.
                fetchBirthdayDialog();
            }
        });
    }

    /**
     * 生日弹窗
     */
    public void fetchBirthdayDialog() {
        userRepository.userGetBirthdayWindow(new JsonResponseCallback<BaseUserInfoData.BirthdayDialog>(context) {
            @Override
            public void onSucc(BaseUserInfoData.BirthdayDialog data, @Nullable String message, @Nullable String status, int what) {
                view.onLoadSucceed(TYPE_10, false, data);
            }

            // Errors are ignored; the view gets no TYPE_10 callback.
            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int what) {

            }
        });
    }

    /**
     * 获取主题色
     */
    public void fetchAppTheme() {
        // Without agreement the request is skipped and the view gets no callback at all.
        if (!AgreementManager.isAgreed()) {
            return;
        }
        homeRepository.getThemeDetail(new JsonCallback<AppThemeBean>(context, new HttpCallback()) {
            @Override
            public void onCache(@org.jetbrains.annotations.Nullable Object data, int id) {
                // A cached theme is delivered with the flag true, and the network result may
                // follow with false, so the view can receive TYPE_8 twice.
                view.onLoadSucceed(TYPE_8, true, data);
            }

            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                view.onLoadFailed(TYPE_8, e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, @org.jetbrains.annotations.Nullable String message, @org.jetbrains.annotations.Nullable String userMsg, int id) {
                view.onLoadSucceed(TYPE_8, false, data);
            }
        });
    }


    /**
     * Guards for locateStore and fetchFloorsByType, each reset in both callbacks of its request.
     */
    private boolean isLoadingLocation = false;
    private boolean isLoadingFloors = false;

    /**
     * Checks a bargain by guid; json is passed back to the view untouched on the success paths.
     */
    public void fetchBargainResult(int guid, String json) {
        homeRepository.checkBargain(guid, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.showMessage(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String message, String userMsg, int id) {

                // The toast text is the "userMsg" field of the response message, used whenever no
                // dialog or link is shown.
                JSONObject jsonObject = JSON.parseObject(message);
                String toast = jsonObject.getString("userMsg");

                try {
                    BargainResultBean result = GsonUtils.fromJson((String) data, BargainResultBean.class);

                    // With status true, the dialog comes from the message's "dialog" field; a
                    // missing dialog or empty title yields a null dialog, still with the original
                    // json.
                    if (result.isStatus()) {
                        DialogBean dialog = GsonUtils.fromJson(jsonObject.getString("dialog"), DialogBean.class);

                        if (dialog == null || StringUtils.isEmpty(dialog.getTitle())) {
                            view.onBargainResult(null, json);
                        } else {
                            view.onBargainResult(dialog, json);
                        }
                    } else {
                        // With status false, a non-empty link takes the place of json as the
                        // second argument; otherwise only the toast is shown.
                        if (!StringUtils.isEmpty(result.getLink()))
                            view.onBargainResult(null, result.getLink());
                        else
                            view.showMessage(toast);
                    }
                } catch (Exception e) {
                    // Any failure while decoding data or the dialog falls back to showing the
                    // toast.
                    view.showMessage(toast);
                }

            }

        });

    }

    /**
     * 关键词唤醒弹窗回传
     */
    public void fetchByKeyword(String keyword) {
        // Reports under TYPE_3, passing userMsg rather than data as the payload.
        homeRepository.cancelRemind(keyword, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.onLoadFailed(TYPE_3, e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String message, String userMsg, int id) {

                view.onLoadSucceed(TYPE_3, false, userMsg);
            }
        });
    }

    /**
     * 关键词唤醒弹窗推送回传
     */
    public void fetchSearchHint(String keyword) {
        // Reports under TYPE_2, again with userMsg as the payload.
        homeRepository.remindSnap(keyword, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.onLoadFailed(TYPE_2, e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String message, String userMsg, int id) {
                view.onLoadSucceed(TYPE_2, false, userMsg);
            }
        });
    }

    /**
     * 按页面请求活动数据，需已同意协议
     */
    public void fetchActivityData(Activity activity) {
        // Skipped without any callback unless the agreement has been accepted.
        if (!AgreementManager.isAgreed()) {
            return;
        }
        homeRepository.addPhoneDevice(activity, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.onLoadFailed(TYPE_5, e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object data, String message, String userMsg, int id) {
                // The payload is the raw message string, not data.
                view.onLoadSucceed(TYPE_5, false, message);
            }
        });
    }

    /**
     * 新用户领奖弹窗
     */
    public void fetchNewComper() {
        // Errors are only logged; the view is not told of a failure.
        homeRepository.getNewComerTips(new JsonResponseCallback<NewComperEntity>(context) {


            @Override
            public void onSucc(NewComperEntity data, @org.jetbrains.annotations.Nullable String message, @org.jetbrains.annotations.Nullable String userMsg, int id) {
                view.onNewComerLoaded(data);
            }

            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                LogUtil.log(e.getMessage());
            }
        });
    }

    public void loadNewsTab(HeadNewTabBean bean, boolean isMore) {
        // Reuses the bean's current page, or the next one when loading more: current 3 gives page
        // 3 on refresh and page 4 for more.
        int page = bean.getCurrent();
        if (isMore) {
            page += 1;
        }
        // Fixed page size 20, which must match the 20 in the hasMore test below.
        homeRepository.getNewsList(bean.getCateIds(), page, 20, new JsonResponseCallback<NewsListEntity>(context) {
            @Override
            public void onSucc(NewsListEntity data, @org.jetbrains.annotations.Nullable String message, @org.jetbrains.annotations.Nullable String userMsg, int id) {
                // The bean takes the page the server answered with, so the next load-more
                // continues from there.
                bean.setCurrent(data.getCurrent());
                // With total 45: current 2 gives 45 > 40, so more; current 3 gives 45 > 60, so
                // none. Here the second argument means has-more, not cached.
                boolean hasMore = data.getTotal() > data.getCurrent() * 20;
                view.onLoadSucceed(TYPE_11, hasMore, convertNewsToStyles(data));
            }

            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                view.onLoadFailed(TYPE_11, e.getMessage());
            }
        });
    }

    /**
     * Wraps each news record in a HomeStyleBean; no records gives an empty list, never null.
     */
    private List<HomeStyleBean> convertNewsToStyles(NewsListEntity entity) {
        List<HomeStyleBean> datas = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(entity.getRecords())) {
            for (ToutiaoBean record : entity.getRecords()) {
                HomeStyleBean item = new HomeStyleBean();
                item.object = record;
                // Each record gets the fixed style 994 and is carried as the item's object.
                item.style = 994;
                datas.add(item);
            }
        }
        return datas;
    }

    /*拿到回收坑位的数据*/
    public void fetchTradeIn(String typeCode, String storeNum) {
        // Both outcomes use dedicated trade-in callbacks instead of TYPE-tagged ones, and success
        // casts data to TradeInBean.
        homeRepository.getHuishouBanner(typeCode, storeNum, new JsonCallback<RecycleFloorBean.RankVOBean.TradeInBean>(context, new HttpCallback()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                view.onTradeInFailed(e.getMessage());
            }

            @Override
            public void onSucc(@NotNull Object data, @org.jetbrains.annotations.Nullable String tag, @org.jetbrains.annotations.Nullable String msg, int id) {

                view.onTradeInLoaded((RecycleFloorBean.RankVOBean.TradeInBean) data);
            }
        });

    }
}
