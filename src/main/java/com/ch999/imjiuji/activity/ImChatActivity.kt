package com.ch999.imjiuji.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ch999.commonUI.ToastHelper
import com.ch999.im.imui.kulakeyboard.data.IMCommonWordsBean
import com.ch999.im.imui.model.IMWelcomeInfoBean
import com.ch999.im.imui.model.IMWelcomeInfoBean.QuestionsBean.QuestionItemsBean
import com.ch999.imjiuji.R
import com.ch999.imjiuji.adapter.ChatMessageAdapter
import com.ch999.imjiuji.adapter.SelfServiceListAdapter
import com.ch999.imjiuji.fragment.IMFastMenuListFragment
import com.ch999.imjiuji.helper.ChatProductHelper
import com.ch999.imjiuji.model.EmployeeWorkStatusBean
import com.ch999.imjiuji.model.IMExclusiveWelcomeBean
import com.ch999.imjiuji.model.IMMyMessageHelper
import com.ch999.imjiuji.model.IMOrderListNewBean
import com.ch999.imjiuji.model.IMRankInfo
import com.ch999.imjiuji.model.IMWelcomeInfoBeanOld
import com.ch999.imjiuji.presenter.ChatPresenter
import com.ch999.imjiuji.realm.`object`.IMProductDataBean
import com.ch999.imjiuji.realm.`object`.IMUserInfo
import com.ch999.imjiuji.widget.ChatInputPanel
import com.ch999.jiujibase.util.CustomerServiceUtils
import com.ch999.jiujibase.view.PririlixBaseActivity
import com.gardevex.mylib.Routers.Router
import com.gardevex.mylib.Tools.LogUtil
import com.gardevex.mylib.ottoBusProvider.BusEvent
import com.gardevex.mylib.ottoBusProvider.BusProvider
import com.google.gson.Gson
import com.squareup.otto.Subscribe
import com.torvinor.bauhinia.db.IMessage
import com.torvinor.bauhinia.db.message.Text
import com.torvinor.bauhinia.entity.IMEvaluateTagBean
import com.torvinor.bauhinia.entity.IMMyMessage
import com.torvinor.bauhinia.entity.IMUserComment
import com.torvinor.im.IMService

/**
 * The customer-service chat that CustomerServiceUtil opens (extras productInfo "image|name|price|ppid",
 * fromType/fromId of the entrance, targetUid of a staff member). It shows the welcome info's
 * self-service entries and quick questions, the history and the queue, and sends what the user
 * types (or the quick question tapped) as a text message, the product card's product (bus action
 * 196705) and an order picked from the user's orders, each to the staff the chat is with.
 */
class ImChatActivity : PririlixBaseActivity(), ChatPresenter.ChatView, IMFastMenuListFragment.QuestionItemClickListener {

    var inputPanel: ChatInputPanel? = null

    /** Messages received while the list was scrolled up, by local id. */
    val unreadReceiverMessageMap: MutableMap<Long, IMessage> = LinkedHashMap()

    private lateinit var presenter: ChatPresenter
    private lateinit var chatHelper: ChatProductHelper
    private lateinit var rvMessages: RecyclerView
    private val messages: MutableList<IMessage> = ArrayList()
    private val messageAdapter = ChatMessageAdapter(messages)
    private val selfServiceAdapter = SelfServiceListAdapter(ArrayList())
    private val tabPositions: MutableMap<Int, Int> = HashMap()
    private var targetId = ""
    private val orderPresenter by lazy {
        ChatPresenter(this, object : ChatPresenter.OrderListView {
            override fun showOrderList(listNewBean: IMOrderListNewBean?) {
                val orders = listNewBean?.list.orEmpty()
                AlertDialog.Builder(this@ImChatActivity).setTitle("选择订单")
                    .setItems(orders.map { it.title ?: it.orderId.toString() }.toTypedArray()) { _, which -> sendOrder(orders[which]) }
                    .show()
            }

            override fun showOrderError(errorMsg: String?) {
                ToastHelper.show(this@ImChatActivity, errorMsg)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_im_chat)
        BusProvider.getInstance().register(this)
        inputPanel = ChatInputPanel(findViewById(R.id.chat_input_panel))
        chatHelper = ChatProductHelper(this, findViewById(R.id.chat_root))
        chatHelper.tvTitle?.setText(R.string.im_chat_title)
        chatHelper.setListeners(View.OnClickListener { v ->
            if (v.id == R.id.tv_wait_action) presenter.giveUpWaiting()
        })
        chatHelper.getWaitCloseButton()?.setOnClickListener { chatHelper.updateRankInfo(null) }

        rvMessages = findViewById(R.id.rv_messages)
        rvMessages.layoutManager = LinearLayoutManager(this)
        rvMessages.adapter = messageAdapter
        val rvSelfService = findViewById<RecyclerView>(R.id.rv_self_service)
        rvSelfService.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rvSelfService.adapter = selfServiceAdapter
        selfServiceAdapter.setOnItemClickListener { _, _, position ->
            val link = selfServiceAdapter.getItem(position).link
            if (!link.isNullOrEmpty()) Router.RouterBuilder().setUrl(link).setContext(this).go()
        }
        inputPanel?.btnSend?.setOnClickListener {
            val text = inputPanel!!.etChat.text.toString().trim()
            if (text.isNotEmpty()) {
                sendText(text)
                inputPanel!!.etChat.setText("")
            }
        }
        findViewById<View>(R.id.btn_send_order).setOnClickListener { orderPresenter.getUserOrderByType("", "", "", false, 1) }

        val targetUid = intent.getLongExtra("targetUid", 0L)
        if (targetUid != 0L) targetId = targetUid.toString()
        intent.getStringExtra("productInfo")?.let { chatHelper.bindProductInfo(it) }

        presenter = ChatPresenter(this, this)
        val fromType = intent.getStringExtra("fromType")
        if (!fromType.isNullOrEmpty()) presenter.uploadEntrance(fromType, intent.getStringExtra("fromId") ?: "")
        presenter.requestWelcomeInfo()
        presenter.getHistoryMessages(0L, 20, targetId, false, false)
        presenter.getWaitingNumber()
        presenter.getDepartStaffInfo(targetUid.toInt())
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.getInstance().unregister(this)
    }

    override fun setUp() {
    }

    override fun refreshView() {
    }

    private fun sendText(text: String) {
        val message = IMMyMessageHelper.createTextMessage(this, 0, text, "", "", 0L, 0, 0, 0,
                0L, "", 0L, "", "", 0, "", null, receiver(), 0L)
        sendMessage(message, 0L, false)
    }

    /** The staff the chat is with, by IM id. */
    private fun receiver() = IMUserInfo().apply { username = targetId }

    @Subscribe
    fun onPostEvent(event: BusEvent) {
        if (event.action != 196705) return
        val product = event.`object` as IMProductDataBean
        sendMessage(IMMyMessageHelper.createTextMessage(this, 3, product.name, product.link, product.imagePath, 0L, 0, 0, 0,
                product.ppid.toLong(), product.name, 0L, product.price.toString(), "", 0, product.link, null, receiver(), 0L), 0L, false)
    }

    private fun sendOrder(order: IMOrderListNewBean.Order) {
        sendMessage(IMMyMessageHelper.createTextMessage(this, 4, order.title ?: "", "", "", 0L, 0, 0, 0,
                order.orderId.toLong(), "", 0L, "", "", order.type, "", null, receiver(), 0L), 0L, false)
        presenter.addOrderInfo(targetId, order.type, order.orderId)
    }

    fun scrollToBottomUnreadMsg() {
        if (messages.isNotEmpty()) rvMessages.scrollToPosition(messages.size - 1)
    }

    fun scrollToFirstUnreadMsg() {
        val first = unreadReceiverMessageMap.values.firstOrNull() ?: return
        val index = messages.indexOf(first)
        if (index >= 0) rvMessages.scrollToPosition(index)
    }

    override fun onQuestionItemClick(item: QuestionItemsBean) {
        item.title?.let { sendText(it) }
    }

    override fun onPageSelected(tabIndex: Int, position: Int) {
        tabPositions[tabIndex] = position
    }

    override fun sendMessage(textMessage: Text, id: Long, isGroup: Boolean) {
        val message = IMessage()
        message.msgLocalID = id
        message.timestamp = System.currentTimeMillis()
        message.content = textMessage
        IMService.getInstance().sendPeerMessage(message)
        messageAdapter.addData(message)
        scrollToBottomUnreadMsg()
    }

    override fun showWelcomeInfo(welcomeInfo: IMWelcomeInfoBean?) {
        if (welcomeInfo == null) return
        selfServiceAdapter.setList(welcomeInfo.functionConfigs)
        val questionItems = welcomeInfo.questions?.firstOrNull()?.questionItems ?: return
        val fragment = IMFastMenuListFragment.newInstance(Gson().toJson(questionItems), 0, tabPositions) ?: return
        fragment.setQuestionItemClickListener(this)
        supportFragmentManager.beginTransaction().replace(R.id.fl_fast_menu, fragment).commitAllowingStateLoss()
    }

    override fun showWelcomeInfoOld(welcomeInfo: IMWelcomeInfoBeanOld?) {
    }

    override fun showHistoryMessages(myMessageList: MutableList<IMMyMessage>?, jump: Boolean) {
        val history = myMessageList?.map {
            val message = IMessage()
            message.timestamp = it.time
            message.content = Text(it.content)
            message
        } ?: return
        messageAdapter.addData(0, history)
    }

    override fun showHistoryError(errorMsg: String?) {
        ToastHelper.show(this, errorMsg)
    }

    override fun showWaitingNumber(rankInfo: IMRankInfo?) {
        chatHelper.updateRankInfo(rankInfo)
    }

    override fun onGiveUpWaiting(msg: String?) {
        chatHelper.updateRankInfo(null)
        ToastHelper.show(this, msg)
    }

    override fun setStaffInfo(hasStaffInfo: Boolean, imId: String?) {
        CustomerServiceUtils.setInDialogue(hasStaffInfo)
        if (hasStaffInfo && imId != null) targetId = imId
    }

    override fun onChatClosed(msg: String?) {
        CustomerServiceUtils.setInDialogue(false)
        ToastHelper.show(this, msg)
    }

    override fun refreshList() {
        messageAdapter.notifyDataSetChanged()
    }

    override fun showError(msg: String?) {
        LogUtil.log("jchat->$msg")
    }

    override fun showErrorMessage(msg: String?) {
        ToastHelper.show(this, msg)
    }

    override fun onMessageDeleted(msg: String?, iMessage: IMessage?) {
        messageAdapter.remove(iMessage ?: return)
    }

    override fun onMessageRecalled(msg: String?, iMessage: IMessage?) {
        messageAdapter.remove(iMessage ?: return)
    }

    override fun onDeleteKefuHistory(msg: String?) {
        messageAdapter.setList(null)
    }

    override fun showUserComments(commentList: MutableList<IMUserComment>?) {
    }

    override fun showEmployeeWorkStatus(bean: EmployeeWorkStatusBean?) {
    }

    override fun showExclusiveWelcome(exclusiveWelcomeBean: IMExclusiveWelcomeBean?) {
    }

    override fun showCommonWords(wordsBeanList: MutableList<IMCommonWordsBean>?, type: Int) {
    }

    override fun showUserInfo(imUserInfo: IMUserInfo?, isJump: Boolean, start: Boolean) {
    }

    override fun showUserInfoError(msg: String?, isJump: Boolean, start: Boolean) {
    }

    override fun showEvaluateTags(type: Int, evaluateTags: MutableList<IMEvaluateTagBean>?) {
    }

    override fun showEvaluateError(localizedMessage: String?) {
    }

    override fun onStaffListEmpty() {
    }

    override fun onUploadFail(id: Long, isGroup: Boolean) {
    }
}
