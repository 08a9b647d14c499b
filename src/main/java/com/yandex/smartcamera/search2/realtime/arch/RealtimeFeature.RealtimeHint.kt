package com.yandex.smartcamera.search2.realtime.arch

/**
 * Sealed, so an exhaustive when must handle every hint type.
 */
sealed interface RealtimeHint {
}
