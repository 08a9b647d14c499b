/*
 * Reacts to window insets for the entities sheet holder as a four-argument callback, where classId
 * picks between resizing the buttons strip and recomputing the half-expanded offset; the padding
 * and margin insets are not read.
 */
package com.yandex.smartcamera.text.view

import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsCompat.Type

class EntitiesInsetsLambda(
    private val holder: EntitiesTextBottomSheetResultsViewHolder,
    private val classId: Int
) : Function4<View, WindowInsetsCompat, Insets, Insets, Any?> {
    override fun invoke(view: View, windowInsets: WindowInsetsCompat, padding: Insets, margins: Insets): Any? {
        if (classId == 0) {
            val insets = windowInsets.getInsets(Type.systemBars())
            val buttonsScrollView = holder.buttonsScrollView
            val layoutParams = buttonsScrollView.layoutParams as ViewGroup.MarginLayoutParams
            // The height is the system-bar bottom inset plus the fixed strip height, e.g. a 48 px
            // inset and a 160 px strip give 208 px.
            layoutParams.height = insets.bottom + holder.buttonsScrollViewHeight.toInt()
            buttonsScrollView.layoutParams = layoutParams
        } else {
            // This is stored before the call because calcHalfExpandedOffset reads insetBottom.
            holder.insetBottom = windowInsets.getInsets(Type.systemBars()).bottom
            holder.calcHalfExpandedOffset(view.height)
        }
        return Unit
    }
}
