/*
 * Load-more footer for BaseQuickAdapter lists. It inflates one layout holding every footer state
 * and returns each state's child view by id. The arrow image in that layout gets a grey
 * ProgressDrawable, which is started whenever the loading view is requested.
 */
package com.ch999.jiujibase.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ch999.jiujibase.R
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smartrefresh.layout.internal.ProgressDrawable

class ClassicsLoadMoreView : BaseLoadMoreView() {

    /**
     * Created anew on every getRootView call, so only the most recently inflated footer's drawable
     * is started; while no footer has been inflated it stays null and start is skipped.
     */
    private var arrowDrawable: ProgressDrawable? = null

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        arrowDrawable?.start()
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getRootView(parent: ViewGroup): View {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.new_view_load_more, parent, false)
        arrowDrawable = ProgressDrawable().apply {
            setColor(0xFF666666.toInt())
        }
        val imageView = view.findViewById<ImageView>(R.id.srl_classics_arrow)
        imageView!!.setImageDrawable(arrowDrawable)
        return view
    }
}
