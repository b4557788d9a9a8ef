/*
 * Extends the search list adapter so extra views can be inserted between product rows at given
 * adapter positions. addRecommendView records each view's position and a view type derived from
 * it. getDefItemViewType, onCreateDefViewHolder and getDefItemCount rely on those entries. getItem
 * maps positions back through toDataPosition so product rows still read the right data.
 */
package com.ch999.product.helper

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import com.ch999.product.adapter.SearchListAdapter
import com.ch999.product.data.ProducListSearchEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RecommendSearchAdapter : SearchListAdapter , LoadMoreModule{

    /**
     * Keyed by view type, which is posStart plus the view's adapter position.
     */
    private val recommendViews = SparseArray<View>()
    private val recommendPostions = mutableSetOf<Int>()
    private val posStart = 10012

    constructor(context: Context) : super(context)
    constructor(context: Context, searchType: String, callBack: SearchListAdapter.ContrastListener) : super(
        context,
        searchType,
        callBack
    )

    // view types of recommend views start at posStart
    private fun toViewType(pos: Int) = posStart + pos

    fun addRecommendView(view: View, pos: Int) {
        // Shifts pos by the number of views already added, so adding at 4 and then at 8 stores
        // positions 4 and 9, with view types 10016 and 10021.
        val toInt = pos + recommendViews.size()
        recommendPostions.add(toInt)
        recommendViews.put(toViewType(toInt), view)
        notifyDataSetChanged()
    }

    fun clearRecommendViews(){
        // Posts no change notification, unlike addRecommendView.
        recommendViews.clear()
        recommendPostions.clear()
    }

    // maps an adapter position to a data position by skipping the inserted recommend views
    fun toDataPosition(pos: Int): Int {

        var toPosition = pos
        recommendPostions.forEach {
            // Counts only recommend positions strictly before pos, so with views at 4 and 9,
            // position 10 maps to 8 and position 4 itself maps to 4.
            if (pos > it) {
                toPosition--
            }
        }
        return toPosition

    }

    override fun getItem(position: Int): ProducListSearchEntity.ProductBean.PorductListEntity {
        return super.getItem(toDataPosition(position))
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolderCreator = recommendViews.get(viewType)
        return if (viewHolderCreator != null) {
            // The View instance that was registered earlier becomes the holder's itemView.
            RecommendViewHolder(recommendViews.get(viewType))
        } else {
            super.onCreateDefViewHolder(parent, viewType)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        // load-more footer view type: collapse it
        if (viewType == 268436002) {
            val visibility: kotlin.Int = holder.itemView.visibility
            // Holders of this view type get zero width and height and have load-more switched off,
            // so the row takes no space.
            holder.itemView.layoutParams.height = 0
            holder.itemView.layoutParams.width = 0
            loadMoreModule.isEnableLoadMore = false
        }
        return holder
    }

    override fun getDefItemViewType(position: Int): Int {
        return if (recommendViews.get(toViewType(position)) != null) {
            toViewType(position)
        } else super.getDefItemViewType(position)
    }

    override fun convert(
        helper: BaseViewHolder,
        item: ProducListSearchEntity.ProductBean.PorductListEntity
    ) {
        // Recommend rows ignore item and are only restyled by the layout mode that the superclass
        // reports.
        if (helper is RecommendViewHolder) {
            helper.applyLevelLayout(getLayoutMode())
        } else {
            super.convert(helper, item)
        }
    }

    override fun getDefItemCount(): Int {
        return super.getDefItemCount() + recommendViews.size()
    }

}
