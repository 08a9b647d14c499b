package com.yandex.smartcamera.search2.realtime.arch

/**
 * A stateless singleton hint, so match it with is or ==.
 */
data object PointToObject : RealtimeHint
