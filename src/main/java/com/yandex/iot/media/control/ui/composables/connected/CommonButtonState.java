/*
 * Three button states whose declaration order selects fill colors by ordinal in the vector
 * painter.
 */
package com.yandex.iot.media.control.ui.composables.connected;

public enum CommonButtonState {
    ENABLED,
    ACTIVE,
    DISABLED
}
