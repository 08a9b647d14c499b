/*
 * Text view that starts hidden and fades in or out through alpha animations. canChangeVisibleState
 * gates disappearWithAnim so the fade-out starts at most once, since this class never sets the
 * flag back to true.
 */
package com.yandex.pay.base.presentation.views.popup

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible

import com.yandex.pay.core.design.extensions.getColor
import com.yandex.pay.core.design.extensions.getCompatDrawable
import com.yandex.yazeka.R

internal class PopupNfcHint @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        background = getCompatDrawable(R.drawable.ypay_ic_nfc_popup_hint)
        setText(context.resources.getString(R.string.ypay_nfc_popup_hint))
        setTextColor(getColor(R.color.ypay_text_primary_dark, this))
        isVisible = false
        gravity = android.view.Gravity.CENTER_HORIZONTAL or android.view.Gravity.CENTER_VERTICAL
        setPadding(0, 0, 0, 20)
    }

    var canChangeVisibleState: Boolean = true

    fun appearWithAnim() {
        // Alpha is zeroed before showing so the view does not flash at full opacity during the 500
        // ms start delay.
        alpha = 0f
        isVisible = true
        animate().alpha(1f).setStartDelay(500).setDuration(400)
        isClickable = true
    }

    fun disappearWithAnim(): Boolean {
        // Returns false when already hidden or when a fade-out has begun, so repeated calls start
        // one animation.
        if (isVisible && canChangeVisibleState) {
            canChangeVisibleState = false
            animate().alpha(0f).setDuration(400).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Visibility drops only after the 400 ms fade ends.
                    isVisible = false
                }
            })
            return true
        }
        return false
    }
}
