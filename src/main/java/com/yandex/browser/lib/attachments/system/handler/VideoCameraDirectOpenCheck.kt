package com.yandex.browser.lib.attachments.system.handler

/**
 * Passes the mime type unchanged to CameraMimeTypes.isAllowedForDirectOpenCameraVideo.
 */
object VideoCameraDirectOpenCheck : Function1<String, Boolean> {
    override fun invoke(mimeType: String): Boolean {
        return CameraMimeTypes.isAllowedForDirectOpenCameraVideo(mimeType)
    }
}
