/*
 * Abstract search-header fragment: subclasses supply the image, the hint resource and the fragment
 * that shows results. A tap on g and the keyboard's Go action both send the current text to
 * onSearch. onSearch trims the text and either starts a search or alerts with the hint.
 * startSearch swaps in the result fragment, carrying the query as its parameter, inside a hosting
 * CommonFragmentActivity, then hides the keyboard.
 */
package com.ch999.lib.tools.function.common.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.ch999.lib.common.extension.putFragmentParam
import com.ch999.lib.tools.base.fragment.BaseViewBindingFragment
import com.ch999.lib.tools.base.fragment.CommonFragmentActivity
import com.ch999.lib.tools.function.databinding.FragmentCommonSearchBinding

/**
 * <p>================================================<p>
 * <p>有头搜索模块</p>
 * <p>================================================<p>
 */
abstract class CommonSearchFragment : BaseViewBindingFragment<FragmentCommonSearchBinding>() {

    abstract fun getImageResId(): Int

    abstract fun getEtInputHintResId(): Int

    abstract fun createResultFragment(): Fragment

    override fun initView() {
        super.initView()
        mViewBinding.f.setImageResource(getImageResId())
        // The hint doubles as the alert message for empty input in onSearch.
        mViewBinding.e.setHint(requireContext().getString(getEtInputHintResId()))

        // 搜索按钮点击
        mViewBinding.g.setOnClickListener { onSearch(mViewBinding.e.text.toString()) }

        // IME_OPTION_ACTION=IME_ACTION_GO
        mViewBinding.e.imeOptions = EditorInfo.IME_ACTION_GO
        // 软件盘搜索点击
        mViewBinding.e.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener when (actionId) {
                // Only the Go action is consumed, matching the imeOptions set above; returning
                // false leaves other actions to default handling.
                EditorInfo.IME_ACTION_GO -> {
                    onSearch(v.text.toString())
                    true
                }
                else -> false
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentCommonSearchBinding =
        FragmentCommonSearchBinding.inflate(inflater, parent, false)

    protected open fun onSearch(query: String) {
        val input = query.trim()
        // Whitespace-only input such as "  " trims to "" and triggers the alert instead of a
        // search.
        if (input.isNotEmpty()) {
            startSearch(input)
        } else {
            showAlert(mViewBinding.e.hint.toString())
        }
    }

    /**
     * If the host is not a CommonFragmentActivity, no fragment is replaced, but the keyboard is
     * still hidden.
     */
    protected open fun startSearch(input: String) {
        (activity as? CommonFragmentActivity)?.replaceFragment(createResultFragment().putFragmentParam(input))
        // 隐藏软件盘
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(mViewBinding.e.windowToken, 0)
    }

}
