/*
 * Loads the member-club page of the user center and the smaller member widgets for a
 * UserCenterContract.View; each public method sends one request through VipClubRequest or
 * UserCenterRequest and passes success or failure to a matching view method. getVipClub starts a
 * chain: the club index, then the task lists, whose success starts the ad-info and
 * welfare-partition requests (ad info then starts exchange goods) and builds the row list on an io
 * thread for delivery on the main thread. The index fields track where placeholder rows sit in
 * that list and shift when an earlier placeholder comes back empty. cancelRequests drops pending
 * calls tagged with a context and the list-building subscription.
 */
package com.ch999.user.presenter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.util.JsonResponseCallback;
import com.ch999.user.model.ExchangeGoodsListEntity;
import com.ch999.user.model.IphoneVipData;
import com.ch999.user.model.IphoneVipStatusBean;
import com.ch999.user.model.MemberShipClassEntity;
import com.ch999.user.model.UserCenterMedalData;
import com.ch999.user.model.UserGlorySystemBean;
import com.ch999.user.model.VipAdInfoEntity;
import com.ch999.user.model.VipClubBean;
import com.ch999.user.model.VipShowBean;
import com.ch999.user.request.UserCenterContract;
import com.ch999.user.request.UserCenterRequest;
import com.ch999.user.request.VipClubRequest;
import com.gardevex.baselib.http.HttpClient;
import com.gardevex.baselib.http.callback.HttpCallback;
import com.gardevex.mylib.http.iface.DataResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserCenterPresenter2 implements UserCenterContract.Presenter {

    /**
     * Receives every result; the callbacks call it without null checks, so it must stay usable
     * while any request is pending.
     */
    private UserCenterContract.View view;

    /**
     * Subscription of the row-building pipeline in loadVipClub; replaced on each build and
     * unsubscribed by cancelRequests.
     */
    private Subscription subscription;
    //会员相关
    private VipClubRequest vipClubRequest;
    /**
     * Used for the phone-member index and medal counts; the club, task, reward and section calls
     * go through vipClubRequest.
     */
    private UserCenterRequest userCenterRequest;
    /**
     * Positions in the last built list of the exchange placeholder (type 17), the ad-info
     * placeholder (type 5) and the sale placeholder (type 8). buildShowList sets them; the section
     * callbacks lower vipInfoIndex and saleIndex by one when a placeholder before them is reported
     * empty, so later showVipCount calls use the shifted position.
     */
    private int vipInfoIndex = 0;
    private int addInfoIndex = 0;
    private int saleIndex = 0;

    /**
     * Placeholder rows that buildShowList adds with no data; the section responses fill them with
     * setObject, and the list handed to the view holds these same objects, so the rows get the
     * data without a rebuild.
     */
    private VipShowBean vipInfoItem;
    private VipShowBean addInfoItem;
    private VipShowBean saleItem;

    public UserCenterPresenter2(UserCenterContract.View view) {
        this.view = view;
        vipClubRequest = new VipClubRequest();
        userCenterRequest = new UserCenterRequest();
    }

    /**
     * Casts the success object to IphoneVipData; on failure the view gets false and null and the
     * message text is dropped.
     */
    @Override
    public void loadIphoneVipData(Context context) {
        userCenterRequest.getIphoneVipIndex(context, new DataResponse() {
            @Override
            public void onSucc(Object o) {
                view.showIphoneVipData(true,(IphoneVipData) o);
            }

            @Override
            public void onFail(String s) {
                view.showIphoneVipData(false,null);

            }
        });
    }

    /**
     * Success shows a fixed text whatever the response body holds; on error the exception message
     * goes to the view.
     */
    @Override
    public void sign(Context context) {
        vipClubRequest.signIn(context, new JsonCallback<String>(context, new HttpCallback()) {

            @Override
            public void onSucc(Object o, String s, String s1, int i) {
                view.showSignResult(true,"签到成功！");
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                view.showSignResult(false,e.getMessage());
            }
        });
    }

    /**
     * Starts the page load. The index bean is not shown yet but handed to loadTaskInfo, which
     * merges the tasks into it before rows are built; an error here ends the chain through
     * showError.
     */
    @Override
    public void getVipClub(Context context) {
        vipClubRequest.getVipClubIndex(context, new JsonCallback<VipClubBean>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object data, String code, String msg, int requestId) {
                loadTaskInfo(context, (VipClubBean) data);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                showError(e);
            }
        });
    }

    /**
     * Takes the current top activity from ActivityUtils as the callback's context, so no Context
     * argument is needed.
     */
    @Override
    public void loadGlorySystem() {
        vipClubRequest.getGlorySystem(new JsonResponseCallback<UserGlorySystemBean>(com.blankj.utilcode.util.ActivityUtils.getTopActivity()) {
            @Override
            public void onSucc(UserGlorySystemBean userGlorySystemBean, @Nullable String s, @Nullable String s1, int i) {
                view.showGlorySystem(true,userGlorySystemBean);
            }

            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int i) {
                view.showGlorySystem(false,null);
            }
        });
    }

    /**
     * Loading is hidden on both outcomes. Both outcomes reach the view through showError: on
     * success the returned string, or msg when the body is null, followed by onVipLoadFinished.
     */
    @Override
    public void receiveVipReward(Context context, int id) {
        view.showLoading();
        vipClubRequest.exchangeCode(context, id, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int i) {
                view.hideLoading();
                // A message containing the word Exception is replaced by an empty string, so raw
                // exception text is not shown.
                view.showError(e.getMessage().contains("Exception") ? "" : e.getMessage());
            }

            @Override
            public void onSucc(Object obj, String originData, String msg, int requestId) {
                view.hideLoading();
                if (obj != null) {
                    view.showError((String) obj);
                } else {
                    view.showError(msg);
                }
                view.onVipLoadFinished();
            }
        });

    }

    /**
     * Cancels HTTP calls tagged with the context, then stops the row pipeline. The unsubscribe
     * also runs when cancelTag throws; any other Throwable is rethrown after it. The
     * isUnsubscribed checks stop the final block from unsubscribing twice after a caught
     * Exception.
     */
    @Override
    public void cancelRequests(Context context) {
        try{
            new HttpClient().cancelTag(context);
        }catch(Exception e){
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }catch(Throwable e){
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            throw e;
        }
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void loadIphoneVipStatus(Context context) {
        vipClubRequest.getBuyVipStatus(context,new JsonCallback<IphoneVipStatusBean>(context, new HttpCallback()) {
            @Override
            public void onSucc(Object data, @Nullable String s, @Nullable String s1, int i) {
                view.showIphoneVipStatus(true,(IphoneVipStatusBean) data);
            }

            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int i) {
                view.showIphoneVipStatus(false,null);
            }
        });
    }

    /**
     * Only success reaches the view; the error callback is empty, so the view is not told about a
     * failure.
     */
    @Override
    public void loadMedalData(Context context) {
        userCenterRequest.getOnMedalCount(new JsonResponseCallback<UserCenterMedalData>(context) {
            @Override
            public void onSucc(UserCenterMedalData data, @Nullable String s, @Nullable String s1, int i) {
                view.showMedalData(data);
            }

            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int i) {

            }
        });
    }

    /**
     * Row order is fixed: avatar (1), growth (2), points (18), tasks (3), coupons (4), ad-info
     * placeholder (5), exchange placeholder (17), ads (6), welfare button (19), sale placeholder
     * (8), wishes (7). Example: with avatar and points only, no ads, addInfoIndex is 2 and
     * vipInfoIndex is 3. With sales present, the button lands at 4 and saleIndex is 5.
     */
    private List buildShowList(VipClubBean data, VipClubBean userCenterData) {
        // Rows are added in display order, so each index recorded below is the row's position in
        // the adapter list.
        List list = new ArrayList();
        // The avatar row holds the whole bean, not a sub-object.
        if(data.getUserInfo()!=null && data.getUserInfo().getAvatar()!=null){
            list.add(new VipShowBean(1, data));
        }
        if (data.getGrowUp() != null) {
            list.add(new VipShowBean(2, data.getGrowUp()));
        }

        if (data.getPointInfo() != null) {
            list.add(new VipShowBean(18, data.getPointInfo()));
        }
        // Shown only when the merged task list from loadTaskInfo is non-empty; that list holds the
        // daily, advanced and basics tasks together.
        if (data.getTaskInfo() != null && data.getTaskInfo().getBasicsTasks() != null && !data.getTaskInfo().getBasicsTasks().isEmpty()) {
            list.add(new VipShowBean(3, data.getTaskInfo()));
        }
        if (data.getCouponArea() != null && data.getCouponArea().getCoupon() != null && !data.getCouponArea().getCoupon().isEmpty()) {
            list.add(new VipShowBean(4, data.getCouponArea()));
        }
        // Both placeholders are added on every build, and each index is read right after its add;
        // loadAdInfo and loadExchangeGoods fill them later.
        addInfoItem = new VipShowBean(5, null);
        list.add(addInfoItem);
        addInfoIndex = list.size() - 1;
        vipInfoItem = new VipShowBean(17, null);
        list.add(vipInfoItem);
        vipInfoIndex = list.size() - 1;
        if (data.getAd() != null && !data.getAd().isEmpty()) {
            list.add(new VipShowBean(6, data.getAd()));
        }
        // The welfare button and the sale placeholder appear only with non-empty sales. saleItem
        // and saleIndex are not reset here, so without sales they keep the values of an earlier
        // build, or null and 0 on the first.
        if (data.getSales() != null && !data.getSales().isEmpty()) {

            list.add(new VipShowBean(19, data.getMoreWelfareButton()));
            saleItem = new VipShowBean(8, null);
            saleItem.setExtra(data.getSaleLink());
            list.add(saleItem);
            saleIndex = list.size() - 1;
        }
        if (data.getWish() != null) {
            list.add(new VipShowBean(7, data.getWish()));
        }
        return list;
    }

    /**
     * Runs on the main thread because of observeOn in loadVipClub; it hands over rows and bean,
     * then clears the loading and refresh indicators.
     */
    private void showVipClub(VipClubBean data, List list) {
        view.showVipClub(list, data);
        view.hideLoading();
        view.onRefreshComplete();
    }

    private static void logError(Throwable throwable) {
        throwable.getMessage();
    }

    /**
     * Unsubscribing the previous build first means an older, slower build cannot deliver its list
     * after a newer one.
     */
    private void loadVipClub(VipClubBean data) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // build the list off the main thread, deliver it on the main thread
        subscription = Observable.just(data)
                .map(vipClubBean -> buildShowList(data, vipClubBean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(vipList -> showVipClub(data, (List) vipList), throwable -> logError(throwable));
    }

    /**
     * Fills the exchange placeholder and reports its row at vipInfoIndex with an empty flag. When
     * vipInfoItem is still null, a successful response is ignored.
     */
    private void loadExchangeGoods() {
        vipClubRequest.getExchangeGoods(new JsonResponseCallback<ExchangeGoodsListEntity>(com.blankj.utilcode.util.ActivityUtils.getTopActivity()) {
            @Override
            public void onSucc(ExchangeGoodsListEntity exchangeGoodsListEntity, @Nullable String s, @Nullable String s1, int i) {
                if (vipInfoItem != null) {
                    vipInfoItem.setObject(exchangeGoodsListEntity);
                    boolean isEmpty = exchangeGoodsListEntity.getExchangeGoods() == null || exchangeGoodsListEntity.getExchangeGoods().isEmpty();
                    if (isEmpty) {
                        // The sale row comes after this one, so saleIndex moves up with it.
                        // Example: saleIndex 5 becomes 4.
                        saleIndex--;
                    }
                    view.showVipCount(vipInfoIndex, isEmpty);
                }
            }

            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int i) {
                showError(e);
                // A failure counts as an empty row: saleIndex shifts and the row is reported
                // empty.
                saleIndex--;
                view.showVipCount(vipInfoIndex, true);
            }
        });
    }

    /**
     * Fills the sale placeholder with the partition list, reports its row at saleIndex and also
     * passes the partitions to showMembershipDivision; skipped when the response or saleItem is
     * null.
     */
    private void loadMemberClass() {
        vipClubRequest.getWelfarePartitions(new JsonResponseCallback<MemberShipClassEntity>(com.blankj.utilcode.util.ActivityUtils.getTopActivity()) {
            @Override
            public void onSucc(MemberShipClassEntity memberShipClassEntity, @Nullable String s, @Nullable String s1, int i) {
                if (memberShipClassEntity != null && saleItem != null) {
                    saleItem.setObject(memberShipClassEntity.getPartition());
                    view.showVipCount(saleIndex, memberShipClassEntity.getPartition().isEmpty());
                    view.showMembershipDivision(memberShipClassEntity.getPartition());
                }
            }

            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int i) {
                // Post-decrement: the row is reported at the current index, which is lowered
                // afterwards. Example: saleIndex 5 reports row 5 and leaves 4.
                view.showVipCount(saleIndex--, true);
            }
        });
    }

    /**
     * Fills the ad-info placeholder. The exchange-goods request starts only from this callback, on
     * success or error, so its response arrives after this row's index changes are made.
     */
    private void loadAdInfo() {
        vipClubRequest.getAdInfoList(new JsonResponseCallback<VipAdInfoEntity>(com.blankj.utilcode.util.ActivityUtils.getTopActivity()) {
            @Override
            public void onSucc(VipAdInfoEntity t, @Nullable String s, @Nullable String s1, int i) {
                loadExchangeGoods();
                if (addInfoItem != null) {
                    addInfoItem.setObject(t.getAddInfo());
                    boolean isEmpty = t.getAddInfo() == null || t.getAddInfo().isEmpty();
                    if (isEmpty) {
                        // Both later rows shift up by one. Example: addInfoIndex 2, vipInfoIndex
                        // 3, saleIndex 5 become vipInfoIndex 2 and saleIndex 4; if exchange goods
                        // then also comes back empty, saleIndex drops to 3.
                        vipInfoIndex--;
                        saleIndex--;
                    }
                    view.showVipCount(addInfoIndex, isEmpty);
                }
            }

            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int i) {
                showError(e);
                view.showVipCount(addInfoIndex, true);
                vipInfoIndex--;
                saleIndex--;
                loadExchangeGoods();
            }
        });
    }

    private void loadTaskInfo(Context context, VipClubBean data) {
        vipClubRequest.getCenterTasks(context, new JsonCallback<VipClubBean.TaskInfoBean>(context, new HttpCallback()) {

            @Override
            public void onSucc(Object o, String s, String s1, int i) {
                // The section requests start before loadVipClub builds the list; their callbacks
                // use whatever placeholder objects and indexes exist when they arrive.
                loadAdInfo();
                loadMemberClass();
                List<VipClubBean.TaskInfoBean.BasicsTasksBean> taskInfoList = new ArrayList<>();
                VipClubBean.TaskInfoBean taskInfoBean = (VipClubBean.TaskInfoBean) o;
                if (taskInfoBean.getDailyTasks() != null && taskInfoBean.getDailyTasks().size() > 0) {
                    taskInfoList.addAll(taskInfoBean.getDailyTasks());
                }
                if (taskInfoBean.getAdvancedTasks() != null && taskInfoBean.getAdvancedTasks().size() > 0) {
                    taskInfoList.addAll(taskInfoBean.getAdvancedTasks());
                }
                if (taskInfoBean.getBasicsTasks() != null && taskInfoBean.getBasicsTasks().size() > 0) {
                    taskInfoList.addAll(taskInfoBean.getBasicsTasks());
                }
                // Daily, advanced and basics tasks, in that order, are stored together as basics
                // tasks; buildShowList checks only getBasicsTasks, so this merged list decides
                // whether the task row appears.
                taskInfoBean.setBasicsTasks(taskInfoList);
                data.setTaskInfo(taskInfoBean);
                loadVipClub(data);
            }

            @Override
            public void onError(@org.jetbrains.annotations.NotNull Call call, @org.jetbrains.annotations.NotNull Exception e, int id) {
                // On error no rows are built and the section requests are not started.
                showError(e);
            }
        });
    }

    /**
     * Common failure path: ends the sign and loading states, then shows the message, blanked when
     * it contains the word Exception.
     */
    private void showError(Exception e) {
        view.onSignFinished();
        view.hideLoading();
        view.showError(e.getMessage().contains("Exception") ? "" : e.getMessage());
    }
}
