/*
 * View holder that keeps a ViewBinding and uses that binding's root as its item view.
 */
package com.ch999.jiujibase.adapter

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class BseViewBindingViewHolder<VB : ViewBinding>(val binding : VB) : BaseViewHolder(binding.root)
