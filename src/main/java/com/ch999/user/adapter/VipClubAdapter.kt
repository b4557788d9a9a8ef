/*
 * Drives a vertically scrolling member-club page through a RecyclerView adapter. Each row comes
 * from a VipShowBean, and the bean's integer type picks both the layout and the inner view holder
 * class. Data arrives through setShowBeans, updateUserGlorySystem and updateIphoneVipData; each
 * can insert a type-21 banner at the top and then redraws the whole list. The inner holders read
 * adapter-level state rather than only their row object: context, vipClubBean, userGlorySystem,
 * iphoneVipData, privileges, the sale tab layout, its product adapter and the shared countdown
 * timer. The sale row pages products from the network behind a non-cancellable loading dialog, and
 * the redemption row drives one adapter-wide ExchangeCountDownTimer, which releaseTimer cancels.
 */
package com.ch999.user.adapter

import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.bgabanner.BGABanner

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.ch999.View.LoadingDialog
import com.ch999.commonUI.DensityUtils
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.databinding.ItemCategoryIndicatorBinding
import com.ch999.jiujibase.model.CustomTabBean
import com.ch999.jiujibase.util.DrawableUtils
import com.ch999.jiujibase.util.JsonResponseCallback
import com.ch999.jiujibase.util.LinkHelper
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.jiujibase.view.RoundButton
import com.ch999.jiujibase.view.RoundButtonDrawable
import com.ch999.jiujibase.view.TextImageView
import com.ch999.user.R
import com.ch999.user.databinding.ItemVipCardDefaultBinding
import com.ch999.user.databinding.ItemVipCardIVipBinding
import com.ch999.user.databinding.ItemVipUserInfoBinding
import com.ch999.user.databinding.LayoutFieldTitleBinding
import com.ch999.user.databinding.LayoutVipClubBannersBinding
import com.ch999.user.model.ExchangeGoodsListEntity
import com.ch999.user.model.IphoneVipBean
import com.ch999.user.model.IphoneVipData
import com.ch999.user.model.MemberShipProductListEntity
import com.ch999.user.model.MembershipDivisionEntity
import com.ch999.user.model.UserGlorySystemBean
import com.ch999.user.model.VipClubBean
import com.ch999.user.model.VipClubCardMultiEntity
import com.ch999.user.model.VipShowBean
import com.ch999.user.request.VipClubRequest
import com.ch999.user.widget.FlipperFrameLayout
import com.ch999.user.widget.ScrollSingleItemLinearSnapHelper
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gcssloop.widget.RCImageView
import com.google.android.material.tabs.TabLayout
import com.gardevex.mylib.Routers.Router
import com.gardevex.mylib.Tools.StringUtils
import com.gardevex.mylib.utils.ImageLoader
import com.tencent.bugly.crashreport.CrashReport
import com.yy.mobile.rollingtextview.RollingTextView
import com.yy.mobile.rollingtextview.strategy.Strategy

import java.text.DecimalFormat

import okhttp3.Call

/**
 * context is nullable and reassignable because releaseTimer clears it. Many holders dereference it
 * with !!, so releaseTimer belongs at teardown, after which no row may bind again.
 */
class VipClubAdapter(private var context: Context?) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    /**
     * The request object is built lazily, the first time loadSaleProducts needs it, so pages
     * without a sale row never create it.
     */
    private val requestLazy = lazy { VipClubRequest() }
    private val vipRequest: VipClubRequest by requestLazy

    /**
     * Built lazily on first use and made non-cancellable. Once shown it stays until a success or
     * error callback in loadSaleProducts dismisses it. loadMoreEvent checks isShowing as its only
     * guard against overlapping page requests.
     */
    private val loadingDialogLazy = lazy {
        LoadingDialog(context).apply { setCancelable(false) }
    }
    private val loadingDialog: LoadingDialog by loadingDialogLazy

    /**
     * Set in onAttachedToRecyclerView and passed to the wish row's flipper container in bindWish;
     * it is null until the adapter is attached.
     */
    private var recyclerView: RecyclerView? = null
    private var listener: VipClubListener? = null
    /**
     * The first VipClubBean found among the show beans by setShowBeans. The integral row, the
     * privilege section and the points link read it with !!, so those rows need such a bean in the
     * data set.
     */
    private var vipClubBean: VipClubBean? = null
    private var iphoneVipData: IphoneVipData? = null
    private var userGlorySystem: UserGlorySystemBean? = null
    /**
     * Lets SaleViewHolder.bindData build the tabs only once per data set, so recycling and full
     * refreshes do not rebuild them. setShowBeans resets it to false so new data gets fresh tabs.
     */
    private var tabsInitialized: Boolean = false
    /**
     * The sale tab entity currently selected; its page field is the paging cursor that
     * loadMoreEvent advances. While it is null, loadMoreEvent does nothing.
     */
    private var membershipDivision: MembershipDivisionEntity? = null
    /**
     * One timer serves the whole adapter. startExchangeCountDown always cancels the previous one
     * before creating another, so at most one countdown runs at a time.
     */
    private var countDownTimer: ExchangeCountDownTimer? = null
    private var userInfoLink: String? = null
    /**
     * Filled by the user-info row from whichever card is current and rendered by
     * bindPrivilegeSection. setPrivileges swaps the list instance, and later showUserInfo calls
     * clear and refill whichever instance is held.
     */
    private var privileges: MutableList<VipClubBean.PrivilegeBean> = mutableListOf()
    /**
     * showUserInfo sets this to false before it builds the card list. Only a true value would
     * place the member cards ahead of the default card.
     */
    var isPrependCards: Boolean = false
    /**
     * Index into the card list of the card whose privileges are shown. The card scroll listener
     * updates it; an index beyond the list makes getOrNull return null, and the generic privilege
     * title is used.
     */
    var currentCardPositionValue: Int = 0
    /**
     * The rows in display order; adapter positions index this list directly, and getItemViewType
     * reads each bean's type from it.
     */
    private var showBeans: MutableList<VipShowBean> = arrayListOf()
    /**
     * Both this field and saleTabLayout are overwritten whenever a SaleViewHolder is created, so
     * paging always talks to the most recently created sale row. The setters let outside code swap
     * them.
     */
    private var saleMoreAdapter: VipSaleMoreAdapter? = null
    private var saleTabLayout: TabLayout? = null

    /**
     * Removes only that row and animates it out with the item animator set on attach; the position
     * must be within showBeans or removeAt throws.
     */
    fun removeItem(position: Int) {
        showBeans.removeAt(position)
        notifyItemRemoved(position)
    }

    fun setSaleTabLayout(tabLayout: TabLayout?) {
        saleTabLayout = tabLayout
    }

    fun getSaleTabLayout(): TabLayout? = saleTabLayout

    /**
     * Stores the glory data, may prepend the delay banner, and redraws everything, because both
     * the banner and the default card read this field.
     */
    fun updateUserGlorySystem(data: UserGlorySystemBean?) {
        this.userGlorySystem = data
        addBannerItem()
        notifyDataSetChanged()
    }

    // 有延期提示文案时，在列表顶部插入横幅（类型 21）
    private fun addBannerItem() {
        // The banner is only added to a non-empty list whose first row is not already a banner.
        // This keeps repeated calls from stacking banners: setShowBeans followed by
        // updateUserGlorySystem still yields one. With an empty list no banner is added, even if
        // text is present.
        if (showBeans.size > 0 && showBeans[0].type != 21) {
            userGlorySystem?.delayExpireText
                ?.takeUnless { it.isNullOrEmpty() }
                ?.let {
                    // The banner row's object is an empty string rather than null, because
                    // onBindViewHolder skips rows with a null object. BannersViewHolder reads
                    // userGlorySystem directly.
                    showBeans.add(0, VipShowBean(21, ""))
                }
        }
    }

    fun setSaleMoreAdapter(adapter: VipSaleMoreAdapter?) {
        saleMoreAdapter = adapter
    }

    fun getSaleMoreAdapter(): VipSaleMoreAdapter? = saleMoreAdapter

    fun setListener(listener: VipClubListener?) {
        this.listener = listener
    }

    fun getVipClubBean(): VipClubBean? = vipClubBean

    /**
     * Replaces the rows with a copy, re-arms tab building and picks the first VipClubBean as the
     * shared bean. If no row holds one, the previous vipClubBean is kept rather than cleared.
     */
    fun setShowBeans(data: List<VipShowBean>) {
        showBeans.clear()
        showBeans.addAll(data)
        tabsInitialized = false
        for (bean in data) {
            if (bean.`object` is VipClubBean) {
                vipClubBean = bean.`object` as VipClubBean
                break
            }
        }
        addBannerItem()
        notifyDataSetChanged()
    }

    /**
     * The type must be one of the values handled in getLayoutResId and createViewHolder.
     */
    override fun getItemViewType(position: Int): Int = showBeans[position].type

    override fun getItemCount(): Int {
        return showBeans.size
    }

    fun getShowBeans(): List<VipShowBean> {
        return showBeans
    }

    /**
     * Only tabs whose custom view was inflated from the category indicator layout are restyled; a
     * tab without a custom view is ignored.
     */
    private fun updateTabStyle(tab: TabLayout.Tab?, isSelected: Boolean) {
        val customView = tab?.customView ?: return

        ItemCategoryIndicatorBinding.bind(customView).apply {
            tvIndicator.visibility = if (isSelected) View.VISIBLE else View.GONE
            tvTitle.typeface = Typeface.defaultFromStyle(if (isSelected) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    /**
     * Newlines become <br> because the text goes through Html.fromHtml, which would otherwise
     * collapse plain line breaks. The dialog is left-aligned and its single button only dismisses
     * it.
     */
    fun showRuleDialog(rule: String) {
        ToastUtils2.showDialog(
            context,
            "会员滚动定级规则",
            Html.fromHtml(rule.replace("\n", "<br>")),
            "我已知晓",
            Gravity.LEFT,
            false,
            DialogInterface.OnClickListener { dialogInterface, _ -> dialogInterface.dismiss() }
        )
    }

    /**
     * A default item animator is installed so removeItem animates, and the RecyclerView is kept
     * for the wish row's flipper container.
     */
    override fun onAttachedToRecyclerView(recyclerView: androidx.recyclerview.widget.RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.itemAnimator = DefaultItemAnimator()
        this.recyclerView = recyclerView
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // A row with a null object is left unbound and keeps whatever a recycled holder showed
        // before. Each cast assumes the row type is paired with the matching object class; a
        // mismatch throws ClassCastException.
        val bean = showBeans[position].`object` ?: return
        when (holder) {
            is UserInfoViewHolderOrnateHolderNew -> holder.showUserInfo(bean as VipClubBean)
            is GrowUpViewHolder -> holder.bindData(bean as VipClubBean.GrowUpBean)
            is IntegralViewHolder -> holder.bindData(vipClubBean!!.pointInfo)
            is MenuViewHolder -> holder.bindMenuData(bean as List<VipClubBean.MenuBean>)
            is AdViewHolder -> holder.bindData(bean as List<VipClubBean.AdvertisementBean>)
            is WishViewHolder -> bindWish(holder, bean as List<VipClubBean.WishBean>)
            is TaskMoreHolder -> {
                val task = bean as VipClubBean.TaskInfoBean
                holder.setLink(task.taskLink)
                holder.setData(task.basicsTasks)
            }
            is SaleViewHolder -> holder.bindData(bean as List<MembershipDivisionEntity>, showBeans[position].extra as String)
            is CouponViewHolder -> holder.bindData(bean as VipClubBean.CouponAreaBean)
            is RedemptionViewHolder -> holder.bindData(bean as ExchangeGoodsListEntity)
            is SaleTitleViewHolder -> holder.bindData(bean as VipClubBean.MoreWelfareButton)
            is BannersViewHolder -> holder.setData()
        }
    }

    /**
     * Empty or null links are ignored; anything else goes to the router with the adapter context.
     */
    fun openLink(link: String?) {
        if (!TextUtils.isEmpty(link)) {
            Router.RouterBuilder().url(link).context(context).go()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        // Inflated against the parent without attaching, so the parent's layout params apply and
        // the RecyclerView adds the view itself.
        val layoutId = getLayoutResId(viewType)
        val view = LayoutInflater.from(context).inflate(layoutId, parent, false)
        return createViewHolder(view, viewType)
    }

    /**
     * An unknown type maps to 0, and inflating resource id 0 throws. Every type placed in
     * showBeans therefore needs an entry here and in createViewHolder.
     */
    private fun getLayoutResId(viewType: Int): Int = when (viewType) {
        1 -> R.layout.item_vip_user_info
        2 -> R.layout.item_vip_growup
        3 -> R.layout.item_vip_tasklist
        4 -> R.layout.item_vip_couponlist
        7 -> R.layout.item_vip_wishlist
        8 -> R.layout.item_vip_salelist
        21 -> R.layout.layout_vip_club_banners
        5 -> R.layout.item_vip_menulist
        6 -> R.layout.item_vip_adlist
        17 -> R.layout.item_vip_redemption
        18 -> R.layout.item_vip_integral
        19 -> R.layout.item_vip_saletitle
        else -> 0
    }

    /**
     * This must stay in step with getLayoutResId. An unknown type falls back to a
     * RedemptionViewHolder, but the layout lookup before it has already failed for such types.
     */
    private fun createViewHolder(view: View, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder = when (viewType) {
        1 -> UserInfoViewHolderOrnateHolderNew(view)
        2 -> GrowUpViewHolder(view)
        3 -> TaskMoreHolder(view)
        4 -> CouponViewHolder(view)
        7 -> WishViewHolder(view)
        8 -> SaleViewHolder(view)
        21 -> BannersViewHolder(view)
        5 -> MenuViewHolder(view)
        6 -> AdViewHolder(view)
        17 -> RedemptionViewHolder(view)
        18 -> IntegralViewHolder(view)
        19 -> SaleTitleViewHolder(view)
        else -> RedemptionViewHolder(view)
    }

    /**
     * Acts only when a timer exists. Only in that case is context cleared as well, so an adapter
     * that never started a countdown keeps its context.
     */
    fun releaseTimer() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
            context = null
        }
    }

    /**
     * Keeps the caller's list itself, not a copy. The next showUserInfo clears and refills it, so
     * the caller's list is changed in place.
     */
    fun setPrivileges(data: MutableList<VipClubBean.PrivilegeBean>) {
        privileges = data
    }

    /**
     * Callbacks to the hosting screen. onWishSubmit receives trimmed, non-empty text from
     * submitWish, and onCouponClick receives only non-null coupons from dispatchCouponClick.
     */
    interface VipClubListener {
        fun onPrivilegeClick(privilegeBean: VipClubBean.PrivilegeBean?)
        fun onUserClick(userId: Int)
        fun onWishSubmit(text: String?)
        fun onUserLongClick()
        fun onCouponClick(couponBean: VipClubBean.CouponBean?)
    }

    /**
     * A null or malformed colour string makes Color.parseColor throw. The exception is reported to
     * the crash service and the text colour stays unchanged.
     */
    fun setTextColorSafely(colorStr: String?, textView: TextView) {
        try {
            textView.setTextColor(Color.parseColor(colorStr))
        } catch (e: Exception) {
            reportColorException(e.message, e.localizedMessage)
            e.printStackTrace()
        }
    }

    fun setUserInfoLink(userInfoLink: String?) {
        this.userInfoLink = userInfoLink
    }

    /**
     * Stores the member-card data and redraws everything, so the user-info row rebuilds its card
     * list with the new cards.
     */
    fun updateIphoneVipData(data: IphoneVipData?) {
        iphoneVipData = data
        notifyDataSetChanged()
    }

    /**
     * Fills the privilege header and list for the current card. internal is true for a member
     * card: it hides the count, puts a fixed 24dp icon above the more link and uses a fixed light
     * text colour. Otherwise it shows the privilege count, tints the loaded icon with the level
     * background colour and uses the level's privilege colour. That branch needs vipClubBean to be
     * non-null.
     */
    fun bindPrivilegeSection(
        openLink: String,
        title: String,
        internal: Boolean,
        bean: List<VipClubBean.PrivilegeBean>?,
        holder: UserInfoViewHolderOrnateHolderNew
    ) {
        holder.binding.tvPrivilegeTitle.text = title
        holder.binding.tvPrivilegeMore.setOnClickListener { openLink(openLink) }
        val textColor: String
        if (internal) {
            holder.binding.tvPrivilegeCount.visibility = View.GONE
            val drawable = context!!.resources.getDrawable(R.mipmap.ic_test_all)
            val size = SizeUtils.dp2px(24f)
            drawable.setBounds(0, 0, size, size)
            holder.binding.tvPrivilegeMore.setCompoundDrawables(null, drawable, null, null)
            textColor = "#FFE1CC"
        } else {
            holder.binding.tvPrivilegeCount.visibility = View.VISIBLE
            holder.binding.tvPrivilegeCount.setText(vipClubBean!!.privilegeCount)
            textColor = vipClubBean!!.userInfo.level.privilegeColor
            val backgroundColor = vipClubBean!!.userInfo.level.backgroundColor
            // mutate gives the loaded drawable its own state, so tinting it does not recolour
            // other users of the same cached image.
            ImageLoader.loadDrawable(vipClubBean!!.privilegeIcon, object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    val icon = resource.mutate()
                    DrawableCompat.setTint(icon, Color.parseColor(backgroundColor))
                    holder.binding.tvPrivilegeCount.background = icon
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        }
        // Both colour sources go through Color.parseColor without a catch here, so a malformed
        // level privilege colour throws during binding.
        holder.privilegeAdapter.setData(bean, Color.parseColor(textColor))
    }

    /**
     * Finds the more button views once per holder; a null or empty button bean hides the whole
     * more area.
     */
    inner class SaleTitleViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        var moreButton: ViewGroup? = itemView.findViewById(R.id.ll_vip_sale_more)
        var moreName: TextView? = itemView.findViewById(R.id.tv_vip_sale_more)

        fun bindData(bean: VipClubBean.MoreWelfareButton?) {
            if (bean == null || bean.isEmpty()) {
                moreButton!!.visibility = View.GONE
                return
            }
            moreButton!!.visibility = View.VISIBLE
            moreName!!.text = bean.name
            moreButton!!.setOnClickListener { LinkHelper.route(context, bean.url) }
        }
    }

    /**
     * Creating this holder replaces the adapter-level tab layout and product adapter. The product
     * grid has two columns, and reaching its end calls loadMoreEvent.
     */
    inner class SaleViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        var tabItemList: RecyclerView? = null
        private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

        init {
            saleTabLayout = itemView.findViewById(R.id.tl_sale_tab)
            tabItemList = itemView.findViewById(R.id.rv_sale)
            saleMoreAdapter = VipSaleMoreAdapter()
            tabItemList!!.layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
            tabItemList!!.adapter = saleMoreAdapter
            saleMoreAdapter?.loadMoreModule?.setOnLoadMoreListener { loadMoreEvent() }
        }

        /**
         * Builds the tabs only on the first bind after setShowBeans; later binds return at once.
         * On that bind it removes old tabs, clears the current division, adds the new tabs
         * unselected, swaps the listener and then selects tab 0, which loads page 1 of the first
         * division.
         */
        fun bindData(bean: List<MembershipDivisionEntity>, type: String) {
            if (tabsInitialized) return

            val tabBeans: MutableList<CustomTabBean> = mutableListOf()
            bean.forEach { tabBeans.add(CustomTabBean(it.name)) }

            saleTabLayout?.removeAllTabs()
            membershipDivision = null
            for (tabBean in tabBeans) {
                // If the tab layout is missing, the method returns before the listener is set, and
                // tabsInitialized stays false so the next bind tries again.
                val tab = saleTabLayout?.newTab() ?: return
                ItemCategoryIndicatorBinding.inflate(
                    LayoutInflater.from(context),
                    saleTabLayout,
                    false
                ).apply {
                    tvTitle.text = tabBean.tabTitle
                    val index = tabBeans.indexOf(tabBean)
                    // Tabs are added unselected after removeAllTabs, so this check normally hides
                    // every indicator. The first tab's indicator appears when select below fires
                    // onTabSelected.
                    tvIndicator.visibility =
                        if (saleTabLayout?.selectedTabPosition == index) View.VISIBLE else View.GONE
                    tab.customView = root
                }
                saleTabLayout?.addTab(tab, false)
            }
            // The previous listener is removed first, so rebuilding the tabs never leaves two
            // listeners that would each load products on one selection.
            tabSelectedListener?.let { saleTabLayout?.removeOnTabSelectedListener(it) }
            tabSelectedListener = object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    updateTabStyle(tab, true)
                    // A tab position beyond the division list is ignored. Otherwise paging
                    // restarts at page 1 and the entity becomes the current division, which
                    // loadMoreEvent continues from.
                    val entity = bean.getOrNull(tab?.position ?: return) ?: return
                    entity.page = 1
                    membershipDivision = entity
                    loadSaleProducts(entity)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    updateTabStyle(tab, false)
                }

                // Tapping the tab that is already selected does nothing, so it never reloads its
                // products.
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            }
            saleTabLayout?.addOnTabSelectedListener(tabSelectedListener!!)
            // After removeAllTabs no tab is selected, so selecting tab 0 fires onTabSelected and
            // starts the first product load.
            saleTabLayout?.getTabAt(0)?.select()

            // Set only after the tabs and listener exist, so a bind that returned early above is
            // retried.
            tabsInitialized = true
        }
    }

    inner class RedemptionViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        /**
         * Points at the adapter's shared timer after startCountDown, so this holder's tick
         * listener always sits on the latest timer.
         */
        private var countDownTimer: ExchangeCountDownTimer? = null
        var title: TextView? = itemView.findViewById(R.id.title)
        var tip: AppCompatTextView? = itemView.findViewById(R.id.tv_timte_tip)
        var hours: TextView? = itemView.findViewById(R.id.tvHours)
        var minutes: TextView? = itemView.findViewById(R.id.tvMinute)
        var seconds: TextView? = itemView.findViewById(R.id.tvSecond)
        var limitTimeArea: FrameLayout? = itemView.findViewById(R.id.ll_limit_time_area)
        var productList: RecyclerView? = itemView.findViewById(R.id.redemption_product_list)
        var tabLayout: LinearLayout? = itemView.findViewById(R.id.tab_layout)
        var top_bg: RCImageView? = itemView.findViewById(R.id.top_bg)
        var all_constraGroup: Group? = itemView.findViewById(R.id.all_constraGroup)
        /**
         * Index of the highlighted time-slot tab; onTabClick compares against it to ignore taps on
         * the current tab.
         */
        var selectedTab = 0
        var bottomClickBg: View? = null
        var redemptionAdapter: VipRedemptionAdapter

        init {
            // Clips the background to the view's rounded corners, and the top-to-bottom gradient
            // below fills that shape.
            top_bg!!.setClipBackground(true) //圆角
            bottomClickBg = itemView.findViewById(R.id.click_bg)

            redemptionAdapter = VipRedemptionAdapter(context!!)
            productList!!.adapter = redemptionAdapter //适配器

            val drawable = RoundButtonDrawable()
            drawable.colors = intArrayOf(
                ColorUtils.string2Int("#FFEDE0"),
                Color.WHITE
            )
            drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
            top_bg!!.background = drawable
        }

        /**
         * A null bean is ignored. The title falls back to a default, the tabs are rebuilt and
         * auto-selected, and bean.link must be non-null or the !! throws.
         */
        fun bindData(bean: ExchangeGoodsListEntity?) {
            if (bean == null) return

            title!!.text = if (!StringUtils.isEmpty(bean.title)) bean.title else "限时超值兑"
            bindTabs(bean.exchangeGoods, tabLayout!!, this)
            bottomClickBg!!.setOnClickListener { LinkHelper.route(context, bean.listLink) }
            redemptionAdapter.setLink(bean.link!!)
        }

        /**
         * Restarts the adapter-wide timer for this slot and then hangs this holder's tick listener
         * on the new timer. exchangeGoods.startTime must be non-null.
         */
        private fun startCountDown(exchangeGoods: ExchangeGoodsListEntity.ExchangeGoodsBean) {
            startExchangeCountDown(exchangeGoods)
            val startTime: Long = exchangeGoods.startTime!!.toLong()
            // A positive start time means the slot has not begun, so the countdown reads as time
            // until start; otherwise it reads as time until the end.
            tip!!.text = if (startTime > 0) "距开始" else "距结束"
            countDownTimer = this@VipClubAdapter.countDownTimer
            countDownTimer!!.setTickListener(object : TickListener {
                override fun onTick(millisUntilFinished: Long) {
                    // For example, 3,725,000 ms gives 3725 seconds, which is 1 hour, 62 % 60 = 2
                    // minutes and 5 seconds, shown as 01:02:05. Hours are not wrapped at 24, so
                    // 90,000 seconds shows 25.
                    val totalSecond = millisUntilFinished / 1000
                    val hourNum = (totalSecond / 3600)
                    val minNum = (totalSecond / 60 % 60)
                    val secondNum = totalSecond % 60

                    hours!!.text = String.format("%02d", hourNum)
                    minutes!!.text = String.format("%02d", minNum)
                    seconds!!.text = String.format("%02d", secondNum)
                    // Only in the until-end case do digits turn black: minutes once hours and
                    // minutes are both zero, seconds once all three are zero.
                    if (startTime <= 0) {
                        val white = context!!.resources.getColor(R.color.white)
                        hours!!.setTextColor(if (hourNum >= 0) white else Color.BLACK)
                        minutes!!.setTextColor(if (hourNum <= 0 && minNum <= 0) Color.BLACK else white)
                        seconds!!.setTextColor(if (hourNum <= 0 && minNum <= 0 && secondNum <= 0) Color.BLACK else white)
                    }
                }
            })
            // Status 0 hides the countdown area but keeps its space, because INVISIBLE still takes
            // part in layout.
            limitTimeArea!!.visibility =
                if (exchangeGoods.status == 0) View.INVISIBLE else View.VISIBLE
        }

        /**
         * Shows at most the first three goods. The extra group appears only when there are more
         * than three. statusName and list must be non-null.
         */
        private fun bindExchangeBean(exchangeGoods: ExchangeGoodsListEntity.ExchangeGoodsBean) {
            redemptionAdapter.setStatus(exchangeGoods.status, exchangeGoods.statusName!!)
            redemptionAdapter.setGoodsList(
                if (exchangeGoods.list!!.size > 3) exchangeGoods.list!!.subList(0, 3)
                else exchangeGoods.list!!
            )
            all_constraGroup!!.visibility =
                if (exchangeGoods.list!!.size <= 3) View.GONE else View.VISIBLE
            startCountDown(exchangeGoods)
        }

        /**
         * holder and thisHolder are the same holder when called from bindTabs. The clicked index
         * comes from the view's position in the tab row, and a tap on the selected tab is ignored.
         * Otherwise every tab is reset, the new slot is bound, which restarts the countdown, and
         * the tapped tab is highlighted.
         */
        private fun onTabClick(
            tabLayout: LinearLayout, holder: RedemptionViewHolder, thisHolder: RedemptionViewHolder,
            exchangeGood: ExchangeGoodsListEntity.ExchangeGoodsBean, view: View
        ) {
            val clickedIndex = tabLayout.indexOfChild(view)
            if (clickedIndex != holder.selectedTab) {
                thisHolder.resetTabs()
                holder.bindExchangeBean(exchangeGood)
                holder.selectedTab = clickedIndex
                val binding = LayoutFieldTitleBinding.bind(view)
                thisHolder.setTabSelected(true, binding)
            }
        }

        /**
         * Rebuilds one tab per time slot. The first slot with status 1 or 2, or the only slot when
         * there is one, is auto-selected and bound; at most one tab is. For statuses [0, 2, 1],
         * index 1 is chosen. If none qualify, no slot is bound and no countdown starts.
         * exchangeGoods must be non-null.
         */
        fun bindTabs(
            exchangeGoods: List<ExchangeGoodsListEntity.ExchangeGoodsBean>?,
            tabLayout: LinearLayout,
            holder: RedemptionViewHolder
        ) {
            tabLayout.removeAllViews()
            var selectedSet = false

            for (exchangeGood in exchangeGoods!!) {
                LayoutFieldTitleBinding.inflate(
                    LayoutInflater.from(context),
                    tabLayout,
                    false
                ).apply {
                    tvStatus.text = exchangeGood.statusName
                    tvTitle.text = exchangeGood.title

                    val autoSelect = !selectedSet && (exchangeGood.status == 1
                            || exchangeGoods.size == 1
                            || exchangeGood.status == 2)
                    setTabSelected(autoSelect, this)

                    if (autoSelect) {
                        selectedSet = true
                        holder.selectedTab = exchangeGoods.indexOf(exchangeGood)
                        holder.bindExchangeBean(exchangeGood)
                    }

                    // Each tab captures its own slot, so a tap binds that slot without looking the
                    // index up again.
                    root.setOnClickListener { onTabClick(tabLayout, holder, this@RedemptionViewHolder, exchangeGood, it) }
                    tabLayout.addView(root)
                }
            }
        }

        /**
         * Selected tabs get the accent title and a filled status badge with white text; unselected
         * tabs get dark titles and grey status text on a transparent badge.
         */
        private fun setTabSelected(isSelected: Boolean, binding: LayoutFieldTitleBinding) {
            val textColor = ColorUtils.getColor(if (isSelected) R.color.color_fe8c else R.color.font_dark)
            binding.tvTitle.setTextColor(textColor)

            binding.tvStatus.setBackgroundColor(if (isSelected) textColor else Color.TRANSPARENT)
            binding.tvStatus.setTextColor(if (isSelected) Color.WHITE else ColorUtils.getColor(R.color.color_999))
        }

        /**
         * Re-binds every child with the field-title binding, so the tab row must only contain
         * views inflated from that layout, as bindTabs ensures.
         */
        private fun resetTabs() {
            val tabCount = tabLayout!!.childCount
            for (index in 0 until tabCount) {
                val binding = LayoutFieldTitleBinding.bind(tabLayout!!.getChildAt(index))
                setTabSelected(false, binding)
            }
        }
    }

    /**
     * Up to four menu images sit in fixed slots whose sizes and visibility depend on how many
     * menus there are.
     */
    inner class MenuViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        var adSpaceOne: ImageView? = itemView.findViewById(R.id.advertising_space_one_iv)
        var adSpaceTwo: ImageView? = itemView.findViewById(R.id.advertising_space_two_iv)
        var adSpaceThree: ImageView? = itemView.findViewById(R.id.advertising_space_three_iv)
        var adSpaceFour: ImageView? = itemView.findViewById(R.id.advertising_space_four_iv)
        private var adSpace: ArrayList<ImageView>? = null
        private var menus = ArrayList<VipClubBean.MenuBean>()
        /**
         * Loads at most four menus into slots; a slot whose tag already holds the same icon is
         * skipped entirely, including its click listener. Because adSpace is ordered one, two,
         * four, three, with three menus the third one is placed at index 3, the slot three view.
         * That slot stays visible while slot four is hidden.
         */
        private val refreshRunnable = Runnable {
            for (menu in menus) {
                val position = menus.indexOf(menu)
                if (position > 3) break
                val space: ImageView
                if (menus.size == 3 && position == 2) {
                    space = adSpace!![position + 1]
                } else {
                    space = adSpace!![position]
                }
                if (space.tag as? String != menu.icon) {
                    space.tag = menu.icon
                    ImageLoader.load(menu.icon, space)
                    space.setOnClickListener { LinkHelper.route(context, menu.link) }
                }
            }
        }

        /**
         * The list order is one, two, four, three, not the numeric order; refreshRunnable's
         * indexing depends on it.
         */
        init {
            adSpace = ArrayList()
            adSpace!!.add(adSpaceOne!!)
            adSpace!!.add(adSpaceTwo!!)
            adSpace!!.add(adSpaceFour!!)
            adSpace!!.add(adSpaceThree!!)
        }

        /**
         * An empty list leaves the previous content. With one menu, slot one stretches to the
         * parent's right edge. With more, slot one ends at slot two, and its aspect ratio and the
         * other slots' visibility follow the count. Images load 500 ms later.
         */
        fun bindMenuData(menus: List<VipClubBean.MenuBean>) {
            if (menus.isEmpty()) return

            this.menus.clear()
            this.menus.addAll(menus)
            val menuSize = menus.size

            val params = adSpaceOne?.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
            if (menuSize == 1) {
                // -1 is ConstraintLayout's unset value and 0 is the parent id, so this anchors
                // slot one's right edge to the parent.
                params.rightToLeft = -1
                params.rightToRight = 0
            } else {
                params.rightToLeft =
                    R.id.advertising_space_two_iv
                params.rightToRight = -1
            }
            params.dimensionRatio = when (menuSize) {
                1 -> "335:88"
                2 -> "163:88"
                3 -> "163:185"
                4 -> "163:88"
                else -> "163:185"
            }
            adSpaceOne!!.layoutParams = params

            when (menuSize) {
                1 -> {
                    adSpaceTwo!!.visibility = View.GONE
                    adSpaceThree!!.visibility = View.GONE
                    adSpaceFour!!.visibility = View.GONE
                }
                2 -> {
                    adSpaceTwo!!.visibility = View.VISIBLE
                    adSpaceThree!!.visibility = View.GONE
                    adSpaceFour!!.visibility = View.GONE
                }
                3 -> {
                    adSpaceTwo!!.visibility = View.VISIBLE
                    adSpaceThree!!.visibility = View.VISIBLE
                    adSpaceFour!!.visibility = View.GONE
                }
                else -> {
                    adSpaceTwo!!.visibility = View.VISIBLE
                    adSpaceThree!!.visibility = View.VISIBLE
                    adSpaceFour!!.visibility = View.VISIBLE
                }
            }

            // Removing any pending refresh before posting means quick rebinds load images once,
            // with the latest menus.
            ThreadUtils.getMainHandler().removeCallbacks(refreshRunnable)
            ThreadUtils.getMainHandler().postDelayed(refreshRunnable, 500)
        }
    }

    inner class UserInfoViewHolderOrnateHolderNew(itemView: View) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        /**
         * One binding per holder, reused across binds; the privilege adapter below is attached to
         * its privilege list in init.
         */
        var binding = ItemVipUserInfoBinding.bind(itemView)

        private var pagerAdapter: UserInfoViewPagerAdapter? = null
        private var cardScrollListener: RecyclerView.OnScrollListener? = null
        var privilegeAdapter: VipPrivilegeAdapter = VipPrivilegeAdapter(context)

        init {
            binding.rvPrivilege.adapter = privilegeAdapter
            // The card list gets a snap helper so scrolling settles on one card; the real card
            // listener is installed per bind in showUserInfo.
            ScrollSingleItemLinearSnapHelper().attachToRecyclerView(binding.rvCard)
            binding.rvCard.addOnScrollListener(object : RecyclerView.OnScrollListener() {})
        }

        /**
         * Builds the card list with the default card as type 1 and each member card as type 0,
         * then picks the current card's privileges, refreshes the pager and installs a listener.
         * When scrolling settles on a different card, the listener re-runs this method so the
         * privileges follow the card.
         */
        fun showUserInfo(data: VipClubBean) {
            ImageLoader.load(data.userInfo.avatar, binding.ivAvatar)
            binding.ivMedalIcon.visibility = if (PriceUtils.isShowMedal()) View.VISIBLE else View.GONE
            binding.ivMedalIcon.setOnClickListener {
                LinkHelper.route(context, userInfoLink)
            }
            binding.tvNickName.text = data.userInfo.nickName
            val viewData = mutableListOf<VipClubCardMultiEntity>()
            viewData.add(VipClubCardMultiEntity(1, data))
            isPrependCards = false
            iphoneVipData?.iphoneVipDetail?.let { details ->
                if (details.any { it.status == 1 }) {
                    isPrependCards = false
                }
            }
            // With isPrependCards false, member cards follow the default card. The default card
            // therefore sits at index 0; with two member cards they take indices 1 and 2.
            iphoneVipData?.iphoneVipDetail?.let { details ->
                val list = details.map {
                    VipClubCardMultiEntity(0, it)
                }
                if (isPrependCards) {
                    viewData.addAll(0, list)
                } else {
                    viewData.addAll(list)
                }
            }

            // When currentCardPositionValue is beyond the list, this is null. The generic title
            // and an empty link are then used, and privileges keeps its previous contents.
            val currentCardData = viewData.getOrNull(currentCardPositionValue)?.data
            val openLink: String
            val privilege: String
            val internal: Boolean
            // A member card's benefits are turned into privilege beans, and the title is the card
            // name with a fixed suffix.
            if (currentCardData is IphoneVipBean) {
                privileges.clear()
                privileges.addAll(currentCardData.benefitList.map {
                    VipClubBean.PrivilegeBean(it.benefitImageLink, it.benefitName)
                })
                privilege = "${currentCardData.name}权益"
                openLink = currentCardData.openLink
                internal = true
            } else {
                if (currentCardData is VipClubBean) {
                    privileges.clear()
                    privileges.addAll(currentCardData.privilege)
                    openLink = currentCardData.privilegeLink
                } else {
                    openLink = ""
                }
                privilege = "我的权益"
                internal = false
            }
            // The pager adapter and its horizontal layout manager are created once; later binds
            // only replace the data.
            if (pagerAdapter == null) {
                binding.rvCard.layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                pagerAdapter = UserInfoViewPagerAdapter(viewData)
                binding.rvCard.adapter = pagerAdapter
            } else {
                pagerAdapter!!.setList(viewData)
            }
            // The old listener is removed before a new one is added, so each bind leaves at most
            // one card listener. With a single card no listener is installed.
            cardScrollListener?.let { binding.rvCard.removeOnScrollListener(it) }
            if (viewData.size > 1) {
                // 卡片滑动停止后切换到当前卡片对应的权益
                cardScrollListener = object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                        val position = manager.findFirstCompletelyVisibleItemPosition()
                        // findFirstCompletelyVisibleItemPosition returns -1 when no card is fully
                        // visible. That value, positions beyond the list and the current card all
                        // return early, so a settle on the same card does not rebind.
                        if (position < 0 || position >= viewData.size || position == currentCardPositionValue) return
                        currentCardPositionValue = position
                        // Re-runs with the data captured when this listener was installed, not
                        // with any newer bean.
                        showUserInfo(data)
                    }
                }
                binding.rvCard.addOnScrollListener(cardScrollListener!!)
            }
            // With no privileges, both the header and the list are hidden and bindPrivilegeSection
            // is not called.
            if (privileges.isNotEmpty()) {
                binding.privilegeHeader.visibility = View.VISIBLE
                binding.privilegeBody.visibility = View.VISIBLE
                bindPrivilegeSection(openLink, privilege, internal, privileges, this)
            } else {
                binding.privilegeHeader.visibility = View.GONE
                binding.privilegeBody.visibility = View.GONE
            }
        }
    }

    /**
     * Pages the default member card and any member cards horizontally. Binding reads the outer
     * adapter's context and userGlorySystem.
     */
    open inner class UserInfoViewPagerAdapter(data: MutableList<VipClubCardMultiEntity>) :
        BaseMultiItemQuickAdapter<VipClubCardMultiEntity, BaseViewHolder>(data) {

        /**
         * The currentGrowth last drawn into the progress view; bindCard skips setData when it has
         * not changed. -1 means nothing has been drawn yet. One value serves every card in this
         * pager.
         */
        private var lastGrowth = -1

        /**
         * Empty or null links hide the view and any other link shows it.
         */
        private fun linkVisibility(link: String?): Int {
            return if (TextUtils.isEmpty(link)) View.GONE else View.VISIBLE
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder {
            // Only view type 1 gets the default card layout; every other type, including 0 for
            // member cards, gets the member card layout.
            return if (viewType == 1) {
                val view = LayoutInflater.from(this@VipClubAdapter.context).inflate(
                    R.layout.item_vip_card_default,
                    parent,
                    false
                )
                VipViewHolder(view)
            } else {
                val view = LayoutInflater.from(this@VipClubAdapter.context).inflate(
                    R.layout.item_vip_card_i_vip,
                    parent,
                    false
                )
                IVipViewHolder(view)
            }
        }

        override fun convert(
            holder: BaseViewHolder,
            item: VipClubCardMultiEntity
        ) {
            if (holder is VipViewHolder) {
                val bean = item.data as VipClubBean
                // Card width is the screen width minus 50dp when several cards page, or 40dp when
                // there is one, and height is 0.447 of width. On a 1080 px screen at density 3
                // with two cards: 1080 − 150 = 930 wide and 415 high.
                val screenWidth = this@VipClubAdapter.context!!.resources.displayMetrics.widthPixels
                val cardWidth =
                    screenWidth - DensityUtils.dp2px(this@VipClubAdapter.context, if (itemCount != 1) 50f else 40f)
                val cardHeight = (cardWidth * 0.447f).toInt()
                holder.binding.imageVipBg.layoutParams.width = cardWidth
                holder.binding.imageVipBg.layoutParams.height = cardHeight
                holder.binding.viewCardEffect.layoutParams.width = cardWidth
                holder.binding.viewCardEffect.layoutParams.height = cardHeight
                // bindCard draws its growth parts from the adapter's userGlorySystem, not from
                // this bean; only the progress colour comes from the bean's level.
                bindCard(holder.binding, bean.userInfo.level.cardColor)
                val scrollUserClass = bean.scrollUserClass
                val growthLink = scrollUserClass.growthLink
                holder.binding.textVipExpire.text = scrollUserClass.expireTime
                holder.binding.textVipExpire.setOnClickListener {
                    onExpireRuleClick(
                        this@VipClubAdapter,
                        scrollUserClass,
                        it
                    )
                }
                holder.binding.ivQuestionMark.visibility = linkVisibility(growthLink)
                holder.binding.ivQuestionMark.setOnClickListener {
                    onGrowthIconClick(
                        this@VipClubAdapter,
                        scrollUserClass,
                        it
                    )
                }
                applyCardColors(bean, holder)
            } else if (holder is IVipViewHolder) {
                // Data that is not a member card bean leaves the holder unbound.
                val bean = item.data as? IphoneVipBean ?: return

                ImageLoader.load(
                    bean.backgroundImgLink,
                    holder.binding.ivBackground
                )

                val screenWidth = this@VipClubAdapter.context!!.resources.displayMetrics.widthPixels
                // Member cards always subtract 40dp, whatever the number of cards.
                val cardWidth =
                    screenWidth - DensityUtils.dp2px(this@VipClubAdapter.context, 40f)
                val cardHeight = (cardWidth * 0.447f).toInt()
                holder.binding.ivBackground.layoutParams.width = cardWidth
                holder.binding.ivBackground.layoutParams.height = cardHeight
                holder.binding.cardContainer.layoutParams.width = cardWidth
                holder.binding.cardContainer.layoutParams.height = cardHeight

                ImageLoader.load(bean.vipImageLink, holder.binding.ivVipImage)
                holder.binding.tvName.text = bean.name
                holder.binding.tvEconomize.text = bean.economizeText
                // Builds one text with the coupon count in 16sp followed by the label in 13sp.
                SpanUtils.with(holder.binding.tvCoupon)
                    .append("${bean.couponCount}张")
                    .setFontSize(16, true)
                    .append("会员券可用 ＞")
                    .setFontSize(13, true)
                    .create()

                // Status 1 shows the coupon entry and hides the price button; any other status
                // hides the coupon entry and shows a button that opens the purchase link.
                holder.binding.tvCoupon.visibility = if (bean.status == 1) View.VISIBLE else View.GONE
                holder.binding.tvCoupon.setOnClickListener {
                    openIphoneCoupon(bean)
                }

                if (bean.status == 1) {
                    holder.binding.tvOpen.visibility = View.GONE
                } else {
                    holder.binding.tvOpen.visibility = View.VISIBLE
                    holder.binding.tvOpen.text = "${bean.iprice}元开通"
                    holder.binding.tvOpen.setOnClickListener {
                        openIphoneLink(bean)
                    }
                }
            }
        }

        /**
         * Applies the level card colour to every text view in the holder; setTextColorSafely
         * handles bad colours per view, and the toast covers other failures while reading the
         * colour.
         */
        private fun applyCardColors(
            bean: VipClubBean,
            holder: VipViewHolder
        ) {
            try {
                val cardColor = bean.userInfo.level.cardColor
                holder.views.forEach {
                    setTextColorSafely(cardColor, it)
                }
            } catch (e: Exception) {
                ToastUtils.showShort("加载出错，请重新刷新")
            }
        }

        inner class VipViewHolder(itemView: View) : BaseViewHolder(itemView) {
            var binding = ItemVipCardDefaultBinding.bind(itemView)
            /**
             * The text views that take the level card colour in applyCardColors.
             */
            var views = arrayOf<TextView>(
                binding.textVipExpire,
                binding.tvVipStarCount,
                binding.textGrowthValue1,
                binding.textGrowthValue2,
                binding.textRelegation,
                binding.textGrowthValue3,
                binding.textNextUserClassName,
                binding.textGrowthValueCurrent,
                binding.textVipExceedText
            )
        }

        inner class IVipViewHolder(view: View) : BaseViewHolder(view) {
            var binding = ItemVipCardIVipBinding.bind(view)
        }

        //打开会员券页面
        private fun openIphoneCoupon(bean: IphoneVipBean) {
            // The coupon link is followed only at status 1, matching when convert shows the coupon
            // entry.
            if (bean.status == 1) {
                Router.RouterBuilder().url(bean.couponLink).context(this@VipClubAdapter.context).go()
            }
        }

        //打开开通会员页面
        private fun openIphoneLink(bean: IphoneVipBean) {
            Router.RouterBuilder().url(bean.openLink).context(this@VipClubAdapter.context).go()
        }

        //展示滚动定级规则
        private fun onExpireRuleClick(adapter: VipClubAdapter, scrollUserClass: VipClubBean.ScrollUserClassBean, it: View) {
            // Both the expiry text and the question mark open the same rule dialog with the rule
            // text from the rolling grade data.
            adapter.showRuleDialog(scrollUserClass.ruleText)
        }

        //展示滚动定级规则
        private fun onGrowthIconClick(
            adapter: VipClubAdapter,
            scrollUserClass: VipClubBean.ScrollUserClassBean,
            it: View
        ) {
            adapter.showRuleDialog(scrollUserClass.ruleText)
        }

        /**
         * Returns early when userGlorySystem is null, leaving the card's glory parts as they were.
         * The apply button appears only with non-empty text and falls back to dark text on a white
         * background.
         */
        private fun bindCard(
            mBinding: ItemVipCardDefaultBinding,
            bgColor: String
        ) {
            val thisRun = userGlorySystem ?: return
            val btnData = thisRun.applyData
            if (btnData != null && !btnData.btnText.isNullOrEmpty()) {
                mBinding.rbApply.visibility = View.VISIBLE
                mBinding.rbApply.text = thisRun.applyData.btnText
                mBinding.rbApply.setTextColor(ColorUtils.string2Int(
                    if (thisRun.applyData.btnTextColor
                            .isNullOrEmpty()
                    ) "#333333" else thisRun.applyData.btnTextColor
                ))

                mBinding.rbApply.setBackgroundColor(
                    ColorUtils.string2Int(
                        if (thisRun.applyData.btnBgColor.isNullOrEmpty())
                            "#ffffff"
                        else
                            thisRun.applyData.btnBgColor
                    )
                )

                mBinding.rbApply.setOnClickListener {
                    LinkHelper.route(
                        this@VipClubAdapter.context,
                        thisRun.applyData.btnLink
                    )
                }
            } else {
                mBinding.rbApply.visibility = View.GONE
            }
            ImageLoader.load(
                thisRun.backGroundPic,
                mBinding.imageVipBg
            )
            ImageLoader.load(
                thisRun.topRightIcon,
                mBinding.ivTopRightIcon
            )
            ImageLoader.loadWithListener(
                thisRun.levelIcon,
                mBinding.ivLevelIcon, object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean = false

                    // Returning false lets the image loader still put the drawable into the view.
                    // The width is scaled to the image's ratio at the current height: a 48 px
                    // height with a 120×40 image gives 48 × 120 / 40 = 144.
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // 按图标比例调整等级图标宽度
                        if (resource != null && resource.intrinsicHeight > 0) {
                            val params = mBinding.ivLevelIcon.layoutParams
                            params.width = params.height * resource.intrinsicWidth / resource.intrinsicHeight
                            mBinding.ivLevelIcon.layoutParams = params
                        }
                        return false
                    }
                }
            )
            ImageLoader.load(
                thisRun.questionMarkPic,
                mBinding.ivQuestionMark
            )
            ImageLoader.load(
                thisRun.trianglePic,
                mBinding.ivTriangle
            )

            mBinding.viewCardEffect.playEffect()

            if (thisRun.starCount > 0) {
                mBinding.ivStarIcon.visibility = View.VISIBLE
                mBinding.tvVipStarCount.visibility = View.VISIBLE
                ImageLoader.load(
                    thisRun.starIcon,
                    mBinding.ivStarIcon
                )
                mBinding.tvVipStarCount.text = "x${thisRun.starCount}"
            } else {
                mBinding.ivStarIcon.visibility = View.GONE
                mBinding.tvVipStarCount.visibility = View.GONE
            }
            // At 100 stars or more, the progress bar and relegation texts are hidden and the
            // next-level name is re-anchored to the current growth value. Otherwise, when start
            // and next growth differ, the progress bar is shown and its data redrawn only if
            // growth changed.
            if (thisRun.starCount >= 100) {
                mBinding.growthProgress.visibility = View.GONE
                mBinding.textRelegation.visibility = View.GONE
                mBinding.textGrowthValue2.visibility = View.GONE

                val params = mBinding.textNextUserClassName.layoutParams as ConstraintLayout.LayoutParams
                params.rightToRight = ConstraintLayout.LayoutParams.UNSET
                params.leftToLeft = R.id.text_growthValue_current
            } else if (thisRun.startGrowth != thisRun.nextGrowth) {
                mBinding.growthProgress.visibility = View.VISIBLE
                if (lastGrowth != thisRun.currentGrowth) {
                    mBinding.growthProgress.setData(thisRun, bgColor)
                }
                val params = mBinding.textNextUserClassName.layoutParams as ConstraintLayout.LayoutParams
                params.rightToRight = R.id.image_vip_bg
                params.leftToLeft = ConstraintLayout.LayoutParams.UNSET

                //动态偏移
                applyRelegationBias(mBinding, thisRun)
            } else {
                mBinding.growthProgress.visibility = View.GONE
            }
            // These texts are filled on every path, including when progress is hidden.
            mBinding.textNextUserClassName.text = thisRun.nextUserClassName

            mBinding.textGrowthValueCurrent.text = "${thisRun.currentGrowth}"
            mBinding.textVipExceedText.text = thisRun.exceedText

            mBinding.textGrowthValue1.text = "${thisRun.startGrowth}"
            mBinding.textGrowthValue3.text = "${thisRun.nextGrowth}"

            mBinding.textVipExceedText.setOnClickListener {
                Router.RouterBuilder().url(thisRun.growthLink).context(context).go()
            }

            mBinding.ivTriangle.setOnClickListener {
                Router.RouterBuilder().url(thisRun.growthLink).context(context).go()
            }
            // Recorded after drawing, so the next bind with the same growth skips setData.
            lastGrowth = thisRun.currentGrowth
        }

        /**
         * Positions the relegation marker horizontally at (relegation + current) / next. Values
         * from 0.03 to 0.40 are moved 0.03 left and values from 0.60 to 0.80 moved 0.03 right,
         * then clamped to 0..1. For example, 100 + 200 over 1000 gives 0.30, which becomes 0.27.
         */
        private fun applyRelegationBias(
            mBinding: ItemVipCardDefaultBinding,
            thisRun: UserGlorySystemBean
        ) {
            val set = ConstraintSet()
            set.clone(mBinding.clVipCard)

            // The division is in floats, so a nextGrowth of 0 with a positive sum gives infinity,
            // which the clamp turns into 1.
            var rawBias =
                (thisRun.relegationGrowth + thisRun.currentGrowth) / thisRun.nextGrowth.toFloat()

            // 两侧区间各偏移 3%，并限制在 0~1 之间
            val fixedBias = when (rawBias) {
                in 0.03f..0.40f -> rawBias - 0.03f
                in 0.60f..0.80f -> rawBias + 0.03f
                else -> rawBias
            }.coerceIn(0f, 1f)
            rawBias = fixedBias

            set.setHorizontalBias(R.id.ll_Relegation, rawBias)

            set.applyTo(mBinding.clVipCard)

            // Posted so the progress view has been laid out before its relegation offset height is
            // read for the margin.
            mBinding.growthProgress.post {
                updateRelegationMargin(mBinding, thisRun, this)
            }
        }

        private fun updateRelegationMargin(
            mBinding: ItemVipCardDefaultBinding, thisRun: UserGlorySystemBean,
            adapter: UserInfoViewPagerAdapter
        ) {
            val params = mBinding.llRelegation.layoutParams as ConstraintLayout.LayoutParams
            val margin = DensityUtils.dp2px(adapter.context, 26f)
            val offset = mBinding.growthProgress.getRelegationOffsetHeight().toInt()
            // The bottom margin is 26dp plus the progress view's reported offset, keeping the
            // marker above the bar's relegation point.
            params.bottomMargin = margin + offset

            // When relegation is shown, an achieved flag shows the done text with an empty value.
            // Otherwise it shows the distance label and relegationGrowth.
            if (thisRun.isShowRelegation) {
                mBinding.textRelegation.visibility = View.VISIBLE
                mBinding.textRelegation.text =
                    if (thisRun.relegationFlag) "保级达成" else "距保级"
                mBinding.textGrowthValue2.text =
                    if (thisRun.relegationFlag) "" else "${thisRun.relegationGrowth}"
            } else {
                mBinding.textRelegation.visibility = View.GONE
                mBinding.textGrowthValue2.visibility = View.GONE
            }
        }

        /**
         * Setting a value other than the next currentGrowth forces bindCard to redraw the progress
         * data.
         */
        fun setLastGrowth(value: Int) {
            lastGrowth = value
        }

        fun getLastGrowth(): Int {
            return lastGrowth
        }

    }

    /**
     * With a radius of half the size, as the level badges use, this yields a circle.
     */
    private fun createRoundedDrawable(
        @ColorInt color: Int,
        cornerRadiusPx: Float
    ): Drawable {
        return GradientDrawable().apply {
            setCornerRadius(cornerRadiusPx)
            setColor(color)
        }
    }

    // 虚线
    private fun createStrokedDrawable(
        @ColorInt strokeColor: Int,
        strokeWidthPx: Int,
        dashWidth: Int,
        dashGap: Int
    ): Drawable {
        return GradientDrawable().apply {
            shape = GradientDrawable.LINE
            setStroke(strokeWidthPx, strokeColor, dashWidth.toFloat(), dashGap.toFloat())
        }
    }

    /**
     * Always cancels the current timer. When both times exist, a positive start time is counted
     * down, otherwise the end time. The value is treated as seconds and multiplied by 1000, and a
     * non-positive result gives a zero-length timer. With start 0 and end 7200 the timer runs
     * 7,200,000 ms, ticking each second.
     */
    private fun startExchangeCountDown(bean: ExchangeGoodsListEntity.ExchangeGoodsBean?) {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
        if (bean?.startTime != null && bean.endTime != null) {
            var time = bean.startTime!!.toLong()
            if (time <= 0L) {
                time = bean.endTime!!.toLong()
            }
            val seconds = if (time > 0L) time else 0L
            countDownTimer = ExchangeCountDownTimer(seconds * 1000, 1000L)
            countDownTimer!!.start()
        }
    }

    /**
     * Draws the growth ladder from code as three stacked rows: connectors and level badges, level
     * names, and level thresholds.
     */
    inner class GrowUpViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {

        var bgImage: ImageView? = itemView.findViewById(R.id.iv_grow_up_bg)
        var levelTitle: TextView? = itemView.findViewById(R.id.tv_level_title)
        var levelName: TextView? = itemView.findViewById(R.id.tv_level_name)
        var tipText: TextView? = itemView.findViewById(R.id.tv_to_next_tip)
        var stepLayout: LinearLayout? = itemView.findViewById(R.id.rl_grow_step)

        init {
            // Set once per holder from the app name resource, so rebinding does not change it.
            levelTitle!!.text = "您已成为${context!!.getString(R.string.app_name)}的"
        }

        fun bindData(bean: VipClubBean.GrowUpBean) {
            //背景
            ImageLoader.load(bean.bgImg, bgImage!!)
            tipText!!.text = bean.toNextTips
            levelName!!.text = bean.name
            val currentColor = Color.parseColor(bean.currentColor)
            // Inserting b2 or 66 after # adds an alpha byte of about 70% or 40%, turning #FF6600
            // into #b2FF6600. This needs six-digit colours, since an eight-digit one becomes ten
            // digits and parseColor throws.
            val tipColor = Color.parseColor(bean.currentColor.replace("#", "#b2"))
            val defaultColor = Color.parseColor(bean.defaultColor.replace("#", "#66"))
            levelTitle!!.setTextColor(currentColor)
            levelName!!.setTextColor(currentColor)
            tipText!!.setTextColor(tipColor)

            //等级
            val levelGrowUp = bean.levelGrowUp

            // Sizes are converted from dp once per bind; the 1dp connector width is also used as
            // the dash gap.
            val itemWidth = DensityUtils.dp2px(context, 18f)
            val pierWidth = DensityUtils.dp2px(context, 1f)
            val strokeWidth = DensityUtils.dp2px(context, 1.5f)
            val radiusS = DensityUtils.dp2px(context, 3f)
            val margin = DensityUtils.dp2px(context, 7f)
            val subMargin = DensityUtils.dp2px(context, 8f)
            val firstAndEndMargin = DensityUtils.dp2px(context, 15f)

            // The ladder is rebuilt from scratch on every bind, so recycled holders never keep old
            // steps.
            stepLayout!!.removeAllViews()

            val dueLayout = LinearLayout(context)
            dueLayout.orientation = LinearLayout.HORIZONTAL
            val dueLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            stepLayout!!.addView(dueLayout, dueLayoutParams)
            val namesLayout = LinearLayout(context)
            namesLayout.orientation = LinearLayout.HORIZONTAL
            val namesLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // These top margins are raw pixels, not dp.
            namesLayoutParams.setMargins(0, 5, 0, 0)
            stepLayout!!.addView(namesLayout, namesLayoutParams)
            val valueLayout = LinearLayout(context)
            namesLayout.orientation = LinearLayout.HORIZONTAL
            val valueLayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            valueLayoutParams.setMargins(0, 2, 0, 0)
            stepLayout!!.addView(valueLayout, valueLayoutParams)

            // Each level after the first is preceded by a connector split by progress. pier is the
            // fraction of the way from the previous threshold to this one. With thresholds 0, 100,
            // 500 and value 300, level 1 gets 3, capped to a full filled connector, and level 2
            // gets 0.5, half filled and half faded.
            for (i in levelGrowUp.indices) {
                if (i != 0) {
                    //前面 先占位 再补全
                    val next = bean.value > levelGrowUp[i - 1].value
                    // A value at or below the previous threshold gives 0, so the connector is all
                    // faded. Equal adjacent thresholds divide by zero in floats, and the resulting
                    // infinity is capped to a full connector.
                    val pier = if (next) {
                        (bean.value - levelGrowUp[i - 1].value) * 1f / (levelGrowUp[i].value - levelGrowUp[i - 1].value)
                    } else 0f
                    val viewA = TextView(context)
                    viewA.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    viewA.background = createStrokedDrawable(currentColor, pierWidth, radiusS, pierWidth)
                    val params = LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        weight = if (pier > 1) 1f else pier
                    }
                    dueLayout.addView(viewA, params)

                    // The faded remainder is added only when the filled part is below 1, so
                    // weights in the connector always sum to 1.
                    if (pier < 1) {
                        val viewB = TextView(context)
                        viewB.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                        viewB.background = createStrokedDrawable(
                            defaultColor,
                            pierWidth,
                            radiusS,
                            pierWidth
                        )

                        val restParams = LinearLayout.LayoutParams(
                            0,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            weight = 1 - pier
                        }
                        dueLayout.addView(viewB, restParams)
                    }

                }

                val levelImage = ImageView(context)
                levelImage.setPadding(
                    strokeWidth,
                    strokeWidth, strokeWidth, strokeWidth
                )
                // Reached levels get a white circle behind the icon and unreached ones the faded
                // default colour.
                levelImage.background = createRoundedDrawable(
                    if (bean.value >=
                        levelGrowUp[i].value
                    ) Color.parseColor("#ffffff") else defaultColor, itemWidth * 1f / 2
                )
                val params = LinearLayout.LayoutParams(itemWidth, itemWidth)
                params.setMargins(
                    if (i == 0) firstAndEndMargin else radiusS,
                    0,
                    if (i == levelGrowUp.size - 1) firstAndEndMargin else radiusS,
                    0
                )
                dueLayout.addView(levelImage, params)
                ImageLoader.load(levelGrowUp[i].icon, levelImage)

                // Saturation 0 renders an unreached level's icon in greyscale; reached levels keep
                // full colour.
                val cm = ColorMatrix()
                cm.setSaturation(if (bean.value >= levelGrowUp[i].value) 1F else 0F)
                val f = ColorMatrixColorFilter(cm)
                levelImage.colorFilter = f

                //前面 先占位 再补全
                if (i != 0)
                    // A weight-1.1 spacer sits between name labels, matching the connector between
                    // badges in the row above; the value row repeats the pattern.
                    namesLayout.addView(
                        TextView(context),
                        LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.1f)
                    )
                val name = TextView(context)
                name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                name.gravity = Gravity.CENTER
                name.setTextColor(if (bean.value >= levelGrowUp[i].value) currentColor else defaultColor)
                val name_params =
                    LinearLayout.LayoutParams(
                        0,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                name_params.setMargins(
                    if (i == 0) margin else 0,
                    0,
                    if (i == levelGrowUp.size - 1) margin else 0,
                    0
                )
                namesLayout.addView(
                    name,
                    name_params
                )
                // The membership word is removed from each level name to shorten the label.
                name.text = levelGrowUp[i].name.replace("会员", "")

                //前面 先占位 再补全
                if (i != 0)
                    valueLayout.addView(
                        TextView(context),
                        LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.1f)
                    )
                val value = TextView(context)
                value.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                value.gravity = Gravity.CENTER
                value.setTextColor(if (bean.value >= levelGrowUp[i].value) currentColor else defaultColor)
                val value_params = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f
                )
                value_params.setMargins(
                    if (i == 0) subMargin else 0,
                    0,
                    if (i == levelGrowUp.size - 1) subMargin else 0,
                    0
                )
                valueLayout.addView(
                    value,
                    value_params
                )
                value.text = levelGrowUp[i].value.toString()
            }
        }

    }

    /**
     * Shows the points total as a rolling number with a hint, an over-expiry tip and two links.
     */
    inner class IntegralViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        var pointsText: RollingTextView? = itemView.findViewById(R.id.tv_ivi_integral)
        var integralLayout: LinearLayout? = itemView.findViewById(R.id.ll_ivi_integral)
        var tipsText: TextView? = itemView.findViewById(R.id.tv_vip_integral_tips)
        var integralButton: RoundButton? =
            itemView.findViewById(R.id.ll_ivi_getIntegral)
        var integralHint: TextView? =
            itemView.findViewById(R.id.rl_ivi_getIntegralHint)
        var pointsLayout: LinearLayout? = itemView.findViewById(R.id.points_layout)

        init {
            val drawable = RoundButtonDrawable()
            drawable.setCornerRadius(SizeUtils.dp2px(8f).toFloat())
            drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            drawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            drawable.colors = intArrayOf(
                ColorUtils.string2Int("#FFF1E0"),
                Color.WHITE
            )
            pointsLayout!!.background = drawable
            // This needs the shared VipClubBean to exist when the holder is created, or the !!
            // throws.
            getVipClubBean()!!.userInfo.level.backgroundColor
        }

        /**
         * Each bind sets a two-second rolling animation over the digits 0 to 9 and then sets the
         * points text. An empty hint hides the hint view.
         */
        fun bindData(bean: VipClubBean.PointInfoBean) {
            pointsText!!.animationDuration = 2000
            pointsText!!.charStrategy = Strategy.NormalAnimation()
            pointsText!!.addCharOrder("0123456789")
            pointsText!!.animationInterpolator = AccelerateDecelerateInterpolator()
            pointsText!!.addAnimatorListener(object : AnimatorListenerAdapter() {})
            pointsText!!.text = ("" + bean.newPoints)
            if (!StringUtils.isEmpty(bean.pointInfo)) {
                integralHint!!.text = bean.pointInfo
            } else {
                integralHint!!.visibility = View.GONE
            }

            // The tip shows only when the over-expiry data exists and asks to be shown; its
            // coloured text is built from the data's text parts.
            if (bean.pointOverVO != null && bean.pointOverVO.isShow) {
                tipsText!!.text = DrawableUtils.getColoredText(bean.pointOverVO.texts, 10, 10)
                tipsText!!.visibility = View.VISIBLE
            } else {
                tipsText!!.visibility = View.GONE
            }

            // The points area opens the shared bean's integral link, while the button opens the
            // link carried by the point info itself.
            integralLayout!!.setOnClickListener {
                LinkHelper.route(
                    context,
                    vipClubBean!!.integralLink
                )
            }
            integralButton!!.setOnClickListener {
                LinkHelper.route(context, bean.link)
            }
        }
    }

    /**
     * Shows the ad list in a banner whose height starts at 0.4 of the screen width and may be
     * corrected once from the first ad's declared size.
     */
    inner class AdViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        lateinit var banner: BGABanner
        private var loaded = false

        init {
            banner = itemView.findViewById(R.id.banner_ad_list)
            val screenWidth = context!!.resources.displayMetrics.widthPixels
            val layoutParams = banner.layoutParams
            layoutParams.height = (screenWidth * 0.4f).toInt()
            banner.layoutParams = layoutParams
            // Images stretch to fill the banner, with a placeholder while loading; taps open the
            // ad link only when it is non-empty.
            banner.setAdapter(BGABanner.Adapter<ImageView, VipClubBean.AdvertisementBean> { _, ivItem, adBean, _ ->
                ivItem.scaleType = ImageView.ScaleType.FIT_XY
                ImageLoader.loadWithPlaceholder(adBean!!.image, ivItem, R.drawable.bitmap_defualt_bg)
            })
            banner.setDelegate(BGABanner.Delegate<ImageView, VipClubBean.AdvertisementBean> { _, _, adBean, _ ->
                if (!StringUtils.isEmpty(adBean!!.link)) {
                    Router.RouterBuilder().url(adBean.link).context(context).go()
                }
            })
        }

        fun bindData(adList: List<VipClubBean.AdvertisementBean>) {
            parseImageSize(adList)
            // Auto-play is enabled only for more than one ad.
            banner.setAutoPlayAble(adList.size > 1)
            banner.setData(
                adList,
                ArrayList()
            )
        }

        /**
         * Reads "width,height" from the first ad, rounds height/width to two decimals and sets the
         * banner to screen width by that ratio. For example, 750,300 gives 0.40, which is 432 px
         * on a 1080 px screen.
         */
        private fun parseImageSize(
            adList: List<VipClubBean.AdvertisementBean>
        ) {
            try {
                // An empty list makes adList[0] throw, and a non-numeric size also throws; both
                // are caught and reported. Because loaded stays false then, the next bind tries
                // again.
                if (!loaded && !TextUtils.isEmpty(adList[0].imageSize)) {
                    val imageSize = adList[0].imageSize
                    val sizes = imageSize.split(",").toTypedArray()
                    if (sizes.size > 1) {
                        val adWidth = sizes[0].toInt()
                        val adHeight = sizes[1].toInt()
                        val layoutParams = banner.layoutParams
                        val formatRatio = DecimalFormat("0.00")
                        val ratio = adHeight.toFloat() / adWidth
                        val s = formatRatio.format(ratio.toDouble())
                        val formatFloatRatio = s.toFloat()
                        val screenWidth =
                            context!!.resources.displayMetrics.widthPixels
                        layoutParams.height = (screenWidth * formatFloatRatio).toInt()
                        layoutParams.width = screenWidth
                        banner.layoutParams = layoutParams
                    }
                    // Set even when the string has fewer than two parts, so only the first
                    // readable size string is ever used.
                    loaded = true
                }
            } catch (e: Exception) {
                CrashReport.postException(4, "HeightParseExcpetion", e.message, e.localizedMessage, null)
                e.printStackTrace()
            }
        }
    }

    /**
     * Advances to the next page of the current division. It does nothing without a selected
     * division or while a request's dialog is showing. The page is incremented before the request,
     * and onError steps it back.
     */
    private fun loadMoreEvent() {
        if (membershipDivision == null) {
            return
        }
        if (loadingDialog.isShowing)
            return
        membershipDivision!!.page++
        loadSaleProducts(membershipDivision)
    }

    /**
     * Shows the dialog and requests one page for the division. Page 1 replaces the grid and later
     * pages append to it. An empty or null page ends paging, and anything else marks the load
     * complete. The callback changes the same entity that membershipDivision holds.
     */
    private fun loadSaleProducts(type: MembershipDivisionEntity?) {
        loadingDialog.show()
        if (type != null) {
            vipRequest.getWelfareProducts(
                context,
                type.id,
                type.page,
                object :
                    JsonResponseCallback<MemberShipProductListEntity>(context) {
                    override fun onSucc(
                        response: MemberShipProductListEntity,
                        message: String?,
                        code: String?,
                        id: Int
                    ) {
                        if (type.page == 1) {
                            saleMoreAdapter?.setList(response.records)
                        } else {
                            response.records?.let { saleMoreAdapter?.addData(it) }
                        }

                        if (response.records.isNullOrEmpty()) {
                            saleMoreAdapter?.loadMoreModule?.loadMoreEnd(true)
                        } else {
                            saleMoreAdapter?.loadMoreModule?.loadMoreComplete()
                        }
                        loadingDialog.dismiss()
                    }

                    override fun onError(
                        call: Call,
                        e: Exception,
                        id: Int
                    ) {
                        // A failed page above 1 is stepped back, so the next load-more asks for
                        // the same page again; page 1 is never decremented.
                        if (type.page > 1) type.page--
                        loadingDialog.dismiss()
                        ToastUtils2.showMessage(context, e.message)
                        saleMoreAdapter?.loadMoreModule?.loadMoreComplete()
                    }
                })
        }
    }

    /**
     * Sends a handled exception labelled as a colour parse failure to the crash reporting service,
     * with category 4.
     */
    private fun reportColorException(message: String?, localizedMessage: String) {
        CrashReport.postException(
            4,
            "ColorParseException",
            message,
            localizedMessage,
            null
        )
    }

    /**
     * Selects only when the tab differs from the current one, because reselecting would not
     * reload. A new selection fires onTabSelected, which resets that division to page 1 and loads
     * it.
     */
    fun selectTabAt(bean: MembershipDivisionEntity, tabPosition: Int) {
        if (saleTabLayout?.selectedTabPosition != tabPosition) {
            saleTabLayout?.getTabAt(tabPosition)?.select()
        }
    }

    /**
     * Fills the delay-expiry banner from userGlorySystem and does nothing when that data or its
     * text is missing.
     */
    inner class BannersViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {

        var binding = LayoutVipClubBannersBinding.bind(itemView)

        fun setData() {
            val bean = userGlorySystem ?: return
            if (bean.delayExpireText.isNullOrEmpty())
                return
            binding.tvDelayExpire.text = bean.delayExpireText
            // The available width is the screen minus 50dp; only text measured at 12 wider than
            // that calls startScroll.
            val screenWidth =
                context!!.resources.displayMetrics.widthPixels - DensityUtils.dp2px(context, 50f)
            val textWidth = DrawableUtils.measureTextWidth(context, bean.delayExpireText, 12f)
            if (textWidth > screenWidth) {
                binding.tvDelayExpire.startScroll()
            }
            binding.root.setOnClickListener {
                Router.RouterBuilder().url(bean.delayExpireLink).context(context).go()
            }
        }
    }

    /**
     * Lists basic tasks vertically; the more button reads the link at click time, so setLink can
     * change it after init.
     */
    inner class TaskMoreHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        private var link: String? = null
        var taskList: RecyclerView = itemView.findViewById(R.id.recycler_task_item)
        var moreButton: TextImageView = itemView.findViewById(R.id.text_moreBt)
        var taskAdapter: VipTaskAdapter = VipTaskAdapter(context)

        init {
            taskList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            taskList.adapter = taskAdapter
            moreButton.setOnClickListener {
                if (!TextUtils.isEmpty(link)) {
                    openLink(link)
                }
            }
        }

        fun setLink(link: String?) {
            this.link = link
        }

        fun setData(tasks: List<VipClubBean.TaskInfoBean.BasicsTasksBean>?) {
            taskAdapter.setData(tasks)
        }
    }

    /**
     * Lists coupons and forwards taps to dispatchCouponClick.
     */
    inner class CouponViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        var moreLayout: LinearLayout? = itemView.findViewById(R.id.ll_more_coupon)
        var couponList: RecyclerView? = itemView.findViewById(R.id.rv_coupon_list)
        var couponAdapter: VipCouponAdapter = VipCouponAdapter(context)

        init {
            couponAdapter.setOnCouponClickListener {
                dispatchCouponClick(it)
            }
            couponList!!.adapter = couponAdapter
        }

        fun bindData(bean: VipClubBean.CouponAreaBean) {
            // Without a coupon link the more area is hidden and its listener removed, so a
            // recycled holder does not keep an old target.
            if (!StringUtils.isEmpty(bean.couponLink)) {
                moreLayout!!.visibility = View.VISIBLE
                moreLayout!!.setOnClickListener {
                    Router.RouterBuilder().url(bean.couponLink).context(context).go()
                }
            } else {
                moreLayout!!.visibility = View.GONE
                moreLayout!!.setOnClickListener(null)
            }
            couponAdapter.setData(bean.coupon)
        }
    }

    /**
     * Nothing happens when no listener is set or the coupon is null.
     */
    private fun dispatchCouponClick(bean: VipClubBean.CouponBean?) {
        if (listener != null) {
            bean?.let { listener!!.onCouponClick(it) }
        }
    }

    /**
     * expanded belongs to the holder, so the open state of the wish area survives rebinds of the
     * same holder.
     */
    inner class WishViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        var flipperContainer: FlipperFrameLayout? =
            itemView.findViewById(R.id.flipper_container)
        var wishFlipper: ViewFlipper? = itemView.findViewById(R.id.vf_wish)
        var makeWishLayout: LinearLayout? = itemView.findViewById(R.id.ll_make_wish)
        var arrowImage: ImageView? = itemView.findViewById(R.id.iv_wish_arrow)
        var wishArea: LinearLayout? = itemView.findViewById(R.id.ll_wish_area)
        var wishInput: EditText? = itemView.findViewById(R.id.ed_wish_input)
        var submitButton: TextView? = itemView.findViewById(R.id.tv_submit_wish)
        var nickName: TextView? = itemView.findViewById(R.id.tv_vip_wish_nick)
        var expanded = false

        init {
            // Gives the flipper container its ViewFlipper once; bindWish also hands it the
            // RecyclerView on each bind.
            flipperContainer!!.setViewFlipperTarget(wishFlipper)
            nickName!!.text = context!!.getString(R.string.comp_pririlix_nick_name)
        }

    }

    /**
     * Turns the arrow to 180 degrees when expanding and back to 0 when collapsing, over 200 ms.
     */
    private fun rotateArrow(view: View, expand: Boolean) {
        ViewCompat.animate(view)
            .rotation(if (expand) 180F else 0F)
            .setDuration(200)
            .start()
    }

    /**
     * Rebuilds one flipper page per wish on every bind and restores the area and arrow from the
     * holder's expanded flag without animation. Inflating with a null parent ignores the item
     * layout's root layout params.
     */
    private fun bindWish(holder: VipClubAdapter.WishViewHolder, data: List<VipClubBean.WishBean>) {
        holder.wishFlipper!!.removeAllViews()
        for (bean in data) {
            val inflate = LayoutInflater.from(context).inflate(R.layout.item_vip_wishlist_wish, null)
            val tvWishName = inflate.findViewById<View>(R.id.tv_wish_name) as TextView
            val tvWishContent = inflate.findViewById<View>(R.id.tv_wish_content) as TextView
            tvWishName.text = bean.username
            tvWishContent.text = bean.content
            holder.wishFlipper!!.addView(inflate)
        }
        holder.flipperContainer!!.setRecyclerView(recyclerView)
        holder.wishArea!!.visibility = if (holder.expanded) View.VISIBLE else View.GONE
        holder.arrowImage!!.rotation = if (holder.expanded) 180f else 0f
        holder.makeWishLayout!!.setOnClickListener { toggleWish(holder, this, it) }
        holder.submitButton!!.setOnClickListener { submitWish(this, holder, it) }
    }

    /**
     * Animates the arrow, shows or hides the input area, then flips expanded, so the flag always
     * matches what is visible.
     */
    private fun toggleWish(holder: VipClubAdapter.WishViewHolder, adapter: VipClubAdapter, view: View) {
        if (holder.expanded) {
            adapter.rotateArrow(holder.arrowImage!!, false)
            holder.wishArea!!.visibility = View.GONE
        } else {
            adapter.rotateArrow(holder.arrowImage!!, true)
            holder.wishArea!!.visibility = View.VISIBLE
        }
        holder.expanded = !holder.expanded
    }

    /**
     * Nothing happens without a listener, not even the empty-input toast. Input is trimmed of
     * spaces and control characters, and an empty result shows a toast and is not sent.
     */
    private fun submitWish(adapter: VipClubAdapter, holder: VipClubAdapter.WishViewHolder, view: View) {
        if (adapter.listener != null) {
            val s = holder.wishInput!!.text.toString().trim { it <= ' ' }
            if (StringUtils.isEmpty(s)) {
                ToastUtils2.showToast(adapter.context, "输入的内容不能为空", false)
                return
            }
            //提交完成以后需要收起
            adapter.listener!!.onWishSubmit(s)
            // Half a second after sending, a click is performed on the toggle row, which runs
            // toggleWish and flips the area's open state.
            holder.makeWishLayout!!.postDelayed({ holder.makeWishLayout!!.performClick() }, 500)
        }
    }

    fun getPrivilegesList(): List<VipClubBean.PrivilegeBean> = privileges

    /**
     * Forwards each tick to one listener. onFinish does nothing, and CountDownTimer calls onFinish
     * rather than a final tick at zero, so the digits keep whatever the last tick wrote.
     */
    class ExchangeCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        private var tickListener: TickListener? = null

        fun getTickListener(): TickListener? = tickListener

        /**
         * Both setters write the same field, so whichever was called last wins.
         */
        fun setTickListener(listener: TickListener?) {
            tickListener = listener
        }

        fun setOnTickListener(listener: TickListener?) {
            tickListener = listener
        }

        override fun onTick(millisUntilFinished: Long) {
            tickListener?.onTick(millisUntilFinished)
        }

        override fun onFinish() {}
    }

    /**
     * Receives the remaining milliseconds on each tick of an ExchangeCountDownTimer.
     */
    interface TickListener {
        fun onTick(millisUntilFinished: Long)
    }
}
