/*
 * Ties each row to a delegate by its position in one list: getItemViewType returns that index, and
 * onCreateViewHolder and onBindViewHolder turn it back into the delegate. A view type therefore
 * depends on the order in which delegates were passed and added.
 */
package com.yandex.pay.core.adapterdelegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Picks the delegate for each row: the view type of a row is the index of the first delegate that
 * takes its item.
 */
class AdapterDelegatesManager<T>(vararg delegates: AdapterDelegate<T>) {

    /**
     * Mutable copy of the constructor's delegates, so addDelegate only appends; earlier delegates
     * keep their indexes and win when several take the same item.
     */
    private val delegates = delegates.toMutableList()

    fun addDelegate(delegate: AdapterDelegate<T>): AdapterDelegatesManager<T> {
        delegates.add(delegate)
        return this
    }

    fun getItemViewType(position: Int, items: T): Int {
        val index = delegates.indexOfFirst { it.isForViewType(items, position) }
        // With no delegate taking the item, indexOfFirst gives -1 and require throws
        // IllegalArgumentException.
        require(index >= 0) { "No AdapterDelegate added for the item at position $position" }
        return index
    }

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        getDelegateForViewType(viewType).onCreateViewHolder(parent)

    fun onBindViewHolder(items: T, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>?) {
        // The holder's own itemViewType picks the delegate, so it must be the index that
        // getItemViewType gave for that row; a null payload list becomes the shared empty list.
        getDelegateForViewType(holder.itemViewType).onBindViewHolder(items, position, holder, payloads ?: PAYLOADS_EMPTY_LIST)
    }

    fun getDelegateForViewType(viewType: Int): AdapterDelegate<T> =
        delegates.getOrNull(viewType) ?: throw IllegalArgumentException("No AdapterDelegate for view type $viewType")

    companion object {
        @JvmField
        val PAYLOADS_EMPTY_LIST: List<Any> = emptyList()
    }
}
