/*
 * Plain enum of eight named states whose constants carry no fields.
 */
package com.yandex.quark.oknyx;

public enum OknyxState {
    IDLE,
    BUSY,
    LISTENING,
    SPEAKING,
    UNAVAILABLE,
    SHAZAM,
    SUBMIT_TEXT,
    ERROR
}
