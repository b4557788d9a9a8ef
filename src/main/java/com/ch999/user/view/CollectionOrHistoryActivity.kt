/*
 * Shows a paged list of either favourite items or browsing history, with the mode chosen once by
 * the subclass through isCollectionMode. loadData asks CollectionsOrHistoriesViewModel for a page,
 * and the LiveData observers registered in onCreate route each result to a handle method that
 * updates the adapter, the paging counters and the loading dialog. The adapter reports selection
 * changes through onCheckStateChanged, which keeps the select-all checkbox and the delete button
 * label in step with the list. An item's cart action stores its animation parameters, and the
 * fly-to-cart animation plays only after a positive cart count arrives. Scrolling past one screen
 * height slides the cart and back-to-top buttons into view.
 */
package com.ch999.user.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ch999.View.LoadingDialog
import com.ch999.commonUI.DensityUtils
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.config.PririlixRoutes
import com.ch999.jiujibase.data.BaseObserverData
import com.ch999.jiujibase.model.BuriedParameterValue
import com.ch999.jiujibase.util.DrawableUtils
import com.ch999.jiujibase.view.PririlixBaseActivity
import com.ch999.statistics.Statistics
import com.ch999.user.R
import com.ch999.user.adapter.CollectionOrHistoryAdapter
import com.ch999.user.databinding.ActivityCollectOrHistoryBinding
import com.ch999.user.model.CollectionsOrHistoriesData
import com.ch999.user.viewmodel.CollectionsOrHistoriesViewModel
import com.ch999.util.FullScreenUtils
import com.ch999.util.StatusBarUtil
import com.gardevex.mylib.Routers
import com.gardevex.mylib.utils.ImageLoader

/**
 * Subclasses supply only isCollectionMode; this class reacts to its own button clicks and to
 * callbacks from the list adapter.
 */
abstract class CollectionOrHistoryActivity : PririlixBaseActivity(), View.OnClickListener,
    CollectionOrHistoryAdapter.OnItemActionListener  {
    private lateinit var binding: ActivityCollectOrHistoryBinding
    private val viewModel: CollectionsOrHistoriesViewModel by viewModels()
    private var adapter: CollectionOrHistoryAdapter? = null
    /**
     * Read once from isCollectionMode in setUp; it then picks the title, the request methods, the
     * button labels and the empty-state image.
     */
    private var isCollection = false
    /**
     * The page last asked for or last confirmed by the server; load more raises it before the
     * request, and a failed request lowers it again.
     */
    private var currentPage = 1
    /**
     * Page count from the last successful list result, used to turn load more off on the last
     * page.
     */
    private var totalPages = 0
    /**
     * Running sum of vertical scroll deltas in pixels, compared against the screen height to show
     * or hide the floating buttons.
     */
    private var scrollOffset = 0

    /**
     * Created in setUp, so every show and dismiss call depends on setUp having run first.
     */
    private var loadingDialog: LoadingDialog? = null

    //代码同步全选框状态时跳过一次回调
    private var ignoreCheckChange = false

    //等待购物车数量返回后执行动画
    private var pendingAnimation = false

    //待执行的动画所需参数
    private var pendingImagePath: String? = null
    /**
     * Both points are set in onItemCartAnimation and read by handleCountResult when it plays the
     * animation.
     */
    private var pendingCenterPoint: Point? = null
    private var pendingRightTopPoint: Point? = null

    //底部栏是否可见
    private var bottomBarVisible = false

    //加载更多时取消全选不清空已选项
    private var skipUncheckAll = false

    companion object {
        /**
         * Items per page in every list request.
         */
        private const val PAGE_SIZE = 20
    }

    //显示底部栏动画
    private var showBarAnimator = AnimatorSet()

    //隐藏底部栏动画
    private var hideBarAnimator = AnimatorSet()

    /**
     * Order matters: setUp creates the dialog and the adapter, and the observers must be
     * registered before loadData so the first result reaches handleListResult.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCollectOrHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUp()
        observeViewModel()
        loadingDialog!!.show()
        loadData()
    }

    override fun onResume() {
        super.onResume()
        val map: MutableMap<String, String> = HashMap()
        // The statistics map records the mode: "0" for favourites and "1" for history.
        map["viewType"] = if (isCollection) "0" else "1"
        Statistics.getInstance().recordOrderProcess(javaClass, map)
    }

    public override fun setUp() {

        // Calls FullScreenUtils with the fake status bar view before any other setup.
        FullScreenUtils.setFullScreenDefault(this, binding.fakeStatusBar, true)

        loadingDialog = LoadingDialog(context)
        isCollection = isCollectionMode()
        if (isCollection) binding.tvTitle.text = "商品收藏" else binding.tvTitle.text = "浏览记录"
        binding.ivBack.setOnClickListener(this)
        binding.tvClear.setOnClickListener(this)
        binding.tvEdit.setOnClickListener(this)
        binding.tvComplete.setOnClickListener(this)
        binding.btnDelete.setOnClickListener(this)
        binding.llCheckAll.setOnClickListener(this)
        binding.ivBackToTop.setOnClickListener(this)
        binding.clAddCart.setOnClickListener(this)

        // Reacts to user taps and programmatic changes alike, so the two flags below let code
        // change the box without side effects.
        binding.cbCheckAll.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (ignoreCheckChange) {
                // The flag is cleared on the first callback it suppresses, so it only ever skips
                // one change.
                ignoreCheckChange = false
                return@setOnCheckedChangeListener
            }
            if (isChecked) {
                adapter!!.selectAll()
                binding.btnDelete.text =
                    (if (isCollection) "取消收藏" else "删除") + "("+adapter!!.getSelectedCount()+")"
            } else {
                // After a load more the previously selected rows stay selected, because the box is
                // unchecked only to show that new rows are not yet included.
                if (!skipUncheckAll) adapter!!.unselectAll()
                skipUncheckAll = false
                binding.btnDelete.text =
                    if (isCollection) "取消收藏" else "删除"
            }


        }
        // A pull to refresh reloads from page 1; unchecking the box first clears all selections,
        // since skipUncheckAll is false here.
        binding.swipeLoadLayout.setOnRefreshListener {
            binding.swipeLoadLayout.setEnableLoadMore(true)
            binding.cbCheckAll.isChecked = false
            currentPage = 1
            loadData()
        }
        binding.swipeLoadLayout.setOnLoadMoreListener {
            // Remembers whether everything was selected so that the uncheck on the next line does
            // not wipe the current selection.
            skipUncheckAll = binding.cbCheckAll.isChecked
            binding.cbCheckAll.isChecked = false
            // The page goes up before the request; handleListResult lowers it again if the request
            // fails.
            currentPage++
            loadData()
        }
        val scrollThreshold = DrawableUtils.getScreenHeight(this)
        binding.swipeTarget.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollOffset += dy
                // With a screen height of 2000 px, the buttons slide in once the user has scrolled
                // 2000 px down and slide out again after scrolling back above that.
                if (scrollOffset >= scrollThreshold) {
                    // The back-to-top button is only ever made visible here; later it is hidden by
                    // fading its alpha, not by setting GONE.
                    if (binding.ivBackToTop.visibility == View.GONE) binding.ivBackToTop.visibility =
                        View.VISIBLE
                    showBottomBar()
                } else {
                    hideBottomBar()
                }


            }
        })
        binding.swipeTarget.layoutManager =
            LinearLayoutManager(this)
        adapter = CollectionOrHistoryAdapter(this, isCollection, this)
        binding.swipeTarget.adapter = adapter
    }

    /**
     * User info is requested along with every page of favourites or history.
     */
    override fun loadData() {
        viewModel.loadUserInfo(this)
        if (isCollection) {
            viewModel.loadCollections(this, currentPage, PAGE_SIZE)
        } else {
            viewModel.loadHistories(this, currentPage, PAGE_SIZE)
        }
    }

    /**
     * Despite its name, this sends the clear-all request for the current mode; handleClearResult
     * handles the reply.
     */
    private fun requestPage() {
        loadingDialog!!.show()
        if (isCollection) {
            viewModel.clearCollections(context)
        } else {
            viewModel.clearHistories(context)
        }
    }

    /**
     * The ids are the single string built by the adapter from the selected rows.
     */
    private fun deleteByIds(ids: String) {
        loadingDialog!!.show()
        if (isCollection) {
            viewModel.addCollectItem(context, ids)
        } else {
            viewModel.cancelCollect(context, ids)
        }
    }

    private fun observeViewModel() {
        viewModel.collectionsLiveData.observe(this, this::handleListResult)
        viewModel.cartCountLiveData.observe(this, this::handleCountResult)
        // removeResult replies go to handleAddResult, which drives the cart animation chain.
        viewModel.removeResult.observe(this, this::handleAddResult)
        viewModel.cancelCollectResult.observe(this, this::handleDeleteResult)
        viewModel.clearResult.observe(this, this::handleClearResult)
    }

    /**
     * Only a positive count is acted on; a zero count leaves the badge and any pending animation
     * as they are.
     */
    fun handleCountResult(result: BaseObserverData<Int>) {
        if (result.isSucc) {
            if (result.data > 0) {
                if (pendingAnimation) {
                    //执行动画
                    pendingAnimation = false
                    // The count is passed on so that the badge updates only after the image has
                    // reached the cart.
                    playFlyAnimation(
                        pendingImagePath,
                        pendingCenterPoint,
                        pendingRightTopPoint,
                        result.data
                    )
                } else {
                    binding.tvCartNum.text = result.data.toString()
                    binding.tvCartNum.visibility = View.VISIBLE
                }
            }
        } else {
            // On failure the stored animation is dropped, so a later count does not start it.
            if (pendingAnimation) pendingAnimation = false
            if (!TextUtils.isEmpty(result.msg)) {
                ToastUtils2.toast(context, result.msg)
            }
        }
    }

    fun handleListResult(result: BaseObserverData<CollectionsOrHistoriesData>) {
        loadingDialog!!.dismiss()
        binding.swipeLoadLayout.finishRefresh()
        binding.swipeLoadLayout.finishLoadMore()
        if (result.isSucc) {
            val data = result.data
            // A result with a name or a link URL is treated as the empty state, and those two
            // values become the empty-page link.
            if (TextUtils.isEmpty(data.getName()) && TextUtils.isEmpty(data.getLinkUrl())) {
                showEmptyView(false, "", "")
                // The server's page number replaces the local one, so later load more requests
                // continue from it.
                currentPage = data.getCurrent()
                //第一页重置数据，其余页追加
                if (currentPage == 1) {
                    adapter!!.setData(data.getRecords())
                } else {
                    adapter!!.addData(data.getRecords())
                }
                totalPages = data.getPages()
                // Example: with current page 3 and 3 pages in total, 3 + 1 > 3 turns load more
                // off; on page 2 it stays on.
                if (currentPage + 1 > totalPages) binding.swipeLoadLayout.setEnableLoadMore(
                    false
                )
            } else {
                showEmptyView(true, data.getName(), data.getLinkUrl())
            }
            // Refreshes the label because rows may have been replaced or appended while a
            // selection existed.
            updateDeleteButton(adapter!!.getSelectedCount())
        } else {
            // Undoes the increment made by load more so that the same page is asked for again; a
            // failed page 1 stays at 1.
            if (currentPage > 1) currentPage--
            if (!TextUtils.isEmpty(result.msg)) {
                ToastUtils2.toast(context, result.msg)
            }
        }
    }

    /**
     * A count of 0 shows the plain label; for example, 3 selected favourites show "取消收藏(3)".
     */
    private fun updateDeleteButton(count: Int) {
        if (count == 0) {
            binding.btnDelete.text =
                if (isCollection) "取消收藏" else "删除"
        } else {
            binding.btnDelete.text =
                (if (isCollection) "取消收藏" else "删除") + "(" + count + ")"
        }
    }


    /**
     * Success requests user info again, so a fresh cart count can reach handleCountResult and
     * start any pending animation.
     */
    private fun handleAddResult(data: BaseObserverData<Boolean>) {
        loadingDialog!!.dismiss()
        if (data.isSucc) {
            ToastUtils2.toastSuccess(context, "添加成功")
            viewModel.loadUserInfo(this)
        } else {
            // Clears the pending flag so the animation does not run on the next count.
            pendingAnimation = false
            if (!TextUtils.isEmpty(data.msg)) {
                ToastUtils2.toast(context, data.msg)
            }
        }
    }

    private fun handleClearResult(data: BaseObserverData<Boolean>) {
        loadingDialog!!.dismiss()
        // Both the success flag and a true payload are needed before the list is reloaded from
        // page 1.
        if (data.isSucc && data.data!!) {
            ToastUtils2.toast(context, "清空成功")
            binding.cbCheckAll.isChecked = false
            currentPage = 1
            loadData()
        } else {
            if (!TextUtils.isEmpty(data.msg)) {
                ToastUtils2.toast(context, data.msg)
            }
        }
    }

    private fun handleDeleteResult(data: BaseObserverData<Boolean>) {
        loadingDialog!!.dismiss()
        // After deleting, load more is turned back on because the page count may have shrunk below
        // the current page.
        if (data.isSucc && data.data!!) {
            ToastUtils2.toast(context, if (isCollection) "取消收藏成功" else "删除成功")
            binding.swipeLoadLayout.setEnableLoadMore(true)
            binding.cbCheckAll.isChecked = false
            currentPage = 1
            loadData()
        } else {
            if (!TextUtils.isEmpty(data.msg)) {
                ToastUtils2.toast(context, data.msg)
            }
        }
    }

    /**
     * The request depends on the mode, and the loading dialog is shown until a reply arrives.
     */
    override fun onCollectClick(id: String) {
        loadingDialog!!.show()
        if (isCollection) {
            viewModel.addCollectItem(context, id)
        } else {
            viewModel.addCollect(context, id)
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.iv_back) {
            finish()
        } else if (v.id == R.id.tv_clear) {
            // The confirmation text ends with a phrase that depends on the mode; only the confirm
            // button goes on to requestPage.
            val buffer = StringBuffer("确定要清空全部")
            if (isCollection) buffer.append("商品收藏记录吗？")
            else buffer.append("浏览记录吗？")
            ToastUtils2.showDialog(
                context, "温馨提示", buffer.toString(), "确定", "取消", false,
                { dialog, which ->
                    dialog.dismiss()
                    requestPage()
                },
                { dialog, which ->
                    dialog.dismiss()
                }
            )
        } else if (v.id == R.id.tv_edit) {
            setEditMode(true)
        } else if (v.id == R.id.tv_complete) {
            setEditMode(false)
        } else if (v.id == R.id.btn_delete) {
            val selectedIDs = adapter!!.getSelectedIds()
            // An empty id string means nothing is selected, and then no request is sent.
            if (selectedIDs.isNotEmpty()) {
                deleteByIds(selectedIDs)
            }
        } else if (v.id == R.id.ll_check_all) {
            // Toggling the box here goes through its change listener, which selects or clears all
            // rows.
            binding.cbCheckAll.isChecked = !binding.cbCheckAll.isChecked
        } else if (v.id == R.id.iv_back_to_top) {
            binding.swipeTarget.smoothScrollToPosition(0)
        } else if (v.id == R.id.cl_add_cart) {
            val bundle = Bundle()
            // The cart route gets type "2" and a referrer value that depends on the mode.
            bundle.putString("type", "2")
            bundle.putString("statsReferer", if (isCollection) BuriedParameterValue.MY_COLLECTION else BuriedParameterValue.BROWS_HISTORY)
            Routers.Router.RouterBuilder().bundle(bundle).build(PririlixRoutes.CART).create(context).go()
        }
    }

    /**
     * 添加购物车动画
     */
    private fun playFlyAnimation(
        imagePath: String?,
        centerPoint: Point?,
        rightTopPoint: Point?,
        cartTotal: Int
    ) {
        // A grey 40 dp copy of the item image is added to the root layout and carried through four
        // chained animator sets.
        val ivTemp = ImageView(context)
        ivTemp.setBackgroundColor(Color.GRAY)
        if (TextUtils.isEmpty(imagePath)) {
            ivTemp.setImageResource(R.mipmap.default_log)
        } else {
            ImageLoader.loadImage(imagePath, ivTemp)
        }
        ivTemp.scaleType = ImageView.ScaleType.FIT_CENTER
        val size = DensityUtils.dip2px(
            context, 40f
        )
        val params = RelativeLayout.LayoutParams(size, size)
        binding.rootLayout.addView(ivTemp, params)
        // Places the copy so its centre sits on the tapped image's centre; with a size of 120 px
        // and a centre at (500, 800) the copy starts at (440, 740).
        ivTemp.x = centerPoint!!.x - size / 2f
        ivTemp.y = centerPoint.y - size / 2f
        //移动（平移）
        val pointTemp = Point()
        // The first move ends with the copy's centre on the given top-right point, for example
        // (560, 700) gives a target of (500, 640).
        pointTemp.set(rightTopPoint!!.x - size / 2, rightTopPoint.y - size / 2)
        val animXY = AnimatorSet()
        animXY.playTogether(
            ObjectAnimator.ofFloat(ivTemp, "translationX", ivTemp.translationX, pointTemp.x.toFloat()),
            ObjectAnimator.ofFloat(ivTemp, "translationY", ivTemp.translationY, pointTemp.y.toFloat())
        )
        animXY.setDuration(200).start()
        //缩放
        val animScale = AnimatorSet()
        // Adding the listener right after start still works, because the animator only finishes
        // after its duration.
        animXY.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animScale.playTogether(
                    ObjectAnimator.ofFloat(ivTemp, "scaleX", 1.0f, 0.7f, 1.0f),
                    ObjectAnimator.ofFloat(ivTemp, "scaleY", 1.0f, 0.7f, 1.0f)
                )
                animScale.setDuration(300).start()
            }
        })
        // The cart button position is read once, before any step runs, and is used as the final
        // target.
        val location = IntArray(2)
        binding.clAddCart.getLocationOnScreen(location)
        //移动到购物车
        val animTo = AnimatorSet()
        animScale.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animTo.playTogether(
                    ObjectAnimator.ofFloat(ivTemp, "translationX", ivTemp.translationX, location[0].toFloat()),
                    ObjectAnimator.ofFloat(
                        ivTemp,
                        "translationY",
                        ivTemp.translationY, (location[1] - StatusBarUtil.getStatusBarHeight(context)).toFloat()
                    ),
                    ObjectAnimator.ofFloat(ivTemp, "alpha", 1.0f, 0.3f, 0.0f)
                )
                animTo.interpolator = AccelerateInterpolator()
                animTo.setDuration(700).start()
            }
        })
        //购物车动画
        val animCart = AnimatorSet()
        animTo.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The badge changes only after the copy has arrived, so the number seems to be
                // brought by the animation.
                if (cartTotal > 0) {
                    binding.tvCartNum.text = cartTotal.toString()
                    binding.tvCartNum.visibility = View.VISIBLE
                }
                animCart.playTogether(
                    ObjectAnimator.ofFloat(binding.clAddCart, "scaleX", 1.2f, 0.7f, 1.2f, 0.7f, 1.0f),
                    ObjectAnimator.ofFloat(binding.clAddCart, "scaleY", 1.2f, 0.7f, 1.2f, 0.7f, 1.0f)
                )
                animCart.setDuration(500).start()
            }
        })
        animCart.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The copy is only hidden at the end, after the cart button bounce.
                ivTemp.visibility = View.GONE
            }
        })
    }

    /**
     * Edit mode swaps the operation bar for the complete button and the bottom delete bar, and
     * back again; the adapter is told first.
     */
    private fun setEditMode(isEdit: Boolean) {
        adapter!!.setEditMode(isEdit)
        if (isEdit) {
            binding.llOperation.visibility = View.GONE
            binding.tvComplete.visibility = View.VISIBLE
            binding.rlBottom.visibility = View.VISIBLE
        } else {
            binding.llOperation.visibility = View.VISIBLE
            binding.tvComplete.visibility = View.GONE
            binding.rlBottom.visibility = View.GONE
        }
    }

    private fun showEmptyView(
        isEmpty: Boolean,
        emptyLinkText: String?,
        emptyLinkUrl: String?
    ) {
        if (isEmpty) {
            binding.rlContent.visibility = View.GONE
            binding.rlEmpty.visibility = View.VISIBLE
            binding.tvComplete.visibility = View.GONE
            binding.llOperation.visibility = View.GONE
            binding.rlBottom.visibility = View.GONE
            if (isCollection) {
                binding.ivEmpty.setImageResource(R.mipmap.collection_img_empty)
                binding.tvEmpty.text = "暂无商品收藏记录"
            } else {
                binding.ivEmpty.setImageResource(R.mipmap.history_img_empty)
                binding.tvEmpty.text = "暂无浏览记录"
            }
            // Link text and click target are only set when given, so an empty value leaves
            // whatever was set before.
            if (!TextUtils.isEmpty(emptyLinkText)) binding.tvEmptyLink.text =
                emptyLinkText
            if (!TextUtils.isEmpty(emptyLinkUrl)) binding.tvEmptyLink.setOnClickListener { v: View? ->
                Routers.Router.RouterBuilder().build(emptyLinkUrl).create(
                    context
                ).go()
            }
        } else {
            binding.rlContent.visibility = View.VISIBLE
            binding.rlEmpty.visibility = View.GONE
        }
    }

    /**
     * The box is checked only when the adapter reports all selected and the count matches its item
     * count; each programmatic change sets ignoreCheckChange first, and only when the state really
     * changes, so the flag never stays set.
     */
    override fun onCheckStateChanged(isAllSelected: Boolean, count: Int) {
        if (isAllSelected) {
            if (adapter!!.itemCount == count) {
                if (!binding.cbCheckAll.isChecked) {
                    ignoreCheckChange = true
                    binding.cbCheckAll.isChecked = true
                }
            }
        } else {
            if (binding.cbCheckAll.isChecked) {
                ignoreCheckChange = true
                binding.cbCheckAll.isChecked = false
            }
        }
        updateDeleteButton(count)
    }

    override fun onItemCartAnimation(
        type: Int,
        itemId: Int,
        imgPath: String,
        ivCenterPosition: Point,
        ivRightTopPosition: Point
    ) {
        // The parameters are kept until the cart count arrives; handleAddResult or
        // handleCountResult clears the flag on failure.
        pendingAnimation = true
        pendingImagePath = imgPath
        pendingCenterPoint = ivCenterPosition
        pendingRightTopPoint = ivRightTopPosition
        loadingDialog!!.show()
        // Type 3 uses removeCollection; any other type uses removeHistory with 1 as its third
        // argument.
        if (type == 3) {
            viewModel.removeCollection(context, itemId)
        } else {
            viewModel.removeHistory(context, itemId, 1)
        }
    }

    protected abstract fun isCollectionMode(): Boolean
    override fun refreshView() {}

    /**
     * 隐藏底部栏
     */
    fun hideBottomBar() {
        //动画进行中或已隐藏时不处理
        if (hideBarAnimator.isRunning() || !bottomBarVisible) return

        // end jumps a running show animation to its final values and fires its end listener, so
        // the new animation starts from settled translations.
        if (showBarAnimator.isRunning()) showBarAnimator.end()
        hideBarAnimator = AnimatorSet()
        // The moves are relative to the current translation: the cart button goes down 51 dp and
        // back-to-top 68 dp while fading out, and showBottomBar reverses exactly these offsets.
        hideBarAnimator.playTogether(
            ObjectAnimator.ofFloat(
                binding.clAddCart, "translationY",
                binding.clAddCart.translationY,
                binding.clAddCart.translationY + DensityUtils.dip2px(
                    context, 51f
                )
            ),
            ObjectAnimator.ofFloat(
                binding.ivBackToTop, "translationY",
                binding.ivBackToTop.translationY,
                binding.ivBackToTop.translationY + DensityUtils.dip2px(
                    context, 68f
                )
            ),
            ObjectAnimator.ofFloat(binding.ivBackToTop, "alpha", 1.0f, 0.0f)
        )
        hideBarAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The flag changes only when the animation ends, so repeated scroll events during
                // the 200 ms are ignored by the running check.
                bottomBarVisible = false
            }
        })
        hideBarAnimator.setDuration(200).start()
    }

    /**
     * 显示底部栏
     */
    fun showBottomBar() {
        // Skips when already visible or already showing, so scroll events that keep passing the
        // threshold do not stack animations.
        if (showBarAnimator.isRunning() || bottomBarVisible) return

        if (hideBarAnimator.isRunning()) hideBarAnimator.end()
        // A new set is built each time because the start values are read from the current
        // translations.
        showBarAnimator = AnimatorSet()
        showBarAnimator.playTogether(
            ObjectAnimator.ofFloat(
                binding.clAddCart, "translationY",
                binding.clAddCart.translationY,
                binding.clAddCart.translationY - DensityUtils.dip2px(
                    context, 51f
                )
            ),
            ObjectAnimator.ofFloat(
                binding.ivBackToTop,
                "translationY",
                binding.ivBackToTop.translationY,
                binding.ivBackToTop.translationY - DensityUtils.dip2px(
                    context, 68f
                )
            ),
            ObjectAnimator.ofFloat(binding.ivBackToTop, "alpha", 0.0f, 1.0f)
        )
        showBarAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                bottomBarVisible = true
            }
        })
        showBarAnimator.setDuration(200).start()
    }

}
