/*
 * Builds and binds a clickable hint view for Hint.Button values. The companion Factory inflates
 * the container, finds the inner TextView and installs an accessibility delegate so that screen
 * readers treat the whole container as one button. It then wraps both views in a holder. bind
 * routes container clicks to the hint's callback, and unbind detaches that listener so the holder
 * can be bound again.
 */
package com.yandex.smartcamera.screen.common.mode.hint

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.yandex.smartcam.screen.mode.viewfinder.hint.Hint
import com.yandex.smartcam.screen.mode.viewfinder.hint.HintViewFactory
import com.yandex.smartcam.screen.mode.viewfinder.hint.HintViewHolder
import com.yandex.yazeka.R

class SmartCameraButtonHintViewHolder(
    override val view: ViewGroup,
    private val button: TextView,
) :
    HintViewHolder {

    override fun bind(hint: Hint) {
        // Smart cast: any hint other than Hint.Button throws ClassCastException here.
        hint as Hint.Button
        button.text = null
        view.setOnClickListener { hint.onClickListener() }
    }

    override fun unbind() {
        view.setOnClickListener(null)
    }

    companion object {
        /**
         * The second lambda argument, the hint class, is ignored, so every hint gets the same
         * layout.
         */
        val Factory: HintViewFactory = HintViewFactory { parent, _ ->
            val context = parent.context
            val view = context.getSystemService(LayoutInflater::class.java)
                .inflate(R.layout.smartcamera_hint_button, parent, false) as ViewGroup
            val button = view.findViewById<TextView>(R.id.viewfinder_hint_button)
            view.importantForAccessibility = ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES
            ViewCompat.setAccessibilityDelegate(
                view,
                object : AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat,
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        // The container is announced as a button with the inner button's text
                        info.className = Button::class.java.name
                        // This is read when the node info is built, so the announcement uses
                        // whatever text the inner view holds at that moment.
                        info.text = button.text
                    }
                }
            )
            SmartCameraButtonHintViewHolder(view, button)
        }
    }
}
