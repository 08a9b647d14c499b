/*
 * Result of one image load: still loading, a decoded bitmap, or the failure.
 */
package com.yandex.smartcamera.compose.imagemanager

import android.graphics.Bitmap

sealed interface LoadState {
    data object Loading : LoadState
    data class Success(val bitmap: Bitmap) : LoadState
    data class Error(val throwable: Throwable) : LoadState
}
