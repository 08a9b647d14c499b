/*
 * Declares a reference to setAudioRecorderFactory on AudioRecorderFactoryConsumer whose invoke
 * never calls that setter.
 */
package com.yandex.quark.core.common.internal.consumer

import com.yandex.quark.audio.DefaultAudioRecorderFactory
import com.yandex.quark.contracts.internal.audio.AudioRecorderFactoryConsumer

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal object SetAudioRecorderFactoryRef : FunctionReferenceImpl(2, AudioRecorderFactoryConsumer::class.java, "setAudioRecorderFactory", "setAudioRecorderFactory(Lcom/yandex/quark/contracts/internal/audio/AudioRecorderFactory;)V", 0), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?) {
        // Always fails: a null receiver leads to NullPointerException, any other one to ClassCastException.
        if (p1 == null) {
            // When p1 is null, a non-null p2 that is not a DefaultAudioRecorderFactory fails this
            // cast with ClassCastException before the NullPointerException below is reached.
            p2 as DefaultAudioRecorderFactory?
            throw NullPointerException()
        } else {
            throw ClassCastException()
        }
    }
}
