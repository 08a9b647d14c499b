/*
 * Mutable flash, focus and convergence flags plus optional metering regions, defaulting to false
 * and null.
 */
package com.yandex.camera.data

import android.hardware.camera2.params.MeteringRectangle

internal data class SceneData(
    var flashRequired: Boolean = false,
    var focused: Boolean = false,
    var converged: Boolean = false,
    var afRegions: Array<MeteringRectangle>? = null
)
