/*
 * Sends every adapter callback to one AdapterDelegatesManager built from the constructor's
 * delegates and passes it the current items. Each row's view type is therefore the index of the
 * delegate that takes it.
 */
package com.yandex.pay.core.adapterdelegates

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** A list adapter whose rows are made by its delegates; setting [items] redraws the list. */
open class ListDelegationAdapter<T>(vararg delegates: AdapterDelegate<List<T>>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val delegatesManager = AdapterDelegatesManager(*delegates)

    var items: List<T> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            // The list is stored before notifying, so the rebinds that notifyDataSetChanged
            // triggers read the new items; each assignment redraws every row, even when the list
            // is equal.
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = delegatesManager.getItemViewType(position, items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegatesManager.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The overload without payloads passes null, which the manager swaps for an empty list.
        delegatesManager.onBindViewHolder(items, position, holder, null)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        delegatesManager.onBindViewHolder(items, position, holder, payloads)
    }
}
