package com.ch999.product.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ch999.jiujibase.util.LinkHelper
import com.ch999.product.R
import com.ch999.product.data.ProductCategoryEntity
import com.ch999.product.model.CategoryModel
import com.ch999.product.presenter.CategoryPresenter
import product.contract.ProductCategoryContract

/**
 * The product categories: the commonly used ones under their title, then every category; a tap
 * opens the category's link.
 */
class ProductCategoryFragment : Fragment(), ProductCategoryContract.ProductCategoryView {

    private var presenter: ProductCategoryContract.ProductCategoryCallback? = null
    private var loading: View? = null
    private var commonTitle: TextView? = null
    private var commonList: LinearLayout? = null
    private var categoryList: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_product_category, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loading = view.findViewById(R.id.category_loading)
        commonTitle = view.findViewById(R.id.common_title)
        commonList = view.findViewById(R.id.common_list)
        categoryList = view.findViewById(R.id.category_list)
        CategoryPresenter(this, CategoryModel())
        // onChildLoaded asks for all categories, onCategoryLoaded for the commonly used ones
        presenter?.onChildLoaded(requireContext())
        presenter?.onCategoryLoaded(requireContext())
    }

    override fun setPresenter(presenter: ProductCategoryContract.ProductCategoryCallback) {
        this.presenter = presenter
    }

    override fun showLoading() {
        loading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        loading?.visibility = View.GONE
    }

    override fun showCategories(entities: ArrayList<ProductCategoryEntity>?) {
        fill(categoryList, entities.orEmpty())
    }

    override fun showChildCategory(entity: ProductCategoryEntity.ProductChildEntity?) {
        commonTitle?.text = entity?.title
        fill(commonList, entity?.list.orEmpty())
    }

    private fun fill(parent: LinearLayout?, entities: List<ProductCategoryEntity>) {
        parent ?: return
        parent.removeAllViews()
        for (entity in entities) {
            val item = TextView(parent.context)
            item.text = entity.name
            item.setPadding(0, 16, 0, 16)
            item.setOnClickListener { LinkHelper.route(parent.context, entity.link) }
            parent.addView(item)
        }
    }
}
