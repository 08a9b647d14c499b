/*
 * Marker type with no methods; DefaultVoiceReaderControls implements it.
 */
package com.yandex.voicereader;

public interface VoiceReaderControls {
}
