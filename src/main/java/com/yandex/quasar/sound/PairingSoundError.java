/*
 * Lists the failure outcomes of a pairing sound request.
 */
package com.yandex.quasar.sound;

public enum PairingSoundError {
    PREVIOUS_NOT_FINISHED,
    CANCELED,
    SOMETHING_WENT_WRONG
}
