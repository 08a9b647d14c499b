/*
 * Holds a capping size that starts at Int.MAX_VALUE by Int.MAX_VALUE, and logs each assignment
 * through CappingSizeObservable.
 */
package ru.yandex.video.preload_manager.helpers

import ru.yandex.video.player.provider.model.SurfaceSize

class SurfaceSizeHolderInternal {

    var cappingSize: SurfaceSize by CappingSizeObservable(
        SurfaceSize(Int.MAX_VALUE, Int.MAX_VALUE)
    )

    // Every instance describes the same fixed, uncapped surface, so any two instances are equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality ignores cappingSize, so two holders with different sizes compare equal.
        return other is SurfaceSizeHolderInternal
    }

    override fun hashCode(): Int {
        // The hash uses only constants, so every instance gets the same value, which keeps it
        // consistent with equals.
        var result = Int.MAX_VALUE.hashCode()
        result = result * 31 + Int.MAX_VALUE.hashCode()
        return result * 31 + false.hashCode()
    }

    /**
     * The text is fixed and does not show the current cappingSize.
     */
    override fun toString(): String =
        "SurfaceSizeHolderInternal(surfaceWidth=2147483647, surfaceHeight=2147483647, experimentalShouldConsiderUserQuality=false)"

}
