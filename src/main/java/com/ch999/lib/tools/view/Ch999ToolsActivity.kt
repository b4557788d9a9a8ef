/*
 * Shows a two-tab screen, with an overview page and a functions page, in a ViewPager2 whose tabs
 * come from a TabLayout. The screen is registered under the route that screenUrl also holds.
 * onCreate must assign _binding before initViews runs, because the binding getter throws on null.
 * initViews then sets the adapter, the tab titles and the back button.
 */
package com.ch999.lib.tools.view

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.ch999.lib.tools.base.BaseActivity
import com.ch999.lib.tools.databinding.ToolsActivityCh999ToolsBinding
import com.ch999.lib.tools.view.fragment.FunctionsFragment
import com.ch999.lib.tools.view.fragment.OverviewsFragment
import com.google.android.material.tabs.TabLayoutMediator

import router.Module
import router.Route

import app.statistics.BaseActivityContract

@Module("tools")
@Route("app/native/tools/overviews")
class Ch999ToolsActivity(
    override val screenUrl: String = "app/native/tools/overviews"
) : BaseActivity(), BaseActivityContract {
    private var _binding: ToolsActivityCh999ToolsBinding? = null

    /**
     * Throws if it is read before onCreate assigns _binding.
     */
    private val binding: ToolsActivityCh999ToolsBinding
        get() = _binding!!

    /**
     * The fragments are created once, on first access, and the adapter hands back these same
     * instances by position.
     */
    private val fragments: List<Fragment> by lazy {
        listOf(
            OverviewsFragment(),
            FunctionsFragment()
        )
    }

    private fun initViews() {
        binding.viewPager.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }
        // Keeps both pages alive when they are offscreen.
        binding.viewPager.offscreenPageLimit = 2
        // The titles are indexed by pager position, so they must stay in the same order as
        // fragments.
        val tabTitles = arrayListOf("概览", "功能")
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
        binding.backButton.setOnClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ToolsActivityCh999ToolsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }
}
