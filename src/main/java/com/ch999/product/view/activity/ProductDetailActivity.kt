package com.ch999.product.view.activity

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.ch999.jiujibase.adapter.SpeciallyFragmentPagerAdapter
import com.ch999.product.data.DetailNoCacheEntity
import com.ch999.product.data.DetailStaticEntity
import com.ch999.product.view.fragment.ProductDetailFragment

class ProductDetailActivity : AppCompatActivity() {

    private val fragmentList = mutableListOf<Fragment>()
    private var noCacheEntity: DetailNoCacheEntity? = null
    private var staticEntity: DetailStaticEntity? = null
    private var currentFragment: ProductDetailFragment? = null

    private fun getViewModelStoreProvider() = ViewModelStoreProvider(this)
    private fun getDefaultViewModelProviderFactoryProvider() = DefaultFactoryProvider(this)

    private fun getFragmentAdapter() = FragmentAdapter(this, supportFragmentManager)
    private fun getCheckLoginCallback() = CheckLoginAction(this)
    private fun getBuyNowCallback() = BuyNowAction(this)

    // Supplies the activity's view model store
    private class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
        override fun invoke() = activity.viewModelStore
    }

    // Supplies the activity's default view model factory
    private class DefaultFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
        override fun invoke() = activity.defaultViewModelProviderFactory
    }

    /**
     * The count and the items come from the live fragmentList, so the pager reflects whatever the
     * list holds at call time.
     */
    private class FragmentAdapter(private val activity: ProductDetailActivity, fm: FragmentManager) :
        SpeciallyFragmentPagerAdapter(fm) {
        override fun getCount() = activity.fragmentList.size
        override fun getItem(i: Int) = activity.fragmentList[i]
    }

    /**
     * Does nothing while no current fragment is set.
     */
    private class CheckLoginAction(private val activity: ProductDetailActivity) : () -> Unit {
        override fun invoke() {
            activity.currentFragment?.apply {
                // Both entities must be loaded before this runs, otherwise the non-null assertions
                // throw.
                checkLoginAndProceed(activity.noCacheEntity!!.cityStock.isRemind, activity.staticEntity!!.isCar)
            }
        }
    }

    /**
     * Does nothing while no current fragment is set. Otherwise it opens the shared dialog with the
     * "chosen_buy_now" key.
     */
    private class BuyNowAction(private val activity: ProductDetailActivity) : () -> Unit {
        override fun invoke() {
            activity.currentFragment?.apply {
                showCommonDialog(2, "chosen_buy_now")
            }
        }
    }
}
