/*
 * Shows a bottom sheet after a purchase, listing a product's add-on services and up to six
 * recommended products, each with its own add-to-cart button. The dialog and its binding are built
 * once when the helper is constructed, and each call to show() fills them with content. show()
 * stores sourceId, optionally requests the services for productId in the background, and attaches
 * a ServicesAdapter with a recommendation header and a link footer before the sheet appears.
 * Recommended products are added through buyV5 with a quantity of 1, while services are added
 * through appendService with the stored sourceId. Within each service row, a tag flow lets the
 * user switch SKU; the choice is written back into the SKU list and the rows are rebound.
 */
package com.ch999.product.helper

import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ColorUtils
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.util.DrawableUtils
import com.ch999.jiujibase.util.JsonCallback
import com.ch999.jiujibase.util.JsonResponseCallback
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.product.R
import com.ch999.product.data.ProCityDetailEntity
import com.ch999.product.data.ProductPartsAndServices
import com.ch999.product.databinding.DialogProductDetailAddCartSuccessBinding
import com.ch999.product.databinding.ItemAddCartServicesSkuBinding
import com.ch999.product.databinding.ItemAddCartSuccessChildBinding
import com.ch999.product.databinding.ItemAddCartSuccessFooterBinding
import com.ch999.product.databinding.ItemAddCartSuccessHeaderBinding
import com.ch999.product.databinding.ItemProductDetailRecommendAddCartBinding
import com.ch999.product.model.ProductRequestApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.library.TagAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talraro.fastandroid.safeDismiss
import com.gardevex.baselib.http.callback.HttpCallback
import com.gardevex.mylib.Routers.Router
import com.gardevex.mylib.utils.ImageLoader
import okhttp3.Call

/**
 * context is used for inflating views, toasts, routing and requests; productId is read by show()
 * only when services are requested.
 */
class ProductDetailAddCartSuccessDialogHelper(
    val context: Context,
    var productId: String?,
    private val listener: CartActionListener?
) {

    /**
     * Invoked after the view-cart button has dismissed the dialog, so the host decides where to go
     * next.
     */
    interface CartActionListener {
        fun onCartAction()
    }

    /**
     * The request API is created on first access through cartModel.
     */
    private val apiLazy: Lazy<ProductRequestApi> = lazy { ProductRequestApi() }
    private var dialog: BottomSheetDialog?= null
    /**
     * The click listeners read the dialog field only when clicked, which is after init has
     * assigned it, so they dismiss the real dialog even though the field is still null while the
     * binding is built.
     */
    private val binding: DialogProductDetailAddCartSuccessBinding = DialogProductDetailAddCartSuccessBinding
        .inflate(LayoutInflater.from(context)).apply {
            ivClose.setOnClickListener {
                dialog.safeDismiss()
            }
            // Dismisses the dialog first and then notifies the listener.
            tvViewCart.setOnClickListener {
                dialog.safeDismiss()
                listener?.onCartAction()
            }
            tvCancel.setOnClickListener {
                dialog.safeDismiss()
            }
        }
    private val cartModel: ProductRequestApi get() = apiLazy.value
    /**
     * Assigned by show() and read by addPartsToCart, so service buttons attach to the source given
     * in the latest show() call.
     */
    private var sourceId: String?= null

    /**
     * Runs after the property initializers, so the binding already exists when it becomes the
     * sheet's content.
     */
    init {
        this.dialog = BottomSheetDialog(context)
        val cardView: ConstraintLayout = binding.root
        val screenHeight: Int = DrawableUtils.getScreenHeight(context)
        // 配置底部弹出框
        setupBottomSheet(dialog!!, cardView, screenHeight)
    }

    /**
     * 添加商品到购物车
     */
    private fun addToCart(ppid: String) {
        // Sends the ppid with a quantity of 1 and leaves the other arguments empty or zero. On
        // success a toast is shown; on failure the exception's message is shown.
        cartModel.buyV5(
            context,
            ppid,
            "",
            "",
            "",
            1,
            "",
            "",
            0,
            "",
            "", object : JsonCallback<String>(context, HttpCallback()) {
                override fun onError(call: Call, e: Exception, id: Int) {
                    ToastUtils2.show(context, e.localizedMessage)
                }

                override fun onSucc(
                    bean: Any,
                    msg: String?,
                    code: String?,
                    id: Int
                ) {
                    ToastUtils2.show(context, "加入购物车成功")
                }

            })
    }


    private fun addPartsToCart(partsId: String) {
        // Attaches the chosen service's ppid to the stored sourceId rather than to a product id.
        cartModel.appendService(context, sourceId, partsId,
            object : JsonResponseCallback<String>(context) {
                override fun onSucc(response: String, msg: String?, code: String?, id: Int) {
                    ToastUtils2.show(context, "加入购物车成功")
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    ToastUtils2.show(context, e.localizedMessage)
                }

            })
    }

    /**
     * Tapping anywhere on the footer routes to the recommendation's link.
     */
    private fun createFooterView(link: String): View {
        return ItemAddCartSuccessFooterBinding
            .inflate(LayoutInflater.from(context)).apply {
                root.setOnClickListener {
                    Router.RouterBuilder().url(link)
                        .context(context).go()
                }
            }.root
    }

    private fun createRecommendHeader(bean: ProCityDetailEntity.RecommendBean): View {
        val binding = ItemAddCartSuccessHeaderBinding.inflate(LayoutInflater.from(context))
        binding.rvProducts.apply {
            val data = bean.list ?: return@apply
            // Caps the list at six items. For example, 10 items give subList(0, 6), which is
            // indices 0 to 5, while 4 items are shown as they are. A null list leaves the header's
            // recycler without an adapter.
            adapter = ProductAdapter(if (data.size > 6) data.subList(0, 6) else data)
        }
        return binding.root
    }


    /**
     * 设置BottomSheetDialog
     */
    private fun setupBottomSheet(
        dialog: BottomSheetDialog,
        cardView: View,
        screenHeight: Int
    ) {
        // The sheet's content is given the full screen height.
        dialog.setContentView(cardView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight))
        // Clears the backgrounds of the sheet's coordinator and container so that only the card's
        // own background shows.
        dialog.delegate.findViewById<View>(R.id.coordinator)?.setBackgroundColor(
            ColorUtils.getColor(R.color.transparent)
        )
        dialog.delegate.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundColor(context.resources.getColor(android.R.color.transparent))

        // The card's parent is the sheet container only after setContentView, so this lookup
        // depends on the call above.
        val bottomSheet = cardView.parent as View
        val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(bottomSheet)
        // The peek height equals the content height, so even the collapsed state shows the whole
        // card.
        behavior.peekHeight = screenHeight

        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // When the sheet is swiped away, the dialog is dismissed and the state is reset to
                // collapsed, so a later show() does not open an already hidden sheet.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dialog.dismiss()
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        // The sheet opens fully expanded.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }


    fun show(
        finalRecommendBean: ProCityDetailEntity.RecommendBean,
        hasServices: Boolean,
        sourceId: String?
    ) {
        // Stored before the list is built, so every service button created afterwards uses this
        // id.
        this.sourceId = sourceId
        val servicesAdapter = ServicesAdapter()

        // 初始化配件和服务列表
        if (hasServices) {
            // The request is asynchronous. The adapter below is attached right away with its
            // header and footer, and the rows arrive later through setList.
            cartModel.getPartsList(
                context,
                productId,
                object : JsonResponseCallback<ProductPartsAndServices>(context) {
                    override fun onSucc(
                        response: ProductPartsAndServices,
                        msg: String?,
                        code: String?,
                        id: Int
                    ) {
                        // Preselects the first SKU of each service, so convert finds a selected
                        // SKU to display.
                        response.services.forEach { service ->
                            service.sku[0]?.isSelected = true
                        }
                        servicesAdapter.setList(response.services)
                    }

                    override fun onError(call: Call, e: Exception, id: Int) {

                    }

                })
        }

        binding.apply {
            // The header holds the recommended products and the footer holds the link; the
            // services appear as the rows between them.
            servicesAdapter.addHeaderView(createRecommendHeader(finalRecommendBean))
            servicesAdapter.addFooterView(createFooterView(finalRecommendBean.link))
            recycler.adapter = servicesAdapter
        }

        dialog?.show()
    }


    /**
     * The items are copied into a mutable list for the base adapter.
     */
    inner class ProductAdapter(
        var items: List<ProCityDetailEntity.RecommendBean.ListBeanX>
    ) : BaseQuickAdapter<ProCityDetailEntity.RecommendBean.ListBeanX, BaseViewHolder>(
        R.layout.item_product_detail_recommend_add_cart, items.toMutableList()
    ) {

        override fun convert(
            holder: BaseViewHolder,
            item: ProCityDetailEntity.RecommendBean.ListBeanX
        ) {
            val binding = ItemProductDetailRecommendAddCartBinding.bind(holder.itemView)
            ImageLoader.loadImage(item.imagePath, binding.ivProduct, R.mipmap.default_log)
            binding.tvName.text = item.name
            // Shows the price formatted by PriceUtils with a ¥ prefix.
            binding.tvPrice.text = "¥${PriceUtils.formatPrice(item.price)}"
            binding.btnAddCart.setOnClickListener {
                addToCart(item.ppid.toString())
            }

        }
    }

    /**
     * Starts with no data; rows appear only when getPartsList succeeds.
     */
    inner class ServicesAdapter : BaseQuickAdapter<ProductPartsAndServices.Service, BaseViewHolder>(
        R.layout.item_add_cart_success_child, null
    ) {

        override fun convert(holder: BaseViewHolder, item: ProductPartsAndServices.Service) {
            val binding = ItemAddCartSuccessChildBinding.bind(holder.itemView)
            // Only the selected SKU fills the picture, name, description, price and button. If no
            // SKU is selected, those views are left as they are.
            item.sku.firstOrNull { it.isSelected }?.let { sku ->
                ImageLoader.loadImage(sku.pic, binding.ivServicePic, R.mipmap.default_log)
                binding.tvServiceName.text = sku.productName
                binding.tvServiceDesc.text = sku.desc
                binding.tvServiceName.text = sku.productName
                // Both spans cover index 1 to the end. For "¥99" (length 3) that is "99", so the ¥
                // sign stays unstyled.
                val price = "¥${sku.price}"
                binding.tvServicePrice.text = DrawableUtils.getSizeSpan(price, 14, 1, price.length).apply {
                    setSpan(StyleSpan(Typeface.BOLD), 1, price.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                binding.btnAddCart.setOnClickListener {
                    addPartsToCart(sku.ppid.toString())
                }
            }

            // 为链接按钮设置点击监听
            binding.groupHelp.apply {
                // Every view referenced by the group opens the service's link.
                referencedIds.forEach { id ->
                    rootView.findViewById<View>(id).setOnClickListener {
                        Router.RouterBuilder().url(item.link)
                            .context(this@ServicesAdapter.context)
                            .go()
                    }
                }
            }
            val tabList = item.sku
            // Keeps each tag's root view by index, so the click handler can restyle the sibling
            // tags.
            val textList: Array<View?> = arrayOfNulls<View>(tabList.size)
            // The flow layout is reset before a new adapter is set, because row views are reused
            // across bindings.
            binding.skuFlowLayout.reset()
            binding.skuFlowLayout.setAdapter(object :
                TagAdapter<ProductPartsAndServices.Service.Sku>(tabList) {
                override fun getView(index: Int): View {
                    val binding =
                        ItemAddCartServicesSkuBinding.inflate(LayoutInflater.from(context))
                    val tab = tabList[index]
                    val text = tab.productColor
                    // 根据选中状态设置背景
                    if (tab.isSelected) {
                        // Marks the tag selected; its text colour is chosen below from this state.
                        binding.root.setSelected(true)
                        binding.tvItemTitle.setBackground(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.product_spec_selected_white
                            )
                        )
                    } else {
                        // Unselected tags are explicitly enabled, with the normal background.
                        binding.root.setEnabled(true)
                        binding.tvItemTitle.setEnabled(true)
                        binding.tvItemTitle.setBackground(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.product_spec_normal
                            )
                        )
                    }

                    // 设置文本颜色
                    binding.tvItemTitle.setText(text)
                    // Red for the selected tag, dark for the others, based on the root's selected
                    // state set above.
                    binding.tvItemTitle.setTextColor(
                        ContextCompat.getColor(
                            context,
                            if (binding.root.isSelected) R.color.es_red1 else R.color.font_dark
                        )
                    )

                    // 存储当前项的根视图
                    textList[index] = binding.root

                    return binding.root
                }
            })

            // 设置tab选中监听器
            binding.skuFlowLayout.setOnItemClickListener { position, view ->
                // 选中当前项
                val selectedTextView = view.findViewById<View>(R.id.tv_item_title) as TextView
                selectedTextView.setTextColor(
                    ContextCompat.getColor(selectedTextView.context, R.color.es_red1)
                )
                selectedTextView.setBackgroundResource(R.drawable.product_spec_selected_white)

                // 取消选中其他项
                for (i in textList.indices) {
                    if (i != position && textList[i] != null) {
                        val other = textList[i]!!.findViewById<View>(R.id.tv_item_title) as TextView?
                        if (other != null) {
                            other.setTextColor(
                                ContextCompat.getColor(
                                    other.context,
                                    R.color.font_dark
                                )
                            )
                            other.setBackgroundResource(R.drawable.product_spec_normal)
                        }
                    }
                }


                // 更新数据模型的选中状态
                for (i in tabList.indices) {
                    // Leaves exactly one SKU selected. For example, tapping position 2 of three
                    // tags gives false, false, true.
                    tabList[i].isSelected = i == position
                }

                // Rebinds every row, including this one, which rebuilds its tags from the updated
                // flags.
                notifyDataSetChanged()
            }

        }
    }
}
