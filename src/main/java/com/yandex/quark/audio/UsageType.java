/*
 * Playback purpose, mapped by the sink to an AudioAttributes usage constant.
 */
package com.yandex.quark.audio;

public enum UsageType {

    MEDIA,
    ASSISTANT,
    VOICE_COMMUNICATION;

}
