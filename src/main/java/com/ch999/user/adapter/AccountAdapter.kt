/*
 * Binds the user-center grid cells of item types 0, 1 and 3, each with its own layout and view
 * binding, after casting item.bean to the bean class that matches the type. Type 0 shows a title
 * and a number. Types 1 and 3 share one pattern: an icon, a title, an optional description, a hint
 * tag capped at 99 and a badge capped at "99+". Tapping a type 1 or type 3 cell goes through
 * openMenuLink. That method either routes to the link or, for one fixed title text, runs a login
 * check. A passed check then hands off to the lazily built presenter.
 */
package com.ch999.user.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.ch999.jiujibase.data.BaseInfo
import com.ch999.user.R
import com.ch999.user.databinding.ItemOrderGridviewBinding
import com.ch999.user.databinding.ItemOrdersGridviewBinding
import com.ch999.user.databinding.ItemUseraccountGridviewBinding
import com.ch999.user.model.NewUserCenterData
import com.ch999.user.model.UserCenterMenuChildStyleData
import com.ch999.user.presenter.UserCenterPresenter
import com.ch999.user.request.UserCenterCallbacks
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardevex.mylib.Routers.Router
import com.gardevex.mylib.Tools.StringUtils
import com.gardevex.mylib.utils.ImageLoader

class AccountAdapter(private val mContext: Context, view : UserCenterCallbacks.UserCenterContentView?) : BaseMultiItemQuickAdapter<UserCenterMenuChildStyleData, BaseViewHolder>(
    null
) {

    /**
     * Built on first use, so a presenter exists only after a login check has succeeded.
     */
    private val presenter: UserCenterPresenter by lazy { UserCenterPresenter(view, null) }

    init {
        addItemType(0, R.layout.item_useraccount_gridview)
        addItemType(1, R.layout.item_order_gridview)
        addItemType(3, R.layout.item_orders_gridview)
    }

    /**
     * checkLogin emits a Boolean. The presenter's status check runs only on true; false does
     * nothing here.
     */
    private fun userCenterCheckLogin() {
        BaseInfo.getInstance(mContext).checkLogin().subscribe {

            if (it){
                presenter.checkStatus(mContext)
            }

        }
    }

    override fun convert(holder: BaseViewHolder, item: UserCenterMenuChildStyleData) {
        // Each branch casts bean to the class for its type, so a bean that does not match its
        // itemType throws ClassCastException.
        when (item.itemType) {
            0 -> {
                val binding = ItemUseraccountGridviewBinding.bind(holder.itemView)
                item.bean.let {
                    it as NewUserCenterData.PropertyBean
                    binding.tvTitle.text = it.title
                    // An empty or null number is shown as "0".
                    if (StringUtils.isEmpty(it.number)) {
                        binding.btnNumber.text = "0"
                    }
                    else {
                        if (it.number!!.contains(".")) {
                            binding.btnNumber.text = it.number ?: it.number!!.substring(0, it.number!!.indexOf('.') + 3)
                        }
                        else
                            binding.btnNumber.text = it.number
                    }
                }
            }

            1 -> {
                val binding = ItemOrderGridviewBinding.bind(holder.itemView)
                val item = item.bean as NewUserCenterData.OrderMenuBean.ItemBean
                item.let { OrdersBean ->
                    ImageLoader.loadWithPlaceholder(
                        OrdersBean.imagePath,
                        binding.ivIcon,
                        R.mipmap.default_log
                    )

                    binding.tvTitle.text = OrdersBean.title

                    if (StringUtils.isEmpty(OrdersBean.description))
                        binding.tvDescription.visibility = View.GONE
                    else {
                        binding.tvDescription.visibility = View.VISIBLE
                        binding.tvDescription.text = OrdersBean.description
                    }
                    // The tag shows only for type 3 with both suffix and text present. Its text
                    // goes through toInt, so non-numeric text throws NumberFormatException. Values
                    // above 99 are shown as 99, so "150" displays as "99". INVISIBLE, unlike GONE,
                    // keeps the tag's space in the cell.
                    if (OrdersBean.hintTag != null && OrdersBean.hintTag.type == 3 && OrdersBean.hintTag.suffix != null && OrdersBean.hintTag.text != null) {
                        if (OrdersBean.hintTag.text.toInt() > 99)
                            binding.hintTagView.setHintText("99", OrdersBean.hintTag.suffix)
                        else
                            binding.hintTagView.setHintText(OrdersBean.hintTag.text, OrdersBean.hintTag.suffix)
                        binding.hintTagView.visibility = View.VISIBLE
                    }else {
                        binding.hintTagView.visibility = View.INVISIBLE
                    }
                    // A badge of 0 is hidden and its text cleared so a recycled view shows no
                    // stale count. A badge of 120 shows "99+" and 42 shows "42".
                    if(OrdersBean.badge!=0){
                        binding.tvBadge.visibility = View.VISIBLE
                        val badge = OrdersBean.badge
                        if (badge > 99){
                            binding.tvBadge.text = "99+"
                        }
                        else{
                            binding.tvBadge.text = badge.toString()
                        }
                    }
                    else {
                        binding.tvBadge.visibility = View.INVISIBLE
                        binding.tvBadge.text = ""
                    }

                    // The listener is set again on every bind, so a recycled view always opens the
                    // current item's link.
                    binding.root.setOnClickListener {
                        openMenuLink(OrdersBean.title, OrdersBean.link)
                    }
                }
            }

            3 -> {
                val binding = ItemOrdersGridviewBinding.bind(holder.itemView)
                val item = item.bean as NewUserCenterData.OtherMenuBean.ItemsBean
                item.let { OtherBean ->
                    ImageLoader.loadWithPlaceholder(
                        OtherBean.imagePath,
                        binding.ivIcon,
                        R.mipmap.default_log
                    )
                    binding.tvTitle.text = OtherBean.title
                    // The description is the count followed directly by the description, so count
                    // "3" and description " left" give "3 left". A null or empty count hides the
                    // line.
                    if (OtherBean.count != null && !TextUtils.isEmpty(OtherBean.count)) {
                        binding.tvDescription.text = "${OtherBean.count}${OtherBean.description}"
                        binding.tvDescription.visibility = View.VISIBLE
                    }
                    else
                        binding.tvDescription.visibility = View.GONE

                    // Same hint-tag rule as the order cells: type 3 with suffix and text, numeric
                    // text, and values above 99 shown as 99.
                    if (OtherBean.hintTag != null && OtherBean.hintTag.type == 3 && OtherBean.hintTag.suffix != null && OtherBean.hintTag.text != null) {
                        if (OtherBean.hintTag.text.toInt() > 99)
                            binding.hintTagView.setHintText("99", OtherBean.hintTag.suffix)
                        else
                            binding.hintTagView.setHintText(OtherBean.hintTag.text, OtherBean.hintTag.suffix)

                        binding.hintTagView.visibility = View.VISIBLE
                    }else {
                        binding.hintTagView.visibility = View.INVISIBLE
                    }
                    if(OtherBean.badge!=0){
                        binding.tvBadge.visibility = View.VISIBLE
                        val badge = OtherBean.badge
                        if (badge > 99){
                            binding.tvBadge.text = "99+"
                        }
                        else{
                            binding.tvBadge.text = badge.toString()
                        }
                    }
                    else {
                        binding.tvBadge.visibility = View.INVISIBLE
                        binding.tvBadge.text = ""
                    }

                    binding.root.setOnClickListener {
                        openMenuLink(OtherBean.title, OtherBean.link)
                    }
                }
            }
        }
    }

    /**
     * A title containing the fixed text always triggers the login check instead of navigation,
     * even when a link is present. For other titles, an empty link does nothing.
     */
    fun openMenuLink(title: String, link: String) {
        if (title.contains("支付密码"))
            userCenterCheckLogin()
        else {
            if (!StringUtils.isEmpty(link)) {
                Router.RouterBuilder().setUrl(link).setContext(mContext).go()
            }
        }
    }
}
