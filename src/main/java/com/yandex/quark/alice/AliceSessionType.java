/*
 * Enum distinguishing text sessions from voice sessions.
 */
package com.yandex.quark.alice;

public enum AliceSessionType {
    TEXT,
    VOICE
}
