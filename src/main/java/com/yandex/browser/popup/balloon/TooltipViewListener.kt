/*
 * Connects popup window events to a tooltip controller. On inflation it hides the popup view,
 * registers a LayoutChangeListener to finish showing after layout, and fills in the text. On
 * dismiss it clears the showing flag, stops location updates and notifies the dismiss listener.
 */
package com.yandex.browser.popup.balloon

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import com.yandex.browser.base.utils.ViewUtils
import com.yandex.browser.popup.PopupWindow
import com.yandex.browser.popup.balloon.tooltip.TooltipViewController
import com.yandex.browser.utils.Barrier
import com.yandex.yazeka.R

class TooltipViewListener(val controller: TooltipViewController) : PopupWindow.OnInflateListener, PopupWindow.OnDismissListener {
    override fun onDismiss() {
        controller.mIsShowing = false
        // Undoes the subscription that LayoutChangeListener adds when the tooltip is shown.
        controller.mTargetObservable.removeObserver(controller.mTargetLocationListener)
        val dismissListener: Barrier? = controller.mDismissListener
        dismissListener?.onDismiss()
    }

    override fun onViewInflated(view: View) {
        val rootView = ViewUtils.findViewById<View>(R.id.bro_tooltip, view)
        // Keeps the popup hidden until LayoutChangeListener has positioned and styled it.
        view.visibility = View.INVISIBLE
        view.addOnLayoutChangeListener(LayoutChangeListener(controller, view, rootView))
        val tooltipView = rootView as? TextView
        if (tooltipView != null) {
            // SPANNABLE text together with LinkMovementMethod lets links in the balloon text
            // respond to taps.
            tooltipView.setText(controller.mBalloonText, TextView.BufferType.SPANNABLE)
            tooltipView.setMovementMethod(LinkMovementMethod.getInstance())
            // Max width is set here before the first layout and set again by LayoutChangeListener.
            tooltipView.setMaxWidth(controller.getMaxWidth())
        }
    }

}
