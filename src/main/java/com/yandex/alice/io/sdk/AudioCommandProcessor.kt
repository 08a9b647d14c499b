/*
 * Dispatches on classId and treats the untyped constructor argument to match. With 0 it is cast to
 * AudioBus, and the two recording commands drive its recorder and delegate. With any other value
 * it is cast to a Provider, and location and timezone commands go to the JniLocationProvider it
 * returns.
 */
package com.yandex.alice.io.sdk

import javax.inject.Provider
import com.yandex.io.JniLocationProvider
import com.yandex.io.shared.AudioBus

/**
 * Handles audio commands when [classId] is 0 and location commands otherwise.
 */
class AudioCommandProcessor(val audioBus: Any, val classId: Int) : CommandProcessor {

    override suspend fun perform(command: IOSdkCommand) {
        when (classId) {
            0 -> {
                val audioBus = this.audioBus as AudioBus
                // A command that is not an AudioCommand fails this cast with ClassCastException,
                // and AudioCommand values other than the two below do nothing.
                when (command as AudioCommand) {
                    // Reuses the current recorder or creates one; if both give null, nothing
                    // starts. Locking audioBus keeps this from interleaving with stop.
                    `AudioCommand$StartRecording`.INSTANCE -> synchronized(audioBus) {
                        val audioRecord = audioBus.audioRecord ?: audioBus.createRecorder()
                        if (audioRecord != null) {
                            audioBus.delegate.start(audioRecord)
                        }
                    }

                    // Stops the delegate before stopping and releasing the recorder, then nulls
                    // the field so the next start calls createRecorder.
                    `AudioCommand$StopRecording`.INSTANCE -> synchronized(audioBus) {
                        audioBus.delegate.stop()
                        val audioRecord = audioBus.audioRecord
                        if (audioRecord != null) {
                            audioRecord.stop()
                            audioRecord.release()
                        }
                        audioBus.audioRecord = null
                    }
                }
            }

            else -> {
                // For any other classId, audioBus must be a Provider yielding a
                // JniLocationProvider.
                val provider = (audioBus as Provider<*>).get() as JniLocationProvider
                when (val locationCommand = command as LocationCommand) {
                    is LocationCommand.SetLocation -> provider.setLocation(locationCommand.location)
                    is LocationCommand.SetTimezone -> provider.setTimezone(locationCommand.timezone, locationCommand.offset)
                }
            }
        }
    }
}
