package com.yandex.io.shared

import android.media.AudioTrack
import androidx.room.util.DBUtilApp
import com.yandex.android.common.logger.Log as CommonLog

// The audio-track role of SafeAudioTrackWrapper (its kind 0), moved here with its bodies unchanged.
class SafeAudioTrack(@JvmField val delegate: AudioTrack) {

    fun pause() {
        val audioTrack = delegate
        if (CommonLog.isEnabled()) {
            audioTrack.state
        }
        // Any Exception from the track is caught, so pause never throws to the caller.
        try {
            audioTrack.pause()
        } catch (e: Exception) {
            DBUtilApp.assertsAreIgnored()
        } finally {
            if (CommonLog.isEnabled()) {
                audioTrack.state
            }
        }
    }

    fun play() {
        val audioTrack = delegate
        if (CommonLog.isEnabled()) {
            audioTrack.state
        }
        // Any Exception from the track is caught, so play never throws to the caller.
        try {
            audioTrack.play()
        } catch (e: Exception) {
            DBUtilApp.assertsAreIgnored()
        } finally {
            if (CommonLog.isEnabled()) {
                audioTrack.state
            }
        }
    }

    fun release() {
        val audioTrack = delegate
        if (CommonLog.isEnabled()) {
            audioTrack.state
        }
        // Any Exception from the track is caught, so release never throws to the caller.
        try {
            audioTrack.release()
        } catch (e: Exception) {
            DBUtilApp.assertsAreIgnored()
        } finally {
            if (CommonLog.isEnabled()) {
                audioTrack.state
            }
        }
    }

    fun stop() {
        val audioTrack = delegate
        if (CommonLog.isEnabled()) {
            audioTrack.state
        }
        // Any Exception from the track is caught, so stop never throws to the caller.
        try {
            audioTrack.stop()
        } catch (e: Exception) {
            DBUtilApp.assertsAreIgnored()
        } finally {
            if (CommonLog.isEnabled()) {
                audioTrack.state
            }
        }
    }

    override fun toString(): String {
        return "SafeAudioTrack($delegate)"
    }
}
