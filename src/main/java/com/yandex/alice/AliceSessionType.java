/*
 * Two session kinds: text and voice.
 */
package com.yandex.alice;

public enum AliceSessionType {
    TEXT,
    VOICE
}
