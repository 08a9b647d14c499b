package com.yandex.browser.lib.attachments.system.handler

/**
 * Passes the manufacturer string unchanged to CameraMimeTypes.isAllowedForDirectOpenCameraPhoto.
 */
object PhotoCameraDirectOpenCheck: Function1<String, Boolean> {
    override fun invoke(mimeType: String): Boolean {
        return CameraMimeTypes.isAllowedForDirectOpenCameraPhoto(mimeType)
    }
}
