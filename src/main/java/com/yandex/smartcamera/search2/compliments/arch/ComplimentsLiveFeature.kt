/*
 * Declares the live compliments feature: an empty State, actions for a taken picture (raw bytes,
 * possibly null) and a decoded WrappedBitmap, and a reduce function that returns a Result over
 * State and Action.
 */
package com.yandex.smartcamera.search2.compliments.arch

import com.yandex.smartcam.analytics.HistogramRecorder
import com.yandex.smartcam.imageutils.WrappedBitmap
import com.yandex.smartcamera.multiplatform.arch.Result

class ComplimentsLiveFeature(
    val histogramRecorder: HistogramRecorder,

) {
    class State

    sealed interface Action {
        data class PictureTaken(val data: ByteArray?) : Action
        data class PictureDecoded(val image: WrappedBitmap) : Action
    }

    /**
     * Exposes reduce as a function value so composing code can pass it on.
     */
    val reducer = ::reduce
    fun reduce(state: State, action: Action): Result<State, Action> {
        return when (action) {
            is Action.PictureDecoded -> {
                error("not implemented")

            }
            is Action.PictureTaken -> {
                error("not implemented")

            }
        }
    }
}
