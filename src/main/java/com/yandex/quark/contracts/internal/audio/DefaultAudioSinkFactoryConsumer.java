/*
 * Empty interface: it only marks implementers and declares no methods.
 */
package com.yandex.quark.contracts.internal.audio;

public interface DefaultAudioSinkFactoryConsumer {
}
