/*
 * Declares SetAudioChannelsSerializerRef, a reference named for setAudioChannelsSerializer on
 * SpeechModeFeatureImpl. Both casts target nullable types, so null in either position passes, and
 * invoke throws ClassCastException only for a non-null argument of the wrong class.
 */
package com.yandex.quark.core.common.internal.consumer

import com.yandex.quark.contracts.internal.audio.AudioChannelsSerializer
import com.yandex.quark.speechmode.internal.SpeechModeFeatureImpl

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal object SetAudioChannelsSerializerRef : FunctionReferenceImpl(2, SpeechModeFeatureImpl::class.java, "setAudioChannelsSerializer", "setAudioChannelsSerializer(Lcom/yandex/quark/contracts/internal/audio/AudioChannelsSerializer;)V", 0), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?) {
        // Only the argument types are checked; nothing is stored.
        p1 as SpeechModeFeatureImpl?
        p2 as AudioChannelsSerializer?
    }
}
