package com.ch999.lib.tools.base.fragment

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.ch999.lib.tools.base.BaseViewBindingActivity
import com.ch999.lib.tools.databinding.ToolsActivityCommonFragmentBinding

/**
 * A titled screen hosting one fragment: first createFragment(), then whatever replaceFragment puts
 * in its place (back returns to the previous one).
 */
abstract class CommonFragmentActivity : BaseViewBindingActivity<ToolsActivityCommonFragmentBinding>() {

    abstract fun createFragment(): Fragment

    override fun inflateBinding(inflater: LayoutInflater): ToolsActivityCommonFragmentBinding =
        ToolsActivityCommonFragmentBinding.inflate(inflater)

    override fun onContentReady() {
        super.onContentReady()
        if (supportFragmentManager.findFragmentById(binding.flContainer.id) == null) {
            supportFragmentManager.beginTransaction()
                .add(binding.flContainer.id, createFragment())
                .commit()
        }
    }

    fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(binding.flContainer.id, fragment)
            .addToBackStack(null)
            .commit()
    }
}
