/*
 * Wraps the instant-messaging service, web API and staff-status HTTP endpoints in one method per
 * call, with each result delivered asynchronously through the caller's JsonCallback. Each method
 * builds a fresh HttpClient request, picks a verb, and joins one of the three base-URL fields with
 * a relative path. It attaches the stored Context, adds parameters, builds the request and
 * executes it with the callback. The generic type of the callback decides what the response is
 * parsed into. The Context and the base URLs are the only shared state, and calls can be made in
 * any order because none depends on another.
 */
package com.ch999.imjiuji.helper;

import android.content.Context;
import android.net.Uri;

import com.torvinor.bauhinia.entity.IMEvaluateTagBean;
import com.torvinor.bauhinia.entity.IMMyMessage;
import com.torvinor.bauhinia.entity.IMUserComment;
import com.ch999.im.imui.kulakeyboard.data.IMCommonWordsBean;
import com.ch999.imjiuji.model.EmployeeWorkStatusBean;
import com.ch999.imjiuji.model.IMExclusiveWelcomeBean;
import com.ch999.imjiuji.model.IMMyConversation;
import com.ch999.imjiuji.model.IMOrderDataListBean;
import com.ch999.imjiuji.model.IMOrderListNewBean;
import com.ch999.imjiuji.model.IMRankInfo;
import com.ch999.imjiuji.model.IMWatchRecordListNewBean;
import com.ch999.imjiuji.realm.object.IMProductDataBean;
import com.ch999.imjiuji.realm.object.IMStaffInfo;
import com.ch999.imjiuji.realm.object.IMUserInfo;
import com.ch999.jiujibase.data.FileResultBean;
import com.ch999.jiujibase.request.MallApi;
import com.ch999.jiujibase.util.JsonCallback;
import com.gardevex.baselib.http.HttpClient;
import com.gardevex.baselib.http.builder.PostFormBuilder;

import java.io.File;
import java.util.List;

public class IMHttpApi {
    /**
     * The base URLs are public and not final, so reassigning one changes every request built
     * afterwards from it. Each method appends a path with no leading slash, so each base must keep
     * its trailing slash; for example, imServiceBaseUrl plus "kefu/staffList" yields one joined
     * path.
     */
    public String imServiceBaseUrl = "https://im.mall.example/imservice/api/";
    /**
     * imWebBaseUrl is used only by getProductInfo, getUserBrowsingHistory and getUserOrders.
     */
    public String imWebBaseUrl = "https://im.mall.example/web/api/im/";
    /**
     * oaBaseUrl is used only by getEmployeeWorkStatus.
     */
    public String oaBaseUrl = "https://m.mall.example/web/api/oa/";

    /**
     * This Context is attached to every request except getUserInfo, which uses its own Context
     * argument, and it is also handed to MallApi for uploads.
     */
    public Context context;

    public IMHttpApi(Context context) {
        this.context = context;
    }

    /**
     * 上报入口来源
     *
     * @param fromType 来源类型
     * @param fromId   来源ID
     * @param callback 返回数据
     */
    public void uploadFromEntrance(String fromType, String fromId, JsonCallback<String> callback) {
        // Both source values go into a POST as plain string parameters, unchanged.
        new HttpClient()
                .post()
                .url(imServiceBaseUrl + "entrance/upload/v1")
                .context(this.context)
                .put("fromType", fromType)
                .put("fromId", fromId)
                .build()
                .execute(callback);
    }

    /**
     * 通用文件上传
     *
     * @param file 文件
     * @param fileUri 文件地址Uri，file为空时使用
     * @param callback 返回数据
     */
    public void uploadFile(File file, Uri fileUri, JsonCallback<FileResultBean> callback) {
        // The File takes precedence, and fileUri is read only when file is null. Both branches
        // pass the same "imservice" tag and the callback straight through, so MallApi decides how
        // the upload is sent and parsed.
        MallApi mallApi = new MallApi();
        if (file == null) {
            mallApi.uploadFileDefault(this.context, fileUri, "imservice", callback);
        } else {
            mallApi.uploadFileDefault(this.context, file, "imservice", callback);
        }
    }

    /*
     * ----------------------------------im 服务接口----------------------------------------------------------------------------------------
     */

    /**
     * 提交人工客服评价内容
     *
     * @param staffId      客服ID
     * @param star         评级
     * @param tagIds       标签id组
     * @param dialogueId   会话ID
     * @param content      自定义评价文字内容
     * @param settleStatus 解决状态
     * @param callback     数据
     */
    public void addKeFuComment(int staffId, int star, String tagIds, String dialogueId, String content, int settleStatus, JsonCallback<String> callback) {
        ((PostFormBuilder) new HttpClient()
                .postForm()
                .url(imServiceBaseUrl + "kefu/addKeFuComment/v1")
                .putInt("staffId", staffId)
                .putInt("star", star)
                .put("tagIds", tagIds)
                .put("dialogueId", dialogueId)
                .put("content", content)
                .putInt("settleStatus", settleStatus)
                .context(this.context))
                .build()
                .execute(callback);
    }

    /**
     * 添加订单信息
     *
     * @param targetId 关联ID
     * @param type     类型
     * @param orderId  订单ID
     * @param callback
     */
    public void addOrderInfo(String targetId, int type, int orderId, JsonCallback<String> callback) {
        // This goes out as a GET even though it adds data. targetId is sent as a string and type
        // and orderId as int parameters.
        new HttpClient()
                .get()
                .url(imServiceBaseUrl + "imOrderInfo/addOrderInfo/v1")
                .context(this.context)
                .put("targetId", targetId)
                .putInt("type", type)
                .putInt("orderId", orderId)
                .build()
                .execute(callback);
    }

    /**
     * 关闭会话
     *
     * @param callback
     */
    public void closeDialogueRecord(JsonCallback<String> callback) {
        // Closing the dialogue sends no parameters, so the request names no dialogue and carries
        // only the attached Context.
        new HttpClient()
                .post()
                .url(imServiceBaseUrl + "imDialogueRecord/close/v1")
                .context(this.context)
                .build()
                .execute(callback);
    }

    /**
     * 删除客服消息
     *
     * @param deleteTs 删除时间戳
     * @param callback
     */
    public void deleteKefuMessage(long deleteTs, JsonCallback<String> callback) {
        // The timestamp is turned into text by string concatenation, so 1234567890123L is sent as
        // "1234567890123".
        new HttpClient()
                .post()
                .url(imServiceBaseUrl + "imMsgStatus/delete/kefu/message/v1")
                .context(this.context)
                .put("deleteTs", "" + deleteTs)
                .build()
                .execute(callback);
    }

    /**
     * 删除消息
     *
     * @param msgIds   删除的消息id
     * @param callback
     */
    public void deleteMessages(String msgIds, JsonCallback<String> callback) {
        // userType is always 0 here and goes through putInt. recallMessages sends the same value
        // through put as the string "0". msgIds is passed through as one string.
        new HttpClient()
                .post()
                .url(imServiceBaseUrl + "messageTools/delete/messages/v1")
                .context(this.context)
                .putInt("userType", 0)
                .put("msgIds", msgIds)
                .build()
                .execute(callback);
    }


    /**
     * 获取当前用户的客服评价列表
     *
     * @param callback
     */
    public void getCurrentUserComment(JsonCallback<List<IMUserComment>> callback) {
        // This carries no parameters, and the callback type makes the response parse into a list
        // of IMUserComment.
        new HttpClient()
                .get()
                .url(imServiceBaseUrl + "kefu/getCurrentUserComment/v1")
                .context(this.context)
                .build()
                .execute(callback);
    }

    /**
     * 获取客服信息
     *
     * @param staffId  客服ID
     * @param callback
     */
    public void getDepartStaffInfo(int staffId, JsonCallback<IMUserInfo> callback) {
        // The staff id is sent as an int parameter, and the response parses into an IMUserInfo,
        // the same type that getUserInfo returns.
        new HttpClient()
                .get()
                .url(imServiceBaseUrl + "DepartStaff/getDepartStaffInfo/v1")
                .context(this.context)
                .putInt("staffId", staffId)
                .build()
                .execute(callback);
    }

    /**
     * 查询员工的工作状态
     *
     * @param ch999Id  员工id
     * @param callback
     */
    public void getEmployeeWorkStatus(int ch999Id, JsonCallback<EmployeeWorkStatusBean> callback) {
        // This is the only call against oaBaseUrl, so changing the IM base URLs has no effect on
        // it. The employee id is sent as an int.
        new HttpClient()
                .get()
                .url(oaBaseUrl + "getEmployeeWorkStatus")
                .context(this.context)
                .putInt("ch999Id", ch999Id)
                .build()
                .execute(callback);
    }

    /**
     * 专属欢迎语相关内容
     *
     * @param targetId target_id
     * @param callback
     */
    public void getExclusiveWelcomes(String targetId, JsonCallback<IMExclusiveWelcomeBean> callback) {
        // targetId is added before context() here, unlike most methods. Parameter order has no
        // effect on what the call returns through the callback.
        new HttpClient()
                .get()
                .url(imServiceBaseUrl + "jiuji/kefu/getExclusiveWelecomes/v1")
                .put("targetId", targetId)
                .context(this.context)
                .build()
                .execute(callback);
    }

    /**
     * 获取用户所有会话数据
     *
     * @param callback
     */
    public void getConversationList(JsonCallback<List<IMMyConversation>> callback) {
        // The response parses into IMMyConversation objects, which parserConversationAndSave can
        // then turn into local Conversation records.
        new HttpClient()
                .get()
                .url(imServiceBaseUrl + "imSession/newIM/list/v1")
                .context(this.context)
                .build()
                .execute(callback);
    }

    /**
     * IM拉取消息
     *
     * @param beginTs
     * @param size
     * @param targetId
     * @param isCollect 作为groupFlag传递
     * @param callback
     */
    public void getHistoryMessages(long beginTs, int size, String targetId, boolean isCollect, JsonCallback<List<IMMyMessage>> callback) {
        // The parameter names differ from the argument names. beginTs is sent as the string
        // "beginTime", so 42L becomes "42", and isCollect is sent as the boolean "groupFlag".
        new HttpClient()
                .get()
                .url(imServiceBaseUrl + "chatLog/newIM/msg/member/history/v1")
                .put("beginTime", "" + beginTs)
                .putInt("size", size)
                .put("targetId", targetId)
                .putBoolean("groupFlag", isCollect)
                .context(this.context)
                .build()
                .execute(callback);
    }

    /**
     * 获取可评价的标签 tag
     *
     * @param id       所选客服id
     * @param callback
     */
    public void getKeFuComment(int id, JsonCallback<List<IMEvaluateTagBean>> callback) {
        // The server receives the selected staff id under the name "id". The result is the list of
        // tags a rating can choose from, which are later sent back as tagIds in addKeFuComment.
        new HttpClient()
                .get()
                .url(imServiceBaseUrl + "kefu/getKeFuComment/v2")
                .putInt("id", id)
                .context(this.context)
                .build()
                .execute(callback);
    }

    /**
     * 获取商品信息
     *
     * @param ppids    	商品id
     * @param type   	类型
     * @param callback
     */
    public void getProductInfo(String ppids, String type, JsonCallback<List<IMProductDataBean>> callback) {
        // ppids is sent as a single string, so the caller must join several product ids
        // beforehand. type is also passed as a string.
        new HttpClient()
                .get()
                .url(imWebBaseUrl + "getProductInfo/v2")
                .context(this.context)
                .put("ppids", ppids)
                .put("type", type)
                .build()
                .execute(callback);
    }

    /**
     * 获取客服列表
     *
     * @param callback
     */
    public void getStaffList(JsonCallback<List<IMStaffInfo>> callback) {
        // isGoBelieve is always true, so callers cannot ask for the list without that flag.
        new HttpClient()
                .get()
                .url(imServiceBaseUrl + "kefu/staffList")
                .putBoolean("isGoBelieve", true)
                .context(this.context)
                .build()
                .execute(callback);
    }

    /**
     * 浏览记录列表
     *
     * @param tabs     标签
     * @param pageNo   分页
     * @param callback
     */
    public void getUserBrowsingHistory(String tabs, int pageNo, JsonCallback<IMWatchRecordListNewBean> callback) {
        // Page size is fixed at 20 and only pageNo varies, so paging is done by raising pageNo one
        // step at a time.
        new HttpClient()
                .get()
                .url(imWebBaseUrl + "getUserBrowsingHistory/v2")
                .put("tabs", tabs)
                .putInt("pageNo", pageNo)
                .putInt("pageSize", 20)
                .context(this.context)
                .build()
                .execute(callback);
    }

    /**
     * 获取用户信息
     *
     * @param userName
     * @param uid
     * @param callback
     */
    public void getUserInfo(Context context, String userName, String uid, JsonCallback<IMUserInfo> callback) {
        // The Context argument shadows the field and is used instead of this.context.
        new HttpClient()
                .get()
                .url(imServiceBaseUrl + "common/pririlix/getUserInfo")
                .context(context)
                .put("userName", userName)
                .put("uid", uid)
                .build()
                .execute(callback);
    }

    /**
     * 获取用户订单信息
     *
     * @param business     业务类型
     * @param keyword      搜索关键字
     * @param status       状态
     * @param displayInvoice 是否展示发票信息
     * @param pageNo       分页
     * @param callback
     */
    public void getUserOrders(String business, String keyword, String status, boolean displayInvoice, int pageNo, JsonCallback<IMOrderListNewBean> callback) {
        // Like browsing history, this uses a fixed page size of 20. All filters are passed through
        // unchanged, so a null keyword or status is handed to put as null.
        new HttpClient()
                .get()
                .url(imWebBaseUrl + "getUserOrderByType/v2")
                .context(this.context)
                .put("business", business)
                .put("keyword", keyword)
                .put("status", status)
                .putBoolean("displayInvoice", displayInvoice)
                .putInt("pageNo", pageNo)
                .putInt("pageSize", 20)
                .build()
                .execute(callback);
    }

    /**
     * 获取用户订单信息
     */
    public void getOrderByTypeAndUserId(String body, JsonCallback<IMOrderDataListBean> callback) {
        // The URL is a full literal rather than built from the base-URL fields, so reassigning
        // those fields does not redirect this call. The body must already be serialized JSON, and
        // the xservicename header is sent with it.
        new HttpClient()
                .postJson()
                .url("https://im.mall.example/cloudapi_nc/orderservice/InApi/webOrder/getOrderByTypeAndUserId/v2")
                .context(this.context)
                .putHeader("xservicename","oa-orderservice")
                .putBody(body)
                .build()
                .execute(callback);
    }

    /**
     * 等待人工排队数据获取
     */
    public void getWaitingNumber(JsonCallback<IMRankInfo> callback) {
        // This sends no parameters, and the queue data parses into an IMRankInfo.
        new HttpClient()
                .get()
                .url(imServiceBaseUrl + "imDialogueRecord/getWaitingNumber/v1")
                .context(this.context)
                .build()
                .execute(callback);
    }


    /**
     * 获取客户端配置
     */
    public void getClientConfig(JsonCallback<String> callback) {
        // With a String callback, the raw response text is returned and the caller must parse the
        // configuration itself.
        new HttpClient()
                .get()
                .url(imServiceBaseUrl + "imHomeConfig/getClientConfig/v1")
                .context(this.context)
                .build()
                .execute(callback);
    }

    /**
     * 获取欢迎语
     *
     * @param callback
     */
    public void getWelcomeInfo(JsonCallback<String> callback) {
        // The welcome text also comes back as a raw String for the caller to parse.
        new HttpClient()
                .get()
                .url(imServiceBaseUrl + "HomePage/get/welcome/info/v2")
                .context(this.context)
                .build()
                .execute(callback);
    }

    /**
     * 放弃排队等待
     *
     * @param callback
     */
    public void giveUpWaiting(JsonCallback<String> callback) {
        // This POST carries no parameters, so leaving the queue relies only on the attached
        // Context.
        new HttpClient()
                .post()
                .url(imServiceBaseUrl + "imDialogueRecord/giveUpWaiting/v1")
                .context(this.context)
                .build()
                .execute(callback);
    }

    /*
     * ----------------------------------快捷短语----------------------------------------------------------------------------------------
     */

    /**
     * 获取常用短语
     *
     * @param type     常用短语类型
     * @param callback
     */
    public void getCommonWords(int type, JsonCallback<List<IMCommonWordsBean>> callback) {
        // The phrase type is the only filter and is sent as an int.
        new HttpClient()
                .get()
                .url(imServiceBaseUrl + "imCommonlyUsedWords/getRecords/v1")
                .context(this.context)
                .putInt("type", type)
                .build()
                .execute(callback);
    }

    /*
     * ----------------------------------im高级功能接口----------------------------------------------------------------------------------------
     */

    /**
     * 撤回消息
     *
     * @param msgIds   撤回的消息id
     * @param callback
     */
    public void recallMessages(String msgIds, JsonCallback<String> callback) {
        new HttpClient()
                .post()
                .url(imServiceBaseUrl + "messageTools/recall/messages/v1")
                .context(this.context)
                .put("userType", "0")
                .put("msgIds", msgIds)
                .build()
                .execute(callback);
    }


    /**
     * 上报专属信息
     *
     * @param callback
     */
    public void getExclusiveInfo(JsonCallback<String> callback) {
        // Despite its get prefix, this is a POST with no parameters, which matches the reporting
        // described in its doc comment.
        new HttpClient()
                .post()
                .url(imServiceBaseUrl + "member/report/exclusive/info/v2")
                .context(this.context)
                .build()
                .execute(callback);
    }

    /*
     * ----------------------------------其他----------------------------------------------------------------------------------------
     */

    /**
     * 历史消息标记为已读
     */
    public void setHistoryAsRead(String targetType, String targetId, JsonCallback<String> callback) {
        // Both values are sent as strings exactly as given. The targetType format is whatever the
        // caller already uses.
        new HttpClient()
                .post()
                .url(imServiceBaseUrl + "imMessageHistory/setHistoryAsRead/v1")
                .context(this.context)
                .put("targetId", targetId)
                .put("targetType", targetType)
                .build()
                .execute(callback);
    }
}
