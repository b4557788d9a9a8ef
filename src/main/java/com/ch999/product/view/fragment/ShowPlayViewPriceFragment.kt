/*
 * Shows a product's prices grouped into tabs. The fragment reads ppid, shopId and productId from
 * its arguments and asks the view model to load prices. On success it fills an outer list in which
 * each group row holds its own nested list of SKU rows. On failure it toasts the returned message,
 * and it dismisses dialog on every result. newInstance writes the argument keys that onCreateView
 * reads back.
 */
package com.ch999.product.view.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ch999.baseres.BaseFragment
import com.ch999.commonUI.ToastUtils2
import com.ch999.jiujibase.util.ProductNavigator
import com.ch999.product.R
import com.ch999.product.data.ShowPlayPriceBean
import com.ch999.product.databinding.FragmentShowplayViewPriceBinding
import com.ch999.product.databinding.ItemShowplayPriceColorBinding
import com.ch999.product.databinding.ItemShowplayPriceSkuBinding
import com.ch999.product.viewmodel.ShowPlayViewPriceChildViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ShowPlayViewPriceFragment : BaseFragment() {

    private lateinit var _binding: FragmentShowplayViewPriceBinding
    private val binding get() = _binding
    private val viewModel: ShowPlayViewPriceChildViewModel by viewModels()
    private var priceColorsAdapter: PriceColorsAdapter? = null

    private fun observeData() {
        viewModel.apply {
            // The observer is tied to the view's lifecycle, so results stop arriving once the
            // fragment's view is destroyed.
            getPriceLiveData().observe(viewLifecycleOwner) {
                dialog.dismiss()
                if (it.isSucc) {
                    // A success with null data leaves the list as it was.
                    it.data?.let { priceBean ->
                        priceColorsAdapter?.setList(priceBean.list)
                    }
                } else {
                    ToastUtils2.showToast(context, it.msg, false)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentShowplayViewPriceBinding.inflate(inflater)
        priceColorsAdapter = PriceColorsAdapter()
        binding.recyclerView.adapter = priceColorsAdapter
        // The empty layout shows whenever the list has no items, including while the first load is
        // still pending.
        priceColorsAdapter?.setEmptyView(R.layout.layout_empty_center)
        // The observer is registered before loadPrice is called.
        observeData()
        // With no arguments bundle, no load is started and only the empty layout is shown.
        arguments?.let {
            viewModel.loadPrice(
                requireContext(),
                it.getString("ppid"),
                it.getString("shopId"),
                it.getString("productId")
            )
        }
        return binding.root
    }

    class PriceColorsAdapter :
        BaseQuickAdapter<ShowPlayPriceBean.TabListBean, BaseViewHolder>(R.layout.item_showplay_price_color) {

        override fun convert(
            holder: BaseViewHolder,
            item: ShowPlayPriceBean.TabListBean
        ) {
            val binding = ItemShowplayPriceColorBinding.bind(holder.itemView)
            binding?.run {
                tvTitle.text = item.title
                // Every bind builds a fresh SKU adapter over that group's sku list.
                recyclerView.adapter = PriceSkusAdapter(item.sku)
            }
        }
    }

    class PriceSkusAdapter(data: MutableList<ShowPlayPriceBean.TabListBean.Sku>) :
        BaseQuickAdapter<ShowPlayPriceBean.TabListBean.Sku, BaseViewHolder>(
            R.layout.item_showplay_price_sku,
            data
        ) {
        override fun convert(
            helper: BaseViewHolder,
            item: ShowPlayPriceBean.TabListBean.Sku
        ) {
            val binding = ItemShowplayPriceSkuBinding.bind(helper.itemView)
            binding?.run {
                tvName.text = item.name
                // For example, a price of 99 is shown as "¥99".
                tvPrice.text = "¥${item.price}"
                tvStock.text = item.stock
                // Color.parseColor throws IllegalArgumentException if stockColor is not a color
                // string it recognises, such as "#RRGGBB".
                tvStock.setTextColor(Color.parseColor(item.stockColor))
                // Opens the product page of the clicked SKU
                root.setOnClickListener {
                    // Only the SKU's ppid is passed, and the other four arguments are empty
                    // strings.
                    ProductNavigator.toProductDetail(
                        context,
                        item.ppid.toString(),
                        "",
                        "",
                        "",
                        ""
                    )
                }
            }
        }
    }

    companion object {
        /**
         * These keys must match the getString keys read in onCreateView, or the loaded values come
         * back null.
         */
        fun newInstance(ppid: String?, shopId: String?, productId: String) =
            ShowPlayViewPriceFragment().apply {
                arguments = Bundle().apply {
                    putString("ppid", ppid)
                    putString("shopId", shopId)
                    putString("productId", productId)
                }
            }
    }
}
