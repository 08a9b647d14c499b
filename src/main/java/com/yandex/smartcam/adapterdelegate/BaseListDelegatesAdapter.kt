/*
 * Adapts a list-style BaseAdapter to view holders from the delegates manager. For each position
 * the manager picks a view type from the whole items list, the delegate stored in defs under that
 * type creates the holder, and the manager binds it. Recycled rows carry their holder in the view
 * tag, so only a null convertView creates a new one. itemEnabledDelegate decides whether a row is
 * enabled and how opaque it is drawn.
 */
package com.yandex.smartcam.adapterdelegate

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.recyclerview.widget.RecyclerView

import com.yandex.quark.oknyx.SvgConfig

import java.util.ArrayList

class BaseListDelegatesAdapter(
    val delegatesManager: SvgConfig,
    val itemEnabledDelegate: BaseListDelegatesAdapter.(Int) -> Boolean,
) : BaseAdapter() {

    val items = ArrayList<Any>()

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any = items[position]

    /**
     * The position doubles as the id, so an id follows the slot, not the item, when items are
     * inserted or removed.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemViewType(position: Int): Int = delegatesManager.getItemViewType(position, items)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val viewType = getItemViewType(position)

        // A recycled view carries its view holder in the tag.
        val view = if (convertView == null) (delegatesManager.defs!![viewType] as AdapterDelegate).onCreateViewHolder(parent) else convertView.tag as RecyclerView.ViewHolder
        view.itemView.also {
            // Storing the holder in the tag is what lets a later call with this view as
            // convertView find and reuse it.
            it.tag = view
            // A disabled row is drawn at 30% opacity but is still bound like any other.
            it.alpha = if (isEnabled(position)) 1f else 0.3f
            delegatesManager.onBindViewHolder(items, view, position, viewType = viewType)
        }
        return view.itemView
    }

    /**
     * BaseAdapter expects every getItemViewType result to fall in 0 until this count, so the
     * manager's types must index defs.
     */
    override fun getViewTypeCount(): Int = delegatesManager.defs!!.size

    override fun isEnabled(position: Int): Boolean = itemEnabledDelegate(position)
}
