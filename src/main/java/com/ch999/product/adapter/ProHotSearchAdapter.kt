/*
 * Renders hot-sale ranking cards, each with a title and rows built by hand inside llRankList
 * instead of through a nested adapter. convert clears the container, then adds one row per child
 * from createRankChildView, passing a 0-based counter. Each row shows a rank number with a badge
 * background chosen by its rank. Only the top three rows show an image, and tapping a row routes
 * to that child's link. Each card's width is set to the screen width minus 110dp.
 */
package com.ch999.product.adapter

import android.view.LayoutInflater
import android.view.View
import com.ch999.commonUI.DensityUtils
import com.ch999.jiujibase.util.DisplayUtils
import com.ch999.product.R
import com.ch999.product.data.AdAndRankEntity
import com.ch999.product.databinding.ItemProsearchHotrankBinding
import com.ch999.product.databinding.ItemProsearchRankChildBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardevex.mylib.Routers.Router
import com.gardevex.mylib.utils.ImageLoader

//热卖排行
class ProHotSearchAdapter : BaseQuickAdapter<AdAndRankEntity.RankBean, BaseViewHolder>(R.layout.item_prosearch_hotrank) {
    override fun convert(helper: BaseViewHolder, item: AdAndRankEntity.RankBean) {
        val binding = ItemProsearchHotrankBinding.bind(helper.itemView)
        binding.tvTitle.text = item.title
        // Without this, a recycled holder would keep the rows of the card it showed before.
        binding.llRankList.removeAllViews()
        var num = 0
        (item.children as MutableList<AdAndRankEntity.RankBean.ChildrenBean>).forEach {
             binding.llRankList.addView(createRankChildView(it, num++))
        }
        // For example, a 1080px screen at density 3 loses 330px, leaving a card width of 750px.
        binding.root.layoutParams.width = DisplayUtils.getScreenWidth(context) - DensityUtils.dip2px(context, 110f)
    }

  private  fun createRankChildView(children: AdAndRankEntity.RankBean.ChildrenBean, num: Int): View {
        // The row is inflated without a parent, so its root gets its layout params when convert
        // adds it.
        val childBinding = ItemProsearchRankChildBinding.inflate(LayoutInflater.from(context))
        ImageLoader.loadImage(children.image, childBinding.ivRankImage)
        childBinding.tvTitle.text = children.title
        childBinding.tvSubTitle.text = children.subTitle
        val rankIndex = num + 1  //因为index是从0开始
        childBinding.tvRank.text = rankIndex.toString()
        // Ranks 1 to 3 each get their own badge, and every later rank shares the default one; num
        // 0 gives rank 1 and bg_hotsearch_rank_1.
        val rankRes = when(rankIndex){
            1 -> R.drawable.bg_hotsearch_rank_1
            2 -> R.drawable.bg_hotsearch_rank_2
            3 -> R.drawable.bg_hotsearch_rank_3
            else -> R.drawable.bg_hotsearch_rank_default
        }
        childBinding.tvRank.setBackgroundResource(rankRes)
        childBinding.ivRankImage.visibility = if (rankIndex <= 3) View.VISIBLE else View.GONE
          // The Router is built with the adapter's context and the child's link at the moment of
          // the click.
          childBinding.root.setOnClickListener {
              Router.RouterBuilder()
                      .setLink(children.link)
                      .setContext(context)
                      .navigate()
          }

        return childBinding.root
    }
}
