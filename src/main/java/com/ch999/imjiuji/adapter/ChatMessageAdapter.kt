package com.ch999.imjiuji.adapter

import com.ch999.imjiuji.R
import com.ch999.imjiuji.model.IMMyMessageHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvinor.bauhinia.db.IMessage

/**
 * The chat's messages, each shown by its preview text.
 */
class ChatMessageAdapter(messages: MutableList<IMessage>) : BaseQuickAdapter<IMessage, BaseViewHolder>(R.layout.im_item_chat_message, messages) {
    override fun convert(holder: BaseViewHolder, item: IMessage) {
        holder.setText(R.id.tv_message, IMMyMessageHelper.checkContent(context, item, false, false, null))
    }
}
