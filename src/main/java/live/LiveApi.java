/*
 * Wraps the live-streaming backend endpoints, one method per endpoint. Each call builds a fresh
 * HttpClient request, picks GET or POST, joins one of three base URL constants with an endpoint
 * path, adds named parameters, tags the request with the caller's Context and executes it with the
 * supplied callback. Every method returns void, so results reach the caller only through that
 * callback. Apart from the constant base URLs no state is shared, so calls need no particular
 * order. logEntryLink differs: it posts a JSON text body built with fastjson instead of separate
 * parameters.
 */
package live;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.jiujibase.util.JsonResponseCallback;
import com.ch999.live.bean.CurrentAnchorInfo;
import com.ch999.live.bean.LiveAdvPictureBean;
import com.ch999.live.bean.LiveAnchorInfo;
import com.ch999.live.bean.LiveCouponBean;
import com.ch999.live.bean.LiveLimitCouponBean;
import com.ch999.live.bean.LiveLimitCouponResultBean;
import com.ch999.live.bean.LiveLotteryChanceBean;
import com.ch999.live.bean.LiveLotteryResultBean;
import com.ch999.live.bean.LiveNoticeBean;
import com.ch999.live.bean.LiveOnlineCount;
import com.ch999.live.bean.LiveProductListBean;
import com.ch999.live.bean.LiveQuestionBean;
import com.gardevex.baselib.http.HttpClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has no instance fields, so an instance carries nothing from one call to the next.
 */
public class LiveApi {
    /**
     * Base for the messaging endpoints: following, hosts, wishes, boards, adverts, questions,
     * lottery chances, online count, likes and entry logging.
     */
    private static final String IM_BASE_URL = "https://messaging.retail.example/imservice/api/";
    /**
     * Base for the web endpoints: the lottery draw, coupons, limited-time coupons and products.
     */
    private static final String WEB_BASE_URL = "https://mobile.retail.example/web/api/";
    /**
     * Used only by auditText.
     */
    private static final String UPLOAD_BASE_URL = "https://files.storage.example/";

    /*
     * 关注
     */
    public void addFans(Context context, int staffId, JsonCallback<Boolean> fansCallback) {
        // POST with staffId as an int parameter; removeFans and isFans use the same parameter on
        // the same base.
        HttpClient httpClient = new HttpClient();
        httpClient.post()
                .url(IM_BASE_URL + "live/addFans/v1")
                .addIntParam("staffId", staffId)
                .tag(context)
                .build()
                .execute(fansCallback);
    }

    /**
     * 直播许愿
     */
    public void addLiveWish(Context context, String wishContent, int staffId, JsonCallback<Boolean> jsonCallback) {
        // wishContent is sent as given, with no local check for empty text, together with staffId.
        HttpClient httpClient = new HttpClient();
        httpClient.post()
                .url(IM_BASE_URL + "liveWish/addLiveWish/v1")
                .addParam("wishContent", wishContent)
                .addIntParam("staffId", staffId)
                .tag(context)
                .build()
                .execute(jsonCallback);
    }

    /**
     * 输入文字检测
     */
    public void auditText(Context context, String content, JsonResponseCallback<Boolean> callback) {
        // The only call on the upload base, and the only one that takes a JsonResponseCallback
        // instead of a JsonCallback.
        HttpClient httpClient = new HttpClient();
        httpClient.post()
                .url(UPLOAD_BASE_URL + "resource-audit/auditText/v1")
                .addParam("content", content)
                .tag(context)
                .build()
                .execute(callback);
    }

    /**
     * 抽奖
     * batch 抽奖批次号
     * type 抽奖类型
     */
    public void lottery(Context context, int staffId, String batch, String type, JsonCallback<LiveLotteryResultBean> jsonCallback) {
        // POST on the web base; batch and type are strings passed unchanged, and the draw result
        // is typed as LiveLotteryResultBean.
        HttpClient httpClient = new HttpClient();
        httpClient.post()
                .url(WEB_BASE_URL + "lottery/lottery/v1")
                .addIntParam("staffId", staffId)
                .addParam("batch", batch)
                .addParam("type", type)
                .tag(context)
                .build()
                .execute(jsonCallback);
    }

    /**
     * 获取广告列表
     */
    public void getAdvertiseList(Context context, int staffId, JsonCallback<List<LiveAdvPictureBean>> jsonCallback) {
        // GET whose callback is typed as a list of LiveAdvPictureBean, keyed by staffId.
        HttpClient httpClient = new HttpClient();
        httpClient.get()
                .url(IM_BASE_URL + "liveAdvertiseConfig/list/v1")
                .addIntParam("staffId", staffId)
                .tag(context)
                .build()
                .execute(jsonCallback);
    }

    /**
     * 获取当前直播主播信息
     */
    public void getLiveHost(Context context, int staffId, JsonCallback<CurrentAnchorInfo> jsonCallback) {
        // Typed as CurrentAnchorInfo, whereas getLiveHostByStaffId uses LiveAnchorInfo for a
        // similar staffId lookup.
        HttpClient httpClient = new HttpClient();
        httpClient.get()
                .url(IM_BASE_URL + "live/getLiveHost/v1")
                .addIntParam("staffId", staffId)
                .tag(context)
                .build()
                .execute(jsonCallback);
    }

    /**
     * 获取直播主播信息列表
     */
    public void getLiveHostList(Context context, int status, JsonCallback<List<LiveAnchorInfo>> jsonCallback) {
        // The only host query that filters by status instead of staffId.
        HttpClient httpClient = new HttpClient();
        httpClient.get()
                .url(IM_BASE_URL + "live/getLiveHostList/v1")
                .addIntParam("status", status)
                .tag(context)
                .build()
                .execute(jsonCallback);
    }

    /**
     * 获取限时优惠码
     */
    public void getLimitedCoupon(Context context, int staffId, String ruleCodes, JsonCallback<LiveLimitCouponBean> jsonCallback) {
        // ruleCodes goes out as one string parameter alongside staffId, with no splitting or
        // validation here.
        HttpClient httpClient = new HttpClient();
        httpClient.get()
                .url(WEB_BASE_URL + "live/getLiveLimitedTimeCoupon/v1")
                .addIntParam("staffId", staffId)
                .addParam("ruleCodes", ruleCodes)
                .tag(context)
                .build()
                .execute(jsonCallback);
    }

    /**
     * 直播公告列表
     */
    public void getLiveBoardList(Context context, int staffId, JsonCallback<List<LiveNoticeBean>> jsonCallback) {
        // The two literals are joined into the path liveBoard/getLiveBoardList before the base URL
        // is prefixed.
        HttpClient httpClient = new HttpClient();
        httpClient.get()
                .url(IM_BASE_URL + "liveBoard" +
                        "/getLiveBoardList")
                .addIntParam("staffId", staffId)
                .tag(context)
                .build()
                .execute(jsonCallback);
    }

    /**
     * 直播优惠券列表
     */
    public void getCoupons(Context context, int staffId, JsonCallback<List<LiveCouponBean>> jsonCallback) {
        // GET on the web base that returns the coupon list for staffId.
        HttpClient httpClient = new HttpClient();
        httpClient.get()
                .url(WEB_BASE_URL + "live/getLiveCoupon/v1")
                .addIntParam("staffId", staffId)
                .tag(context)
                .build()
                .execute(jsonCallback);
    }

    /**
     * 根据员工ID获取主播信息
     */
    public void getLiveHostByStaffId(Context context, int staffId, JsonCallback<LiveAnchorInfo> jsonCallback) {
        // Looks up anchor details for a given staffId with GET.
        HttpClient httpClient = new HttpClient();
        httpClient.get()
                .url(IM_BASE_URL + "live/getLiveHostByStaffId/v1")
                .addIntParam("staffId", staffId)
                .tag(context)
                .build()
                .execute(jsonCallback);
    }

    /**
     * 直播商品列表
     */
    public void getLiveProduct(Context context, int staffId, JsonCallback<LiveProductListBean> jsonCallback) {
        // Typed as a single LiveProductListBean wrapper rather than a bare List.
        HttpClient httpClient = new HttpClient();
        httpClient.get()
                .url(WEB_BASE_URL + "live/getLiveProduct/v1")
                .addIntParam("staffId", staffId)
                .tag(context)
                .build()
                .execute(jsonCallback);
    }

    /**
     * 获取抽奖机会
     */
    public void getLotteryChance(Context context, int staffId, JsonCallback<LiveLotteryChanceBean> jsonCallback) {
        // Read from the messaging base, while the draw itself in lottery goes to the web base.
        HttpClient httpClient = new HttpClient();
        httpClient.get()
                .url(IM_BASE_URL + "live/getLotteryChance/v1")
                .addIntParam("staffId", staffId)
                .tag(context)
                .build()
                .execute(jsonCallback);
    }

    /**
     * 拉取在线人数
     */
    public void getOnlineCount(Context context, String staffId, String roomId, JsonCallback<LiveOnlineCount> jsonCallback) {
        // Here staffId arrives as a String and goes through addParam, so no int conversion
        // happens; roomId is sent with it and the reply is typed as LiveOnlineCount.
        HttpClient httpClient = new HttpClient();
        httpClient.post()
                .url(IM_BASE_URL + "live/getOnlineCount/v1")
                .addParam("staffId", staffId)
                .addParam("roomId", roomId)
                .tag(context)
                .build().execute(jsonCallback);
    }

    /**
     * 获取问答
     */
    public void getQuestionConfig(Context context, int staffId, JsonCallback<List<LiveQuestionBean>> jsonCallback) {
        // type is fixed at 3 on every call, so only staffId varies between requests.
        HttpClient httpClient = new HttpClient();
        httpClient.get()
                .url(IM_BASE_URL + "liveQuestionConfig/getFromApp/v1")
                .addIntParam("type", 3)
                .addIntParam("staffId", staffId)
                .tag(context)
                .build()
                .execute(jsonCallback);
    }

    /**
     * 判断是否粉丝
     */
    public void isFans(Context context, int staffId, JsonCallback<Boolean> isFans) {
        // GET that reads the follow state; addFans and removeFans change it.
        HttpClient httpClient = new HttpClient();
        httpClient.get()
                .url(IM_BASE_URL + "live/isFans/v1")
                .addIntParam("staffId", staffId)
                .tag(context)
                .build()
                .execute(isFans);
    }

    /**
     * 取消关注
     */
    public void removeFans(Context context, int staffId, JsonCallback<Boolean> removeCallback) {
        // POST with the same staffId parameter as addFans, on the same base.
        HttpClient httpClient = new HttpClient();
        httpClient.post()
                .url(IM_BASE_URL + "live/removeFans/v1")
                .addIntParam("staffId", staffId)
                .tag(context)
                .build()
                .execute(removeCallback);
    }

    /**
     * 用户埋点统计
     */
    public void logEntryLink(Context context, int staffId, String type, String uqId, JsonCallback<String> callback) {
        // staffId becomes text by concatenation, so 42 is stored as "42" and all three map values
        // are strings.
        Map<String, String> maps = new HashMap<>();
        maps.put("staffId", "" + staffId);
        maps.put("type", type);
        maps.put("uqId", uqId);
        HttpClient httpClient = new HttpClient();
        // postString sends the map serialized by JSON.toJSONString as the request content; the
        // field order in that text follows HashMap iteration and is not fixed.
        httpClient.postString()
                .url(IM_BASE_URL + "live/logEntryLink/v1")
                .content(JSON.toJSONString(maps))
                .tag(context)
                .build().execute(callback);
    }

    /**
     * 点赞
     */
    public void thumbsUp(Context context, int anchorId, int likeCount, JsonCallback<LiveOnlineCount> jsonCallback) {
        // Keyed by anchorId rather than staffId; likeCount is sent as an int parameter, and the
        // reply is typed as LiveOnlineCount, as in getOnlineCount.
        HttpClient httpClient = new HttpClient();
        httpClient.post()
                .url(IM_BASE_URL + "live/thumbsUp/v1")
                .addIntParam("anchorId", anchorId)
                .addIntParam("likeCount", likeCount)
                .tag(context)
                .build()
                .execute(jsonCallback);
    }

    /**
     * 直播获取优惠券码
     */
    public void sendLimitedCouponCode(Context context, String ruleCode, JsonCallback<LiveLimitCouponResultBean> jsonCallback) {
        // POST to the products path on the web base, carrying only ruleCode with no staffId.
        HttpClient httpClient = new HttpClient();
        httpClient.post()
                .url(WEB_BASE_URL + "products/sendLiveLimitedCouponCode/v1")
                .addParam("ruleCode", ruleCode)
                .tag(context)
                .build()
                .execute(jsonCallback);
    }

}
