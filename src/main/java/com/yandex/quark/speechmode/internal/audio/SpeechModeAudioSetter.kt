package com.yandex.quark.speechmode.internal.audio

import com.yandex.quark.audio.AudioInput
import com.yandex.quark.audio.AudioSink
import com.yandex.quark.audio.UsageType
import com.yandex.quark.audio.characteristics.AudioCharacteristicsListener
import com.yandex.quark.audio.data.AudioConfiguration

/**
 * The speech mode's three apply-once audio setters (kinds 20-22 of the merged ScaffoldUpdate,
 * moved here): 20 puts an AudioConfiguration on an AudioInput, 21 an AudioCharacteristicsListener
 * on an AudioSink, 22 a UsageType on an AudioSink. [scaffold] holds the input or sink, [shared]
 * the value, and [refreshing] records that the value has been applied.
 */
class SpeechModeAudioSetter(@JvmField val classId: Int, flag: Boolean) {
    @JvmField
    var scaffold: Any? = null
    @JvmField
    var refreshing = false
    @JvmField
    var shared: Any? = null

    /**
     * refreshing records that the listener has been applied to the sink, so it is set once. A null
     * listener detaches it and clears the flag. A missing sink leaves the flag false, so a later
     * call retries.
     */
    fun initListenerIfNeeded() {
        val component = shared as AudioCharacteristicsListener?
        val audioSink = scaffold as AudioSink?
        if (component != null) {
            if (audioSink != null && !refreshing) {
                audioSink.setAudioCharacteristicsListener(component)
                refreshing = true
            }
            return
        }
        audioSink?.setAudioCharacteristicsListener(null)
        refreshing = false
    }

    /** Keeps the listener on the sink while the collecting coroutine lives; cancelling it detaches. */
    suspend fun startCollectingAudioCharacteristics(listener: AudioCharacteristicsListener) {
        shared = listener
        initListenerIfNeeded()
        try {
            kotlinx.coroutines.awaitCancellation()
        } finally {
            shared = null
            initListenerIfNeeded()
        }
    }

    /**
     * Same apply-once rule as the listener: applied once per non-null usage type, reset when the
     * type is null.
     */
    fun setUsageTypeIfNeeded() {
        val component = shared as UsageType?
        val audioSink = scaffold as AudioSink?
        if (component != null) {
            if (audioSink != null && !refreshing) {
                audioSink.setCustomUsageType(component)
                refreshing = true
            }
            return
        }
        audioSink?.setCustomUsageType(null)
        refreshing = false
    }

    /**
     * Same apply-once rule for the audio configuration: a missing input returns early with the
     * flag still false.
     */
    fun setAudioConfigurationIfNeeded() {
        val component = shared as AudioConfiguration?
        when {
            component != null -> {
                if (refreshing) return
                val audioInput = scaffold as AudioInput? ?: return
                audioInput.setCustomAudioConfiguration(component)
                refreshing = true
            }
            else -> {
                val audioInput = scaffold as AudioInput?
                audioInput?.setCustomAudioConfiguration(null)
                refreshing = false
            }
        }
    }
}
