package com.ch999.lib.tools.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.ch999.lib.tools.base.BaseTools

abstract class BaseViewBindingFragment<VB : ViewBinding> : Fragment() {

    protected lateinit var mViewBinding: VB

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = createBinding(inflater, container)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /** Called once the binding's views are in place. */
    open fun initView() {
    }

    fun showAlert(message: String?) {
        val activity = activity ?: return
        BaseTools.showAlertDialog(activity, message = message)
    }

    fun showToast(message: String?) {
        BaseTools.showToast(context, message)
    }
}
