/*
 * Binds each EmployeesBean to a row with a CustomRatingBar, a checkbox and a flexbox tag list, and
 * tracks whether the entry counts as evaluated. A star tap picks a fill drawable from
 * starDrawables by mark - 1 and loads the tags whose level equals the mark from the entry's first
 * score type. The entry then stores the score and fires onEvaluatedCallback. Checking the box
 * clears the stars and also counts as evaluated, while entries already scored or marked not served
 * bind read-only. The field flowRecyclerView points at one row's tag list at a time, and
 * bindEvaluateTags changes that list's visibility.
 */
package com.ch999.order.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.StringUtils
import com.ch999.order.BR
import com.ch999.order.R
import com.ch999.order.model.bean.EmployeesBean
import com.ch999.order.view.CustomRatingBar
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class ServiceEvaluateAdapter(layoutId: Int,data: MutableList<EmployeesBean>, starDrawables: IntArray?,
                             private val onEvaluatedCallback : (()->Unit)? = null) :
    BaseQuickDataBindingAdapter<EmployeesBean>(layoutId,data) {
    /**
     * Indexed by mark - 1, so it needs one drawable per star level; a null argument leaves it
     * empty.
     */
    private var starDrawables = intArrayOf()
    /**
     * Shared across rows: it points to whichever row's tag list was bound or rated last.
     */
    private var flowRecyclerView : RecyclerView? = null
    init {
        this.starDrawables = starDrawables ?: intArrayOf()
    }
    override fun getVariableId(): Int {
        return BR.item
    }

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: EmployeesBean) {
        super.convert(holder, item)
        holder.setVisible(R.id.line, holder.adapterPosition != data.size)
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW////主轴水平排列
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP//自动换行
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        flowRecyclerView = holder.getView<RecyclerView>(R.id.flow_recycler_view)
        // A new tag adapter is created empty on each bind; bindEvaluateTags fills it for the
        // chosen level.
        val itemAdapter = FlexBoxAdapter(R.layout.flex_box_evaluate_item, ArrayList())
        // Tags stay editable only while the entry has no saved score.
        itemAdapter.setItemsEnabled(item.score <= 0)
        flowRecyclerView?.run {
            layoutManager = FlexboxLayoutManager(context)
            adapter = itemAdapter
        }

        val l = holder.getView<LinearLayout>(R.id.l_service_layout)
        val evaluateTips = holder.getView<TextView>(R.id.evaluate_tips2)
        val evaluateFraction = holder.getView<TextView>(R.id.evaluate_fraction)
        holder.getView<CustomRatingBar>(R.id.rating).run {
            setStarEmptyDrawable(ContextCompat.getDrawable(this@ServiceEvaluateAdapter.context, R.drawable.bg_transparent))
            val check2 = holder.getView<CheckBox>(R.id.cb_service)
            // Detaching the listener first stops the restored isChecked value from running the
            // listener set further down, which would reset the stars and fire the callback.
            check2.setOnCheckedChangeListener(null)
            check2.isChecked = item.notServiceMe
            // A not-served entry counts as evaluated and its box is locked, so the callback fires
            // on every bind of that row.
            if (item.notServiceMe) {
                check2.isClickable = false
                item.isEvaluateAddScore = true
                onEvaluatedCallback?.invoke()
            }
            // An already scored entry binds read-only and its checkbox is hidden; score 4, for
            // example, uses starDrawables[3] and the level 4 tags.
            if(item.score > 0) {
                updateStarDrawable(
                    item.score,
                    item,
                    itemAdapter,
                    this,
                    evaluateFraction,
                    evaluateTips
                )
                setStar(item.score.toFloat())
                isClickable = false
                check2.visibility = View.GONE
                l.visibility = View.VISIBLE
                item.isEvaluateAddScore = true
                onEvaluatedCallback?.invoke()
            } else {
                setStar(0f)
                isClickable = !item.notServiceMe
                check2.visibility = View.VISIBLE
                l.visibility = View.GONE
            }
            setOnRatingChangeListener { mark ->
                if (mark < 1) return@setOnRatingChangeListener
                if (l.visibility == View.GONE) l.visibility = View.VISIBLE
                // Clears selection on the tags still shown before the new level's list replaces
                // them.
                if (itemAdapter.data.isNotEmpty()) {
                    itemAdapter.data.forEach {
                        it.select = false
                    }
                }
                val m = mark.toInt()
                // Pointing the shared field back at this row makes bindEvaluateTags show or hide
                // this row's tag list.
                flowRecyclerView = holder.getView<RecyclerView>(R.id.flow_recycler_view)
                updateStarDrawable(
                    m,
                    item,
                    itemAdapter,
                    this,
                    evaluateFraction,
                    evaluateTips
                )
                // Storing the score means the next bind of this row takes the read-only branch.
                item.score = m
                item.isEvaluateAddScore = true
                onEvaluatedCallback?.invoke()
            }
        }
        val check1 = holder.getView<CheckBox>(R.id.cb_service)
        // Checked: the fill drawable becomes transparent, the stars and fraction text are cleared,
        // the bar locks and the entry counts as evaluated. Unchecked: the bar unlocks and the
        // entry no longer counts.
        check1.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                holder.getView<CustomRatingBar>(R.id.rating)
                    .run {
                        setStarFillDrawable(
                            ContextCompat.getDrawable(
                                this@ServiceEvaluateAdapter.context,
                                R.drawable.bg_transparent
                            )
                        )
                        setStar(0f)
                        l.visibility = View.GONE
                        evaluateFraction.text = ""
                        isClickable = false
                        item.isEvaluateAddScore = true
                    }
            } else {
                holder.getView<CustomRatingBar>(R.id.rating)
                    .run {
                        isClickable = true
                        item.isEvaluateAddScore = false
                    }
            }
            // The callback runs before notServiceMe is stored, so it sees the new
            // isEvaluateAddScore but the old notServiceMe.
            onEvaluatedCallback?.invoke()
            item.notServiceMe = b
        }
    }

    // 绑定标签 数据
    private fun bindEvaluateTags(entity: EmployeesBean, itemAdapter : FlexBoxAdapter, evaluateFraction: TextView,
                                 evaluateTips: TextView, position: Int) {
        // Only the first score type is read; the tag group whose level equals position + 1
        // supplies the tags and the description.
        if (entity.scoreTypes.size > 0) {
            // Both views are hidden first and stay hidden when no level matches.
            evaluateTips.visibility = View.GONE
            flowRecyclerView?.visibility = View.GONE
            entity.scoreTypes[0].let {
                it.evaluateTags.forEachIndexed { i, bean ->
                    if (bean.level == position + 1) {
                        itemAdapter.setList(bean.tags)
                        evaluateFraction.text = bean.desc
                        // position is zero-based: marks 1 to 3 get the first tip, mark 4 the
                        // second, and mark 5 or more the third.
                        evaluateTips.text = if (position < 3) {
                            StringUtils.getString(R.string.evaluate_tips_one_to_three)
                        } else if (position == 3) {
                            StringUtils.getString(R.string.evaluate_tips_four)
                        } else {
                            StringUtils.getString(R.string.evaluate_tips_five)
                        }
                        evaluateTips.visibility = View.VISIBLE
                        flowRecyclerView?.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            evaluateTips.visibility = View.GONE
            flowRecyclerView?.visibility = View.GONE
        }
    }

    /**
     * mark is 1-based and must lie between 1 and starDrawables.size, or the array lookup throws.
     */
    private fun updateStarDrawable(mark: Int
                                   ,
                                   entity: EmployeesBean,
                                   itemAdapter : FlexBoxAdapter,
                                   bar: CustomRatingBar,
                                   evaluateFraction: TextView,
                                   evaluateTips: TextView) {
        bar.setStarFillDrawable(
            ContextCompat.getDrawable(
                context,
                starDrawables[mark - 1]
            )
        )
        bindEvaluateTags(
            entity,
            itemAdapter,
            evaluateFraction,
            evaluateTips,
            mark - 1
        )
    }

}
