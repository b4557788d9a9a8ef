package com.ch999.msgcenter.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ch999.baseres.BaseFragment
import com.ch999.jiujibase.data.UnReadMsgIds
import com.ch999.jiujibase.model.UnReadReceiveMsgIds
import com.ch999.jiujibase.request.MallApi
import com.ch999.jiujibase.util.JsonCallback
import com.ch999.msgcenter.R
import com.gardevex.baselib.http.callback.HttpCallback
import okhttp3.Call

/** The member's messages: how many are new (not yet received) and how many are unread, each count over its list. */
class NewMsgCenterFragment : BaseFragment() {
    private lateinit var tvNewCount: TextView
    private lateinit var tvUnreadCount: TextView
    private lateinit var llNewMsgs: LinearLayout
    private lateinit var llUnreadMsgs: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_new_msg_center, container, false)
        tvNewCount = view.findViewById(R.id.tv_new_msg_count)
        tvUnreadCount = view.findViewById(R.id.tv_unread_msg_count)
        llNewMsgs = view.findViewById(R.id.ll_new_msgs)
        llUnreadMsgs = view.findViewById(R.id.ll_unread_msgs)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
    }

    override fun loadData() {
        val api = MallApi()
        api.getNewMsgIds(requireContext(), object : JsonCallback<List<UnReadReceiveMsgIds>>(requireContext(), HttpCallback()) {
            override fun onSucc(t: Any, extraData: String?, extraMsg: String?, id: Int) {
                if (!isAlive) return
                tvNewCount.text = getString(R.string.msg_center_new_count, (t as? List<*>)?.size ?: 0)
                showMessages(llNewMsgs, (t as? List<*>).orEmpty().map { (it as UnReadReceiveMsgIds).content })
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                if (!isAlive) return
                tvNewCount.text = e.message
            }
        })
        api.getUnreadMsgIds(requireContext(), object : JsonCallback<List<UnReadMsgIds>>(requireContext(), HttpCallback()) {
            override fun onSucc(t: Any, extraData: String?, extraMsg: String?, id: Int) {
                if (!isAlive) return
                tvUnreadCount.text = getString(R.string.msg_center_unread_count, (t as? List<*>)?.size ?: 0)
                showMessages(llUnreadMsgs, (t as? List<*>).orEmpty().map { (it as UnReadMsgIds).content })
            }

            override fun onError(call: Call, e: Exception, id: Int) {
                if (!isAlive) return
                tvUnreadCount.text = e.message
            }
        })
    }

    /** Lists each message as one line of its text, in the order the server sent them. */
    private fun showMessages(list: LinearLayout, contents: List<String?>) {
        list.removeAllViews()
        contents.forEach { content ->
            list.addView(TextView(requireContext()).apply {
                text = content
                setPadding(0, 16, 0, 16)
            })
        }
    }
}
