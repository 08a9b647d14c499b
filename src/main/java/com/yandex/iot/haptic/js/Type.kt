/*
 * Enumerates haptic feedback kinds: notification outcomes, impact strengths and selection events.
 */
package com.yandex.iot.haptic.js

import androidx.annotation.Keep

@Keep
enum class Type {
    ERROR,
    SUCCESS,
    WARNING,
    LIGHT,
    MEDIUM,
    HEAVY,
    SOFT,
    RIGID,
    SELECTION,
    SELECTION_ON,
    SELECTION_OFF,
}
