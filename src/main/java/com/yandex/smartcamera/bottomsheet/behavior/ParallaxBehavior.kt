/*
 * Moves the child up at one third of the bottom sheet's speed once the sheet rises above its
 * half-expanded top. When the sheet drops back, it restores the translation the child had before.
 */
package com.yandex.smartcamera.bottomsheet.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

open class ParallaxBehavior<V : ViewGroup>(
    context: Context, attrs: AttributeSet?
) : BottomSheetDependantBehavior<V>(context, attrs) {

    @JvmField var parallaxEnabled = true

    var originY: Float? = null

    override fun onBottomSheetChanged(
        layout: CoordinatorLayout,
        child: V,
        dependency: View,
        behavior: BottomSheetBehavior<*>
    ): Boolean {
        if (!parallaxEnabled) {
            return false
        }
        // Example: a 1000px layout with ratio 0.5 gives 500px here and a threshold top of 500px.
        val halfExpandedHeightPx = (layout.height * behavior.halfExpandedRatio).toInt()
        val estimatedExpandedTop = layout.height - halfExpandedHeightPx
        return when {
            dependency.top < estimatedExpandedTop -> {
                // Saves the translation from before the parallax started so it can be put back
                // later.
                if (originY == null) {
                    originY = child.translationY
                }
                // With the numbers above, a sheet top of 400 gives (400 - 1000 + 500) / 3 ≈
                // -33.3px, shifting the child up.
                child.translationY = (dependency.top - layout.height + halfExpandedHeightPx) * (1f / 3f)
                true
            }
            // Back at or below the threshold, the saved value is restored and cleared, so the next
            // rise saves a fresh origin.
            originY != null -> {
                child.translationY = originY ?: 0f
                originY = null
                false
            }
            else -> false
        }
    }
}
