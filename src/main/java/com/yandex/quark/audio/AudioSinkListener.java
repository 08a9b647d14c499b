/*
 * Marker interface with no methods for listeners attached to an audio sink.
 */
package com.yandex.quark.audio;

public interface AudioSinkListener {

}
