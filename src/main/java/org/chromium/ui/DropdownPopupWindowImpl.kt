/*
 * Shows a dropdown ListView in an AnchoredPopupWindow attached to an anchor view. The constructor
 * wires everything: a layout-change listener on the anchor, a dismiss listener, the popup's
 * background, elevation and anchor insets. Showing is driven by the anchor's layout passes, where
 * the listener reads mAdapter, mHorizontalPadding, mRtl and mInitialSelection to size the popup
 * and show it. The popup calls back through LayoutObserver before each layout to resize the
 * background.
 */
package org.chromium.ui

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.yandex.yazeka.R
import org.chromium.ui.widget.AnchoredPopupWindow
import org.chromium.ui.widget.ViewRectProvider
import org.chromium.ui.widget.RectUpdateStrategy

class DropdownPopupWindowImpl : AnchoredPopupWindow.LayoutObserver
{
    @JvmField val mAnchorView: View
    @JvmField val mLayoutChangeListener: Any
    @JvmField var mAdapter: Any? = null
    @JvmField val mAnchoredPopupWindow: Any
    @JvmField val mContext: Any
    @JvmField val mBackground: Any
    // Applied once by the layout listener, which then resets it to INVALID_POSITION; any negative
    // value means no selection is made.
    @JvmField var mInitialSelection = AdapterView.INVALID_POSITION
    // Summed horizontal padding of the background; the listener adds it to the content width, e.g.
    // padding 8 + 8 and content 200 give a max width of 216 when the screen is wider.
    @JvmField val mHorizontalPadding: Int
    @JvmField var mListView: Any? = null
    @JvmField var mRtl = false

    constructor(context: Context, anchorView: View) {
        mContext = context
        mAnchorView = anchorView
        mAnchorView.setId(R.id.dropdown_popup_window)
        mAnchorView.setTag(this)
        // This listener never detaches, so every layout of the anchor resizes and reshows the
        // popup.
        mLayoutChangeListener = DropdownLayoutChangeListener(this, 0)
        mAnchorView.addOnLayoutChangeListener(mLayoutChangeListener as View.OnLayoutChangeListener)
        val dismissListener: PopupWindow.OnDismissListener = DropdownDismissListener(this, 0)
        val listView: ListView = ListView(context)
        mListView = listView
        val viewRectProvider: ViewRectProvider = ViewRectProvider(anchorView)
        val updateStrategy: RectUpdateStrategy = viewRectProvider.mUpdateStrategy
        // Rect bounds are refreshed only when the flag actually changes.
        if (!updateStrategy.includePadding) {
            updateStrategy.includePadding = true
            updateStrategy.refreshRectBounds(true)
        }
        mBackground = ContextCompat.getDrawable(context, R.drawable.menu_bg_baseline)!!
        val anchoredPopupWindow = AnchoredPopupWindow(
            context,
            anchorView,
            mBackground as Drawable,
            listView,
            viewRectProvider
        )
        mAnchoredPopupWindow = anchoredPopupWindow
        anchoredPopupWindow.mDismissListeners.addObserver(dismissListener)
        // Lets the popup call onPreLayoutChange, which stretches the background to the viewport
        // rect.
        anchoredPopupWindow.mLayoutObserver = this
        val dropdownElevation: Float = context.getResources()
            .getDimensionPixelSize(R.dimen.dropdown_elevation).toFloat()
        anchoredPopupWindow.mPopupWindow.setElevation(dropdownElevation)

        // Vertical insets of the anchor rect are taken from the background's padding.
        val padding: Rect = Rect()
        (mBackground as Drawable).getPadding(padding)
        val margins: Rect = Rect(0, padding.bottom, 0, padding.top)
        val insetPx = updateStrategy.insetPx as Rect
        // The rect is recomputed only when the insets differ from the current ones.
        if (insetPx != margins) {
            insetPx.set(margins)
            updateStrategy.refreshRectBounds(true)
        }
        mHorizontalPadding = padding.right + padding.left
        anchoredPopupWindow.mPreferredHorizontalOrientation = 1
        anchoredPopupWindow.mUpdateOrientationOnChange = true
        anchoredPopupWindow.mPopupWindow.setOutsideTouchable(true)
    }

    // The FrameLayout constructor and the ButtonViewHolder members (the bottom bar's profile button)
    // moved to ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar$ProfileButtonHolder.

    override fun onPreLayoutChange(
        topMarginChange: Int, viewportRect: Rect,
        sideWithMaxSpace: Int, positionBelow: Boolean
    ) {
        (mBackground as Drawable).setBounds(viewportRect)
    }
}
