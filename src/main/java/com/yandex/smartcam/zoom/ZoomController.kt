package com.yandex.smartcam.zoom

/**
 * The camera zoom: its controller tells each [Listener] in its list when the zoom slider becomes
 * active.
 */
interface ZoomController {
    interface Listener {
        fun setActive()
    }
}
