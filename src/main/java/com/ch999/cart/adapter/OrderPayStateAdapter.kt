/*
 * Shows recommended products as list rows and lets the user add one to the cart. Each row shows
 * the name, plus the price and cover of the product's first SKU. The cart icon adds that SKU with
 * a quantity of one when the product has a single SKU. When the product has several SKUs, the cart
 * icon opens a bottom dialog where the user picks a SKU and a quantity. Either way, the choice is
 * reported through the listener set with setItemListener. The dialog and its buttons share the
 * selectedPosition field, which each opening resets to zero.
 */
package com.ch999.cart.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ch999.cart.R
import com.ch999.cart.model.OrderPayStateEntity
import com.ch999.commonUI.BaseDialog
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.util.DrawableUtils
import com.ch999.jiujibase.util.PriceUtils
import com.ch999.jiujibase.util.ProductNavigator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talraro.fastandroid.safe.SafeDialogs
import com.gardevex.mylib.utils.ImageLoader
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * 推荐商品
 * */
class OrderPayStateAdapter(private val mContext: Context) : BaseQuickAdapter<OrderPayStateEntity.RecommendBean.ListBean, BaseViewHolder>(
    R.layout.cart_recommend_product_item
) {

    /**
     * Made once from the adapter's context and reused to inflate the dialog layout and each SKU
     * tag view.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(mContext)

    /**
     * Assumes item.sku has at least one entry, because the title, price and cover are read from
     * sku[0] without a check.
     */
    override fun convert(helper: BaseViewHolder, item: OrderPayStateEntity.RecommendBean.ListBean) {
        helper.setText(R.id.tv_title, item.name)
        // The price gets a ¥ prefix, is formatted, then passed to priceSpan with 12.
        helper.setText(R.id.tv_price,DrawableUtils.priceSpan("¥" + PriceUtils.formatPrice(item.sku[0].price),12))
        val imgCover: ImageView = helper.getView(R.id.iv_cover)
        ImageLoader.load(item.sku[0].imagePath,imgCover)
        helper.getView<View>(R.id.iv_addcart).setOnClickListener {
            // For example, a product with three SKUs opens the chooser dialog, while a product
            // with one SKU sends onAddToCart(sku[0].ppid, 1) straight away.
            if (item.sku.size > 1){
                showChoseDialog(item)
            } else {
                listener?.onAddToCart(
                    item.sku[0].ppid,
                    1
                )
            }
        }
        helper.getView<View>(R.id.llItemRecommend).setOnClickListener {
            // Uses getOrNull, so a product with an empty SKU list makes the row click do nothing
            // instead of navigating.
            val sku = item.sku.getOrNull(0) ?: return@setOnClickListener
            ProductNavigator.toProductDetail(
                mContext,
                sku.ppid.toString(),
                sku.imagePath,
                sku.name,
                "${sku.price}",
                ""
            )
        }
    }
    /**
     * While this is null, both the direct add and the dialog's confirm button do nothing.
     */
    var listener: OnAddToCartListener? = null

    fun setItemListener(listener: OnAddToCartListener?) {
        this.listener = listener
    }

    interface OnAddToCartListener {
        fun onAddToCart(productId: Int, count: Int)
    }

    /**
     * Index into the shown product's sku list. Tag clicks set it, and the confirm button reads it
     * to choose which ppid to send.
     */
    var selectedPosition = 0

    @SuppressLint("SetTextI18n")
    private fun showChoseDialog(bean: OrderPayStateEntity.RecommendBean.ListBean) {
        // Reset so an index left by an earlier product with more SKUs cannot point past the end of
        // this product's list.
        selectedPosition = 0
        val view = inflater.inflate(R.layout.dialog_chose_productparam, null)
        val img = view.findViewById<ImageView>(R.id.img)!!
        val name = view.findViewById<TextView>(R.id.name)!!
        val price = view.findViewById<TextView>(R.id.price)!!
        val ppid = view.findViewById<TextView>(R.id.ppid)!!
        val countReduce = view.findViewById<TextView>(R.id.count_reduce)!!
        val count = view.findViewById<TextView>(R.id.count)!!
        val countAdd = view.findViewById<TextView>(R.id.count_add)!!
        val tvColor = view.findViewById<TextView>(R.id.tv_color)!!
        val close = view.findViewById<ImageView>(R.id.close)!!
        val deal = view.findViewById<TextView>(R.id.deal)!!
        // Keeps the quantity at 1 or more: at 1 it shows a toast instead of going lower.
        countReduce.setOnClickListener {
            val m = count.text.toString().toInt()

            if (m == 1){
                ToastUtils2.showToast(
                    mContext,"最小为1件")
            } else
                count.text = "${m - 1}"

        }
        // No upper limit: each tap adds one to the number shown.
        countAdd.setOnClickListener {
            val m = count.text.toString().toInt()+1
            count.text = "$m"
        }
        ImageLoader.load(bean.sku[0].imagePath,img)
        name.text = bean.name
        price.text = "¥" + PriceUtils.formatPrice(bean.sku[0].price)
        ppid.text = "商品编号：" + bean.sku[0].ppid
        val productColorTv = view.findViewById<TagFlowLayout>(R.id.tflColor)!!
        // Each SKU becomes a tag labelled with its name, so the user picks a SKU by tapping its
        // tag.
        if (bean.sku != null && bean.sku.size > 0) {
            tvColor.visibility = View.VISIBLE
            productColorTv.visibility = View.VISIBLE
            val colorAdapter = object :
                TagAdapter<OrderPayStateEntity.RecommendBean.ListBean.SkuBean>(bean.sku) {
                override fun getView(
                    parent: FlowLayout,
                    i: Int,
                    t: OrderPayStateEntity.RecommendBean.ListBean.SkuBean
                ): View {
                    val tv =
                        inflater
                            .inflate(R.layout.item_servicesetail, productColorTv, false) as TextView
                    tv.text = t.name
                    return tv
                }
            }
            productColorTv.adapter = colorAdapter
            // Preselects the first tag, to match selectedPosition being 0 and the first SKU's
            // details already shown above.
            colorAdapter.setSelectedList(0)
            // Tapping a tag swaps the price, ppid text and image to that SKU and records its
            // index. For example, tapping position 2 makes the confirm button send sku[2].ppid.
            productColorTv.setOnTagClickListener { view: View?, position: Int, parent: FlowLayout? ->
                price.text = "¥" + PriceUtils.formatPrice(bean.sku[position].price)
                ppid.text = "商品编号：" + bean.sku[position].ppid
                ImageLoader.load(bean.sku[position].imagePath,img)
                selectedPosition = position
                false
            }
        } else {
            tvColor.visibility = View.GONE//颜色
            productColorTv.visibility = View.GONE
        }
        // Sized to three quarters of the screen height and the full screen width. For example, a
        // 2000 px tall screen gives a 1500 px dialog.
        val chooseDialog = showDialog(mContext.resources.displayMetrics.heightPixels * 3 / 4,
            mContext.resources.displayMetrics.widthPixels
            ,view)
        close.setOnClickListener {
            SafeDialogs.dismiss(chooseDialog.getDialog())
        }
        // Sends the chosen SKU and the quantity shown. The dialog stays open after reporting; only
        // the close icon dismisses it here.
        deal.setOnClickListener {
            val m = count.text.toString().toInt()
            listener?.onAddToCart(
                bean.sku[selectedPosition].ppid,
                m
            )
        }

    }
    /**
     * Sets gravity, content, animation and size before create and show. It returns the dialog so
     * the close button can dismiss it later.
     */
    private fun showDialog(height: Int, width: Int, view: View): BaseDialog {
        val dialog = BaseDialog(mContext)
        dialog.setContentGravity(Gravity.NO_GRAVITY)
        dialog.setCustomView(view)
        dialog.setAnimations(R.style.ProductDetailDialogAnimation)
        dialog.setDialogHeight(height)
        dialog.setDialogWidth(width)
        dialog.setGravity(Gravity.BOTTOM)
        dialog.create()
        dialog.show()
        return dialog
    }
}
