/*
 * A settings screen with one switch that stores the clipboard preference under the "clipBoardSet"
 * key in SPUtils' default store. onCreate inflates the view binding, sets it as content, then
 * calls setUp. setUp reads the stored value, which defaults to true when absent, into the switch
 * before attaching the listener, so restoring the state never triggers a write.
 */
package com.ch999.user.view

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton

import com.blankj.utilcode.util.SPUtils
import com.ch999.View.MDToolbar
import com.ch999.jiujibase.view.PririlixBaseActivity
import com.ch999.user.databinding.ActivityClipboardSettingBinding

import router.Route

@Route("app/native/clipBoardPage")
class ClipBoardActivity:PririlixBaseActivity() {

    /**
     * Lazy, so inflation happens on first access in onCreate, once layoutInflater is usable.
     */
    private val binding:ActivityClipboardSettingBinding by lazy {
        ActivityClipboardSettingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setUp()
    }

    override fun setUp() {
        binding.toolbar.setMainTitle("剪切板设置")
        binding.toolbar.setOnMenuClickListener(object : MDToolbar.OnMenuClickListener{
            override fun onBackClick() {
                finish()
            }

            override fun onRightClick() {

            }
        })
        binding.toolbar.rightTitleView.visibility = View.GONE
        binding.clipboardSwitch.isChecked = SPUtils.getInstance().getBoolean("clipBoardSet",true)
        binding.clipboardSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onClipboardSwitchChanged(buttonView,isChecked)
        }
    }

    private fun onClipboardSwitchChanged(button: CompoundButton, isChecked: Boolean) {
        // Each toggle is written at once; nothing else on screen changes.
        SPUtils.getInstance().put("clipBoardSet",isChecked)
    }

    override fun refreshView() {

    }
}
