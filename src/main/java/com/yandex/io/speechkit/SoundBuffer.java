/*
 * Pairs raw sound bytes with a YuvFrame. toString renders a JSON-like fragment that lists data as
 * numbers such as [1, -2] and does not escape soundInfo.
 */
package com.yandex.io.speechkit;

import java.util.Arrays;

import ru.yandex.mt.core.YuvFrame;

public final class SoundBuffer {
    public final byte[] data;
    public final YuvFrame soundInfo;

    public SoundBuffer(byte[] data, YuvFrame soundInfo) {
        this.data = data;
        this.soundInfo = soundInfo;
    }

    public String toString() {
        return " \"soundBuffer\" : {\"data\" : \"" + Arrays.toString(this.data) + "\", \"soundInfo\" : \"" + this.soundInfo + "\" } ";
    }
}
