/*
 * Holds one conversation entry as it arrives in getConversationList responses, with staff, order,
 * display and last-message fields. parserConversationAndSave turns it into a local Conversation:
 * it sets the peer id, the last message, the pinned state and a display string, and it writes the
 * record to ConversationDB only when asked to. The getters and setters only read and write the
 * fields.
 */
package com.ch999.imjiuji.model;

import android.content.Context;

import com.torvinor.bauhinia.db.IMessage;
import com.torvinor.bauhinia.db.message.Text;
import com.torvinor.bauhinia.db.model.Conversation;
import com.torvinor.bauhinia.db.model.ConversationDB;
import com.ch999.jiujibase.util.PriceUtils;
import com.google.gson.JsonObject;

public class IMMyConversation {
    private int oldStaffId;
    private long orderId;
    private int staffId;
    private String staffType;
    /**
     * Of all the fields, the parser reads only targetUid, lastMsgUpdateTime, lastMsgContent, top
     * and isGroup. The rest are carried for other callers.
     */
    private long deleteMsgBeforeTs;
    private String id;
    private String appKey;
    private String avatar;
    /**
     * The last message is kept as raw JSON and turned into a Text message body only during
     * conversion.
     */
    private JsonObject lastMsgContent;
    private String lastMsgType;
    /**
     * The time is held as a string and parsed to a long with PriceUtils.parseLong both for the
     * message timestamp and for lastMsgTime.
     */
    private String lastMsgUpdateTime;
    private int msgCount;
    private String nickname;
    private String oldStaffName;
    private String remark;
    private String targetId;
    private String targetUid;
    private boolean isGroup;
    private boolean isHide;
    private boolean top;
    private boolean smallShopUser;
    private boolean staffUser;
    private boolean offline;

    /**
     * The conversation type is always set to 1, and cid comes from targetUid, not targetId. For
     * example, targetUid "12345" with top true gives cid 12345 and state 1. The display string
     * comes from IMMyMessageHelper.checkContent, which uses the group flag. When save is false,
     * nothing is written to ConversationDB and the built object is only returned.
     */
    public static Conversation parserConversationAndSave(Context context,IMMyConversation imMyConversation, boolean save) {
        Conversation conversation = new Conversation();
        conversation.type = 1;
        conversation.cid = PriceUtils.parseLong(imMyConversation.targetUid);

        IMessage iMessage = new IMessage();
        iMessage.timestamp = PriceUtils.parseLong(imMyConversation.lastMsgUpdateTime);
        // The last message is always wrapped as a Text, whatever its type. lastMsgType is not
        // consulted here.
        Text t = new Text(Text.parseMsgBodyBean(imMyConversation.getLastMsgContent()));
        iMessage.setContent(t);
        conversation.state = imMyConversation.isTop() ? 1 : 0;
        conversation.setMessage(iMessage);
        // checkContent takes the IMessage whose content was set just above, so the content must be
        // set before this call.
        conversation.lastMsgContent = IMMyMessageHelper.checkContent(context,iMessage,false,imMyConversation.isIsGroup(),null);
        //更新最新消息时间 = 最新消息时间
        conversation.lastMsgTime = PriceUtils.parseLong(imMyConversation.lastMsgUpdateTime);
        // Persisting is optional, so callers can build a Conversation for display without touching
        // the database.
        if (save) {
            ConversationDB.getInstance().addConversation(conversation);
        }
        return conversation;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getDeleteMsgBeforeTs() {
        return deleteMsgBeforeTs;
    }

    public String getId() {
        return id;
    }

    public JsonObject getLastMsgContent() {
        return lastMsgContent;
    }

    public String getLastMsgType() {
        return lastMsgType;
    }

    public String getLastMsgUpdateTime() {
        return lastMsgUpdateTime;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOldStaffId() {
        return oldStaffId;
    }

    public String getOldStaffName() {
        return oldStaffName;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getRemark() {
        return remark;
    }

    public int getStaffId() {
        return staffId;
    }

    public String getStaffType() {
        return staffType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetUid() {
        return targetUid;
    }

    /**
     * The getter carries a doubled "Is" in its name, and the parser calls it by that name to pass
     * the group flag to checkContent.
     */
    public boolean isIsGroup() {
        return isGroup;
    }

    public boolean isIsHide() {
        return isHide;
    }

    public boolean isOffline() {
        return offline;
    }

    public boolean isSmallShopUser() {
        return smallShopUser;
    }

    public boolean isStaffUser() {
        return staffUser;
    }

    public boolean isTop() {
        return top;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDeleteMsgBeforeTs(long deleteMsgBeforeTs) {
        this.deleteMsgBeforeTs = deleteMsgBeforeTs;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsGroup(boolean isGroup) {
        this.isGroup = isGroup;
    }

    public void setIsHide(boolean isHide) {
        this.isHide = isHide;
    }

    public void setLastMsgContent(JsonObject lastMsgContent) {
        this.lastMsgContent = lastMsgContent;
    }

    public void setLastMsgType(String lastMsgType) {
        this.lastMsgType = lastMsgType;
    }

    public void setLastMsgUpdateTime(String lastMsgUpdateTime) {
        this.lastMsgUpdateTime = lastMsgUpdateTime;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public void setOldStaffId(int oldStaffId) {
        this.oldStaffId = oldStaffId;
    }

    public void setOldStaffName(String oldStaffName) {
        this.oldStaffName = oldStaffName;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSmallShopUser(boolean smallShopUser) {
        this.smallShopUser = smallShopUser;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public void setStaffType(String staffType) {
        this.staffType = staffType;
    }

    public void setStaffUser(boolean staffUser) {
        this.staffUser = staffUser;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTargetUid(String targetUid) {
        this.targetUid = targetUid;
    }

    public void setTop(boolean top) {
        this.top = top;
    }
}
