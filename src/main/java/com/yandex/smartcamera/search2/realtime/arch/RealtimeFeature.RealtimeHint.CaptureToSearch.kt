package com.yandex.smartcamera.search2.realtime.arch

/**
 * A data object is a single instance whose toString prints its name.
 */
data object CaptureToSearch : RealtimeHint
