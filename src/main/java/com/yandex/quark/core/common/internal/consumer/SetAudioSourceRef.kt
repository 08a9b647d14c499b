/*
 * Plugs an AudioSource into a SpeechModeFeatureImpl by replacing the delegate of its audioSource;
 * unlike the input and sink references, no follow-up call is made after the assignment.
 */
package com.yandex.quark.core.common.internal.consumer

import com.yandex.quark.audio.AudioSource
import com.yandex.quark.speechmode.internal.SpeechModeFeatureImpl

import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal object SetAudioSourceRef : FunctionReferenceImpl(2, SpeechModeFeatureImpl::class.java, "setAudioSource", "setAudioSource(Lcom/yandex/quark/audio/AudioSource;)V", 0), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?) {
        val impl = p1 as SpeechModeFeatureImpl
        val source = p2 as AudioSource
        impl.audioSource.delegate = source
    }
}
