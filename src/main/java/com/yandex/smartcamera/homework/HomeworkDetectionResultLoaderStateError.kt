/*
 * Error state holding the failure that ended a load.
 */
package com.yandex.smartcamera.homework

import flex.utils.android.DimensionKt

internal data class HomeworkDetectionResultLoaderStateError(val error: Throwable) : DimensionKt() {
    override fun toString(): String = "Error(error=$error)"
}
