/*
 * Names six AliceState values, from IDLE and BUSY to SPEAKING and UNKNOWN.
 */
package ru.yandex.quasar.glagol.model

enum class AliceState {
    IDLE,
    BUSY,

    LISTENING,

    SHAZAM,

    SPEAKING,

    UNKNOWN
}
