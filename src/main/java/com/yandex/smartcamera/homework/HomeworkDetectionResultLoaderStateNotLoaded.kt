/*
 * Initial and reset state, a singleton equal only to itself with a constant hash.
 */
package com.yandex.smartcamera.homework

import flex.utils.android.DimensionKt

internal object HomeworkDetectionResultLoaderStateNotLoaded : DimensionKt() {
    override fun equals(other: Any?): Boolean = other is HomeworkDetectionResultLoaderStateNotLoaded

    override fun hashCode(): Int = true.hashCode()

    override fun toString(): String = "NotLoaded(b=true)"
}
