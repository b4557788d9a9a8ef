/*
 * Generic activity base that inflates a ViewBinding, sets it as content, then wires shared title,
 * status bar and back views when the layout contains them. onCreate fixes the order: subclass
 * inflateBinding, setContentView, title copy into tvTitle, ImmersionBar on fakeStatusBar, back
 * button listener, then the onContentReady hook. setTitle and activityTitle keep the title
 * TextView in step with the activity title.
 */
package com.ch999.lib.tools.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import com.ch999.lib.tools.function.R
import com.gyf.immersionbar.ImmersionBar

abstract class BaseViewBindingActivity<VB : ViewBinding> : BaseUtilActivity() {

    protected lateinit var binding: VB

    open var activityTitle: CharSequence? = null
            set(value) {
                field = value
                // A null title leaves the TextView's current text unchanged, and a layout without
                // tvTitle is skipped.
                if (value != null) {
                    findViewById<TextView?>(R.id.tvTitle)?.text = value
                }
            }

    @Suppress("LeakingThis")
    protected open val fakeStatusBar = R.id.fakeStatusBar

    @CallSuper
    protected open fun initBackButton() {
        findViewById<View?>(R.id.ivBack)?.setOnClickListener {
            onBackPressed()
        }
    }

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must not be read before this line runs.
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)
        // The activity's current title is pushed through the activityTitle setter so it lands in
        // tvTitle.
        title?.let {
            activityTitle = it
        }
        val fakeStatusBarView: View? = findViewById(R.id.fakeStatusBar)
        fakeStatusBarView?.let {
            ImmersionBar.with(this).statusBarView(it.id).statusBarColor(com.ch999.oa.base.resource.R.color.color_transparent).statusBarDarkFont(true).init()
        }
        // Called after setContentView so ivBack can be found; overrides must call super to keep
        // the click listener.
        initBackButton()
        onContentReady()
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        activityTitle = title
    }

    /**
     * Called when the content view is ready.
     */
    protected open fun onContentReady() {
    }
}
