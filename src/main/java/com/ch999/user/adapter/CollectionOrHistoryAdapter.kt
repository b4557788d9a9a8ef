package com.ch999.user.adapter

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ch999.jiujibase.util.DrawableUtils
import com.ch999.user.databinding.ItemCollectionOrHistoryBinding
import com.ch999.user.model.CollectionsOrHistoriesData
import com.gardevex.mylib.Routers
import com.gardevex.mylib.utils.ImageLoader

/**
 * Rows of the favourites or browsing-history list. In edit mode a tap selects the row (the
 * listener hears the selection count); otherwise it opens the product. The delete icon and the
 * swiped delete button remove one row, the cart icon adds the product to the cart.
 */
class CollectionOrHistoryAdapter(
    private val context: Context,
    private val isCollection: Boolean,
    private val listener: OnItemActionListener
) : RecyclerView.Adapter<CollectionOrHistoryAdapter.ViewHolder>() {

    interface OnItemActionListener {
        /** Remove the row with this id (a favourite or a history entry). */
        fun onCollectClick(id: String)

        fun onCheckStateChanged(isAllSelected: Boolean, count: Int)

        /** Add the product to the cart; the points are the image's centre and the icon's top right on screen. */
        fun onItemCartAnimation(type: Int, itemId: Int, imgPath: String, ivCenterPosition: Point, ivRightTopPosition: Point)
    }

    private val records = ArrayList<CollectionsOrHistoriesData.RecordsBean>()
    private val selectedIds = LinkedHashSet<String>()
    private var editMode = false

    class ViewHolder(val binding: ItemCollectionOrHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    fun setData(list: List<CollectionsOrHistoriesData.RecordsBean>?) {
        records.clear()
        selectedIds.clear()
        list?.let { records.addAll(it) }
        notifyDataSetChanged()
    }

    fun addData(list: List<CollectionsOrHistoriesData.RecordsBean>?) {
        list?.let { records.addAll(it) }
        notifyDataSetChanged()
    }

    fun setEditMode(isEdit: Boolean) {
        editMode = isEdit
        if (!isEdit) selectedIds.clear()
        notifyDataSetChanged()
    }

    fun selectAll() {
        records.forEach { it.id?.let(selectedIds::add) }
        notifyDataSetChanged()
    }

    fun unselectAll() {
        selectedIds.clear()
        notifyDataSetChanged()
    }

    fun getSelectedCount(): Int = selectedIds.size

    /** The selected ids joined with commas, as the batch delete takes them. */
    fun getSelectedIds(): String = selectedIds.joinToString(",")

    override fun getItemCount(): Int = records.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemCollectionOrHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = records[position]
        val binding = holder.binding
        // History rows are grouped by day: the date shows above the first row of each day.
        val showDate = !isCollection && !item.date.isNullOrEmpty() &&
            (position == 0 || records[position - 1].date != item.date)
        binding.tvDate.visibility = if (showDate) View.VISIBLE else View.GONE
        binding.tvDate.text = item.date
        binding.tvProductName.text = item.productName
        binding.tvProductPrice.text = item.price
        ImageLoader.load(item.imagePath, binding.ivProduct)
        binding.tvStatus.visibility = if (item.status.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvStatus.text = item.status
        binding.tvLoseEfficacy.visibility = if (item.isLoseEfficacy) View.VISIBLE else View.GONE
        binding.ivAddCart.visibility = if (item.isLoseEfficacy || editMode) View.GONE else View.VISIBLE
        binding.ivDelete.visibility = if (editMode) View.GONE else View.VISIBLE
        binding.llListHintTag.removeAllViews()
        if (!item.hintTags.isNullOrEmpty()) {
            DrawableUtils.addHintTags(context, item.hintTags, binding.llListHintTag, 0, 10, 16, 10, 4, 0, 4, 2, 2)
        }
        binding.cbEdit.visibility = if (editMode) View.VISIBLE else View.GONE
        binding.cbEdit.isChecked = selectedIds.contains(item.id)
        binding.swipeLayout.isSwipeEnabled = !editMode
        binding.clItem.setOnClickListener {
            if (editMode) {
                toggle(item)
            } else if (!item.link.isNullOrEmpty()) {
                Routers.Router.RouterBuilder().build(item.link).create(context).go()
            }
        }
        binding.cbEdit.setOnClickListener { toggle(item) }
        binding.ivDelete.setOnClickListener { item.id?.let(listener::onCollectClick) }
        binding.btnBottomDelete.setOnClickListener {
            binding.swipeLayout.close()
            item.id?.let(listener::onCollectClick)
        }
        binding.ivAddCart.setOnClickListener {
            val image = IntArray(2)
            binding.ivProduct.getLocationInWindow(image)
            val icon = IntArray(2)
            binding.ivAddCart.getLocationInWindow(icon)
            listener.onItemCartAnimation(
                item.type, item.productId, item.imagePath ?: "",
                Point(image[0] + binding.ivProduct.width / 2, image[1] + binding.ivProduct.height / 2),
                Point(icon[0] + binding.ivAddCart.width, icon[1])
            )
        }
    }

    private fun toggle(item: CollectionsOrHistoriesData.RecordsBean) {
        val id = item.id ?: return
        if (!selectedIds.remove(id)) selectedIds.add(id)
        notifyDataSetChanged()
        listener.onCheckStateChanged(records.isNotEmpty() && selectedIds.size == records.size, selectedIds.size)
    }
}
