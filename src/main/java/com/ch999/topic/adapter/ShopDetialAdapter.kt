/*
 * Builds the rows of the shop detail page: convert reads each row's itemType, wraps the row view
 * in the matching view binding and passes the cast model to one bind method. Sections with a
 * nested list create its layout manager and adapter on the first bind of a row view, and on later
 * binds only replace the list. Image and customer-service rows get a horizontal footer whose pull
 * runs a row action and then ends loading. setShopDetail has to run before the first
 * customer-service footer pull, because the dialog reads the shop id only when it is first built,
 * while image taps read the stored shop detail at tap time. Coupons that have not been received
 * yet report their code through the callback given to setCouponCallback.
 */
package com.ch999.topic.adapter

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.ch999.jiujibase.data.CustomerServiceBean
import com.ch999.jiujibase.util.LinkHelper
import com.ch999.jiujibase.util.ViewClickHelper
import com.ch999.jiujibase.view.LinearLayoutPagerManager
import com.ch999.jiujibase.view.ScSlideToLoadMoreFooter
import com.ch999.jiujibase.view.WechatCustomerServiceDialog
import com.ch999.topic.R
import com.ch999.topic.databinding.ItemLayoutContentListBinding
import com.ch999.topic.databinding.ItemParkingNativeBinding
import com.ch999.topic.databinding.ItemShopCustomerServiceBinding
import com.ch999.topic.databinding.ItemShopHistoryListBinding
import com.ch999.topic.model.CouponsData
import com.ch999.topic.model.CustomServiceData
import com.ch999.topic.model.NativeData
import com.ch999.topic.model.ShopCommentsData
import com.ch999.topic.model.ShopHistoryData
import com.ch999.topic.model.ShopImgData
import com.ch999.topic.model.ShopdetailData
import com.ch999.topic.view.page.ShowShopDetailPicActivity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal

/**
 * Rows of the shop detail page. Each item's itemType picks the layout registered in init and the
 * bind method run in convert. TOP_COUPONS, HISTORY and COMMENTS share one layout but stay separate types.
 */
class ShopDetialAdapter(dataList: MutableList<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(
        dataList
    ) {

    /**
     * Item type ids that the row models report; convert has no branch for any other value, so such
     * rows get no binding.
     */
    private val TOP_NATIVE = 1
    private val TOP_COUPONS = 2
    private val HISTORY = 3
    private val IMG = 4
    private val SERVICE = 5
    private val COMMENTS = 6

    /**
     * Shop id as text from setShopDetail; it is read only once, when helper is first built.
     */
    private var shopIdText: String = ""
    /**
     * The image row reads this at tap time, so a later setShopDetail also affects rows that are
     * already bound.
     */
    private var shopDetailData: ShopdetailData? = null
    /**
     * Receives a coupon code when a coupon that has not been received is tapped; while null, those
     * taps do nothing.
     */
    private var couponCallback: ((couponId: String) -> Unit)? = null

    /**
     * The layout id fixes only the view inflated; the type still picks the bind method, and
     * RecyclerView keeps a separate view pool for each type even when the layout is shared.
     */
    init {
        addItemType(TOP_NATIVE, R.layout.item_parking_native)
        addItemType(TOP_COUPONS, R.layout.item_shop_history_list)
        addItemType(HISTORY, R.layout.item_shop_history_list)
        addItemType(IMG, R.layout.item_layout_content_list)
        addItemType(SERVICE, R.layout.item_shop_customer_service)
        addItemType(COMMENTS, R.layout.item_shop_history_list)
    }

    /**
     * Built on first access only, with the shop id held at that moment; a later setShopDetail does
     * not reach a dialog that already exists.
     */
    private val helper: WechatCustomerServiceDialog by lazy {
        WechatCustomerServiceDialog(context).apply {
            setShopId(shopIdText)
        }
    }

    // 配置横向滑动加载更多，滑到底部时执行 onRefresh
    private fun setupRefresh(
        refreshLayout: SmartRefreshHorizontal,
        enable: Boolean,
        onRefresh: () -> Unit
    ) {
        refreshLayout.apply {
            // A new footer is set on every bind, replacing the one left by an earlier bind of the
            // same row view.
            setRefreshFooter(ScSlideToLoadMoreFooter(this@ShopDetialAdapter.context))
            // The same enable value goes to setEnabled and setEnableLoadMore, so a disabled row gets neither.
            setEnabled(enable)
            // Pull-to-refresh stays off, so only the end-of-list drag can fire; auto load more is
            // off too, so reaching the end without dragging does not trigger the action.
            setEnableRefresh(false)
            setEnableLoadMore(enable)
            setEnableAutoLoadMore(false)
            // The listener goes through onRefresh so that loading is finished right after the row
            // action runs.
            setOnLoadMoreListener { this@ShopDetialAdapter.onRefresh(onRefresh, refreshLayout) }
        }
    }

    /**
     * Every footer action ends here: the row's callback runs first, then finishLoadMore is called on the
     * layout that was configured.
     */
    private fun onRefresh(onRefresh: () -> Unit, it: SmartRefreshHorizontal) {
        onRefresh()
        // Without this call the footer would stay in its loading state after the action.
        it.finishLoadMore()
    }

    /**
     * Used only by the coupon section: it aligns title and subtitle to the bottom and fixes the
     * title bar at 36dp; each gravity is set only when the view's params are LinearLayout params,
     * otherwise the cast gives null and that step is skipped.
     */
    private fun adjustFooterLayout(holderBinding: ItemShopHistoryListBinding) {
        (holderBinding.titleLayout.tvSubTitle.layoutParams as? LinearLayout.LayoutParams)?.gravity = Gravity.BOTTOM
        (holderBinding.titleLayout.tvTitle.layoutParams as? LinearLayout.LayoutParams)?.gravity = Gravity.BOTTOM
        holderBinding.titleLayout.root.layoutParams.height = SizeUtils.dp2px(36f)
        // Assigning the params back makes the view request a new layout, which changing the height
        // in place does not do.
        holderBinding.titleLayout.root.layoutParams = holderBinding.titleLayout.root.layoutParams
    }

    private fun bindCoupons(couponsData: CouponsData?, holderBinding: ItemShopHistoryListBinding) {
        // A missing model, or one of another class, arrives here as null and leaves the view
        // showing what it was last bound to.
        couponsData ?: return
        this.adjustFooterLayout(holderBinding)
        // 绑定优惠券数据到ViewBinding
        holderBinding.titleLayout.tvTitle.text = couponsData.title
        holderBinding.titleLayout.tvSubTitle.text = couponsData.nativeFun
        ViewClickHelper.setClickListener(holderBinding.titleLayout.root) {
            LinkHelper.route(this.context, couponsData.moreLink)
        }
        // 初始化RecyclerView
        if (holderBinding.recyclerView.layoutManager == null) {
            // Nested scrolling is off so drags on the coupon list are left to the outer page list.
            holderBinding.recyclerView.isNestedScrollingEnabled = false
            holderBinding.recyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            val adapter = ShopCoupansAdapter(couponsData.couponsList).apply {
                // The listener looks up the tapped position in couponsData.couponsList from the
                // bind that built this adapter; received coupons open their link, and the others
                // hand their code to couponCallback.
                setOnItemClickListener { _, _, position ->
                    val item = couponsData.couponsList.getOrNull(position)
                    if (item?.isReceiveFlag == true) {
                        LinkHelper.route(this@ShopDetialAdapter.context, item.link)
                    } else {
                        // This return leaves only the click lambda, not bindCoupons, when the item
                        // or its code is null, so no callback runs.
                        this@ShopDetialAdapter.couponCallback?.invoke(couponsData.couponsList.getOrNull(position)?.code ?: return@setOnItemClickListener)
                    }
                }
            }
            holderBinding.recyclerView.adapter = adapter
        } else {
            // 更新数据
            (holderBinding.recyclerView.adapter as? ShopCoupansAdapter)
                ?.setList(couponsData.couponsList)
        }
    }

    /**
     * Shows at most three agents in a horizontal list that snaps one page at a time; when there
     * are more, pulling past the end opens the customer-service dialog instead of showing the
     * rest.
     */
    private fun bindCustomService(
        customServiceData: CustomServiceData,
        holderBinding: ItemShopCustomerServiceBinding
    ) {
        // The full count decides both the cut to three and whether the footer is on. Example: 5
        // agents gives entries 0 to 2 and an enabled footer, while 3 gives all three and a
        // disabled footer.
        val size = customServiceData.data.size
        // Unlike the other sections, the layout manager and the adapter are replaced on every
        // bind.
        holderBinding.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // 最多展示3个客服
        val tmpList = mutableListOf<CustomerServiceBean>().apply {
            if (size > 3) {
                // subList is a view of the source list, so addAll copies those three entries into
                // tmpList.
                addAll(customServiceData.data.subList(0, 3))
            } else {
                addAll(customServiceData.data)
            }
        }
        holderBinding.recyclerView.adapter = ShopCustomerServiceAdapter(tmpList)
        // attachToRecyclerView throws if the list already has a fling listener, and a snap helper
        // from an earlier bind of this row view leaves one behind.
        if (holderBinding.recyclerView.onFlingListener == null) {
            PagerSnapHelper().attachToRecyclerView(holderBinding.recyclerView)
        }
        setupRefresh(holderBinding.horizontalRefresh, size > 3) {
            // The first call here builds helper with the shop id set at that time.
            helper.showDialog()
        }
    }

    /**
     * Image row: a header plus a horizontal strip of shop images. Tapping an image opens the
     * picture page, and pulling past the end routes to the same link as the header.
     */
    private fun bindImages(shopImgData: ShopImgData?, holderBinding: ItemLayoutContentListBinding) {
        shopImgData ?: return

        // 绑定布局数据
        holderBinding.titleLayout.tvSubTitle.text = ""
        holderBinding.titleLayout.tvTitle.text = shopImgData.title

        ViewClickHelper.setClickListener(holderBinding.titleLayout.root) {
            LinkHelper.route(context, shopImgData.link)
        }

        // 初始化RecyclerView
        if (holderBinding.recyclerView.layoutManager == null) {
            // Runs only on the first bind of a row view; the layout manager and the image adapter
            // made here are reused on later binds, with 3.43f passed to LinearLayoutPagerManager
            // as given.
            holderBinding.recyclerView.layoutManager =
                LinearLayoutPagerManager(
                    context,
                    LinearLayoutManager.HORIZONTAL,
                    false,
                    3.43f
                )
            // 初始化适配器，点击图片进入门店图片详情
            holderBinding.recyclerView.adapter = ShopImgAdapter().apply {
                // Opens the picture page only when shop detail is set and its mainImg is not
                // empty; position is the tapped index in this strip.
                setOnItemClickListener { _, _, position ->
                    if (shopDetailData?.mainImg?.isNotEmpty() == true) {
                        val intent = Intent(this@ShopDetialAdapter.context, ShowShopDetailPicActivity::class.java)
                        val bundle = Bundle().apply {
                            putSerializable("SHOP_DETAIL_DATA", shopDetailData)
                        }
                        // Shop id, tapped position and the whole detail object travel together in
                        // one Bundle under the "bundle" extra.
                        shopDetailData?.let<ShopdetailData, Unit> {
                            bundle.putInt("SHOP_ID", it.dpid)
                            bundle.putInt("SHOP_POSITION", position)
                            intent.putExtra("bundle", bundle)
                            this@ShopDetialAdapter.context.startActivity(intent)
                        }
                    }
                }
            }
            holderBinding.recyclerView.isNestedScrollingEnabled = false
        }

        // 更新图片数据
        (holderBinding.recyclerView.adapter as? ShopImgAdapter)
            ?.apply { setList(shopImgData.shopImg) }

        // Always on for this row, so the footer works whatever the number of images.
        val enableRefresh = true
        setupRefresh(holderBinding.horizontalRefresh, enableRefresh) {
            LinkHelper.route(context, shopImgData.link)
        }
    }

    /**
     * Top entry card: two lines of styled text, where the button and the whole card both route to
     * the row's link.
     */
    private fun bindNative(nativeData: NativeData?, holderBinding: ItemParkingNativeBinding) {
        nativeData ?: return

        // 分步初始化SpanUtils
        val spanBuilder = SpanUtils.with(holderBinding.tvContent)
        // First span: the title at 14sp, bold, in the dark font color. The second span starts with
        // a newline so nativeFun sits on its own line at 12sp in gray.
        spanBuilder.append(nativeData.title)
            .setForegroundColor(ColorUtils.getColor(R.color.font_dark))
            .setFontSize(14, true)
            .setBold()
        // create() writes the built text into tvContent; the appends alone do not change the view.
        spanBuilder.append("\n${nativeData.nativeFun}")
            .setFontSize(12, true)
            .setForegroundColor(ColorUtils.getColor(R.color.color_999))
            .create()

        ViewClickHelper.setClickListener(holderBinding.btnGo) {
            // The button forwards to the root's click, so both use the route set on the next step.
            holderBinding.root.performClick()
        }

        ViewClickHelper.setClickListener(holderBinding.root) {
            LinkHelper.route(context, nativeData.link)
        }
        holderBinding.root.setBackgroundResource(R.drawable.store_white_corner_bg)
    }

    /**
     * History section: a title with the subtitle hidden, and a vertical timeline list whose items
     * are replaced on every bind.
     */
    private fun bindHistory(data: ShopHistoryData?, holderBinding: ItemShopHistoryListBinding) {
        data ?: return

        // 绑定布局数据
        holderBinding.titleLayout.tvTitle.text = data.title
        // Hidden here; bindComments shows the subtitle again after calling this method, so the
        // order of those two steps matters.
        holderBinding.titleLayout.tvSubTitle.visibility = View.GONE

        // 初始化RecyclerView
        if (holderBinding.recyclerView.layoutManager == null) {
            holderBinding.recyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Created empty; setList below fills it on this bind and on every later one.
            holderBinding.recyclerView.adapter = ShopNewHistoryAdapter()
            holderBinding.recyclerView.isNestedScrollingEnabled = false
        }

        // 更新数据
        (holderBinding.recyclerView.adapter as? ShopNewHistoryAdapter)
            ?.apply { setList(data.historyList) }
    }

    /** Bound as a history section whose subtitle is the review summary. */
    private fun bindComments(data: ShopCommentsData?, holderBinding: ItemShopHistoryListBinding) {
        // A missing row returns before bindHistory and leaves the view as it was.
        data ?: return
        // The comment entries are passed in as the history list, so ShopNewHistoryAdapter draws
        // them in the same timeline style.
        bindHistory(ShopHistoryData(data.title, data.comments), holderBinding)
        // Must come after bindHistory, which has just hidden the subtitle.
        holderBinding.titleLayout.tvSubTitle.visibility = View.VISIBLE
        holderBinding.titleLayout.tvSubTitle.text = data.summary
    }

    /**
     * Each bind wraps holder.itemView in a new view binding for the type's layout.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: MultiItemEntity
    ) {
        when (item.itemType) {

            TOP_NATIVE -> {
                // The as? casts give null for a model of another class, and the bind method then
                // returns early.
                val nativeData = item as? NativeData
                //VB为ItemParkingNativeBinding
                val binding = ItemParkingNativeBinding.bind(holder.itemView)
                bindNative(nativeData, binding)
            }

            TOP_COUPONS -> {
                val couponsData = item as? CouponsData
                //VB为ItemShopHistoryListBinding
                val binding = ItemShopHistoryListBinding.bind(holder.itemView)
                bindCoupons(couponsData, binding)
            }

            HISTORY -> {
                val data = item as? ShopHistoryData
                //VB为ItemShopHistoryListBinding
                val binding = ItemShopHistoryListBinding.bind(holder.itemView)
                bindHistory(data, binding)
            }

            IMG -> {
                val shopImgData = item as? ShopImgData
                //VB为ItemLayoutContentListBinding
                val binding = ItemLayoutContentListBinding.bind(holder.itemView)
                bindImages(shopImgData, binding)

            }

            SERVICE -> {
                // A hard cast: a SERVICE row whose model is not CustomServiceData throws
                // ClassCastException here.
                val customServiceData = item as CustomServiceData
                //VB为ItemShopCustomerServiceBinding
                val binding = ItemShopCustomerServiceBinding.bind(holder.itemView)
                bindCustomService(customServiceData, binding)
            }

            COMMENTS -> bindComments(item as? ShopCommentsData, ItemShopHistoryListBinding.bind(holder.itemView))

        }
    }

    // 对外API
    fun setCouponCallback(callback: ((couponId: String) -> Unit)?) {
        // Read at tap time, so it can be set or cleared after rows are bound; passing null turns
        // that path off.
        this.couponCallback = callback
    }

    /**
     * The text id reaches the dialog only if this runs before helper is first used; shopDetailData
     * serves every later image tap.
     */
    fun setShopDetail(dpid: Int, shopDetailData: ShopdetailData) {
        this.shopIdText = dpid.toString()
        this.shopDetailData = shopDetailData
    }
}
