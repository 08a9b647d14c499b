package com.yandex.browser.lib.attachments.system.handler

import coil.size.Dimension

/**
 * Passes the manufacturer string unchanged to Dimension.isAllowedForDirectOpenCameraVideo.
 */
object VideoCameraDirectOpenCheck : Function1<String, Boolean> {
    override fun invoke(manufacturer: String): Boolean {
        return Dimension.isAllowedForDirectOpenCameraVideo(manufacturer)
    }
}
