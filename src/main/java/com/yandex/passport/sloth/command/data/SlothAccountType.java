/*
 * Enumerates nine account kinds, with UNDEFINED as the last value.
 */
package com.yandex.passport.sloth.command.data;

public enum SlothAccountType {
    PORTAL,
    LITE,
    SOCIAL,
    PDD,
    PHONISH,
    MAILISH,
    MUSIC_PHONISH,
    CHILDISH,
    UNDEFINED
}
