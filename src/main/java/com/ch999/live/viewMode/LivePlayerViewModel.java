/*
 * Fetches the live-room data for the player screen and sends each result to the screen through its
 * own MutableLiveData. Each request method calls a shared LiveApi (or a MallApi for coupon codes)
 * with a callback that wraps the result with BaseObserverData.obtainSuccData or the exception with
 * obtainFailData. It then sets that value on the matching field. observeData subscribes one
 * private handler per field, with the activity as lifecycle owner, and each handler forwards the
 * wrapper to a matching callback on the activity. The record methods send analytics events
 * straight to Statistics, and auditMessage decides whether a chat message may be passed on.
 */
package com.ch999.live.viewMode;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torvinor.bauhinia.db.IMessage;
import com.torvinor.bauhinia.db.message.Studio;
import com.ch999.jiujibase.aacBase.BaseViewModel;
import com.ch999.jiujibase.data.BaseObserverData;
import com.ch999.jiujibase.model.DialogBean;
import com.ch999.jiujibase.request.MallApi;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.util.JsonResponseCallback;
import com.ch999.live.bean.CurrentAnchorInfo;
import com.ch999.live.bean.LiveAdvPictureBean;
import com.ch999.live.bean.LiveAnchorInfo;
import com.ch999.live.bean.LiveCouponBean;
import com.ch999.live.bean.LiveCouponDataBean;
import com.ch999.live.bean.LiveLimitCouponBean;
import com.ch999.live.bean.LiveLimitCouponResultBean;
import com.ch999.live.bean.LiveLotteryChanceBean;
import com.ch999.live.bean.LiveLotteryResultBean;
import com.ch999.live.bean.LiveNoticeBean;
import com.ch999.live.bean.LiveOnlineCount;
import com.ch999.live.bean.LiveProductListBean;
import com.ch999.live.bean.LiveQuestionBean;
import com.ch999.live.view.LivePlayerActivity;
import com.ch999.statistics.Statistics;
import com.gardevex.baselib.http.callback.HttpCallback;
import com.gardevex.mylib.Tools.StringUtils;

import live.LiveApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import okhttp3.Call;

/**
 * Owns nineteen result channels, and LivePlayerActivity is the only consumer. Every request is
 * asynchronous, so the activity learns of success or failure only through its on...Result
 * callbacks, never from a return value.
 */
public class LivePlayerViewModel extends BaseViewModel<LivePlayerActivity> {
    private static final String TAG = "LivePlayerViewModel";

    /**
     * Every channel holds either a success payload or a failure exception inside BaseObserverData.
     * The channels are written only from request callbacks in this class, using setValue, which
     * LiveData requires to run on the main thread.
     */
    private MutableLiveData<BaseObserverData<LiveProductListBean>> productList = new MutableLiveData<>();
    private MutableLiveData<BaseObserverData<CurrentAnchorInfo>> currentAnchor = new MutableLiveData<>();
    /**
     * Two requests write to this one channel: getFirstLiveHost and getAnchorByStaffId. The
     * activity receives both through onAnchorInfoResult and cannot tell which request produced a
     * given value.
     */
    private MutableLiveData<BaseObserverData<LiveAnchorInfo>> anchorInfo = new MutableLiveData<>();
    private MutableLiveData<BaseObserverData<LiveOnlineCount>> onlineCount = new MutableLiveData<>();
    /**
     * The follow-state query, follow and unfollow each have a separate Boolean channel, so their
     * results never overwrite one another.
     */
    private MutableLiveData<BaseObserverData<Boolean>> isFans = new MutableLiveData<>();
    private MutableLiveData<BaseObserverData<Boolean>> addFans = new MutableLiveData<>();
    private MutableLiveData<BaseObserverData<Boolean>> removeFans = new MutableLiveData<>();
    /**
     * Holds the coupon list together with an optional dialog that getCoupons parses out of the
     * response message.
     */
    private MutableLiveData<BaseObserverData<LiveCouponDataBean>> coupons = new MutableLiveData<>();
    /**
     * Carries the response message of the coupon-code request, not its data.
     */
    private MutableLiveData<BaseObserverData<String>> couponCode = new MutableLiveData<>();
    private MutableLiveData<BaseObserverData<List<LiveNoticeBean>>> notices = new MutableLiveData<>();
    private MutableLiveData<BaseObserverData<Boolean>> wish = new MutableLiveData<>();
    /**
     * On success, holds a map with the keys question, uqid and type, built in logQuestionEntry.
     */
    private MutableLiveData<BaseObserverData<Map<String, String>>> questionLog = new MutableLiveData<>();
    /**
     * Uses the same payload type as onlineCount but is filled only by sendThumbsUp.
     */
    private MutableLiveData<BaseObserverData<LiveOnlineCount>> thumbsUpCount = new MutableLiveData<>();
    private MutableLiveData<BaseObserverData<List<LiveQuestionBean>>> questions = new MutableLiveData<>();
    private MutableLiveData<BaseObserverData<List<LiveAdvPictureBean>>> advertises = new MutableLiveData<>();
    private MutableLiveData<BaseObserverData<LiveLimitCouponBean>> limitedCoupon = new MutableLiveData<>();
    private MutableLiveData<BaseObserverData<LiveLimitCouponResultBean>> limitedCouponResult = new MutableLiveData<>();
    private MutableLiveData<BaseObserverData<LiveLotteryChanceBean>> lotteryChance = new MutableLiveData<>();
    private MutableLiveData<BaseObserverData<LiveLotteryResultBean>> lotteryResult = new MutableLiveData<>();

    /**
     * One instance serves every live request in this class. getCouponCode does not use it and
     * creates its own MallApi instead.
     */
    LiveApi liveApi = new LiveApi();

    @Override
    protected void observeData() {
        productList.observe(view, this::handleProductList);
        currentAnchor.observe(view, this::handleCurrentAnchor);
        anchorInfo.observe(view, this::handleAnchorInfo);
        onlineCount.observe(view, this::handleOnlineCount);
        isFans.observe(view, this::handleFansState);
        addFans.observe(view, this::handleAddFans);
        removeFans.observe(view, this::handleRemoveFans);
        coupons.observe(view, this::handleCoupons);
        couponCode.observe(view, this::handleCouponCode);
        notices.observe(view, this::handleNotices);
        wish.observe(view, this::handleWish);
        questionLog.observe(view, this::handleQuestionLog);
        thumbsUpCount.observe(view, this::handleThumbsUp);
        questions.observe(view, this::handleQuestions);
        advertises.observe(view, this::handleAdvertises);
        limitedCoupon.observe(view, this::handleLimitedCoupon);
        limitedCouponResult.observe(view, this::handleLimitedCouponResult);
        lotteryChance.observe(view, this::handleLotteryChance);
        lotteryResult.observe(view, this::handleLotteryResult);
    }

    /**
     * Like every handler below, this one passes the wrapper to the activity unchanged, with no
     * checks for success or null.
     */
    private void handleProductList(BaseObserverData<LiveProductListBean> listBaseObserverData){
        view.onProductListResult(listBaseObserverData);
    }

    private void handleCurrentAnchor(BaseObserverData<CurrentAnchorInfo> currentAnchorInfoBaseObserverData){
        view.onCurrentAnchorResult(currentAnchorInfoBaseObserverData);
    }

    private void handleWish(BaseObserverData<Boolean> booleanBaseObserverData){
        view.onWishResult(booleanBaseObserverData);
    }

    private void handleThumbsUp(BaseObserverData<LiveOnlineCount> liveOnlineCountBaseObserverData){
        view.onThumbsUpResult(liveOnlineCountBaseObserverData);
    }

    private void handleRemoveFans(BaseObserverData<Boolean> booleanBaseObserverData){
        view.onRemoveFansResult(booleanBaseObserverData);
    }

    private void handleAddFans(BaseObserverData<Boolean> booleanBaseObserverData){
        view.onAddFansResult(booleanBaseObserverData);
    }

    private void handleFansState(BaseObserverData<Boolean> booleanBaseObserverData){
        view.onFansStateResult(booleanBaseObserverData);
    }

    private void handleQuestionLog(BaseObserverData<Map<String, String>> mapBaseObserverData){
        view.onQuestionLogResult(mapBaseObserverData);
    }

    private void handleCouponCode(BaseObserverData<String> s){
        view.onCouponCodeResult(s);
    }

    private void handleQuestions(BaseObserverData<List<LiveQuestionBean>> listBaseObserverData){
        view.onQuestionsResult(listBaseObserverData);
    }

    private void handleCoupons(BaseObserverData<LiveCouponDataBean> listBaseObserverData){
        view.onCouponsResult(listBaseObserverData);
    }

    private void handleNotices(BaseObserverData<List<LiveNoticeBean>> listBaseObserverData){
        view.onNoticesResult(listBaseObserverData);
    }

    private void handleOnlineCount(BaseObserverData<LiveOnlineCount> liveOnlineCountBaseObserverData){
        view.onOnlineCountResult(liveOnlineCountBaseObserverData);
    }

    /**
     * Receives values from both getFirstLiveHost and getAnchorByStaffId, including the null
     * success value that getFirstLiveHost posts when the host list is empty.
     */
    private void handleAnchorInfo(BaseObserverData<LiveAnchorInfo> listBaseObserverData){
        view.onAnchorInfoResult(listBaseObserverData);
    }

    private void handleAdvertises(BaseObserverData<List<LiveAdvPictureBean>> listBaseObserverData){
        view.onAdvertisesResult(listBaseObserverData);
    }

    private void handleLimitedCoupon(BaseObserverData<LiveLimitCouponBean> liveLimitCouponBeanBaseObserverData){
        view.onLimitedCouponResult(liveLimitCouponBeanBaseObserverData);
    }

    /**
     * Forwards to onLimitedCouponCodeResult; the callback name differs from this handler's name.
     */
    private void handleLimitedCouponResult(BaseObserverData<LiveLimitCouponResultBean> liveLimitCouponResultBeanBaseObserverData){
        view.onLimitedCouponCodeResult(liveLimitCouponResultBeanBaseObserverData);
    }

    private void handleLotteryChance(BaseObserverData<LiveLotteryChanceBean> liveLotteryChanceBeanBaseObserverData){
        view.onLotteryChanceResult(liveLotteryChanceBeanBaseObserverData);
    }

    private void handleLotteryResult(BaseObserverData<LiveLotteryResultBean> liveLotteryResultBeanBaseObserverData){
        view.onLotteryResult(liveLotteryResultBeanBaseObserverData);
    }

    /**
     * Builds a two-level payload: the inner map is serialised to a JSON string stored under
     * "value". For example, staffId 1024 gives value {"staffId":"1024"}. The same label is passed
     * both as the "name" entry and as the event name to recordClickView.
     */
    public void recordAttentionAlertExposure(Context context, int staffId) {

        Map<String, String> map = new HashMap<>();
        map.put("staffId", staffId + "");

        Map<String, String> maps = new HashMap<>();
        maps.put("tag", "showAttentionAlert");
        maps.put("name", "关注弹窗曝光");
        maps.put("value", JSON.toJSONString(map));
        Statistics.getInstance().recordClickView(context, "关注弹窗曝光", maps);
    }

    /**
     * Has the same payload shape as the exposure event above, but with its own tag and label.
     */
    public void recordAttentionAlertFollow(Context context, int staffId) {
        Map<String, String> map = new HashMap<>();
        map.put("staffId", staffId + "");

        Map<String, String> maps = new HashMap<>();
        maps.put("tag", "followAttentionAlertToAdd");
        maps.put("name", "关注弹窗点击关注");
        maps.put("value", JSON.toJSONString(map));
        Statistics.getInstance().recordClickView(context, "关注弹窗点击关注", maps);
    }

    /**
     * Sends the entry-link log and then posts the server's question text back together with the
     * ids that were sent, so the activity can match the reply to what the user tapped.
     */
    public void logQuestionEntry(Context context, int staffId, String uqid, String type) {

        // If either id is empty, the method returns before any request is made, so nothing is
        // posted to questionLog and the observer receives no result at all.
        if (StringUtils.isEmpty(type) || StringUtils.isEmpty(uqid)) {
            return;
        }

        liveApi.logEntryLink(context, staffId, type, uqid, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                questionLog.setValue(BaseObserverData.obtainFailData(e));
            }

            @Override
            public void onSucc(@NonNull Object o, @Nullable String msg, @Nullable String url, int id) {
                // The server string is stored under "question". The uqid and type captured from
                // the method arguments are echoed beside it, because the response carries only the
                // text.
                String data = (String) o;
                Map<String, String> map = new HashMap<>();
                map.put("question", data);
                map.put("uqid", uqid);
                map.put("type", type);
                questionLog.setValue(BaseObserverData.obtainSuccData(map));
            }
        });
    }

    /**
     * Submits the like count, goodCount, for this staff member. The server replies with a
     * LiveOnlineCount, which is posted to thumbsUpCount rather than onlineCount.
     */
    public void sendThumbsUp(Context context, int staffId, int goodCount) {
        liveApi.thumbsUp(context, staffId, goodCount, new JsonCallback<LiveOnlineCount>(context, new HttpCallback()) {
            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                thumbsUpCount.setValue(BaseObserverData.obtainFailData(e));
            }

            @Override
            public void onSucc(@NonNull Object o, @Nullable String msg, @Nullable String url, int id) {
                LiveOnlineCount data = (LiveOnlineCount) o;
                thumbsUpCount.setValue(BaseObserverData.obtainSuccData(data));
            }
        });
    }

    /**
     * Merges the caller's fields into the event value. staffId is put first and putAll runs after
     * it, so a "staffId" key inside data replaces the number given as an argument. data must not
     * be null, because HashMap.putAll throws on a null map.
     */
    public void recordProductEnterPop(Context context, int staffId, Map<String, String> data) {

        Map<String, String> map = new HashMap<>();
        map.put("staffId", staffId + "");
        map.putAll(data);

        Map<String, String> maps = new HashMap<>();
        maps.put("tag", "liveProductEnterPop");
        maps.put("name", "商品页进入直播气泡");
        maps.put("value", JSON.toJSONString(map));
        Statistics.getInstance().recordClickView(context, "商品页进入直播气泡", maps);
    }

    /**
     * The arguments go under the keys uqid, question and type, whereas recordQuickQuestion stores
     * the same kind of arguments as questionId and content. Any reporting on these two events has
     * to use each event's own keys.
     */
    public void recordProductWantToKnow(Context context, int staffId, String type, String uqid, String text) {

        Map<String, String> map = new HashMap<>();
        map.put("staffId", staffId + "");
        map.put("uqid", uqid);
        map.put("question", text);
        map.put("type", type);

        Map<String, String> maps = new HashMap<>();
        maps.put("tag", "liveProductWantToKnow");
        maps.put("name", "直播商品想了解");
        maps.put("value", JSON.toJSONString(map));
        Statistics.getInstance().recordClickView(context, "直播商品想了解", maps);
    }

    /**
     * The uqid argument is stored under "questionId" and the text under "content" in this event.
     */
    public void recordQuickQuestion(Context context, int staffId, String type, String uqid, String text) {

        Map<String, String> map = new HashMap<>();
        map.put("staffId", staffId + "");
        map.put("questionId", uqid);
        map.put("content", text);
        map.put("type", type);

        Map<String, String> maps = new HashMap<>();
        maps.put("tag", "liveCommentQuickQuestion");
        maps.put("name", "直播评论快捷提问");
        maps.put("value", JSON.toJSONString(map));
        Statistics.getInstance().recordClickView(context, "直播评论快捷提问", maps);
    }

    /**
     * Posts the server's Boolean to addFans. Changing the follow state does not refresh isFans, so
     * the activity must update its own follow state from onAddFansResult.
     */
    public void addFans(Context context, int staffId) {
        liveApi.addFans(context, staffId, new JsonCallback<Boolean>(context, new HttpCallback()) {
            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                addFans.setValue(BaseObserverData.obtainFailData(e));
            }

            @Override
            public void onSucc(@NonNull Object o, @Nullable String msg, @Nullable String url, int id) {
                Boolean data = (Boolean) o;
                addFans.setValue(BaseObserverData.obtainSuccData(data));
            }
        });
    }

    /**
     * The wish text and staffId go to the server, and the Boolean reply is posted to the wish
     * channel.
     */
    public void addLiveWish(Context context, String wishInput, int staffId) {

        liveApi.addLiveWish(context, wishInput, staffId, new JsonCallback<Boolean>(context, new HttpCallback()) {
            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                wish.setValue(BaseObserverData.obtainFailData(e));
            }

            @Override
            public void onSucc(@NonNull Object o, @Nullable String msg, @Nullable String url, int id) {
                Boolean data = (Boolean) o;
                wish.setValue(BaseObserverData.obtainSuccData(data));
            }
        });
    }

    // Studio messages are passed on only after the server approves their content.
    public void auditMessage(Context context, Boolean shouldCheck, IMessage imessage, Function0<Unit> callback) {
        // shouldCheck is unboxed here, so it must not be null. When the check is off, or the
        // content is not a Studio message, the callback runs at once on the calling thread.
        if (shouldCheck && imessage.content instanceof Studio) {
            // Only the text field of the Studio content is sent for audit. This callback type
            // delivers an already typed Boolean, so there is no cast as in the JsonCallback
            // handlers.
            liveApi.auditText(context, ((Studio) imessage.content).content, new JsonResponseCallback<Boolean>(context) {
                @Override
                public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                }

                @Override
                public void onSucc(Boolean aBoolean, @Nullable String msg, @Nullable String url, int id) {
                    // The callback runs only when the server answers true. A false reply drops the
                    // message in the same silent way as an error does.
                    if (aBoolean) {
                        callback.invoke();
                    }
                }
            });
        } else {
            callback.invoke();
        }

    }

    /**
     * The String id is sent with the request. Inside the callback methods, the int parameter id
     * hides it, so the String id cannot be read there by that name.
     */
    public void lottery(Context appContext, int staffId, String id, String source) {
        liveApi.lottery(appContext, staffId, id, source, new JsonCallback<LiveLotteryResultBean>(appContext, new HttpCallback()) {
            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                lotteryResult.setValue(BaseObserverData.obtainFailData(e));

            }

            @Override
            public void onSucc(@NonNull Object o, @Nullable String msg, @Nullable String url, int id) {
                LiveLotteryResultBean data = (LiveLotteryResultBean) o;
                lotteryResult.setValue(BaseObserverData.obtainSuccData(data));

            }
        });
    }

    /**
     * The unchecked cast relies on the JsonCallback type argument having produced a List of
     * LiveAdvPictureBean.
     */
    public void getAdvertiseList(Context context, int staffId) {

        liveApi.getAdvertiseList(context, staffId, new JsonCallback<List<LiveAdvPictureBean>>(context, new HttpCallback()) {
            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                advertises.setValue(BaseObserverData.obtainFailData(e));
            }

            @Override
            public void onSucc(@NonNull Object o, @Nullable String msg, @Nullable String url, int id) {
                List<LiveAdvPictureBean> data = (List<LiveAdvPictureBean>) o;
                advertises.setValue(BaseObserverData.obtainSuccData(data));
            }
        });
    }

    /**
     * Asks for the host currently on air for this staffId and posts a CurrentAnchorInfo. This uses
     * a different channel and payload type from the two anchorInfo requests.
     */
    public void getCurrentAnchor(Context context, int staffId) {
        liveApi.getLiveHost(context, staffId, new JsonCallback<CurrentAnchorInfo>(context, new HttpCallback()) {
            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                currentAnchor.setValue(BaseObserverData.obtainFailData(e));
            }

            @Override
            public void onSucc(@NonNull Object o, @Nullable String msg, @Nullable String url, int id) {
                CurrentAnchorInfo data = (CurrentAnchorInfo) o;
                currentAnchor.setValue(BaseObserverData.obtainSuccData(data));
            }
        });
    }

    /**
     * Reduces the host list to its first entry. For example, a list of three hosts posts the host
     * at index 0. An empty list still counts as success but posts null, so the activity must treat
     * a successful result with a null payload as "no host".
     */
    public void getFirstLiveHost(Context context, int staffId) {
        liveApi.getLiveHostList(context, staffId, new JsonCallback<List<LiveAnchorInfo>>(context, new HttpCallback()) {
            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                anchorInfo.setValue(BaseObserverData.obtainFailData(e));
            }

            @Override
            public void onSucc(@NonNull Object o, @Nullable String msg, @Nullable String url, int id) {
                List<LiveAnchorInfo> data = (List<LiveAnchorInfo>) o;
                if (data.size() > 0) {
                    anchorInfo.setValue(BaseObserverData.obtainSuccData(data.get(0)));
                } else {
                    anchorInfo.setValue(BaseObserverData.obtainSuccData(null));
                }
            }
        });
    }

    /**
     * Looks up a limited coupon by couponId for this staffId. Redeeming it is a separate step,
     * sendLimitedCouponCode, which has its own channel.
     */
    public void getLimitedCoupon(Context context, int staffId, String couponId) {

        liveApi.getLimitedCoupon(context, staffId, couponId, new JsonCallback<LiveLimitCouponBean>(context, new HttpCallback()) {
            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                limitedCoupon.setValue(BaseObserverData.obtainFailData(e));
            }

            @Override
            public void onSucc(@NonNull Object o, @Nullable String msg, @Nullable String url, int id) {
                LiveLimitCouponBean data = (LiveLimitCouponBean) o;
                limitedCoupon.setValue(BaseObserverData.obtainSuccData(data));
            }
        });
    }

    /**
     * Uses a new MallApi for each call instead of the shared liveApi.
     */
    public void getCouponCode(Context context, String couponCodeInput) {

        MallApi mallApi = new MallApi();
        mallApi.getCouponCode(context, couponCodeInput, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                couponCode.setValue(BaseObserverData.obtainFailData(e));
            }

            @Override
            public void onSucc(@NonNull Object o, @Nullable String msg, @Nullable String url, int id) {
                String data = (String) o;
                // the response message, not the data, is handed on
                couponCode.setValue(BaseObserverData.obtainSuccData(msg));
            }
        });
    }

    /**
     * Combines the typed coupon list with an optional dialog read from the raw response message
     * into one LiveCouponDataBean.
     */
    public void getCoupons(Context context, int staffId) {

        liveApi.getCoupons(context, staffId, new JsonCallback<List<LiveCouponBean>>(context, new HttpCallback()) {
            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                coupons.setValue(BaseObserverData.obtainFailData(e));
            }

            @Override
            public void onSucc(@NonNull Object o, @Nullable String msg, @Nullable String url, int id) {
                List<LiveCouponBean> data = (List<LiveCouponBean>) o;
                LiveCouponDataBean liveCouponDataBean = new LiveCouponDataBean();

                // Any parse problem is ignored, such as a null message, text that is not JSON, or
                // a malformed dialog, so the coupon list is still posted without a dialog.
                try {
                    JSONObject jsonObject = JSON.parseObject(msg);
                    if (jsonObject.containsKey("dialog")) {
                        DialogBean dialogBean = JSON.parseObject(jsonObject.getString("dialog"), DialogBean.class);
                        // The dialog is attached only when both title and confirmLink are
                        // non-empty. For example, {"dialog":{"title":"x","confirmLink":""}} is
                        // parsed but then discarded.
                        if (!StringUtils.isEmpty(dialogBean.getTitle())
                                && !StringUtils.isEmpty(dialogBean.getConfirmLink())) {
                            liveCouponDataBean.setDialog(dialogBean);
                        }
                    }
                } catch (Exception ignored) {
                }

                // The list is set whether or not a dialog was found, and the result is always
                // posted as success once the request succeeds.
                liveCouponDataBean.setData(data);
                coupons.setValue(BaseObserverData.obtainSuccData(liveCouponDataBean));
            }
        });
    }

    /**
     * Fetches one host directly by staffId and writes to the same anchorInfo channel as
     * getFirstLiveHost. If both requests are in flight, the activity sees whichever finishes last.
     */
    public void getAnchorByStaffId(Context context, int staffId) {

        liveApi.getLiveHostByStaffId(context, staffId, new JsonCallback<LiveAnchorInfo>(context, new HttpCallback()) {
            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                anchorInfo.setValue(BaseObserverData.obtainFailData(e));
            }

            @Override
            public void onSucc(@NonNull Object o, @Nullable String msg, @Nullable String url, int id) {
                LiveAnchorInfo data = (LiveAnchorInfo) o;
                anchorInfo.setValue(BaseObserverData.obtainSuccData(data));
            }
        });
    }

    /**
     * Only the code is sent, with no staffId. The result goes to limitedCouponResult, separate
     * from the lookup in getLimitedCoupon.
     */
    public void sendLimitedCouponCode(Context context, String code) {

        liveApi.sendLimitedCouponCode(context, code, new JsonCallback<LiveLimitCouponResultBean>(context, new HttpCallback()) {
            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                limitedCouponResult.setValue(BaseObserverData.obtainFailData(e));
            }

            @Override
            public void onSucc(@NonNull Object o, @Nullable String msg, @Nullable String url, int id) {
                LiveLimitCouponResultBean data = (LiveLimitCouponResultBean) o;
                limitedCouponResult.setValue(BaseObserverData.obtainSuccData(data));
            }
        });
    }

    /**
     * Loads the board notices as a list and posts it unchanged, including an empty list.
     */
    public void getLiveBoardList(Context context, int staffId) {

        liveApi.getLiveBoardList(context, staffId, new JsonCallback<List<LiveNoticeBean>>(context, new HttpCallback()) {
            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                notices.setValue(BaseObserverData.obtainFailData(e));
            }

            @Override
            public void onSucc(@NonNull Object o, @Nullable String msg, @Nullable String url, int id) {
                List<LiveNoticeBean> data = (List<LiveNoticeBean>) o;
                notices.setValue(BaseObserverData.obtainSuccData(data));
            }
        });
    }

    /**
     * Posts the whole LiveProductListBean, so any paging or grouping inside it is left to the
     * activity.
     */
    public void getLiveProductList(Context context, int staffId) {
        liveApi.getLiveProduct(context, staffId, new JsonCallback<LiveProductListBean>(context, new HttpCallback()) {
            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                productList.setValue(BaseObserverData.obtainFailData(e));
            }

            @Override
            public void onSucc(@NonNull Object o, @Nullable String msg, @Nullable String url, int id) {
                LiveProductListBean data = (LiveProductListBean) o;
                productList.setValue(BaseObserverData.obtainSuccData(data));
            }
        });
    }

    /**
     * The chance information is posted as is. The draw itself is a separate call, lottery, which
     * reports through lotteryResult.
     */
    public void getLotteryChance(Context context, int staffId) {

        liveApi.getLotteryChance(context, staffId, new JsonCallback<LiveLotteryChanceBean>(context, new HttpCallback()) {
            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                lotteryChance.setValue(BaseObserverData.obtainFailData(e));
            }

            @Override
            public void onSucc(@NonNull Object o, @Nullable String msg, @Nullable String url, int id) {
                LiveLotteryChanceBean data = (LiveLotteryChanceBean) o;
                lotteryChance.setValue(BaseObserverData.obtainSuccData(data));
            }
        });
    }

    /**
     * Both ids are Strings here, unlike the int staffId used elsewhere. They are passed to the API
     * as staffId first and liveId second, the reverse of this method's parameter order, so callers
     * must follow this signature.
     */
    public void getOnlineCount(Context context, String liveId, String staffId) {

        liveApi.getOnlineCount(context, staffId, liveId, new JsonCallback<LiveOnlineCount>(context, new HttpCallback()) {
            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                onlineCount.setValue(BaseObserverData.obtainFailData(e));
            }

            @Override
            public void onSucc(@NonNull Object o, @Nullable String msg, @Nullable String url, int id) {
                LiveOnlineCount data = (LiveOnlineCount) o;
                onlineCount.setValue(BaseObserverData.obtainSuccData(data));
            }
        });
    }

    /**
     * Loads the configured quick questions. Choosing one is later logged through logQuestionEntry
     * and recordQuickQuestion.
     */
    public void getQuestionConfig(Context context, int staffId) {

        liveApi.getQuestionConfig(context, staffId, new JsonCallback<List<LiveQuestionBean>>(context, new HttpCallback()) {
            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                questions.setValue(BaseObserverData.obtainFailData(e));
            }

            @Override
            public void onSucc(@NonNull Object o, @Nullable String msg, @Nullable String url, int id) {
                List<LiveQuestionBean> data = (List<LiveQuestionBean>) o;
                questions.setValue(BaseObserverData.obtainSuccData(data));
            }
        });
    }

    /**
     * The method shares its name with the isFans field, which Java allows. Inside the callbacks,
     * isFans refers to the LiveData field.
     */
    public void isFans(Context context, int staffId) {

        liveApi.isFans(context, staffId, new JsonCallback<Boolean>(context, new HttpCallback()) {
            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                isFans.setValue(BaseObserverData.obtainFailData(e));
            }

            @Override
            public void onSucc(@NonNull Object o, @Nullable String msg, @Nullable String url, int id) {
                Boolean data = (Boolean) o;
                isFans.setValue(BaseObserverData.obtainSuccData(data));
            }
        });
    }

    /**
     * Posts the server's Boolean to removeFans, and, as with addFans, the isFans channel is not
     * refreshed afterwards.
     */
    public void removeFans(Context context, int staffId) {
        liveApi.removeFans(context, staffId, new JsonCallback<Boolean>(context, new HttpCallback()) {
            @Override
            public void onError(@NonNull Call call, @NonNull Exception e, int id) {
                removeFans.setValue(BaseObserverData.obtainFailData(e));
            }

            @Override
            public void onSucc(@NonNull Object o, @Nullable String msg, @Nullable String url, int id) {
                Boolean data = (Boolean) o;
                removeFans.setValue(BaseObserverData.obtainSuccData(data));
            }
        });
    }
}
