/*
 * Shows the adapter's items as a modal popup list anchored to a view and passes item clicks to
 * listeners. show() builds the ListPopupWindow once, registers a data observer and sizes the
 * popup, and later calls only reshow it. The width is that of the widest item measured without
 * constraints. It is recomputed on every adapter change, which also re-aligns the popup against
 * the anchor.
 */
package com.yandex.smartcam.menu

import android.content.Context
import android.content.res.ColorStateList
import android.database.DataSetObserver
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.ListPopupWindow
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.adapterdelegate.BaseListDelegatesAdapter
import com.yandex.yazeka.R
import kotlin.math.max

class MenuPopupWrapper(
    @JvmField
    val anchor: View,
    @JvmField
    val adapter: BaseListDelegatesAdapter,
    @JvmField
    val themeProvider: ThemeProvider
) : PopupWindow.OnDismissListener {

    @JvmField
    var popupWindow: ListPopupWindow? = null
    @JvmField
    val context: Context = anchor.context
    /**
     * Starts at -1 so that the first measured width, even 0, differs from it and is applied.
     */
    @JvmField
    var popupWidth: Int = -1

    @JvmField
    var menuItemClickListener: ((IMenuItem) -> Unit)? = null

    fun show() {
        // An empty adapter shows nothing and leaves the popup uncreated, so no sizing happens
        // until a later show().
        if (adapter.items.size < 1) return
        if (popupWindow != null) {
            showPopup()
            return
        }
        popupWindow = ListPopupWindow(context).apply {
            setBackgroundDrawable(null)
            setAdapter(adapter)
            setOnItemClickListener(ItemClickListener())
            anchorView = anchor
            isModal = true
            setOnDismissListener(this@MenuPopupWrapper)
        }
        // The observer is registered only here, on first creation, so repeated show() calls add no
        // extra observers.
        adapter.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() {
                updatePopupWidth()
            }
        })
        updatePopupWidth()
        showPopup()
    }

    fun showPopup() {
        // The list view is styled after every show(), because ListPopupWindow creates it while
        // showing.
        popupWindow?.show()
        val listView = popupWindow?.listView
        listView?.apply {
            setBackgroundResource(R.drawable.smartcam_popup_menu_background)
            backgroundTintList = ColorStateList.valueOf(themeProvider.getBackgroundTetriary())
            clipToOutline = true
            selector = StateListDrawable()
        }
    }

    fun updatePopupWidth() {
        val popupWindow = popupWindow ?: return
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        var popupWidth = 0
        var itemType = 0
        var view: View? = null
        // Measure every item, reusing the view while the item type stays the same
        for (i in 0 until adapter.items.size) {
            val type = adapter.getItemViewType(i)
            if (type != itemType) {
                itemType = type
                view = null
            }
            // Each item is built with a fresh FrameLayout as its parent, and the previous view is
            // recycled only while the view type stays the same.
            view = adapter.getView(i, view, FrameLayout(context)).apply {
                measure(widthMeasureSpec, heightMeasureSpec)
            }
            popupWidth = max(popupWidth, view?.measuredWidth ?: 0)
        }
        // If the width is unchanged, resizing and repositioning are skipped.
        if (this.popupWidth == popupWidth) return
        this.popupWidth = popupWidth
        popupWindow.setContentWidth(popupWidth)
        // Example: with an anchor 100 wide and a popup 240 wide, left-to-right gives 50 - 240 =
        // -190, which puts the popup's right edge at the anchor's center; right-to-left gives 50.
        popupWindow.horizontalOffset = (anchor.width / 2) + if (anchor.layoutDirection == View.LAYOUT_DIRECTION_RTL) 0 else -this.popupWidth
    }

    override fun onDismiss() {
    }

    private inner class ItemClickListener : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Every adapter item must be an IMenuItem or this cast throws; the item's own listener
            // runs before the wrapper-wide one.
            val item = adapter.items[position] as IMenuItem
            item.clickListener?.invoke(item)
            menuItemClickListener?.invoke(item)
        }
    }
}
