/*
 * Kind of audio content, mapped by the sink to AudioAttributes content types.
 */
package com.yandex.quark.audio;

public enum ContentType {

    SPEECH,
    MUSIC,
    UNKNOWN;

}
