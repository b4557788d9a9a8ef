/*
 * Shows a product's prices as tabs, with one page per tab, under a title taken from the
 * productName extra. setUp reads ppid, shopId and productName from the intent and sets up the bars
 * and the back button. refreshView then shows the loading dialog and asks the view model for the
 * price data, and obPriceData observes the answer. onPriceDataLoaded either builds the tab pages
 * from the loaded tabs or shows the error message as a toast.
 */
package com.ch999.product.view.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.adapter.TableViewPageAdapter
import com.ch999.jiujibase.data.BaseObserverData
import com.ch999.jiujibase.view.PririlixBaseActivity
import com.ch999.product.R
import com.ch999.product.data.ShowPlayPriceBean
import com.ch999.product.databinding.ActivityShowplayViewPriceBinding
import com.ch999.product.view.fragment.ShowPlayViewPriceFragment
import com.ch999.product.viewmodel.ShowPlayViewPriceViewModel
import com.gyf.immersionbar.ImmersionBar

class ShowPlayViewPriceActivity : PririlixBaseActivity() {

    private lateinit var binding: ActivityShowplayViewPriceBinding

    private val viewModel: ShowPlayViewPriceViewModel by viewModels()

    private var ppid: String? = null
    private var shopId: String? = null
    private var productName: String? = null
    private var productLabel: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShowplayViewPriceBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // setUp must run before refreshView, because the load request uses the ppid and shopId
        // read from the intent.
        setUp()
        refreshView()
        obPriceData()
    }

    override fun setUp() {
        intent?.also {
            ppid = it.getStringExtra("ppid")
            shopId = it.getStringExtra("shopId")
            productName = it.getStringExtra("productName")
            binding.tvTitle.text = productName
        }
        ImmersionBar.with(this)
            .titleBar(binding.titleBar)
            .statusBarColor(R.color.es_w)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.es_w)
            .navigationBarDarkIcon(true)
            .init()
        binding.backButton.setOnClickListener { onBackClick(it) }
    }

    override fun refreshView() {
        dialog.show()
        viewModel.loadPrice(context, ppid, shopId, productLabel)
    }

    private fun obPriceData() {
        viewModel.getPriceLiveData().observe(this) { onPriceDataLoaded(it) }
    }

    private fun onPriceDataLoaded(data: BaseObserverData<*>) {
        dialog.dismiss()
        if (data.isSucc) {
            (data.data as ShowPlayPriceBean?)?.apply {
                val titles = ArrayList<String?>()
                val fragments = ArrayList<Fragment>()
                var currentIndex = 0
                // Each tab adds one title and one page; every page gets the same ppid and shopId
                // but the tab's own productId. The last tab marked as selected becomes the current
                // tab, and if no tab is selected the first is shown. For example, three tabs with
                // the second selected give currentIndex 1.
                for (i in 0 until tabs.size) {
                    val tab = tabs[i]
                    titles.add(tab.productName)
                    if (tab.selected) {
                        currentIndex = i
                    }
                    fragments.add(ShowPlayViewPriceFragment.newInstance(ppid, shopId, tab.productId))
                }

                binding.viewPager.adapter = TableViewPageAdapter(
                    supportFragmentManager, fragments, titles
                )
                binding.tabLayout.setViewPager(binding.viewPager)
                binding.tabLayout.currentTab = currentIndex
                // The limit equals the tab count, so every page stays loaded while switching tabs.
                binding.viewPager.offscreenPageLimit = tabs.size
            }
        } else {
            ToastUtils2.showToast(context, data.msg, false)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }
}
