package com.ch999.product.view.baseview

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * A page of the product detail's pager (the param and service pages). Keeps the host as
 * [mContext], tells whether the page's view exists, and runs [lazyLoad] on the first resume.
 * The pages build their views themselves from onViewCreated through the init hooks.
 */
abstract class ScrollAbleFragment : Fragment() {

    lateinit var mContext: Context
    private var viewCreated = false
    private var lazyLoaded = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
    }

    override fun onDestroyView() {
        viewCreated = false
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (!lazyLoaded) {
            lazyLoaded = true
            lazyLoad()
        }
    }

    fun isViewCreated(): Boolean = viewCreated

    fun isViewInitialized(): Boolean = viewCreated

    open fun initViews() {}

    open fun initListeners() {}

    open fun setupViews() {}

    open fun initData() {}

    /** The first load of the page's data, on its first resume. */
    open fun lazyLoad() = onLazyLoad()

    open fun onLazyLoad() {}
}
