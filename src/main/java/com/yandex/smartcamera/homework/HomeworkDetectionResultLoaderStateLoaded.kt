/*
 * Loaded state holding the URL of the loaded page.
 */
package com.yandex.smartcamera.homework

import flex.utils.android.DimensionKt

internal data class HomeworkDetectionResultLoaderStateLoaded(val url: String) : DimensionKt() {
    override fun toString(): String = "Loaded(url=$url)"
}
