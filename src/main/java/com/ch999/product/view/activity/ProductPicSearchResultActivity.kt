/*
 * Shows the products found by an image search as a two-column grid over a translucent full-screen
 * backdrop. onCreate inflates the binding, refreshView sets up the grid and the close button, and
 * setUp starts the upload-and-search through the view model and observes its result. A successful
 * result either fills the grid or shows the empty layout, and then the content slides in. A failed
 * search shows a message dialog and finishes once that dialog is dismissed.
 */
package com.ch999.product.view.activity

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.data.BaseObserverData
import com.ch999.jiujibase.view.PririlixBaseActivity
import com.ch999.product.R
import com.ch999.product.adapter.SearchListAdapter
import com.ch999.product.common.AnimationEndAdapter
import com.ch999.product.data.ProducListSearchEntity
import com.ch999.product.databinding.ActivityProductPicSearchResultBinding
import com.ch999.product.helper.ProductSearchItemDecoration
import com.ch999.product.viewmodel.ProductPicSearchViewModel
import com.ch999.util.FullScreenUtils
import router.Route

@Route("app/native/product/picSearchResult")
class ProductPicSearchResultActivity : PririlixBaseActivity() {

    private var binding: ActivityProductPicSearchResultBinding? = null

    // Set when the user closes the page, so finish() plays the exit animation
    private var closeClicked = false

    /**
     * Created on first use; refreshView attaches this adapter and onSearchResult later fills it.
     */
    private val getAdapter: SearchListAdapter by lazy { SearchListAdapter(this) }

    private val getViewModel: ProductPicSearchViewModel by viewModels()

    private fun onCloseClick(view: View) {
        closeClicked = true
        finish()
    }

    /**
     * The loading dialog is dismissed first. On success, an empty porductList shows the empty
     * layout instead of the grid, and then the list is handed to the adapter.
     */
    private fun onSearchResult(data: BaseObserverData<*>) {
        dialog?.dismiss()
        if (data.isSucc) {
            showResults((data.data as ProducListSearchEntity.ProductBean).porductList.isEmpty())
            getAdapter.setList((data.data as ProducListSearchEntity.ProductBean).porductList)
        } else {
            val toast = ToastUtils2.showDialog(context, data.msg)
            // Cleared so that finishing after an error closes without the slide-down exit
            // animation.
            closeClicked = false
            // If no dialog could be shown, the page finishes at once; otherwise it stays open
            // until the user dismisses the message.
            if (toast?.dialog == null) {
                finish()
            } else {
                toast.dialog.setOnDismissListener { onDialogDismiss(it) }
            }
        }
    }

    private fun onDialogDismiss(di: DialogInterface) {
        finish()
    }

    private fun showResults(showNone: Boolean) {
        if (showNone) {
            binding!!.recyclerView.visibility = View.GONE
            binding!!.emptyLayout.visibility = View.VISIBLE
        } else {
            binding!!.recyclerView.visibility = View.VISIBLE
            binding!!.emptyLayout.visibility = View.GONE
        }

        // The animation is cleared when it ends, so no finished animation stays attached to the
        // content layout.
        val inAnim =
            AnimationUtils.loadAnimation(this, R.anim.product_pic_search_down_in).apply {
                setAnimationListener(object : AnimationEndAdapter() {
                    override fun onAnimationEnd(animation: Animation) {
                        binding!!.contentLayout.clearAnimation()
                    }
                })
            }
        binding!!.root.visibility = View.VISIBLE
        binding!!.contentLayout.startAnimation(inAnim)
    }

    override fun finish() {
        super.finish()
        // Only the close button sets closeClicked, so finishing after an error keeps the default
        // transition.
        if (closeClicked) {
            overridePendingTransition(0, R.anim.out_top2bottom)
        }
    }

    override fun setUp() {
        // A missing or empty imgUrl skips the search and shows the empty layout straight away.
        intent.getStringExtra("imgUrl").also {
            if (it.isNullOrEmpty()) {
                showResults(true)
            } else {
                dialog?.show()
                getViewModel.uploadAndSearch(this, it)
            }
        }
        getViewModel.getSearchResult().observe(this) { onSearchResult(it) }
    }

    override fun refreshView() {
        FullScreenUtils.setFullScreenColor(this, Color.parseColor("#80000000"), false)
        binding!!.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding!!.recyclerView.adapter = getAdapter
        binding!!.recyclerView.addItemDecoration(ProductSearchItemDecoration())
        binding!!.closeButton.setOnClickListener(this::onCloseClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductPicSearchResultBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // refreshView runs before setUp, so the grid has its layout manager and adapter before any
        // result or empty state is shown.
        refreshView()
        setUp()
    }
}
