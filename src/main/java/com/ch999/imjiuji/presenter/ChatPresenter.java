/*
 * Connects the chat screens to the IM HTTP API. Most public methods send one request through the
 * shared IMHttpApi client with a JsonCallback. That callback logs the result, may update local
 * stores (the file, product, order, staff and user-info managers or the peer and group message
 * databases), and then reports to a view. Each constructor sets only one of the three view fields,
 * so methods that report to ChatView, BrowsingHistoryView or OrderListView need an instance built
 * with that view. The image, video and voice senders move a file record's status from 1 to 2 to 4
 * on success, or from 1 to 3 on failure, and build a Text message from the uploaded server path.
 */
package com.ch999.imjiuji.presenter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torvinor.bauhinia.controller.ImChatItemControllerBase;
import com.torvinor.bauhinia.db.GroupMessageDB;
import com.torvinor.bauhinia.db.IMessage;
import com.torvinor.bauhinia.db.PeerMessageDB;
import com.torvinor.bauhinia.db.message.Text;
import com.torvinor.bauhinia.entity.IMEvaluateTagBean;
import com.torvinor.bauhinia.entity.IMMyMessage;
import com.torvinor.bauhinia.entity.IMUserComment;
import com.torvinor.bauhinia.helper.IMHelper;
import com.blankj.utilcode.util.GsonUtils;
import com.ch999.commonUI.ToastHelper;
import com.ch999.commonUI.ToastUtils2;
import com.ch999.im.imui.kulakeyboard.data.IMCommonWordsBean;
import com.ch999.im.imui.model.IMWelcomeInfoBean;
import com.ch999.imjiuji.helper.IMHttpApi;
import com.ch999.imjiuji.model.EmployeeWorkStatusBean;
import com.ch999.imjiuji.model.IMExclusiveWelcomeBean;
import com.ch999.imjiuji.model.IMMyMessageHelper;
import com.ch999.imjiuji.model.IMOrderDataListBean;
import com.ch999.imjiuji.model.IMOrderListNewBean;
import com.ch999.imjiuji.model.IMRankInfo;
import com.ch999.imjiuji.model.IMWatchRecordListNewBean;
import com.ch999.imjiuji.model.IMWelcomeInfoBeanOld;
import com.ch999.imjiuji.realm.object.IMFileDataBean;
import com.ch999.imjiuji.realm.object.IMProductDataBean;
import com.ch999.imjiuji.realm.object.IMStaffInfo;
import com.ch999.imjiuji.realm.object.IMUserInfo;
import com.ch999.jiujibase.data.FileResultBean;
import com.ch999.jiujibase.util.CustomerServiceUtils;
import com.ch999.jiujibase.util.JsonCallback;
import com.ch999.util.AndroidQUtils;
import com.gardevex.baselib.http.callback.HttpCallback;
import com.gardevex.mylib.Tools.LogUtil;

import java.io.File;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import imaging.BitmapUtils;
import imdata.FileDataManager;
import imdata.OrderDataManager;
import imdata.ProductDataManager;
import imdata.StaffInfoManager;
import imdata.UserInfoManager;

public class ChatPresenter {

    /**
     * Package-private so WelcomeInfoCallback in the same package can reach it. It is null unless
     * the ChatView constructor was used, so every method whose callback reports to it needs such
     * an instance.
     */
    ChatView view;
    /**
     * Each constructor creates a new client from the given context, and every request in this
     * class goes through it.
     */
    private IMHttpApi apiClient;

    /**
     * Receives the chat screen's results. Each method is called from inside a presenter method's
     * callback, and success and failure usually arrive through different methods.
     */
    public interface ChatView {

        void setStaffInfo(boolean hasStaffInfo, String imId);

        void refreshList();

        void showUserComments(List<IMUserComment> commentList);

        void showEmployeeWorkStatus(EmployeeWorkStatusBean bean);

        void showExclusiveWelcome(IMExclusiveWelcomeBean exclusiveWelcomeBean);

        void showWaitingNumber(IMRankInfo rankInfo);

        void showWelcomeInfo(IMWelcomeInfoBean welcomeInfo);

        void showWelcomeInfoOld(IMWelcomeInfoBeanOld welcomeInfo);

        void showError(String msg);

        void onChatClosed(String msg);

        void showErrorMessage(String msg);

        void onMessageDeleted(String msg, IMessage iMessage);

        void onDeleteKefuHistory(String msg);

        void onMessageRecalled(String msg, IMessage iMessage);

        void showCommonWords(List<IMCommonWordsBean> wordsBeanList, int type);

        void onGiveUpWaiting(String msg);

        /**
         * jump is the isJump flag given to getHistoryMessages, passed through unchanged.
         */
        void showHistoryMessages(List<IMMyMessage> myMessageList, boolean jump);

        void showHistoryError(String errorMsg);

        /**
         * isJump and start are echoed from getUserInfoByUsername, so the view can tell which call
         * a result answers.
         */
        void showUserInfo(IMUserInfo imUserInfo, boolean isJump, boolean start);

        void showUserInfoError(String msg, boolean isJump, boolean start);

        void showEvaluateTags(int type, List<IMEvaluateTagBean> evaluateTags);

        void showEvaluateError(String localizedMessage);

        /**
         * Called when the local staff store held nothing before the fetched list was saved.
         */
        void onStaffListEmpty();

        /**
         * id is the message local id read back from FileDataManager by the file record's id.
         */
        void onUploadFail(long id, boolean isGroup);

        /**
         * Called only after a successful upload, with the message built from the server path.
         */
        void sendMessage(Text textMessage, long id, boolean isGroup);
    }

    /**
     * Only getUserBrowsingHistory reports to this view.
     */
    public interface BrowsingHistoryView {

        void showBrowsingHistory(IMWatchRecordListNewBean listBean);

        void showBrowsingHistoryError(String errorMsg);
    }

    /**
     * Only getUserOrderByType reports to this view.
     */
    public interface OrderListView {

        void showOrderList(IMOrderListNewBean listNewBean);

        void showOrderError(String errorMsg);

    }

    /**
     * Set only by the BrowsingHistoryView constructor and null otherwise.
     */
    private BrowsingHistoryView browsingHistoryView;
    /**
     * Set only by the OrderListView constructor and null otherwise.
     */
    private OrderListView orderListView;

    /**
     * Shared by the API client, every JsonCallback and the toasts.
     */
    private Context context;

    /**
     * Chat-screen instance. browsingHistoryView and orderListView stay null here.
     */
    public ChatPresenter(Context context, ChatView view) {
        this.context = context;
        apiClient = new IMHttpApi(context);
        this.view = view;
    }

    /**
     * Browsing-history instance. view and orderListView stay null, so only getUserBrowsingHistory
     * can report anywhere.
     */
    public ChatPresenter(Context context, BrowsingHistoryView browsingHistoryView) {
        this.context = context;
        apiClient = new IMHttpApi(context);
        this.browsingHistoryView = browsingHistoryView;
    }

    /**
     * Order-list instance. view and browsingHistoryView stay null, so only getUserOrderByType can
     * report anywhere.
     */
    public ChatPresenter(Context context, OrderListView orderListView) {
        this.context = context;
        apiClient = new IMHttpApi(context);
        this.orderListView = orderListView;
    }

    /**
     * Both outcomes are only logged and no view is told.
     */
    public void reportExclusive() {
        apiClient.getExclusiveInfo(new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.log("reportExclusive:" + e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object t, String msg, String extra, int id) {
                LogUtil.log("reportExclusive:" + msg);
            }

        });
    }

    /**
     * On success the response's extra string, not msg, goes to onChatClosed. The failure text goes
     * to showErrorMessage.
     */
    public void closeChat() {
        apiClient.closeDialogueRecord(new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                LogUtil.log("jchat->closeChatFail:" + e.getLocalizedMessage());
                view.showErrorMessage(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String msg, @Nullable String extra, int id) {
                LogUtil.log("jchat->closeChatSucc:" + msg);
                view.onChatClosed(extra);
            }
        });
    }

    /**
     * Uploads a local image and, once the server returns its path, builds and hands over an image
     * message. Unlike the video and voice senders, it forwards isGroup to the view on both success
     * and failure.
     */
    public void sendImageMessage(IMFileDataBean fileDataBean,
                                 IMUserInfo sender,
                                 IMUserInfo receiver,
                                 long msgLocalID,
                                 boolean isGroup) {
        // Status 1 is written before the upload starts, so the record changes before any callback
        // runs.
        FileDataManager.getInstance().updateStatus(fileDataBean.getId(), 1);
        // isUri picks the upload form. If true, the path string is parsed as a content Uri and the
        // File argument is null. Otherwise a File is made from the path and the Uri argument is
        // null. Exactly one of the two is non-null.
        apiClient.uploadFile(fileDataBean.isUri() ? null : new File(fileDataBean.getFilePath()), fileDataBean.isUri() ? Uri.parse(fileDataBean.getFilePath()) : null, new JsonCallback<FileResultBean>(context, new HttpCallback()) {
            @Override
            public void onSucc(@NotNull Object t, @Nullable String msg, @Nullable String extra, int id) {
                LogUtil.logWithTag(IMHelper.IMOA_LOG_TAG, "uploadSucc:" + fileDataBean.toString());
                FileDataManager.getInstance().updateStatus(fileDataBean.getId(), 2);
                // Only outWidth and outHeight are used from these options. They come from
                // AndroidQUtils for a Uri and from BitmapUtils for a plain path.
                BitmapFactory.Options bitmapOptions = fileDataBean.isUri() ? AndroidQUtils.get(context, Uri.parse(fileDataBean.getFilePath())) : BitmapUtils.getBitmapOptions(fileDataBean.getFilePath());
                // Message type 1 is passed for images, against 6 for video and 2 for voice. The
                // server path returned in FileResultBean is the fourth argument, and the fifth
                // (thumbnail) slot stays empty. msgLocalID is used only here.
                Text imMessage = IMMyMessageHelper.createTextMessage(context,
                        1,
                        "",
                        ((FileResultBean) t).getFilePath(),
                        "",
                        fileDataBean.getFsize(),
                        bitmapOptions.outWidth,
                        bitmapOptions.outHeight,
                        fileDataBean.getDuration(),
                        0L,
                        "",
                        0L,
                        "",
                        "",
                        0,
                        "",
                        sender,
                        receiver,
                        msgLocalID);
                // The local id given to the view is looked up in FileDataManager by the file
                // record's id, not taken from the msgLocalID parameter.
                view.sendMessage(imMessage, FileDataManager.getInstance().getMessageLocalId(fileDataBean.getId()), isGroup);
                // Status 4 is written only after view.sendMessage returns.
                FileDataManager.getInstance().updateStatus(fileDataBean.getId(), 4);
            }

            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                LogUtil.logWithTag(IMHelper.IMOA_LOG_TAG, "uploadFail:" + fileDataBean.toString());
                ToastHelper.show(context, "图片上传失败");
                // Status 3 marks the failed upload before the view is told, so the record is
                // already updated when onUploadFail runs.
                FileDataManager.getInstance().updateStatus(fileDataBean.getId(), 3);
                view.onUploadFail(FileDataManager.getInstance().getMessageLocalId(fileDataBean.getId()), isGroup);
            }
        });
    }

    /**
     * Works like sendImageMessage, but the message is always reported as non-group, and its size
     * comes from the poster image rather than the uploaded file.
     */
    public void sendVideoMessage(IMFileDataBean fileDataBean,
                                 IMUserInfo sender,
                                 IMUserInfo receiver,
                                 long msgLocalID) {
        FileDataManager.getInstance().updateStatus(fileDataBean.getId(), 1);
        // isUri chooses between a File and a Uri exactly as in sendImageMessage.
        apiClient.uploadFile(fileDataBean.isUri() ? null : new File(fileDataBean.getFilePath()), fileDataBean.isUri() ? Uri.parse(fileDataBean.getFilePath()) : null, new JsonCallback<FileResultBean>(context, new HttpCallback()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                LogUtil.logWithTag(IMHelper.IMOA_LOG_TAG, "uploadFail:" + fileDataBean.toString());
                ToastHelper.show(context, "视频上传失败");
                FileDataManager.getInstance().updateStatus(fileDataBean.getId(), 3);
                view.onUploadFail(FileDataManager.getInstance().getMessageLocalId(fileDataBean.getId()), false);
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String msg, @Nullable String extra, int id) {
                LogUtil.logWithTag(IMHelper.IMOA_LOG_TAG, "uploadSucc:" + fileDataBean.toString());
                FileDataManager.getInstance().updateStatus(fileDataBean.getId(), 2);
                // Width and height are read from the poster path with BitmapUtils whether or not
                // the video itself is a Uri.
                BitmapFactory.Options bitmapOptions = BitmapUtils.getBitmapOptions(fileDataBean.getPoster());
                FileResultBean fileResultBean = (FileResultBean) t;
                // Type 6. The thumbnail is the uploaded path with ".jpg?ss=0" appended, so a
                // returned path "v/a.mp4" gives "v/a.mp4.jpg?ss=0".
                Text imMessage = IMMyMessageHelper.createTextMessage(context,
                        6,
                        "",
                        fileResultBean.getFilePath(),
                        fileResultBean.getFilePath() + ".jpg?ss=0",
                        fileDataBean.getFsize(),
                        bitmapOptions.outWidth,
                        bitmapOptions.outHeight,
                        fileDataBean.getDuration(),
                        0L,
                        "",
                        0L,
                        "",
                        "",
                        0,
                        "",
                        sender,
                        receiver,
                        msgLocalID);
                // isGroup is always false for video.
                view.sendMessage(imMessage, FileDataManager.getInstance().getMessageLocalId(fileDataBean.getId()), false);
                FileDataManager.getInstance().updateStatus(fileDataBean.getId(), 4);
            }
        });
    }

    /**
     * Always uploads a File built from getFilePath. isUri is not checked here, and the message is
     * reported as non-group.
     */
    public void sendVoiceMessage(IMFileDataBean fileDataBean,
                                 IMUserInfo sender,
                                 IMUserInfo receiver,
                                 long msgLocalID) {
        FileDataManager.getInstance().updateStatus(fileDataBean.getId(), 1);
        apiClient.uploadFile(new File(fileDataBean.getFilePath()), null, new JsonCallback<FileResultBean>(context, new HttpCallback()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                LogUtil.logWithTag(IMHelper.IMOA_LOG_TAG, "uploadFail:" + fileDataBean.toString());
                ToastHelper.show(context, "语音上传失败");
                FileDataManager.getInstance().updateStatus(fileDataBean.getId(), 3);
                view.onUploadFail(FileDataManager.getInstance().getMessageLocalId(fileDataBean.getId()), false);
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String msg, @Nullable String extra, int id) {
                LogUtil.logWithTag(IMHelper.IMOA_LOG_TAG, "uploadSucc:" + fileDataBean.toString());
                FileDataManager.getInstance().updateStatus(fileDataBean.getId(), 2);
                // Type 2 with width and height 0. Only size and duration describe the audio.
                Text audio = IMMyMessageHelper.createTextMessage(context,
                        2,
                        "",
                        ((FileResultBean) t).getFilePath(),
                        "",
                        fileDataBean.getFsize(),
                        0,
                        0, fileDataBean.getDuration(),
                        0L,
                        "",
                        0L,
                        "",
                        "",
                        0,
                        "",
                        sender,
                        receiver,
                        msgLocalID);
                view.sendMessage(audio, FileDataManager.getInstance().getMessageLocalId(fileDataBean.getId()), false);
                FileDataManager.getInstance().updateStatus(fileDataBean.getId(), 4);

            }
        });
    }

    /**
     * Fire-and-forget: both outcomes are only logged.
     */
    public void setHistoryAsRead(String fromImId, String toImId) {
        apiClient.setHistoryAsRead(fromImId, toImId, new JsonCallback<String>(context, new HttpCallback()) {

            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                LogUtil.log("jchat->setHistoryAsRead:" + e.getLocalizedMessage());
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String msg, @Nullable String extra, int id) {
                LogUtil.log("jchat->setHistoryAsRead:" + msg);
            }
        });
    }

    /**
     * Logs both ids before the request. The response is only logged.
     */
    public void uploadEntrance(String fromImId, String toImId) {
        LogUtil.log("uploadEntrance:" + fromImId + ":" + toImId);
        apiClient.uploadFromEntrance(fromImId, toImId, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.log("uploadEntranceFail:" + e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object t, String msg, String extra, int id) {
                LogUtil.log("uploadEntranceSucc:" + msg);
            }
        });
    }


    /**
     * Passes every argument to apiClient.addKeFuComment along with the caller's callback. This
     * class does no handling and touches no view.
     */
    public void queryChatInfo(int sessionId, int number, String username,
                              String content, String imei, int questionId, JsonCallback jsonCallback) {

        apiClient.addKeFuComment(sessionId, number, username,
                content, imei, questionId, jsonCallback);
    }

    /**
     * Both outcomes are only logged.
     */
    public void addOrderInfo(String jsonStr, int type, int orderId) {
        apiClient.addOrderInfo(jsonStr, type, orderId, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.log("addOrderInfoFail:" + e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object t, String msg, String extra, int id) {
                LogUtil.log("addOrderInfoSucc:" + msg);
            }
        });
    }

    /**
     * On success the response's extra string goes to onDeleteKefuHistory. Failures go to
     * showErrorMessage.
     */
    public void deleteKefuHistory(long fromno) {
        apiClient.deleteKefuMessage(fromno, new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtil.log("deleteKefuHistoryFail:" + e.getLocalizedMessage());
                view.showErrorMessage(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object t, String msg, String extra, int id) {
                LogUtil.log("deleteKefuHistorySucc:" + msg);
                view.onDeleteKefuHistory(extra);
            }
        });
    }

    /**
     * A failed message is deleted only locally. Any other message is deleted on the server by
     * UUID, and its local row is then kept but marked with stats 1. from is used only on the local
     * path.
     */
    public void deleteMessage(final IMessage iMessage, final boolean isGroup, final String from) {

        // a failed message is removed locally without a server request
        if (iMessage.isFailure()) {
            // A nonzero msgLocalID is removed from the group or peer database, chosen by isGroup.
            // With a zero msgLocalID neither database is touched, and only the FileDataManager
            // record keyed by fid is dropped.
            if (iMessage.msgLocalID != 0) {
                if (isGroup) {
                    GroupMessageDB.getInstance().removeMessage(iMessage.msgLocalID);
                } else {
                    PeerMessageDB.getInstance().removeMessage(iMessage.msgLocalID);
                }
                // The local id is passed as a decimal string, together with from, to clear the
                // controller's send-failure tracking.
                ImChatItemControllerBase.checkAndRemoveSendFail(iMessage.msgLocalID + "", from);
            } else {
                FileDataManager.getInstance().remove(iMessage.fid);
            }
            // The fixed success text is reported straight away, because no request is made.
            view.onMessageDeleted("删除成功", iMessage);
            return;
        }

        apiClient.deleteMessages(iMessage.getUUID(), new JsonCallback<String>(context, new HttpCallback()) {

            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                LogUtil.log("jchat->deleteMessageFail:" + e.getLocalizedMessage());
                // The failure appears as a toast rather than through the view, and the local row
                // is left unchanged.
                ToastUtils2.showToast(context, e.getLocalizedMessage());
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String msg, @Nullable String extra, int id) {
                LogUtil.log("jchat->deleteMessageSucc:" + msg);
                if (isGroup) {
                    // The row is kept and its stats set to 1. recallMessage uses 2 for recalled
                    // messages.
                    GroupMessageDB.getInstance().setMessageStats(iMessage.msgLocalID, 1);
                } else {
                    PeerMessageDB.getInstance().setMessageStats(iMessage.msgLocalID, 1);
                }

                // The response body t is passed to the view as the message string, not msg or
                // extra.
                view.onMessageDeleted((String) t, iMessage);
            }
        });
    }

    /**
     * transferId is echoed to showCommonWords as its type argument. Failures are only logged.
     */
    public void getCommonWords(int transferId) {
        apiClient.getCommonWords(transferId, new JsonCallback<List<IMCommonWordsBean>>(context, new HttpCallback()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                LogUtil.log("jchat->getCommonWordsFail:" + e.getLocalizedMessage());
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String msg, @Nullable String extra, int id) {
                LogUtil.log("jchat->getCommonWordsSucc:" + msg);
                view.showCommonWords((List<IMCommonWordsBean>) t, transferId);
            }

        });
    }

    public void getUserComments() {
        apiClient.getCurrentUserComment(new JsonCallback<List<IMUserComment>>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // error code 1004 is not shown to the user
                JSONObject jsonObject = JSON.parseObject(getExtraData());
                // Parses the error's extra data. The error is hidden when the object has no "code"
                // key or the code is 1004, and shown otherwise. For example, {"code":1004} and
                // {"msg":"x"} are hidden, {"code":500} is shown, and a null parse result is also
                // shown.
                if (jsonObject != null && (!jsonObject.containsKey("code") || jsonObject.getIntValue("code") == 1004)) {
                    return;
                }
                view.showErrorMessage(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object t, String msg, String extra, int id) {
                view.showUserComments((List<IMUserComment>) t);
            }

        });

    }

    /**
     * Failures are only logged and leave the view untouched.
     */
    public void getDepartStaffInfo(int transfer_id) {

        apiClient.getDepartStaffInfo(transfer_id, new JsonCallback<IMUserInfo>(context, new HttpCallback()) {

            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                LogUtil.log("jchat->getDepartStaffInfoFail:" + e.getLocalizedMessage());
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String msg, @Nullable String extra, int id) {
                LogUtil.log("jchat->getDepartStaffInfoSucc:" + msg);
                IMUserInfo userInfo = (IMUserInfo) t;
                // hasStaffInfo is false only when the returned username equals "n_staff_" plus
                // transfer_id. For example, transfer_id 12 with username "n_staff_12" gives false,
                // while any other name gives true. The username is passed in both cases.
                view.setStaffInfo(!("n_staff_" + transfer_id).equals(userInfo.getUsername()), userInfo.getUsername());
            }
        });
    }

    /**
     * Success passes the bean to the view. Failures are only logged.
     */
    public void getEmployeeWorkStatus(int employeeId) {
        apiClient.getEmployeeWorkStatus(employeeId, new JsonCallback<EmployeeWorkStatusBean>(context, new HttpCallback()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                LogUtil.log("jchat->getEmployeeWorkStatusFail:" + e.getLocalizedMessage());
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String msg, @Nullable String extra, int id) {
                LogUtil.log("jchat->getEmployeeWorkStatusSucc:" + msg);
                view.showEmployeeWorkStatus((EmployeeWorkStatusBean) t);
            }
        });
    }

    /**
     * Success passes the bean to the view. Failures are only logged.
     */
    public void getExclusiveWelcomes(String username) {
        apiClient.getExclusiveWelcomes(username, new JsonCallback<IMExclusiveWelcomeBean>(context, new HttpCallback()) {

            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                LogUtil.log("jchat->getExclusiveWelecomesFail:" + e.getLocalizedMessage());
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String msg, @Nullable String extra, int id) {
                LogUtil.log("jchat->getExclusiveWelecomesSucc:" + msg);
                view.showExclusiveWelcome((IMExclusiveWelcomeBean) t);
            }

        });
    }

    /**
     * maxId, usertype, toID and showall go to the API. isJump is only echoed back to the view on
     * success.
     */
    public void getHistoryMessages(long maxId, int usertype, String toID, boolean showall, boolean isJump) {
        apiClient.getHistoryMessages(maxId, usertype, toID, showall, new JsonCallback<List<IMMyMessage>>(context, new HttpCallback()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                LogUtil.logWithTag(IMHelper.IMOA_LOG_TAG, "getHistoryMsgFail:" + e.getLocalizedMessage());
                view.showHistoryError(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String msg, @Nullable String extra, int id) {
                LogUtil.logWithTag(IMHelper.IMOA_LOG_TAG, "getHistoryMsgSucc:" + msg);
                view.showHistoryMessages((List<IMMyMessage>) t, isJump);
            }
        });
    }


    /**
     * On success the view is shown the user first and the user is then cached in UserInfoManager.
     * On failure the error, isJump and start go to showUserInfoError.
     */
    public void getUserInfoByUsername(String username, String kefuid, boolean isJump, boolean start) {
        apiClient.getUserInfo(context, username, kefuid, new JsonCallback<IMUserInfo>(context, new HttpCallback()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                LogUtil.logWithTag(IMHelper.IMOA_LOG_TAG, "getUserInfoByUsernameFail:" + e.getLocalizedMessage());
                view.showUserInfoError(e.getLocalizedMessage(), isJump, start);
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String msg, @Nullable String extra, int id) {
                LogUtil.logWithTag(IMHelper.IMOA_LOG_TAG, "getUserInfoByUsernameSucc:" + msg);
                IMUserInfo userInfo = (IMUserInfo) t;
                view.showUserInfo(userInfo, isJump, start);
                UserInfoManager.getInstance().save(userInfo);
            }
        });
    }

    /**
     * Uses the same endpoint as getUserInfoByUsername but leaves everything to the caller's
     * callback: nothing is cached and no view is called.
     */
    public void getUserInfoWithCallback(String username, String kefuid, JsonCallback jsonCallback) {
        apiClient.getUserInfo(context, username, kefuid, jsonCallback);
    }

    /**
     * changed is echoed to showEvaluateTags as its type, so the view knows which tag set arrived.
     */
    public void getEvaluateTags(final int changed) {
        apiClient.getKeFuComment(changed, new JsonCallback<List<IMEvaluateTagBean>>(context, new HttpCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.showEvaluateError(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(Object t, String msg, String extra, int id) {
                view.showEvaluateTags(changed, (List<IMEvaluateTagBean>) t);
            }
        });
    }

    /**
     * Failures are only logged. Success may save products and refresh the list.
     */
    public void getProductInfo(String productIds, String couponPpids, final boolean isJump) {
        apiClient.getProductInfo(productIds, couponPpids, new JsonCallback<List<IMProductDataBean>>(context, new HttpCallback()) {

            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                LogUtil.log("jchat->getProductInfoFail:" + e.getLocalizedMessage());
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String msg, @Nullable String extra, int id) {
                LogUtil.log("jchat->getProductInfoSucc:" + msg);
                List<IMProductDataBean> productList = (List<IMProductDataBean>) t;

                // A null or empty list returns early, so nothing is saved and the list is not
                // refreshed.
                if (productList == null || productList.size() <= 0) {
                    return;
                }

                for (IMProductDataBean productBean : productList) {
                    // Each product's ppid is overwritten with its uqId before saving, so records
                    // are stored under that value.
                    productBean.setPpid(productBean.getUqId());
                }

                ProductDataManager.getInstance().saveAll(productList);
                // The list is refreshed only when the caller asked for it through isJump. The
                // products are saved either way.
                if (isJump) {
                    view.refreshList();
                }
            }

        });
    }

    /**
     * Stores the fetched staff list and tells the view when the local store was empty beforehand.
     * Failures are only logged.
     */
    public void getStaffList() {
        apiClient.getStaffList(new JsonCallback<List<IMStaffInfo>>(context, new HttpCallback()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                LogUtil.log("getStaffListFail:" + e.getLocalizedMessage());
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String msg, @Nullable String extra, int id) {
                LogUtil.log("getStaffListSucc:" + msg);
                // The stored staff are read before saveAll, so the emptiness check reflects the
                // store before this response. onStaffListEmpty fires even when the fetched list is
                // non-empty.
                List<IMStaffInfo> list = StaffInfoManager.getInstance().getAll();
                StaffInfoManager.getInstance().saveAll((List<IMStaffInfo>) t);

                if (list.size() == 0) {
                    view.onStaffListEmpty();
                }

            }
        });
    }

    /**
     * Needs an instance built with a BrowsingHistoryView. Both outcomes go to that view.
     */
    public void getUserBrowsingHistory(String toImId, int page) {
        apiClient.getUserBrowsingHistory(toImId, page, new JsonCallback<IMWatchRecordListNewBean>(context, new HttpCallback()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                LogUtil.log("jchat->getUserBrowsingHistoryFail:" + e.getLocalizedMessage());
                browsingHistoryView.showBrowsingHistoryError(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String msg, @Nullable String extra, int id) {
                LogUtil.log("jchat->getUserBrowsingHistorySucc:" + msg);
                browsingHistoryView.showBrowsingHistory((IMWatchRecordListNewBean) t);
            }
        });
    }

    /**
     * Needs an instance built with an OrderListView. Both outcomes go to that view.
     */
    public void getUserOrderByType(String shopId, String toImId, String packId, boolean type, int page) {
        apiClient.getUserOrders(shopId, toImId, packId, type, page, new JsonCallback<IMOrderListNewBean>(context, new HttpCallback()) {

            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                LogUtil.log("jchat->getUserOrderByTypeFail:" + e.getLocalizedMessage());
                orderListView.showOrderError(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String msg, @Nullable String extra, int id) {
                LogUtil.log("jchat->getUserOrderByTypeSucc:" + msg);
                orderListView.showOrderList((IMOrderListNewBean) t);
            }
        });
    }

    /**
     * Failures are only logged.
     */
    public void getUserOrderByTypeAndIds(String orderNos, boolean isJump) {
        apiClient.getOrderByTypeAndUserId(orderNos, new JsonCallback<IMOrderDataListBean>(context, new HttpCallback()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                LogUtil.log("jchat->getUserOrderByTypeAndIdsFail:" + e.getLocalizedMessage());
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String msg, @Nullable String extra, int id) {
                LogUtil.log("jchat->getUserOrderByTypeAndIdsSucc:" + msg);
                IMOrderDataListBean orderDataListBean = (IMOrderDataListBean) t;
                // A null bean, null list or empty list returns early: nothing is saved and the
                // list is not refreshed.
                if (orderDataListBean == null || orderDataListBean.getList() == null || orderDataListBean.getList().size() <= 0) {
                    return;
                }
                OrderDataManager.getInstance().saveAll(orderDataListBean.getList());
                // The list is refreshed only when isJump is set. The orders are saved either way.
                if (isJump) {
                    view.refreshList();
                }
            }
        });
    }

    /**
     * Success passes the rank info to the view. Failures are only logged.
     */
    public void getWaitingNumber() {
        apiClient.getWaitingNumber(new JsonCallback<IMRankInfo>(context, new HttpCallback()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                LogUtil.log("jchat->getWaitingNumberFail:" + e.getLocalizedMessage());
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String msg, @Nullable String extra, int id) {
                LogUtil.log("jchat->getWaitingNumberSucc:" + msg);
                view.showWaitingNumber((IMRankInfo) t);
            }
        });
    }

    public void requestWelcomeInfo() {
        LogUtil.log("jchat->showWelcomeInfo:" + CustomerServiceUtils.shouldShowWelcomeInfo());
        /*判断现在是否处于对话中，如果是对话中就不需要显示欢迎信息*/
        if (!CustomerServiceUtils.shouldShowWelcomeInfo()) {
            // The short-circuit is reported through showError with fixed text, and no request is
            // sent.
            view.showError("正在对话中，不需要欢迎信息");
            return;
        }
        LogUtil.log("jchat->getWelcomeInfo---chat");
        apiClient.getClientConfig(new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                LogUtil.log("jchat->getWelcomeInfoFail:" + e.getLocalizedMessage());
                view.showError(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String msg, @Nullable String extra, int id) {
                LogUtil.log("jchat->getWelcomeInfoSucc:" + msg);
                String welcomeInfo = (String) t;
                // The raw JSON string is parsed into IMWelcomeInfoBean and shown, and then the raw
                // string, not the bean, is saved through CustomerServiceUtils.
                IMWelcomeInfoBean welcomeInfoBean = GsonUtils.fromJson(welcomeInfo, IMWelcomeInfoBean.class);
                view.showWelcomeInfo(welcomeInfoBean);
                CustomerServiceUtils.saveWelcomeInfo(welcomeInfo);
            }

        });
    }


    /**
     * On success the response's extra string goes to onGiveUpWaiting. Failures go to
     * showErrorMessage.
     */
    public void giveUpWaiting() {
        apiClient.giveUpWaiting(new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                LogUtil.log("jchat->giveUpWaitingFail:" + e.getLocalizedMessage());
                view.showErrorMessage(e.getLocalizedMessage());
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String msg, @Nullable String extra, int id) {
                LogUtil.log("jchat->giveUpWaitingSucc:" + msg);
                view.onGiveUpWaiting(extra);
            }
        });
    }

    /**
     * Recalls by UUID. On success only the peer database is updated, setting stats 2. Failures
     * appear as a toast.
     */
    public void recallMessage(IMessage iMessage) {
        apiClient.recallMessages(iMessage.getUUID(), new JsonCallback<String>(context, new HttpCallback()) {
            @Override
            public void onError(@NotNull Call call, @NotNull Exception e, int id) {
                LogUtil.log("jchat->recallMessageFail:" + e.getLocalizedMessage());
                ToastUtils2.showToast(context, e.getLocalizedMessage());
            }

            @Override
            public void onSucc(@NotNull Object t, @Nullable String msg, @Nullable String extra, int id) {
                LogUtil.log("jchat->recallMessageSucc:" + msg);
                PeerMessageDB.getInstance().setMessageStats(iMessage.msgLocalID, 2);
                view.onMessageRecalled((String) t, iMessage);
            }
        });
    }

}
