/*
 * Acts as a two-argument callable reference to SpeechModeFeatureImpl.setAudioSink: invoke hands
 * one AudioSink to two setters of the feature, first the usage-type setter and then the
 * characteristics provider, and right after each assignment it triggers that setter's own
 * conditional step.
 */
package com.yandex.quark.core.common.internal.consumer

import com.yandex.quark.audio.AudioSink
import com.yandex.quark.speechmode.internal.SpeechModeFeatureImpl

import com.yandex.quark.speechmode.internal.audio.SpeechModeAudioSetter

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal object SetAudioSinkRef : FunctionReferenceImpl(2, SpeechModeFeatureImpl::class.java, "setAudioSink", "setAudioSink(Lcom/yandex/quark/audio/AudioSink;)V", 0), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?) {
        // The receiver comes first and the sink second; either cast throws on null or a wrong
        // type.
        val impl = p1 as SpeechModeFeatureImpl
        val sink = p2 as AudioSink
        val audioUsageTypeSetter: SpeechModeAudioSetter = impl.audioUsageTypeSetter
        audioUsageTypeSetter.scaffold = sink
        audioUsageTypeSetter.setUsageTypeIfNeeded()
        val audioCharacteristicsProvider: SpeechModeAudioSetter = impl.audioCharacteristicsProvider
        audioCharacteristicsProvider.scaffold = sink
        audioCharacteristicsProvider.initListenerIfNeeded()
    }
}
