package com.yandex.imagesearch.qr

import com.yandex.div.`DivContainerBlock$Frame`
import com.yandex.imagesearch.preview.`AutoShotController$QrControllerListener`
import com.yandex.xplat.xflags.FlagsLogger
import yads.nn1

/**
 * The QR scanner's result controller (the merged flex ScaffoldUpdate's kind 13, moved here, bodies
 * unchanged): scaffold is the result view controller, shared the result consumer, and refreshing
 * tells whether scanned codes are shown now.
 */
class QrResultController(scaffold: nn1, frame: `DivContainerBlock$Frame`, shared: FlagsLogger) {
    @JvmField
    var refreshing = true
    @JvmField
    var scaffold: Any? = scaffold
    @JvmField
    var shared: Any? = null

    init {
        val qrControllerListener = frame.style as `AutoShotController$QrControllerListener`
        (scaffold.b as ArrayList<Any?>).add(qrControllerListener)
        this.shared = shared
    }
}
