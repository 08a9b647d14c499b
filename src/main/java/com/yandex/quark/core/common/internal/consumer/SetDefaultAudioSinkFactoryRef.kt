/*
 * References setDefaultAudioSinkFactory on DefaultAudioSinkFactoryConsumer, but invoke never
 * reaches the consumer. With p1 null, p2 must pass a nullable DefaultAudioSinkFactory cast, and a
 * mismatched p2 turns the NullPointerException into a ClassCastException.
 */
package com.yandex.quark.core.common.internal.consumer

import com.yandex.quark.contracts.internal.audio.DefaultAudioSinkFactory
import com.yandex.quark.contracts.internal.audio.DefaultAudioSinkFactoryConsumer

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal object SetDefaultAudioSinkFactoryRef : FunctionReferenceImpl(2, DefaultAudioSinkFactoryConsumer::class.java, "setDefaultAudioSinkFactory", "setDefaultAudioSinkFactory(Lcom/yandex/quark/contracts/internal/audio/DefaultAudioSinkFactory;)V", 0), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?) {
        // Always fails: a null receiver leads to NullPointerException, any other one to ClassCastException.
        if (p1 == null) {
            p2 as DefaultAudioSinkFactory?
            throw NullPointerException()
        } else {
            throw ClassCastException()
        }
    }
}
