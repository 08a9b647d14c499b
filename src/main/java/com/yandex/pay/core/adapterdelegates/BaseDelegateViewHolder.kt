package com.yandex.pay.core.adapterdelegates

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** Row holder of a [BaseAdapterDelegate]: the binding of a row that shows items of kind I. */
open class BaseDelegateViewHolder<I, V : ViewBinding>(val binding: V) : RecyclerView.ViewHolder(binding.root)
