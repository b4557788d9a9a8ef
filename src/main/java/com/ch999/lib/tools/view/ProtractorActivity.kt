/*
 * Displays the protractor layout and a back button that finishes the activity. The screen is
 * registered under the route that screenUrl also returns.
 */
package com.ch999.lib.tools.view

import android.os.Bundle

import com.ch999.lib.tools.base.BaseActivity
import com.ch999.lib.tools.databinding.ToolsActivityProtractorBinding

import router.Route

import app.statistics.BaseActivityContract

@Route("app/native/tools/protractor")
class ProtractorActivity : BaseActivity(), BaseActivityContract {
    private var _binding: ToolsActivityProtractorBinding? = null

    /**
     * Throws if it is read before onCreate assigns _binding.
     */
    private val binding: ToolsActivityProtractorBinding
        get() = _binding!!

    fun setupBackButton() {
        binding.backButton.setOnClickListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ToolsActivityProtractorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run after the binding is set, because it goes through the binding getter.
        setupBackButton()
    }

    override val screenUrl: String
        get() = "app/native/tools/protractor"

}
