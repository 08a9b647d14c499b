package com.yandex.pay.core.adapterdelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A delegate for the items of kind I in a list of T, made of its parts: the binding's inflation,
 * the check that an item belongs here, and the holder's initializer.
 */
class DslViewBindingListAdapterDelegate<I : T, T, V : ViewBinding>(
    private val binding: (LayoutInflater, ViewGroup) -> V,
    private val on: (item: T, items: List<T>, position: Int) -> Boolean,
    private val initializerBlock: AdapterDelegateViewBindingViewHolder<I, V>.() -> Unit,
    private val layoutInflater: (ViewGroup) -> LayoutInflater,
) : AdapterDelegate<List<T>>() {

    override fun isForViewType(items: List<T>, position: Int): Boolean = on(items[position], items, position)

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        AdapterDelegateViewBindingViewHolder<I, V>(binding(layoutInflater(parent), parent)).also { initializerBlock(it) }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(items: List<T>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val viewHolder = holder as AdapterDelegateViewBindingViewHolder<I, V>
        viewHolder.item = items[position] as I
        viewHolder.bindingBlock?.invoke(payloads)
    }
}
