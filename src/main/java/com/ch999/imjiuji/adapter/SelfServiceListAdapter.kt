/*
 * Shows each self-service function entry as a tile with its title and image, sized so that four
 * tiles fit across the screen width. Each tile gets its width, and its square image its size, when
 * the row is bound.
 */
package com.ch999.imjiuji.adapter

import com.ch999.commonUI.DensityUtils
import com.ch999.im.imui.R
import com.ch999.im.imui.databinding.ImChatItemSelfServiceListChildBinding
import com.ch999.im.imui.model.IMWelcomeInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardevex.mylib.utils.ImageLoader

class SelfServiceListAdapter(datas: MutableList<IMWelcomeInfoBean.FunctionConfigsBean>) : BaseQuickAdapter<IMWelcomeInfoBean.FunctionConfigsBean, BaseViewHolder>(R.layout.im_chat_item_self_service_list_child, datas){
    override fun convert(holder: BaseViewHolder, item: IMWelcomeInfoBean.FunctionConfigsBean) {
        val mBinding = ImChatItemSelfServiceListChildBinding.bind(holder.itemView)
        mBinding.title.text = item.title

        ImageLoader.loadImage(item.image, mBinding.image)

        // Width per tile is the screen width minus 71dp, split four ways with integer division.
        // For example, a 1080px-wide screen where dp2px returns 213 gives (1080 - 213) / 4 =
        // 216px.
        val w = (context.resources.displayMetrics.widthPixels - DensityUtils.dp2px(context, 71f))/4

        mBinding.root.layoutParams.width = w

        // The image is a square whose side is 0.631 of the tile width, truncated. A 216px tile
        // gives (216 * 0.631).toInt() = 136px.
        val h = (w * 0.631F).toInt()

        mBinding.image.layoutParams.width = h
        mBinding.image.layoutParams.height = h

    }
}
