/*
 * Pairs each recognition mode with its own fixed permission request code, exposed as
 * permissionRequestCode; the two modes use different codes.
 */
package com.yandex.alice.voice;

import com.yandex.alice.model.VinsDirectiveKind;

public enum RecognitionMode {
    VOICE(VinsDirectiveKind.VOICE_INPUT, 44545),
    MUSIC(VinsDirectiveKind.MUSIC_INPUT, 44546);

    public final int permissionRequestCode;

    RecognitionMode(VinsDirectiveKind directiveKind, int permissionRequestCode) {
        this.permissionRequestCode = permissionRequestCode;
    }
}
