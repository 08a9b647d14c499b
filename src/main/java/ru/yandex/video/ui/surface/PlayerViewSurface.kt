/*
 * Holds one drawing target with a type code, an active flag and an activation callback.
 */
package ru.yandex.video.ui.surface

import android.widget.ImageView

/**
 * Class of surfaceView-like objects
 */
class PlayerViewSurface(
    val type: Int,
    var isActive: Boolean,
    val onActivate: () -> Unit
) {
    var scaleType = ImageView.ScaleType.FIT_CENTER
    /**
     * Starts false; toString reports it together with type and isActive.
     */
    var isReadyForDisplay = false

    override fun toString(): String {
        return "PlayerViewSurface(type=$type, isReadyForDisplay=$isReadyForDisplay, isActive=$isActive)"
    }
}
