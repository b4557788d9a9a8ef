/*
 * Holder whose instalment binding starts null and is assigned by the adapter's convert, not at
 * construction.
 */
package com.ch999.product.adapter

import android.view.View
import com.ch999.product.databinding.ItemProductCupInstalmentBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class StageDialogHolder(itemView: View) : BaseViewHolder(
    itemView
) {
    var binding: ItemProductCupInstalmentBinding? = null

}
