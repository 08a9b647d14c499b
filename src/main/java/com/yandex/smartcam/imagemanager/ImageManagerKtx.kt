/*
 * Wraps the callback-based ImageManager requests in suspend functions that resume with a Result
 * instead of throwing. Each one disposes the underlying request if the caller's coroutine is
 * cancelled.
 */
package com.yandex.smartcam.imagemanager

import com.yandex.smartcam.imageutils.WrappedBitmap
import com.yandex.smartcam.imageutils.WrappedImage

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

public suspend fun ImageManager.BitmapRequest.intoBitmap(): Result<WrappedBitmap> =
    suspendCancellableCoroutine { continuation ->
        into(
            callback = { result ->
                if (!continuation.isCompleted) {
                    result.fold(
                        ifSuccess = { continuation.resume(Result.success(it)) },
                        ifError = { continuation.resume(Result.failure(it)) },
                    )
                }
            }
        ).also { request ->
            continuation.invokeOnCancellation { request.dispose() }
        }
    }


public suspend fun ImageManager.into(request: ImageManager.ImageRequest): Result<WrappedImage> =
    suspendCancellableCoroutine { continuation ->
        request.into(
            callback = { result ->
                if (!continuation.isCompleted) {
                    // Failures are returned as Result.failure, so callers inspect the result
                    // instead of catching an exception.
                    result.fold(
                        ifSuccess = { continuation.resume(Result.success(it)) },
                        ifError = { continuation.resume(Result.failure(it)) },
                    )
                }
            }
        ).also { pendingRequest ->
            continuation.invokeOnCancellation { pendingRequest.dispose() }
        }
    }
