/*
 * Marker interface with no members: implementing it only tags a type.
 */
package com.yandex.quark.contracts.internal.audio;

public interface AudioRecorderFactoryConsumer {
}
