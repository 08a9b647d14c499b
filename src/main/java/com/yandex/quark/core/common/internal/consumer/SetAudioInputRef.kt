/*
 * Acts as a two-argument callable reference to SpeechModeFeatureImpl.setAudioInput: invoke takes
 * the feature object and an AudioInput, stores the input on the feature's configuration setter,
 * then asks that setter to apply the audio configuration if needed.
 */
package com.yandex.quark.core.common.internal.consumer

import com.yandex.quark.audio.AudioInput
import com.yandex.quark.speechmode.internal.SpeechModeFeatureImpl

import com.yandex.quark.speechmode.internal.audio.SpeechModeAudioSetter

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal object SetAudioInputRef : FunctionReferenceImpl(2, SpeechModeFeatureImpl::class.java, "setAudioInput", "setAudioInput(Lcom/yandex/quark/audio/AudioInput;)V", 0), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?) {
        // The receiver comes first and the input second; either cast throws on null or a wrong
        // type.
        val impl = p1 as SpeechModeFeatureImpl
        val input = p2 as AudioInput
        val audioConfigurationSetter: SpeechModeAudioSetter = impl.audioConfigurationSetter
        audioConfigurationSetter.scaffold = input
        audioConfigurationSetter.setAudioConfigurationIfNeeded()
    }
}
