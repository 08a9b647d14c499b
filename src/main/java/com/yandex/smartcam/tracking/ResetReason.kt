/*
 * Rotation reasons keep the angles involved; Error, LowMemory and ImagesQueueOverflowed carry no
 * data.
 */
package com.yandex.smartcam.tracking

/**
 * Reason to reset the tracker.
 */
sealed class ResetReason {
    class Error() : ResetReason()
    object LowMemory : ResetReason()
    class Rotation(val rotation: Int) : ResetReason()
    class SimilarityFilterEnabled(val previousRotation: Int, val currentRotation: Int) : ResetReason()
    object ImagesQueueOverflowed : ResetReason()
}
