/*
 * Shows a product's parameter groups as titled blocks of key/value rows and lets the user fold the
 * block to a fixed height. setParams rebuilds the rows through fillParams and createParamItem,
 * then postContentCheck waits for layout, measures the content and builds a fresh ExpandAnimator
 * that starts collapsed. The expand button's click listener, the public collapse/expand helpers
 * and the animator listener share expandHelper and the expandRequested and collapseOnResume flags.
 * The views must be found in initViews before initListeners runs, and expandHelper exists only
 * after the first postContentCheck.
 */
package com.ch999.product.view.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils
import com.ch999.commonUI.DensityUtils
import com.ch999.jiujibase.view.TextImageView
import com.ch999.lib.statistics.StatisticsLogger
import com.ch999.product.R
import com.ch999.product.data.ProductDetailDetailEntity
import com.ch999.product.utils.ExpandAnimator
import com.ch999.product.utils.ExpandListener
import com.ch999.product.view.baseview.ScrollAbleFragment
import com.gardevex.mylib.Routers.Router
import com.gardevex.mylib.Tools.LogUtil
import com.gardevex.mylib.Tools.StringUtils

class ProductDetailParamFragment :
    ScrollAbleFragment() {

    /**
     * Kept across view recreation, so onCreateView returns the same inflated tree each time.
     */
    private var rootView: View? = null
    private var contentLayout: LinearLayout? = null
    private var expandTextView: TextImageView? = null
    private var emptyTextView: TextImageView? = null
    private var params: List<ProductDetailDetailEntity.ParamsBean>? = null
    private var expandHelper: ExpandAnimator? = null
    /**
     * Fold limit of 260dp, set in initListeners; postContentCheck reads it, so it is 0 until
     * listeners are installed.
     */
    private var collapsedHeight: Int = 0

    /**
     * Set when the user expands from the collapsed state and cleared in onCollapsed, so
     * expandCallback fires once per user-started expand.
     */
    private var expandRequested = false
    /**
     * Consumed by collapseIfPending, which clears it before collapsing.
     */
    private var collapseOnResume = false


    /**
     * Uses expandTextView, so it must run after initViews, as onViewCreated does.
     */
    override fun initListeners() {
        collapsedHeight = DensityUtils.dp2px(mContext, 260f)

        expandTextView!!.setOnClickListener(View.OnClickListener {
            if (expandHelper?.isExpanded() == false) {
                expandRequested = true
                StatisticsLogger.logEvent("Product_ParameterExpend", productId, "商详参数展开点击")
            }

            expandHelper!!.toggle()
        })
    }

    /**
     * Collapses the parameter section if it is currently expanded.
     */
    fun collapseIfExpanded() {
        if (expandHelper?.isExpanded() == true) {
            expandHelper?.collapse()
        }
    }

    fun collapseIfPending() {
        if (expandHelper?.isExpanded() == true && collapseOnResume) {
            setCollapseOnResume(false)
            expandHelper?.collapse()
        }
    }

    /**
     * Requires expandHelper, which is created only when postContentCheck runs after setParams.
     */
    fun expandIfCollapsed() {
        if (!expandHelper!!.isExpanded()) {
            expandHelper!!.expand()
        }
    }

    private var productId: String? = null

    fun setParams(
        params: List<ProductDetailDetailEntity.ParamsBean>?, productId: String?
    ) {
        // Calls before the view exists are dropped and the params are not kept for later.
        if (!isViewInitialized()) {
            return
        }
        // productId is updated even when the list is unchanged, so later statistics events use the
        // newest id.
        this.productId = productId
        // Only rebuild if params changed
        if (params == null || params == this.params) return
        this.params = params

        val lp = contentLayout?.layoutParams
        // Returns the container to wrap-content so the measurement in postContentCheck sees the
        // full rows, not a fixed height.
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        contentLayout!!.removeAllViews()
        fillParams(params)
        postContentCheck()
    }

    // Invoked from the collapse listener after the user requested an expand
    private var expandCallback: (() -> Unit)? = null

    fun setExpandCallback(callback: (() -> Unit)?) {
        // keep the first callback
        if (expandCallback == null) expandCallback = callback
    }

    fun setCollapseOnResume(collapse: Boolean) {
        collapseOnResume = collapse
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_product_detail_params, container, false)
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListeners()
    }

    override fun initViews() {
        contentLayout = rootView!!.findViewById(R.id.ll_content)
        expandTextView = rootView!!.findViewById(R.id.expand_click_tv)
        emptyTextView = rootView!!.findViewById(R.id.content_empty_tv)
    }

    private fun fillParams(list: List<ProductDetailDetailEntity.ParamsBean>?) {
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // On an empty or null list only the empty notice is shown and no trailing divider is
        // added.
        if (list.isNullOrEmpty()) {
            emptyTextView!!.setVisibility(View.VISIBLE)
            return
        } else {
            emptyTextView!!.setVisibility(View.GONE)
        }

        for (paramsItem in list) {
            val containerView = View.inflate(context, R.layout.item_params_outer01, null)
            val arguments = containerView.findViewById<LinearLayout>(R.id.ll_arguments)
            val title = containerView.findViewById<TextView>(R.id.tv_title)
            val topLine = containerView.findViewById<View>(R.id.top_line)

            // A group without a title gets a top line instead, so groups stay visually separated.
            if (StringUtils.isEmpty(paramsItem.title)) {
                title.setVisibility(View.GONE)
                topLine.setVisibility(View.VISIBLE)
            } else {
                title.setVisibility(View.VISIBLE)
                title.setText(paramsItem.title)
                topLine.setVisibility(View.GONE)
            }

            val paramsList = paramsItem.arguments
            for (parameterBean in paramsList) {
                val key = parameterBean.key
                val value = parameterBean.value
                val link = parameterBean.link
                arguments.addView(createParamItem(key, value, link), layoutParams)

                // Adds dividers only between rows: three rows give two dividers. indexOf finds the
                // first equal element, so when the last row equals an earlier one, a divider also
                // follows the last row.
                if (paramsList.indexOf(parameterBean) != paramsList.size - 1) {
                    addDivider(arguments)
                }
            }
            contentLayout!!.addView(containerView)
        }
        // Closes the whole list with one divider after the last group.
        addDivider(contentLayout!!)
    }

    private fun createParamItem(key: String, value: String, link: String): View {
        val inflate = View.inflate(context, R.layout.item_params_inner01, null)
        val tvKey = inflate.findViewById<TextView>(R.id.tv_key)
        val tvValue = inflate.findViewById<TextView>(R.id.tv_value)

        tvKey.text = key
        tvValue.text = value
        // Both link and value must be non-empty; otherwise the value stays plain text.
        if (!TextUtils.isEmpty(link) && !TextUtils.isEmpty(value)) {
            tvValue.setTextColor(Color.parseColor("#5465A1"))
            val ssb = SpannableStringBuilder()
            ssb.append(value)

            ssb.setSpan(ParamLinkSpan(link, this), 0, value.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvValue.text = ssb
            // Hides the press highlight that LinkMovementMethod would otherwise draw on the tapped
            // span.
            tvValue.highlightColor = Color.TRANSPARENT
            // Without a link movement method, the ClickableSpan would not receive taps.
            tvValue.movementMethod = LinkMovementMethod.getInstance()
        }
        return inflate
    }

    /**
     * Adds a full-width 0.5dp line to the given layout.
     */
    private fun addDivider(arguments: LinearLayout) {
        val view = View(context)
        view.setBackgroundColor(ColorUtils.getColor(R.color.es_gr6))
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext, 0.5f)
        )
        arguments.addView(view, params)
    }

    private fun postContentCheck() {
        // Posting defers the check until after layout, so height holds the rebuilt rows' measured
        // size.
        contentLayout?.post {
            val measuredHeight = contentLayout?.height ?: 0
            LogUtil.log("startContentCheck:measuredHeight ->" + measuredHeight + "\n" + collapsedHeight)

            // Example: 400dp of content is over 260dp, so the button shows and the fold target is
            // 260dp. With 180dp the button hides and the target is 180dp. At exactly 260dp the
            // button hides and the target is 260dp.
            if ((contentLayout?.height ?: 0) > collapsedHeight) {
                expandTextView?.setVisibility(View.VISIBLE)
            } else {
                expandTextView?.setVisibility(View.GONE)
            }

            // The animator is made again for each check, so its collapsed target is
            // min(measured height of the current rows, 260dp).
            expandHelper = ExpandAnimator(
                contentLayout!!,
                0f,
                if (measuredHeight >= collapsedHeight) collapsedHeight else measuredHeight
            )
            expandHelper!!.setListener(object : ExpandListener {
                override fun onExpanded() {
                    expandTextView!!.setText("收起")
                    expandTextView!!.setRightDrawable(
                        ResourceUtils.getDrawable(R.mipmap.comment_down_arrow_up),
                        SizeUtils.dp2px(14f)
                    )
                }

                override fun onCollapsed() {
                    expandTextView!!.setText("展开")
                    expandTextView!!.setRightDrawable(
                        ResourceUtils.getDrawable(R.mipmap.comment_down_arrow_down),
                        SizeUtils.dp2px(14f)
                    )
                    // Runs the callback only when a user expand came before this collapse, then
                    // resets the flag so it runs once.
                    if (expandRequested) {
                        expandCallback?.invoke()
                        expandRequested = false
                    }
                }
            })
            expandHelper!!.setDuration(800)
            // Every rebuild starts in the collapsed state.
            expandHelper!!.collapse()
        }
    }

    /**
     * Opens its link through the router using the fragment's context.
     */
    class ParamLinkSpan(
        private val link: String,
        private val fragment: ProductDetailParamFragment
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            Router.RouterBuilder().setUrl(link).setContext(fragment.mContext).go()
        }

        /**
         * Skips the default ClickableSpan styling, so there is no underline and the colour set by
         * createParamItem stays.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    override fun lazyLoad() {
        // Intentionally empty: params are provided via setParams.
    }
}
