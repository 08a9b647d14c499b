/*
 * Runs a tracking session as a reducer that turns each Action into a new State plus optional
 * coroutine effects. An anchor frame is converted to a WrappedImage in a cancellable effect. The
 * result comes back as AnchorImageConverted and is emitted again as a Delegated RequestDetection
 * for whoever consumes the emitted actions. Session start, stop and callback clearing are run by
 * TrackerFeatureReducerEffect, which reads this feature's session wrapper. running becomes true
 * only on OnSessionStarted, not on Start.
 */
package com.yandex.smartcamera.camera.tracking

import android.os.SystemClock
import com.yandex.smartcam.imageutils.WrappedImage
import com.yandex.smartcamera.multiplatform.arch.Effect
import com.yandex.smartcamera.multiplatform.arch.Reducer
import com.yandex.smartcamera.multiplatform.arch.Result
import com.yandex.smartcamera.multiplatform.arch.cancel
import com.yandex.smartcamera.multiplatform.arch.just
import com.yandex.smartcamera.multiplatform.arch.withCancellableEffect
import com.yandex.smartcamera.multiplatform.arch.withNoEffect
import kotlinx.coroutines.flow.flow
import com.yandex.smartcam.tracking.TrackerImageConverter
import ru.yandex.mt.image_tracker.TrackerImage

/**
 * Both dependencies are public because TrackerFeatureReducerEffect reaches trackerSessionWrapper
 * through this instance.
 */
class TrackerFeature(
    val trackerImageConverter: TrackerImageConverter,
    val trackerSessionWrapper: TrackingSessionWrapper,
) {
    sealed interface Action {
        data object Start : Action
        data object Stop : Action
        data object OnSessionStarted : Action
        data object OnSessionFinished : Action
        data object DetectionFinished : Action
        data object DetectionEmpty : Action
        /**
         * The reason is a plain Int, so toString maps codes 1 to 6 to names and prints the text
         * "null" for any other value; for example, Reset(4) prints "Reset(reason=ANCHOR_FAILED)".
         */
        data class Reset(val reason: Int) : Action {
            override fun toString(): String {
                val reasonString = when (reason) {
                    1 -> "START"
                    2 -> "FINISH"
                    3 -> "FORCE_RENEW_ANCHOR"
                    4 -> "ANCHOR_FAILED"
                    5 -> "TRACKER_LOST"
                    6 -> "DESTROY"
                    else -> "null"
                }
                return "Reset(reason=$reasonString)"
            }
        }
        data class FocusChanged(val hasFocus: Boolean) : Action
        data class OnNewAnchor(
            val image: TrackerImage,
            val deviceAngle: Int,
            val imageAngle: Int,
        ) : Action
        data class TransformUpdated(
            val transform: FloatArray
        ) : Action {
            // The transform is compared by reference, not by content.
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false
                other as TransformUpdated
                return transform === other.transform
            }

            /**
             * The array's identity hash matches the reference equality above, so two arrays with
             * equal contents still count as different actions.
             */
            override fun hashCode(): Int {
                return transform.hashCode()
            }

            override fun toString(): String {
                // The contents are printed even though equality ignores them.
                return "TransformUpdated(transform=${transform.contentToString()})"
            }
        }

        /**
         * startTimeNanos is the elapsed-realtime clock read when the anchor arrived, carried
         * unchanged into RequestDetection.
         */
        data class AnchorImageConverted(
            val image: WrappedImage,
            val deviceAngle: Int,
            val imageAngle: Int,
            val startTimeNanos: Long
        ) : Action

        data class Delegated(
            val action: DelegatedAction
        ) : Action
    }

    /**
     * These actions reach the reducer wrapped in Action.Delegated, and the reducer leaves state
     * unchanged for them.
     */
    sealed interface DelegatedAction {
        data class RequestDetection(
            val image: WrappedImage,
            val deviceAngle: Int,
            val imageAngle: Int,
            val startTimeNanos: Long
        ) : DelegatedAction

        data object ResetDetections : DelegatedAction
    }

    enum class EffectId {
        Conversion,
    }

    /**
     * isProcessing is true from an anchor until a detection result or a Reset; running changes
     * only through the session callbacks.
     */
    data class State(
        val running: Boolean = false,
        val isProcessing: Boolean = false,
        val transform: FloatArray? = null,
    ) {
        // The transform is compared by reference, not by content.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as State
            if (running != other.running) return false
            if (isProcessing != other.isProcessing) return false
            return transform === other.transform
        }

        /**
         * Uses the transform's identity hash, so it agrees with the reference equality above.
         */
        override fun hashCode(): Int {
            var result = running.hashCode()
            result = 31 * result + isProcessing.hashCode()
            result = 31 * result + (transform?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Built in the initializer, after the constructor properties are set, so the effects can read
     * trackerSessionWrapper.
     */
    private val effects = TrackerFeatureReducerEffect(this)

    /**
     * Runs the tracking session: each new anchor frame is converted and handed on for detection,
     * and a reset drops the conversion in progress.
     */
    val reducer = Reducer<State, Action> { state, action ->
        when (action) {
            is Action.OnNewAnchor -> {
                // The time is read before conversion starts, so the carried timestamp includes
                // conversion time.
                val startNanos = SystemClock.elapsedRealtimeNanos()
                // The frame is held until the conversion is done with it.
                action.image.use()
                // The effect is registered under Conversion, the same id that Reset cancels.
                state.copy(isProcessing = true).withCancellableEffect(EffectId.Conversion, listOf(EffectId.Conversion)) {
                    val image = try {
                        trackerImageConverter.convertTrackingImageToWrappedImage(action.image, action.imageAngle)
                    } finally {
                        action.image.release()
                    }
                    // Emitted only after a successful conversion, so a failed or cancelled one
                    // produces no detection request.
                    emit(Action.AnchorImageConverted(image, action.deviceAngle, action.imageAngle, startNanos))
                }
            }
            is Action.AnchorImageConverted -> Result(
                state,
                Effect(flow {
                    // Only forwards the converted fields, leaving state as it is.
                    emit(Action.Delegated(DelegatedAction.RequestDetection(action.image, action.deviceAngle, action.imageAngle, action.startTimeNanos)))
                }),
            )
            // Every reset drops the conversion in progress.
            is Action.Reset -> Result(state.copy(isProcessing = false, transform = null), cancel(EffectId.Conversion))
            // A second Start while running starts no second session.
            Action.Start -> if (state.running) state.withNoEffect() else Result.just(state) { effects.loadSession() }
            // running stays as it is here and is cleared only when OnSessionFinished arrives.
            Action.Stop -> Result.just(state) { effects.finishSession() }
            Action.OnSessionStarted -> state.copy(running = true).withNoEffect()
            // Returns the defaults, so the transform and the processing flag are dropped along
            // with running.
            Action.OnSessionFinished -> State().withNoEffect()
            is Action.TransformUpdated -> state.copy(transform = action.transform).withNoEffect()
            // Both detection outcomes end processing and replace the session's pending result
            // callback with a no-op.
            Action.DetectionEmpty,
            Action.DetectionFinished -> Result.just(state.copy(isProcessing = false)) { effects.clearPendingResultCallback() }
            is Action.FocusChanged,
            is Action.Delegated -> state.withNoEffect()
        }
    }
}
