package com.yandex.browser.lib.attachments.system.handler

/**
 * Tells which accepted mime types the camera can fill directly: images for a photo, videos for a
 * video (the same prefixes the pickers use).
 */
object CameraMimeTypes {
    @JvmStatic
    fun isAllowedForDirectOpenCameraPhoto(mimeType: String): Boolean = mimeType.startsWith("image/")

    @JvmStatic
    fun isAllowedForDirectOpenCameraVideo(mimeType: String): Boolean = mimeType.startsWith("video/")
}
