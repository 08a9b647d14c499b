package com.yandex.pay.core.adapterdelegates

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Row holder of a [DslViewBindingListAdapterDelegate]: the initializer reads [item] and sets the
 * [bind] block that runs each time a new item is bound.
 */
class AdapterDelegateViewBindingViewHolder<I, V : ViewBinding>(
    val binding: V,
) : RecyclerView.ViewHolder(binding.root) {

    private var currentItem: Any? = NO_ITEM

    internal var bindingBlock: ((List<Any>) -> Unit)? = null

    @Suppress("UNCHECKED_CAST")
    var item: I
        get() {
            check(currentItem !== NO_ITEM) { "The item is read before it is bound" }
            return currentItem as I
        }
        internal set(value) {
            currentItem = value
        }

    val context: Context
        get() = binding.root.context

    fun bind(block: (payloads: List<Any>) -> Unit) {
        bindingBlock = block
    }

    private companion object {
        val NO_ITEM = Any()
    }
}
