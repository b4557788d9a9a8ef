/*
 * Binds each service content item to a row. The title is always set, and the description only when
 * showDescription was passed as true. The arrow is hidden when jumpLinks is null or empty. Tapping
 * anywhere on the row routes to jumpLinks.
 */
package com.ch999.product.adapter

import com.ch999.jiujibase.util.LinkHelper
import com.ch999.jiujibase.util.ViewClickHelper
import com.ch999.product.R
import com.ch999.product.data.DetailStaticEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 销售服务
 */
class SalesServiceAdapter(
    layoutResId: Int,
    data: MutableList<DetailStaticEntity.ServiceContentBean>,
    private val showDescription: Boolean = false
) : BaseQuickAdapter<DetailStaticEntity.ServiceContentBean, BaseViewHolder>(
    layoutResId,
    data
) {
    override fun convert(
        baseViewHolder: BaseViewHolder,
        item: DetailStaticEntity.ServiceContentBean
    ) {
        baseViewHolder.apply {
            setText(
                R.id.tv_service_title, item.title
            )
            // When showDescription is false, tv_service_content is not touched here, so it shows
            // whatever the layout declares.
            if (showDescription){
                setText(
                    R.id.tv_service_content,item.description
                )
            }
            setGone(R.id.link_arrow_iv,item.jumpLinks.isNullOrEmpty())

            ViewClickHelper.setClickListener(this.itemView){
                LinkHelper.route(context,item.jumpLinks)
            }
        }
    }
}
