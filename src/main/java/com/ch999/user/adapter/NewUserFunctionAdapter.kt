/*
 * Builds the user center page as a multi-type RecyclerView adapter. convert sends each
 * UserCenterMenuStyleData to a bind method by its itemType (0 to 7); that method casts item.bean
 * to the type its row expects and fills the row's view binding. Some rows leave state in the
 * adapter. The user-info row stores the avatar view for setAvatarHidden and starts a shared Timer
 * that pages the VIP club pager until stopAdvTimer is called. The order row stores its banner,
 * which setIndexOrderList fills later. The ad and menu rows record their root views as guide
 * views. The banner's inner adapter runs one CountDownTimer per orderId and writes to every
 * TextView registered for that order.
 */
package com.ch999.user.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.request.transition.Transition
import com.ch999.commonUI.DensityUtils
import com.ch999.jiujibase.config.PririlixRoutes
import com.ch999.jiujibase.data.BaseInfo
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.jiujibase.view.HorizontalScrollBarDecoration
import com.ch999.jiujibase.view.LinearLayoutPagerManager
import com.ch999.user.R
import com.ch999.user.UserSettingActivity
import com.ch999.user.databinding.ItemOrderFunctionBinding
import com.ch999.user.databinding.ItemOrderFunctionIndexOrderInfoBinding
import com.ch999.user.databinding.ItemOtherOrderFunctionBinding
import com.ch999.user.databinding.ItemUserBrandChildBinding
import com.ch999.user.databinding.ItemUserCenterUserInfoBinding
import com.ch999.user.databinding.ItemUserFunctionOneAdvBinding
import com.ch999.user.databinding.ItemUserFunctionThreeAdvBinding
import com.ch999.user.databinding.ItemUserFunctionTwoAdvBinding
import com.ch999.user.databinding.ItemUserRecommendProductBinding
import com.ch999.user.databinding.ItemUserRecommendTitleBinding
import com.ch999.user.databinding.LayoutUserInfoBinding
import com.ch999.user.databinding.LayoutUserVipclubBinding
import com.ch999.user.model.NewUserCenterData
import com.ch999.user.model.NewUserCenterData.HeadAdvertisingBean
import com.ch999.user.model.NewUserCenterData.IndexOrderInfoBean
import com.ch999.user.model.NewUserCenterData.OrderMenuBean
import com.ch999.user.model.NewUserCenterData.OtherMenuBean
import com.ch999.user.model.UserCenterMenuChildStyleData
import com.ch999.user.model.UserCenterMenuStyleData
import com.ch999.user.model.UserCenterRecommendBean.ListBean
import com.ch999.user.request.UserCenterCallbacks
import com.ch999.user.util.UserUiUtils
import com.ch999.user.view.UserTopAdvItemFragment
import com.ch999.util.StatusBarUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ryan.baselib.util.ThreadUtils
import com.gardevex.mylib.Routers.Router
import com.gardevex.mylib.ScreenUtils
import com.gardevex.mylib.Tools.LogUtil
import com.gardevex.mylib.Tools.StringUtils
import com.gardevex.mylib.utils.ImageLoader
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.RoundLinesIndicator
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Timer
import java.util.TimerTask

/**
 * listener and mView come from the host and are handed on to row callbacks and to child adapters.
 * childFragmentManager is what the VIP club ad pager uses to host its fragments.
 */
class NewUserFunctionAdapter(private val mContext: Context,
                             private val listener: OnFunctionActionListener?,
                             private val childFragmentManager: FragmentManager,
                             private val mView: UserCenterCallbacks.UserCenterContentView,
                             list: MutableList<UserCenterMenuStyleData>?) : BaseMultiItemQuickAdapter<UserCenterMenuStyleData, BaseViewHolder>(list) {
    /**
     * Replaced each time the user-info row binds. It stays null until then, so setAvatarHidden
     * does nothing before the first bind.
     */
    private var avatarView: ImageView? = null

    /**
     * Index of the VIP club ad page on show. The timer task advances it on the Timer's thread, and
     * the UI thread reads it to restore the pager after a rebind.
     */
    private var currentAdvPosition = 0
    /**
     * Non-null while the paging timer runs. bindVipClubNormal schedules a timer only while this is
     * null, so rebinding the row does not stack timers; stopAdvTimer clears it.
     */
    private var advTimer: Timer? = null
    private var advTimerTask: TimerTask? = null
    /**
     * Recreated on every normal VIP club bind. The running timer task reads count from whichever
     * instance is current at the time it fires.
     */
    private var userTopAdvAdapter: UserTopAdvAdapter? = null

    /**
     * bindOtherOrderFunction sets guide2View and guide3View from the row's name. guide4View is set
     * by whichever one, two or three ad row bound last. All three are null until their rows bind.
     */
    private var guide2View: View? = null
    private var guide3View: View? = null
    private var guide4View: View? = null

    /**
     * Last list given to setIndexOrderList, kept so the banner can be rebuilt from it.
     */
    private var indexOrderList: List<IndexOrderInfoBean>? = null
    /**
     * Captured when the order row binds. refreshIndexOrderBanner returns early while this is still
     * null.
     */
    private var indexOrderBanner: Banner<IndexOrderInfoBean, IndexOrderAdapter>? = null
    /**
     * At most one running CountDownTimer per orderId. An existing entry stops a second timer from
     * starting when the banner binds that order's page again.
     */
    private val countDownTimers = LinkedHashMap<String, CountDownTimer>()
    /**
     * Every countdown TextView bound for an orderId. The order's single timer writes the same text
     * into all of them, because the banner can bind more than one view for one order.
     */
    private val countDownTextViews = LinkedHashMap<String, ArrayList<TextView>>()

    /**
     * Host callbacks: onAddToCart for recommended product tiles, onCreditClick for the credit
     * property tile, and onCountdownFinish when any order countdown ends.
     */
    interface OnFunctionActionListener {
        fun onAddToCart(ppid: Int)
        fun onCreditClick()
        fun onCountdownFinish()
    }


    /**
     * Maps each itemType number to its layout. convert switches on the same numbers to choose the
     * binding, so a new row type must be added in both places.
     */
    init {
        addItemType(0, R.layout.item_user_center_user_info)
        addItemType(1, R.layout.item_order_function)
        addItemType(2, R.layout.item_other_order_function)
        addItemType(3, R.layout.item_user_function_one_adv)
        addItemType(4, R.layout.item_user_function_two_adv)
        addItemType(5, R.layout.item_user_function_three_adv)
        addItemType(6, R.layout.item_user_recommend_title)
        addItemType(7, R.layout.item_user_recommend_product)
    }

    // Formats as "HH:mm:ss", followed by ":days" when at least one day remains
    private fun formatCountdown(millis: Long): String {
        // Each unit is what remains after the larger units are subtracted. For example, 90,061,000
        // ms gives day 1, hour 1, minute 1 and second 1, so the result is "01:01:01:1".
        val day = millis / (1000 * 60 * 60 * 24)
        val hour = (millis - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
        val minute = (millis - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60)
        val second = (millis - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000
        val mStringBuffer = StringBuffer()
        mStringBuffer.append(String.format("%02d", hour) + ":")
        mStringBuffer.append(String.format("%02d", minute) + ":")
        mStringBuffer.append(String.format("%02d", second))
        if (day > 0) {
            mStringBuffer.append(":$day")
        }
        return mStringBuffer.toString()
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone. Any exception, a null input
     * included, is printed and gives 0.
     */
    private fun parseTimeMillis(time: String?): Long {
        return try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).time
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the avatar keeps its place in the header layout.
     */
    fun setAvatarHidden(hidden: Boolean) {
        if (avatarView != null) {
            avatarView!!.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
        }
    }


    /**
     * Cancels and nulls both the Timer and its task. The next normal VIP club bind will then
     * schedule a fresh timer.
     */
    fun stopAdvTimer() {
        if (advTimer != null) {
            advTimer!!.cancel()
            advTimer = null
        }
        if (advTimerTask != null) {
            advTimerTask!!.cancel()
            advTimerTask = null
        }
    }

    fun getGuide2View(): View? {
        return guide2View
    }

    fun setGuide2View(guide2View: View?) {
        this.guide2View = guide2View
    }

    fun getGuide3View(): View? {
        return guide3View
    }

    fun setGuide3View(k0: View?) {
        guide3View = k0
    }

    fun getGuide4View(): View? {
        return guide4View
    }

    fun setGuide4View(p0: View?) {
        guide4View = p0
    }

    /**
     * Each branch casts item.bean to the type its row needs, so a bean of any other type throws
     * ClassCastException. An itemType outside 0 to 7 binds nothing.
     */
    override fun convert(holder: BaseViewHolder, item: UserCenterMenuStyleData) {
        when (item.itemType) {
            0 -> {
                val userInfoBinding = ItemUserCenterUserInfoBinding.bind(holder.itemView)
                bindUserInfo(userInfoBinding, item.bean as NewUserCenterData)
            }
            1 -> {
                val orderFunctionBinding = ItemOrderFunctionBinding.bind(holder.itemView)
                bindOrderFunction(orderFunctionBinding, item.bean as NewUserCenterData)
            }
            2 -> {
                val otherOrderFunctionBinding = ItemOtherOrderFunctionBinding.bind(holder.itemView)
                bindOtherOrderFunction(otherOrderFunctionBinding, item.bean as OtherMenuBean)
            }
            3 -> {
                val oneAdvBinding = ItemUserFunctionOneAdvBinding.bind(holder.itemView)
                // For type 3 the bean is a map keyed "brand" and "ad"; bindOneAdv reads both keys.
                bindOneAdv(oneAdvBinding, item.bean as MutableMap<String, OtherMenuBean>)
            }
            4 -> {
                val twoAdvBinding = ItemUserFunctionTwoAdvBinding.bind(holder.itemView)
                bindTwoAdv(twoAdvBinding, item.bean as OtherMenuBean)
            }
            5 -> {
                val threeAdvBinding = ItemUserFunctionThreeAdvBinding.bind(holder.itemView)
                bindThreeAdv(threeAdvBinding, item.bean as OtherMenuBean)
            }
            6 -> {
                val userRecommendTitleBinding = ItemUserRecommendTitleBinding.bind(holder.itemView)
                // For type 6 the bean is the URL of the title image itself.
                ImageLoader.loadImage(item.bean as String, userRecommendTitleBinding.ivTitle)
            }
            7 -> {
                val recommendProductBinding = ItemUserRecommendProductBinding.bind(holder.itemView)
                bindRecommendProduct(recommendProductBinding, item.bean as ListBean)
            }
            else ->{

            }
        }
    }


    /**
     * The span lookup is set only when the RecyclerView uses a GridLayoutManager. Recommended
     * products (type 7) take one span and every other row takes two, so the grid is expected to
     * have two spans and to show products two per line.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (data[position].itemType == 7) {
                        1
                    } else {
                        2
                    }
                }
            }
        }
    }

    private fun bindUserInfo(userInfoBinding: ItemUserCenterUserInfoBinding, itemBean: NewUserCenterData) {
        val bgBinding = userInfoBinding.clUserInfo
        val vipBinding = userInfoBinding.clUserVipClub
        // The header's top margin is the status bar height plus 44dp, so the header starts below
        // both.
        val lllp = bgBinding.root.layoutParams as LinearLayout.LayoutParams
        lllp.topMargin = StatusBarUtil.getStatusBarHeight(context) + DensityUtils.dip2px(context, 44f)
        val userInfo = itemBean.userInfo
        val llp = vipBinding.vpTopAdv.layoutParams as ConstraintLayout.LayoutParams
        // Wide screens indent the ad pager 32dp from the start; other screens indent it 12dp.
        llp.setMargins(SizeUtils.dp2px(if (UserUiUtils.isWideScreen(context)) 32f else 12f), 0, 0, 0)
        vipBinding.vpTopAdv.layoutParams = vipBinding.vpTopAdv.layoutParams
        bgBinding.tvUserName.alpha = 1.0f
        bgBinding.tvLoginHint.alpha = 1.0f
        ImageLoader.loadImage(userInfo.avatar, bgBinding.ivAvatar)
        // Stored so setAvatarHidden can reach the avatar after this bind.
        avatarView = bgBinding.ivAvatar
        // A userId of 0 is handled as logged out. The login prompts are shown, and every one of
        // them opens the login route; the level, stars and growth of a user signed in before go.
        if (userInfo.userId == 0) {
            bgBinding.layoutUserDetail.visibility = View.GONE
            bgBinding.tvMedal.visibility = View.GONE
            listOf(bgBinding.ivLevel, bgBinding.tvStarCount, bgBinding.tvGrowthValue).forEach { it.visibility = View.GONE }
            bgBinding.tvUserName.text = "登录"
            bgBinding.btnLogin.visibility = View.VISIBLE
            bgBinding.tvLoginHint.visibility = View.VISIBLE
            bgBinding.tvUserName.setOnClickListener { gotoLogin() }
            bgBinding.tvLoginHint.setOnClickListener { gotoLogin() }
            bgBinding.btnLogin.setOnClickListener { gotoLogin() }
        } else {
            bgBinding.ivAvatar.setOnClickListener { UserSettingActivity.start(context) }
            // The reused view may still carry the signed-out branch's login listener.
            bgBinding.tvUserName.setOnClickListener(null)
            bgBinding.layoutUserDetail.visibility = View.VISIBLE
            bgBinding.tvLoginHint.visibility = View.GONE
            bgBinding.btnLogin.visibility = View.GONE
            // The nickname is preferred; an empty nickname falls back to the account username.
            val name = if (StringUtils.isEmpty(userInfo.nickName)) userInfo.username else userInfo.nickName
            bgBinding.tvUserName.text = name
            val levelBean = userInfo.level
            if (levelBean != null) {
                // Once the level icon loads, the icon view's width is set to the drawable's
                // intrinsic width, so icons of different widths keep their own size.
                ImageLoader.loadImageWithTarget(levelBean.iconV2, bgBinding.ivLevel, object : ImageLoader.ImageTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        val lp = bgBinding.ivLevel.layoutParams as ConstraintLayout.LayoutParams
                        lp.width = resource.intrinsicWidth
                    }
                })
                // The level link opens only after checkLogin reports a logged-in user.
                bgBinding.ivLevel.setOnClickListener { openLinkIfLoggedIn(levelBean.url) }
                bgBinding.ivLevel.visibility = View.VISIBLE
                bgBinding.tvGrowthValue.visibility = View.VISIBLE
                // The star count appears only for level class 6 with at least one star. For
                // example, class 6 with 3 stars shows "3", while class 5 hides the count whatever
                // its starCount.
                if (levelBean.leverClass == 6 && levelBean.starCount > 0) {
                    bgBinding.tvStarCount.visibility = View.VISIBLE
                    bgBinding.tvStarCount.text = "" + levelBean.starCount
                } else {
                    bgBinding.tvStarCount.visibility = View.GONE
                }
                bgBinding.tvGrowthValue.text = "" + levelBean.growthValue + " 成长值"
                // The growth link opens directly, without the login check the level icon uses.
                bgBinding.tvGrowthValue.setOnClickListener { Router.RouterBuilder().url(levelBean.link).from(mContext).go() }
            }
            if (userInfo.showMedal) {
                bgBinding.tvMedal.visibility = View.VISIBLE
                bgBinding.tvMedal.text = userInfo.medalText
                bgBinding.tvMedal.setOnClickListener { Router.RouterBuilder().url(userInfo!!.medalLink).from(mContext).go() }
            } else {
                bgBinding.tvMedal.visibility = View.GONE
            }

            // The wechat entry shows only when its icon URL is non-empty.
            if (!TextUtils.isEmpty(userInfo.wechat?.icon)) {
                bgBinding.ivWechat.visibility = View.VISIBLE
                ImageLoader.loadImage(userInfo.wechat?.icon, bgBinding.ivWechat)
                bgBinding.ivWechat.setOnClickListener { Router.RouterBuilder().url(userInfo.wechat?.link).from(context).go() }
            } else {
                bgBinding.ivWechat.visibility = View.GONE
            }
        }
        // The property grid is rebuilt only when the property list is non-null.
        if (itemBean.property != null) {
            bindPropertyGrid(bgBinding, itemBean.property!!)
        }

        // The click handler is set even without properties; in that case onPropertyItemClick does
        // nothing.
        bgBinding.gvProperty.setOnItemClickListener { parent, view, position, id ->
            onPropertyItemClick(itemBean, parent, view, position, id)
        }

        bindVipClub(itemBean, vipBinding)
    }

    private fun bindPropertyGrid(bgBinding: LayoutUserInfoBinding, view: List<NewUserCenterData.PropertyBean>) {
        // One column per property, so all properties sit in a single row.
        bgBinding.gvProperty.numColumns = view.size
        bgBinding.gvProperty.adapter = PropertyAdapter(mContext, mView, view, null)
    }

    /**
     * The tile is picked by position in itemBean.property. A title containing the app's short name
     * plus 白条 calls onCreditClick. Otherwise an empty link is ignored, one fixed balance-page URL
     * opens with "#balance" appended, and any other link opens as it is.
     */
    private fun onPropertyItemClick(itemBean: NewUserCenterData, parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (itemBean.property != null) {
            val propertyBean = itemBean.property!![position]
            if (propertyBean.title.contains(context.getString(R.string.comp_pririlix_short_name) + "白条")) {
                listener?.onCreditClick()
            } else {
                if (StringUtils.isEmpty(propertyBean.link)) {
                    return
                }
                if (propertyBean.link == "https://m.store.example/user/myyue.aspx") {
                    Router.RouterBuilder().url(propertyBean.link + "#balance").from(context).go();
                } else {
                    Router.RouterBuilder().url(itemBean.property!![position].link).from(context).go()
                }
            }
        }
    }

    private fun bindVipClub(itemBean: NewUserCenterData, vipBinding: LayoutUserVipclubBinding) {
        // With no headAd the VIP club entry is hidden, so a signed-out header drops it.
        val headAd = itemBean.headAd ?: run { vipBinding.clVipClub.visibility = View.GONE; return }
        // display false hides the whole entry. When it is true, haveYearCardConf chooses between
        // the year-card layout and the normal layout, and only the chosen one is shown.
        if (headAd.display) {
            vipBinding.clVipClub.visibility = View.VISIBLE
            if (headAd.haveYearCardConf) {
                vipBinding.clVipClubNormal.visibility = View.GONE
                vipBinding.clVipClubYearCard.visibility = View.VISIBLE
                bindVipClubYearCard(headAd, vipBinding)
            } else {
                vipBinding.clVipClubNormal.visibility = View.VISIBLE
                vipBinding.clVipClubYearCard.visibility = View.GONE
                bindVipClubNormal(headAd, vipBinding)
            }
        } else {
            vipBinding.clVipClub.visibility = View.GONE
        }
    }

    /**
     * Loads the images with local defaults and sets the title texts. It then builds one
     * UserTopAdvItemFragment per ad item into a new pager adapter and restores the page last
     * shown. With no ad items, no pager adapter is set and no timer is started.
     */
    private fun bindVipClubNormal(bean: HeadAdvertisingBean, e: LayoutUserVipclubBinding) {
        ImageLoader.loadImageWithDefault(bean.backgroundImg, e.ivVipClubBg, R.mipmap.bg_vip_label)
        ImageLoader.loadImageWithDefault(bean.icon, e.ivVipClubIcon, R.mipmap.icon_user_vipclub_title)
        ImageLoader.loadImageWithDefault(bean.iconBackgroundImg, e.ivVipClubIconBg, R.mipmap.bg_vip_label2)
        e.tvVipClubTitle.text = bean.title
        e.tvVipClubTip.text = bean.vipClubTip
        e.clVipClubNormal.setOnClickListener { openLinkIfLoggedIn(bean.vipClubLink) }
        userTopAdvAdapter = UserTopAdvAdapter(childFragmentManager)
        if (bean.adItems != null && bean.adItems!!.isNotEmpty()) {
            val fragments: MutableList<Fragment> = ArrayList()
            for (topAdvItemBean in bean.adItems!!) {
                val fragment: Fragment = UserTopAdvItemFragment.newInstance(topAdvItemBean)
                fragments.add(fragment)
            }
            userTopAdvAdapter!!.setFragments(fragments)
            e.vpTopAdv.adapter = userTopAdvAdapter
            // The offscreen limit equals the page count, so every ad fragment stays created.
            e.vpTopAdv.offscreenPageLimit = fragments.size
            e.vpTopAdv.overScrollMode = View.OVER_SCROLL_NEVER
            // Restores the page the timer last reached, so a rebind does not jump back to the
            // first ad.
            e.vpTopAdv.currentItem = currentAdvPosition
            // Only a bind with no running timer starts one. Later binds keep the running timer,
            // whose task reads userTopAdvAdapter and the captured binding when it fires.
            if (advTimer == null) {
                currentAdvPosition = 0
                // Runs on the Timer's background thread. It advances the index and wraps to 0
                // after the last page, so with 3 pages the sequence is 1, 2, 0, 1. The page change
                // itself is posted to the UI thread.
                advTimerTask = object : TimerTask() {
                    override fun run() {
                        if (currentAdvPosition >= userTopAdvAdapter!!.count - 1) {
                            currentAdvPosition = 0
                        } else {
                            currentAdvPosition++
                        }
                        ThreadUtils.runOnUiThread(Runnable {
                            // Wrapping back to page 0 jumps without animation instead of scrolling
                            // back across every page.
                            if (currentAdvPosition == 0) {
                                e.vpTopAdv.setCurrentItem(currentAdvPosition, false)
                            } else {
                                e.vpTopAdv.setCurrentItem(currentAdvPosition)
                            }
                        })
                    }
                }
                advTimer = Timer()
                // The first change comes after 5 s, then one every 5 s.
                advTimer!!.schedule(advTimerTask, 5000, 5000)
            }
        }
    }

    /**
     * Only the first entry of yearCardList is shown. Its card background opens the card's own
     * link, while the club background opens vipClubLink; both go through the login check.
     */
    private fun bindVipClubYearCard(bean: HeadAdvertisingBean, binding: LayoutUserVipclubBinding) {
        ImageLoader.loadImageWithDefault(bean.backgroundImg, binding.ivYearClubBg, R.mipmap.bg_vip_label)
        ImageLoader.loadImageWithDefault(bean.icon, binding.ivYearClubIcon, R.mipmap.icon_user_vipclub_title)
        binding.tvYearClubTitle.text = bean.title
        binding.tvYearClubTip.text = bean.vipClubTip
        binding.ivYearClubBg.setOnClickListener { openLinkIfLoggedIn(bean.vipClubLink) }

        val yearCardItemBean = bean.yearCardList!![0]
        if (yearCardItemBean != null) {
            ImageLoader.loadImageWithDefault(yearCardItemBean.backgroundImg, binding.ivYearCardBg, R.mipmap.bg_vip_card_label)
            ImageLoader.loadImageWithDefault(yearCardItemBean.icon, binding.ivYearCardIcon, R.mipmap.icon_user_vipcard_title)
            binding.tvYearCardName.text = yearCardItemBean.name
            binding.tvYearCardDesc.text = yearCardItemBean.desc
            binding.ivYearCardBg.setOnClickListener { openLinkIfLoggedIn(yearCardItemBean.link) }
        }
    }

    /**
     * The route opens only when checkLogin emits true; a false result does nothing.
     */
    private fun openLinkIfLoggedIn(url: String) {
        BaseInfo.getInstance(mContext).checkLogin().subscribe { isLogin ->
            if (isLogin) {
                Router.RouterBuilder().url(url).from(context).go()
            }
        }
    }

    /**
     * The "brand" entry fills the brand title, the "more" link and the brand list. The "ad" entry
     * fills up to two ad tiles. A missing key, or an empty ad list, leaves that part of the row as
     * it was.
     */
    private fun bindOneAdv(oneAdvBinding: ItemUserFunctionOneAdvBinding, map: Map<String, OtherMenuBean>) {
        guide4View = oneAdvBinding.root
        val brand = map["brand"]
        if (brand != null) {
            oneAdvBinding.tvBrandTitle.text = brand.name
            oneAdvBinding.tvBrandMore.setOnClickListener { Router.RouterBuilder().url(brand.moreLink).from(mContext).go() }
            oneAdvBinding.rvBrand.adapter = BrandAdapter(brand.items)
        }
        val ad = map["ad"]
        if (ad != null && ad.items.isNotEmpty()) {
            oneAdvBinding.tvAdTitle1.text = ad.items[0].title
            ImageLoader.loadImage(ad.items[0].imagePath, oneAdvBinding.ivAd1)
            oneAdvBinding.clAd1.setOnClickListener {
                Router.RouterBuilder()
                    .url(ad.items[0].link)
                    .from(context)
                    .go();
            }
            // With only one ad, the second tile is INVISIBLE rather than GONE, so it keeps its
            // layout space.
            if (ad.items.size > 1) {
                oneAdvBinding.clAd2.visibility = View.VISIBLE
                oneAdvBinding.tvAdTitle2.text = ad.items[1].title
                ImageLoader.loadImage(ad.items[1].imagePath, oneAdvBinding.ivAd2)
                oneAdvBinding.clAd2.setOnClickListener {
                    Router.RouterBuilder()
                        .url(ad.items[1].link)
                        .from(context)
                        .go();
                }
            } else {
                oneAdvBinding.clAd2.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Items show in a two-column grid through the same BrandAdapter the brand list uses.
     */
    private fun bindTwoAdv(twoAdvBinding: ItemUserFunctionTwoAdvBinding, bean: OtherMenuBean) {
        guide4View = twoAdvBinding.root
        twoAdvBinding.tvTitle.text = bean.name
        twoAdvBinding.tvMore.setOnClickListener { Router.RouterBuilder().url(bean.moreLink).from(mContext).go() }
        twoAdvBinding.rvItems.layoutManager = GridLayoutManager(context, 2)
        twoAdvBinding.rvItems.adapter = BrandAdapter(bean.items)
    }

    /**
     * Works like the ad part of bindOneAdv, except that a missing second item is GONE rather than
     * INVISIBLE.
     */
    private fun bindThreeAdv(threeAdvBinding: ItemUserFunctionThreeAdvBinding, bean: OtherMenuBean) {
        guide4View = threeAdvBinding.root
        if (bean.items.isNotEmpty()) {
            threeAdvBinding.tvTitle1.text = bean.items[0].title
            ImageLoader.loadImage(bean.items[0].imagePath, threeAdvBinding.ivImage1)
            threeAdvBinding.clItem1.setOnClickListener {
                Router.RouterBuilder()
                    .url(bean.items[0].link)
                    .from(context)
                    .go();
            }
            if (bean.items.size > 1) {
                threeAdvBinding.clItem2.visibility = View.VISIBLE
                threeAdvBinding.tvTitle2.text = bean.items[1].title
                ImageLoader.loadImage(bean.items[1].imagePath, threeAdvBinding.ivImage2)
                threeAdvBinding.clItem2.setOnClickListener {
                    Router.RouterBuilder()
                        .url(bean.items[1].link)
                        .from(context)
                        .go();
                }
            } else {
                threeAdvBinding.clItem2.visibility = View.GONE
            }
        }
    }

    /**
     * The "all orders" entry is built as an extra ItemBean from orderMenu's more fields and opened
     * through the account adapter's openMenuLink. The menu items become child rows of that same
     * adapter.
     */
    private fun bindOrderFunction(orderFunctionBinding: ItemOrderFunctionBinding, itemBean: NewUserCenterData?) {
        if (itemBean!!.orderMenu != null) {
            val more = OrderMenuBean.ItemBean()
            more.title = itemBean.orderMenu!!.moreText
            more.link = itemBean.orderMenu!!.moreLink
            more.imagePath = itemBean.orderMenu!!.subjectMorePic
            val adapter = AccountAdapter(mContext, mView)
            val layoutManager = LinearLayoutPagerManager(mContext, RecyclerView.HORIZONTAL, false, 5f)
            orderFunctionBinding.rvOrderMenu.layoutManager = layoutManager
            orderFunctionBinding.rvOrderMenu.adapter = adapter
            orderFunctionBinding.tvAllOrder.setOnClickListener { v: View? ->
                adapter.openMenuLink(more.title, more.link)
            }
            val datas = ArrayList<UserCenterMenuChildStyleData>()
            for (itemsBean in itemBean.orderMenu!!.item) {
                // Child rows get style type 1 here; the other-menu row gives type 3 to the same
                // adapter class.
                datas.add(UserCenterMenuChildStyleData(1, itemsBean))
            }
            adapter.setList(datas)
            orderFunctionBinding.tvAllOrder.text = more.title
            // The "more" icon is loaded as a drawable and set on the text view at 28dp.
            ImageLoader.loadDrawable(more.imagePath, object : com.bumptech.glide.request.target.CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    val size = DensityUtils.dip2px(orderFunctionBinding.tvAllOrder.context, 28f)
                    orderFunctionBinding.tvAllOrder.setIconDrawable(resource, size)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }
        // Stored on every bind, even without orderMenu. Binding does not fill the banner, so
        // setIndexOrderList has to run after this row binds for orders to show.
        @Suppress("UNCHECKED_CAST")
        indexOrderBanner = orderFunctionBinding.bannerIndexOrder as Banner<IndexOrderInfoBean, IndexOrderAdapter>
    }

    /**
     * With no items the menu list is hidden. The rows named 其他订单 and 工具 are recorded as guide2View
     * and guide3View.
     */
    private fun bindOtherOrderFunction(itemOtherOrderFunctionBinding: ItemOtherOrderFunctionBinding, bean: OtherMenuBean) {
        if (bean.items != null && bean.items.isNotEmpty()) {
            itemOtherOrderFunctionBinding.rvOtherMenu.visibility = View.VISIBLE
            if ("其他订单" == bean.name) {
                guide2View = itemOtherOrderFunctionBinding.root
            } else if ("工具" == bean.name) {
                guide3View = itemOtherOrderFunctionBinding.root
            }
            // More than five items add a horizontal scroll-bar decoration and 20dp of bottom
            // padding; five or fewer get 10dp.
            if (bean.items.size > 5) {
                itemOtherOrderFunctionBinding.rvOtherMenu.addItemDecoration(HorizontalScrollBarDecoration())
                itemOtherOrderFunctionBinding.rvOtherMenu.setPadding(0, DensityUtils.dip2px(context, 12f), 0, DensityUtils.dip2px(context, 20f))
            } else {
                itemOtherOrderFunctionBinding.rvOtherMenu.setPadding(0, DensityUtils.dip2px(context, 12f), 0, DensityUtils.dip2px(context, 10f))
            }
            val adapter: BaseQuickAdapter<UserCenterMenuChildStyleData, BaseViewHolder> = AccountAdapter(mContext, mView)
            val layoutManager = LinearLayoutPagerManager(mContext, RecyclerView.HORIZONTAL, false, 5f)
            itemOtherOrderFunctionBinding.rvOtherMenu.layoutManager = layoutManager
            itemOtherOrderFunctionBinding.rvOtherMenu.adapter = adapter
            val datas = ArrayList<UserCenterMenuChildStyleData>()
            for (itemsBean in bean.items) {
                // Child style type 3 marks these as other-menu entries for AccountAdapter.
                datas.add(UserCenterMenuChildStyleData(3, itemsBean))
            }
            adapter.setList(datas)
        } else {
            itemOtherOrderFunctionBinding.rvOtherMenu.visibility = View.GONE
        }
    }

    private fun bindRecommendProduct(recommendProductBinding: ItemUserRecommendProductBinding, listBean: ListBean?) {
        val lp = recommendProductBinding.ivProduct.layoutParams
        // A square image whose side is half the screen width less 30dp. For example, a 1080 px
        // screen at density 3 gives (1080 - 90) / 2 = 495 px.
        lp.height = (ScreenUtils.getScreenWidth(context) - DensityUtils.dip2px(context, 30f)) / 2
        lp.width = lp.height
        val content = listBean!!.content
        if (content != null) {
            recommendProductBinding.tvProductName.text = content.title
            // The price is a yen sign at size 12 followed by the formatted price at size 20, both
            // in dp units.
            SpanUtils.with(recommendProductBinding.tvPrice)
                .append("¥").setFontSize(12, true)
                .append(PriceUtils.formatPrice(content.price)).setFontSize(20, true).create()
            ImageLoader.loadImage(content.imagePath, recommendProductBinding.ivProduct)
            recommendProductBinding.ivAddCart.setOnClickListener { v: View? ->
                listener?.onAddToCart(content.ppid)
            }
            recommendProductBinding.root.setOnClickListener { v: View? ->
                Router.RouterBuilder().url(content.link).from(context).go()
            }
        }
    }

    private fun gotoLogin() {
        // Does nothing while isLoginPending reports true, so a tap during a pending login opens no
        // second login route.
        if (!PriceUtils.isLoginPending(context)) {
            Router.RouterBuilder().url(PririlixRoutes.LOGIN).from(context).go()
        }
    }

    /**
     * Public entry for the order banner data. It only has an effect once the order row has bound
     * and set indexOrderBanner.
     */
    fun setIndexOrderList(indexOrderList: List<IndexOrderInfoBean>?) {
        this.indexOrderList = indexOrderList
        refreshIndexOrderBanner()
    }

    /**
     * Only entries with display true are shown. A null or empty list, or one where every entry is
     * hidden, hides the banner. Before a new adapter is set, every running countdown is cancelled
     * and both maps are cleared, so old timers cannot write into old views and each order starts a
     * fresh countdown.
     */
    private fun refreshIndexOrderBanner() {
        val banner = indexOrderBanner ?: return
        val list = indexOrderList
        if (list == null || list.isEmpty()) {
            banner.visibility = View.GONE
            return
        }
        val orderInfoList = ArrayList<IndexOrderInfoBean>()
        for (indexOrderInfoBean in list) {
            if (indexOrderInfoBean.display) {
                orderInfoList.add(indexOrderInfoBean)
            }
        }
        if (orderInfoList.isNotEmpty()) {
            banner.visibility = View.VISIBLE
            // 先取消已有的倒计时器，再清空容器
            for (timer in countDownTimers.values) {
                timer.cancel()
            }
            countDownTimers.clear()
            countDownTextViews.clear()
            // The offscreen limit equals the page count, so every order page is created and kept.
            banner.viewPager2.offscreenPageLimit = orderInfoList.size
            banner.setAdapter(IndexOrderAdapter(orderInfoList))
            // The banner auto-advances every 3 s.
            banner.setLoopTime(3000)
            val indicator = RoundLinesIndicator(context)
            indicator.indicatorConfig?.selectedWidth = DensityUtils.dip2px(indicator.context, 10f)
            banner.setIndicator(indicator)
        } else {
            banner.visibility = View.GONE
        }
    }

    /**
     * Builds the order banner's pages. Countdown state lives in the outer adapter's maps, so one
     * timer serves every page view of the same order.
     */
    inner class IndexOrderAdapter(datas: List<IndexOrderInfoBean>) : BannerAdapter<IndexOrderInfoBean, IndexOrderAdapter.BannerViewHolder>(datas) {
        override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            val inflate = LayoutInflater.from(context).inflate(R.layout.item_order_function_index_order_info, parent, false)
            return BannerViewHolder(inflate)
        }

        /**
         * The button text and the page click appear only when both btnText and link are non-empty.
         * A link containing trade/counter also carries a comeFrom extra.
         */
        override fun onBindView(holder: BannerViewHolder, data: IndexOrderInfoBean, position: Int, size: Int) {
            val bind = ItemOrderFunctionIndexOrderInfoBinding.bind(holder.getLayout())
            ImageLoader.loadImageWithDefault(data.productImg, bind.ivProduct, R.mipmap.default_log)
            bind.tvTitle.text = data.title
            if (!TextUtils.isEmpty(data.desc)) {
                bind.tvDesc.visibility = View.VISIBLE
                bind.tvDesc.text = data.desc
            } else {
                bind.tvDesc.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(data.btnText) && !TextUtils.isEmpty(data.link)) {
                bind.tvButton.visibility = View.VISIBLE
                bind.tvButton.text = data.btnText
                bind.root.setOnClickListener {
                    val bundle = Bundle()
                    if (data.link.contains("trade/counter")) {
                        bundle.putString("comeFrom", "ch999.app.UI.View.MainActivity")
                    }
                    Router.RouterBuilder()
                        .url(data.link)
                        .extras(bundle)
                        .from(context)
                        .go()
                }
            } else {
                bind.tvButton.visibility = View.GONE
            }
            //开启倒计时 当倒计时为0的时候隐藏倒计时TextView
            val mValue = if (data.needCountdown) parseTimeMillis(data.countdownTime) - parseTimeMillis(data.now) else 0L
            LogUtil.debug("testCountDown:getRealPosition->" + getRealPosition(position) + "position->" + position)
            if (data.needCountdown && mValue > 0) {
                bind.tvCountdown.visibility = View.VISIBLE
                // This page's TextView is appended to the order's list. Views build up per orderId
                // until refreshIndexOrderBanner clears the map.
                if (countDownTextViews[data.orderId] == null) {
                    val textViews = ArrayList<TextView>()
                    textViews.add(bind.tvCountdown)
                    countDownTextViews[data.orderId] = textViews
                } else {
                    countDownTextViews[data.orderId]!!.add(bind.tvCountdown)
                }
                // Only the first bind for an orderId starts a timer; later views join it through
                // countDownTextViews.
                if (countDownTimers[data.orderId] == null) {
                    startCountdown(mValue, data.orderId)
                }
            } else {
                bind.tvCountdown.visibility = View.GONE
            }
        }

        /**
         * Ticks every 100 ms. onFinish only notifies the listener and leaves the last text that
         * was written.
         */
        private fun startCountdown(value: Long, orderId: String) {
            val countDownTimer: CountDownTimer = object : CountDownTimer(value, 100) {
                override fun onTick(millis: Long) {
                    val time = formatCountdown(millis)
                    // Splits the formatCountdown output. A fourth field exists only when days
                    // remain, so "01:01:01:1" is shown as 1天01:01:01.
                    val split = time.split(":".toRegex()).toTypedArray()
                    val showTime = split[0] + ":" + split[1] + ":" + split[2]
                    if (split.size >= 4) {
                        val textViews = countDownTextViews[orderId]
                        if (textViews != null) {
                            for (textView in textViews) {
                                textView.text = split[3] + "天" + showTime
                            }
                        }
                    } else {
                        val textViews = countDownTextViews[orderId]
                        if (textViews != null) {
                            for (textView in textViews) {
                                textView.text = showTime
                            }
                        }
                    }
                }

                override fun onFinish() {
                    listener?.onCountdownFinish()
                }
            }
            countDownTimer.start()
            countDownTimers[orderId] = countDownTimer
        }

        /**
         * Holds the inflated page layout that onBindView binds into.
         */
        inner class BannerViewHolder(layout: View) : RecyclerView.ViewHolder(layout) {
            private var layout = layout

            fun getLayout(): View {
                return layout
            }

            fun setLayout(layout: View) {
                this.layout = layout
            }

        }
    }

    /**
     * Used by both the brand list and the two-column ad grid. Each item shows a title, an optional
     * description and an image, and opens its link on tap.
     */
    class BrandAdapter(datas: MutableList<OtherMenuBean.ItemsBean>) : BaseQuickAdapter<OtherMenuBean.ItemsBean, BaseViewHolder>(R.layout.item_user_brand_child, datas) {
        override fun convert(helper: BaseViewHolder, item: OtherMenuBean.ItemsBean) {
            val bind = ItemUserBrandChildBinding.bind(helper.itemView)
            if (bind != null) {
                bind.tvTitle.text = item.title
                if (!TextUtils.isEmpty(item.description)) {
                    bind.tvDescription.visibility = View.VISIBLE
                    bind.tvDescription.text = item.description
                } else {
                    bind.tvDescription.visibility = View.GONE
                }
                ImageLoader.loadImage(item.imagePath, bind.ivImage)
                bind.root.setOnClickListener { v ->
                    Router.RouterBuilder()
                        .url(item.link)
                        .from(context)
                        .go()
                }
            }
        }
    }
}
