package com.yandex.browser.lib.attachments.system.handler

import coil.size.Dimension

/**
 * Passes the manufacturer string unchanged to Dimension.isAllowedForDirectOpenCameraPhoto.
 */
object PhotoCameraDirectOpenCheck: Function1<String, Boolean> {
    override fun invoke(manufacturer: String): Boolean {
        return Dimension.isAllowedForDirectOpenCameraPhoto(manufacturer)
    }
}
