/*
 * Creates text hint views, picking the layout with a tail or the one without from the constructor
 * flag, and wraps each view in SmartCameraTextHintViewHolder.
 */
package com.yandex.smartcamera.screen.common.mode.hint

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.yandex.smartcam.screen.mode.viewfinder.hint.Hint
import com.yandex.smartcam.screen.mode.viewfinder.hint.HintViewFactory
import com.yandex.smartcam.screen.mode.viewfinder.hint.HintViewHolder
import com.yandex.yazeka.R
import kotlin.reflect.KClass

class SmartCameraTextHintViewFactory(private val hasTail: Boolean) : HintViewFactory {

    /**
     * The requested hint class is ignored, and only hasTail decides the layout.
     */
    override fun createView(parent: ViewGroup, hintClass: KClass<out Hint>): HintViewHolder {
        val context = parent.context
        val layout = if (hasTail) {
            R.layout.smartcamera_hint_text
        } else {
            R.layout.smartcamera_hint_text_no_tail
        }
        val view = context.getSystemService(LayoutInflater::class.java)!!.inflate(layout, parent, false)
        // The container and all its children are hidden from accessibility services, so text hints
        // are not announced.
        view.importantForAccessibility = ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        return SmartCameraTextHintViewHolder(view)
    }
}
