/*
 * Holds a view binding and passes its root as the holder's item view.
 */
package com.ch999.lib.view.recyclerview.viewholder

import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class PririlixViewBindingViewHolder<VB : ViewBinding>(val binding: VB) : BaseViewHolder(binding.root)
