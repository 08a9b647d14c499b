/*
 * Dispatches on classId to one of seven tasks on the shared EncoderImpl, most of them branching on
 * the ordinal of its mState. Id 1 answers an end-of-input request with either a failed future or a
 * queued buffer completer. Id 5 only reposts id 6 to the encoder executor. Id 6 sends a pending
 * codec stop, while ids 2, 3 and 4 request a key frame, release, and finish a source stop.
 */
package androidx.camera.video

import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import androidx.camera.core.LoggerApp
import androidx.camera.core.impl.utils.futures.ImmediateFuture
import androidx.camera.video.internal.compat.quirk.DeactivateEncoderSurfaceBeforeStopEncoderQuirk
import androidx.camera.video.internal.compat.quirk.DeviceQuirks
import androidx.camera.video.internal.encoder.EncoderImpl
import androidx.camera.view.`PendingValue$$ExternalSyntheticOutline0`
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.ResolvableFuture

import coil.disk.RealDiskCache

import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.common.sdkinternal.zzfApp as zzf

import java.util.Objects
import java.util.concurrent.atomic.AtomicReference

import yads.`mx$$ExternalSyntheticLambda0`

// Runs one of several merged encoder lambda bodies, selected by classId.
class `Recorder$$ExternalSyntheticLambda8`(
    val impl: EncoderImpl,
    val classId: Int,
) : Runnable {

    override fun run() {
        when (classId) {
            0 -> {
                LoggerApp.d(
                    "Recorder",
                    "The source didn't become non-streaming before timeout. Waited 1000ms"
                )
                // The source-stopped notice is sent here only when that quirk is registered for
                // the device.
                if (DeviceQuirks.sQuirks.get(DeactivateEncoderSurfaceBeforeStopEncoderQuirk::class.java) != null) {
                    Recorder.notifyEncoderSourceStopped(impl)
                }
            }
            1 -> {
                val sequentialExecutor = impl.mEncoderExecutor
                LoggerApp.d(impl.mTag, "signalEndOfInputStream")
                // Ordinal 0 is rejected as not started, and ordinals 7 and 8 as error and
                // released. Ordinals 1 to 6 queue a request for an input buffer instead.
                val future: ListenableFuture<*> = when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(impl.mState)) {
                    0 -> ImmediateFuture.ImmediateFailedFuture<Any?>(IllegalStateException("Encoder is not started yet."), 0)
                    in 1..6 -> {
                        // Queue a completer that receives the next free input buffer
                        val atomicReference = AtomicReference<CallbackToFutureAdapter.Completer<Any?>>()
                        val newCompleter = CallbackToFutureAdapter.Completer<Any?>()
                        newCompleter.cancellationFuture = ResolvableFuture()
                        val resolvableFuture = CallbackToFutureAdapter.SafeFuture(newCompleter)
                        newCompleter.future = resolvableFuture
                        newCompleter.tag = `ZoomStateImpl$$ExternalSyntheticOutline0`::class.java
                        // If storing the completer throws, the exception is set on the returned
                        // future instead of escaping run.
                        try {
                            atomicReference.set(newCompleter)
                            newCompleter.tag = "acquireInputBuffer"
                        } catch (e: Exception) {
                            resolvableFuture.setException(e)
                        }
                        val completer = atomicReference.get()
                        Objects.requireNonNull(completer)
                        // The completer is queued before the matching call below, so that call
                        // already sees this request.
                        impl.mAcquisitionQueue.offer(completer)
                        completer.addCancellationListener(
                            `Recorder$$ExternalSyntheticLambda9`(
                                14,
                                impl,
                                completer
                            ), sequentialExecutor
                        )
                        impl.matchAcquisitionsAndFreeBufferIndexes()
                        resolvableFuture
                    }
                    7 -> ImmediateFuture.ImmediateFailedFuture<Any?>(IllegalStateException("Encoder is in error state."), 0)
                    8 -> ImmediateFuture.ImmediateFailedFuture<Any?>(IllegalStateException("Encoder is released."), 0)
                    else -> {
                        `mx$$ExternalSyntheticLambda0`.`m$2`(
                            "Unknown state: " + `PendingValue$$ExternalSyntheticOutline0`.`stringValueOf$4`(impl.mState)
                        )
                        // An unknown state returns here, so no listener is attached.
                        return
                    }
                }
                val runnable = RealDiskCache.RealEditor(impl, 8)
                // Every other path reaches this line, and the listener runs on the encoder
                // executor.
                future.addListener(zzf(1, future, runnable), sequentialExecutor)
            }
            2 -> {
                val state = `ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(impl.mState)
                // Only ordinal 1 asks the codec for a key frame; ordinals 6 and 8 pass on the
                // released message, and other states do nothing.
                if (state == 1) {
                    impl.requestKeyFrameToMediaCodec()
                } else if (state == 6 || state == 8) {
                    `mx$$ExternalSyntheticLambda0`.`m$2`("Encoder is released")
                }
            }
            3 -> {
                when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(impl.mState)) {
                    // Ordinals 0, 1, 2 and 7 release at once. Ordinals 3, 4 and 5 only move to
                    // state 7, so a call in ordinal 4 changes the state but calls no release here.
                    // Ordinals 6 and 8 are left unchanged.
                    0, 1, 2, 7 -> impl.releaseInternal()
                    3, 4, 5 -> impl.setState(7)
                    6, 8 -> Unit
                    else -> `mx$$ExternalSyntheticLambda0`.`m$2`(
                        "Unknown state: " + `PendingValue$$ExternalSyntheticOutline0`.`stringValueOf$4`(impl.mState)
                    )
                }
            }
            4 -> {
                // The flag is set whatever the flush state is. The codec is stopped and reset only
                // after a flush following end of stream, and stop is skipped while the
                // stop-as-flush workaround is on.
                impl.mSourceStoppedSignalled = true
                if (impl.mIsFlushedAfterEndOfStream) {
                    if (!impl.mCodecStopAsFlushWorkaroundEnabled) {
                        LoggerApp.d(impl.mTag, "mMediaCodec.stop()")
                        impl.mMediaCodec.stop()
                    }
                    impl.reset()
                }
            }
            5 -> {
                // Reposts the work as id 6, so the pending-stop check runs later as its own task
                // on the encoder executor.
                impl.mEncoderExecutor.execute(`Recorder$$ExternalSyntheticLambda8`(impl, 6))
            }
            else -> {
                // This branch is reached by id 6 and any id above 6 or below 0. It clears the flag
                // after signalling, so a pending stop is sent once.
                if (impl.mPendingCodecStop) {
                    impl.mLastDataStopTimestamp = null
                    impl.signalCodecStop()
                    impl.mPendingCodecStop = false
                }
            }
        }
    }
}
