package com.yandex.iot.media.control.core

/**
 * Holds the commands after which the device's media stays pending until the device reports it.
 */
class RealDeviceController {
    /** Ordinals: 0 next, 1 previous, 2 play music (the playlist cache branches on them). */
    enum class MediaType { NEXT, PREVIOUS, PLAY_MUSIC }
}
