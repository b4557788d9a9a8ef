/*
 * Connects a per-user message database and message handlers to the IM service, and creates or
 * updates conversation records. startImService runs the base start and detaches every message DB
 * singleton. It then opens the user's database file, attaches it to all five singletons, and gives
 * the uid to the peer and group handlers. The conversation helpers work through the ConversationDB
 * singleton, so they use whichever database startImService last attached. The companion holds a
 * shared offline message list and a log tag.
 */
package com.torvinor.bauhinia.helper

import android.content.Context

import com.torvinor.bauhinia.db.CustomerMessageDB
import com.torvinor.bauhinia.db.CustomerMessageHandler
import com.torvinor.bauhinia.db.EPeerMessageDB
import com.torvinor.bauhinia.db.GroupMessageDB
import com.torvinor.bauhinia.db.GroupMessageHandler
import com.torvinor.bauhinia.db.IMessage
import com.torvinor.bauhinia.db.PeerMessageDB
import com.torvinor.bauhinia.db.PeerMessageHandler
import com.torvinor.bauhinia.db.helper.MessageDatabaseHelper
import com.torvinor.bauhinia.db.model.Conversation
import com.torvinor.bauhinia.db.model.ConversationDB
import com.torvinor.bauhinia.entity.IMSignature
import com.torvinor.bauhinia.tools.IMTimeFormat
import com.torvinor.im.IMService
import com.torvinor.im.helper.IIMHelper

import java.io.File

abstract class IMHelper(context: Context, deviceID: String) : IIMHelper(context, deviceID) {
    companion object {

        @JvmField
        var offlineMessage: MutableList<IMessage> = arrayListOf()

        @JvmField
        var IMOA_LOG_TAG = "IMKIT"

    }

    /**
     * 校正会话列表 设置最后一句提示
     */
    fun changeConversationState(conversation:Conversation): Conversation {
        // Only states 2 and 3 change, to 0 and 1 respectively, both in storage and on the object;
        // any other state, such as 1, stays as is.
        var state =  conversation.state
        if (state == 2) { //2表示被新消息提醒,设置成不提醒
            ConversationDB.getInstance().setState(conversation.rowid, 0)
            conversation.state = 0
        } else if (state == 3) { //3表示被新消息提醒,设置成提醒
            ConversationDB.getInstance().setState(conversation.rowid, 1)
            conversation.state = 1
        }
        // The timestamp is reset to now and saved with the content on every call, whether or not
        // the state changed.
        conversation.lastMsgTime =  IMTimeFormat.now()
        ConversationDB.getInstance().setLastMsgContentAndTime(conversation)
        return conversation
    }

    /**
     * 新群回话,已存在时返回 null
     */
    fun newGroupConversation(cid: Long): Conversation? {
        var conversation: Conversation? = null
        try {
            // Exceptions are printed and swallowed, so null can also mean the lookup failed, and a
            // failed insert returns an object that may not be stored.
            if (ConversationDB.getInstance().getConversation(cid, 2) == null) {
                conversation = Conversation()
                conversation.type = (2)
                conversation.cid = (cid)
                conversation.lastMsgTime = (IMTimeFormat.now())
                ConversationDB.getInstance().addConversation(conversation)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return conversation
    }

    /**
     * Type 2, the group type used by newGroupConversation, yields null; otherwise an existing
     * (cid, type) record is returned, or a new one is created and stored.
     */
    fun newPeerConversation(cid: Long, type: Int): Conversation? {
        if (type == 2) {
            return null
        }
        var conversation: Conversation? = null
        try {
            // If the lookup throws, null is returned and no new record is attempted.
            conversation = ConversationDB.getInstance().getConversation(cid, type)
        } catch (e: Exception) {
            e.printStackTrace()
            return conversation
        }

        if (conversation != null) {
            return conversation
        }
        try {
            conversation = Conversation()
        } catch (e: Exception) {
            e.printStackTrace()
            return conversation
        }
        try {
            conversation.type = (type)
            conversation.cid = (cid)
            conversation.lastMsgTime = (IMTimeFormat.now())
            // If this insert throws, the new but possibly unsaved conversation is still returned.
            ConversationDB.getInstance().addConversation(conversation)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return conversation
    }

    private fun openDB(uid: Long) {
        val dir = context.getDir("db", Context.MODE_PRIVATE)
        // The uid keeps each user's data in a separate file, e.g. uid 42 gives gobelieve_42.db in
        // the app-private "db" directory.
        val dbPath = String.format("gobelieve_%d.db", uid)
        val path = File(dir, dbPath)
        val helper = MessageDatabaseHelper.getInstance()
        helper.open(context, path.path)

        val db = helper.database
        val version = db.version

        // All five singletons share this one database handle.
        PeerMessageDB.getInstance().db = db
        EPeerMessageDB.getInstance().db = db
        GroupMessageDB.getInstance().db = db
        CustomerMessageDB.getInstance().db = db
        ConversationDB.getInstance().db = db
    }

    override fun exitIM() {
        super.exitIM()
    }

    override fun setMessageHandler() {
        // Registers the singleton handlers for the peer, group and customer message kinds on the
        // IMService singleton.
        val messageHandler = IMService.getInstance()
        messageHandler.setPeerMessageHandler(PeerMessageHandler.getInstance())
        messageHandler.setGroupMessageHandler(GroupMessageHandler.getInstance())
        messageHandler.setCustomerMessageHandler(CustomerMessageHandler.getInstance())
    }

    override fun startImService(signature: IMSignature) {
        super.startImService(signature)
        (PeerMessageDB.getInstance().setDb(null))
        (EPeerMessageDB.getInstance().setDb(null))
        (GroupMessageDB.getInstance().setDb(null))
        (CustomerMessageDB.getInstance().setDb(null))
        (ConversationDB.getInstance().setDb(null))
        // Because the singletons were cleared above, none keeps the previous user's database if
        // opening fails; if it succeeds, all point at the new file.
        openDB(signature.uid)
        // The uid goes to the peer and group handlers, but not to the customer handler.
        PeerMessageHandler.getInstance().setUID(signature.uid)
        GroupMessageHandler.getInstance().setUID(signature.uid)
    }
}
